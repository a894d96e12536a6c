/*
 * Robolectric tests that start the app's WebDAV server through BerryUtil before each test, stop it
 * afterwards, and drive it over HTTP with TestHttp.call. Each test first lays out files under the
 * emulated external storage folder, then checks status codes, response bodies and what changed on
 * disk. The expected hrefs match paths relative to that folder, so the server is expected to serve
 * from it as its root.
 */
package com.torsatia.andromilton;

import static com.torsatia.TestHttp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xlightweb.IHttpResponse;

import android.os.Environment;

@RunWith(RobolectricTestRunner.class)
public class WebdavHandlerTest {

	private final BerryUtil berryUtil = new BerryUtil();
	private File root;

	@Before
	public void startServer() {
		// init runs before startBerry in every setup, and the test fails at once if the server
		// does not start.
		BerryUtil.init();
		root = Environment.getExternalStorageDirectory();
		assertTrue(berryUtil.startBerry());
	}

	@After
	public void stopServer() {
		berryUtil.stopBerry();
	}

	/**
	 * Paths are relative to root, and an existing file is overwritten.
	 */
	private void write(String path, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(root, path));
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	private static String body(IHttpResponse response) throws IOException {
		return response.getBody().readString();
	}

	@Test
	public void propfindListsAFolderWithTwoEntries() throws Exception {
		new File(root, "docs").mkdir();
		write("docs/a b.txt", "hello");
		new File(root, "docs/sub").mkdir();

		// Depth 1 asks for the folder and its direct children, and the answer is a 207
		// Multi-Status document.
		IHttpResponse response = call("PROPFIND", "/docs/", null, "Depth", "1");
		assertEquals(207, response.getStatus());
		String xml = body(response);
		// The space in the file name is percent-encoded in the href.
		assertTrue(xml.contains("<D:href>/docs/a%20b.txt</D:href>"));
		// "hello" is 5 bytes in UTF-8, so the reported length is 5.
		assertTrue(xml.contains("<D:getcontentlength>5</D:getcontentlength>"));
		// A folder's href ends in a slash and its resourcetype holds a collection element.
		assertTrue(xml.contains("<D:href>/docs/sub/</D:href><D:propstat><D:prop><D:displayname>sub</D:displayname><D:resourcetype><D:collection/>"));

		// Depth 0 describes only the folder itself, so its child "sub" must not appear.
		String self = body(call("PROPFIND", "/docs/", null, "Depth", "0"));
		assertTrue(self.contains("<D:href>/docs/</D:href>"));
		assertFalse(self.contains("sub"));
	}

	@Test
	public void putThenGet() throws Exception {
		// 201 means the file was created; the second PUT to the same path replaces it and answers
		// 204.
		assertEquals(201, call("PUT", "/up.txt", "first").getStatus());
		assertEquals(204, call("PUT", "/up.txt", "second one").getStatus());
		IHttpResponse get = call("GET", "/up.txt", null);
		assertEquals(200, get.getStatus());
		assertEquals("text/plain", get.getContentType());
		assertEquals("second one", body(get));
		IHttpResponse head = call("HEAD", "/up.txt", null);
		// "second one" is 10 bytes, and HEAD reports that length without sending a body.
		assertEquals(10, head.getContentLength());

		// A GET on a folder gives an HTML listing with one link per entry.
		IHttpResponse list = call("GET", "/", null);
		assertTrue(body(list).contains("<a href=\"/up.txt\">up.txt</a>"));
	}

	@Test
	public void mkcolMakesAFolder() throws Exception {
		IHttpResponse options = call("OPTIONS", "/", null);
		assertEquals("1", options.getHeader("DAV"));
		assertTrue(options.getHeader("Allow").contains("MKCOL"));

		assertEquals(201, call("MKCOL", "/made", null).getStatus());
		assertTrue(new File(root, "made").isDirectory());
	}

	@Test
	public void moveAndCopy() throws Exception {
		new File(root, "src").mkdir();
		write("src/f.txt", "data");
		// The Destination can be a full URL here or a bare path, as in the MOVE below. COPY of a
		// folder copies its contents and keeps the source.
		assertEquals(201, call("COPY", "/src", null, "Destination", "http://127.0.0.1:8080/copy").getStatus());
		assertEquals("data", body(call("GET", "/copy/f.txt", null)));
		assertTrue(new File(root, "src/f.txt").exists());

		write("old.txt", "old");
		// Moving onto the existing old.txt replaces it, answers 204 and removes the source.
		assertEquals(204, call("MOVE", "/src/f.txt", null, "Destination", "/old.txt").getStatus());
		assertEquals("data", body(call("GET", "/old.txt", null)));
		assertFalse(new File(root, "src/f.txt").exists());
	}

	@Test
	public void deleteRemovesAFileOrAWholeFolder() throws Exception {
		new File(root, "gone").mkdir();
		write("gone/f.txt", "x");
		write("g.txt", "x");
		assertEquals(204, call("DELETE", "/g.txt", null).getStatus());
		// Deleting a folder also removes the files inside it.
		assertEquals(204, call("DELETE", "/gone/", null).getStatus());
		assertFalse(new File(root, "gone").exists());
		assertFalse(new File(root, "g.txt").exists());
	}

	@Test
	public void errorAnswers() throws Exception {
		write("e.txt", "x");
		new File(root, "dir").mkdir();
		assertEquals(404, call("GET", "/missing", null).getStatus());
		assertEquals(404, call("PROPFIND", "/missing", null, "Depth", "1").getStatus());
		assertEquals(404, call("DELETE", "/missing", null).getStatus());
		// MKCOL answers 405 when the folder already exists, and 409 on the next line when its
		// parent is missing.
		assertEquals(405, call("MKCOL", "/dir", null).getStatus());
		assertEquals(409, call("MKCOL", "/no/dir", null).getStatus());
		assertEquals(409, call("PUT", "/no/f.txt", "x").getStatus());
		// With Overwrite F and an existing destination, COPY is refused with 412.
		assertEquals(412, call("COPY", "/e.txt", null, "Destination", "/dir", "Overwrite", "F").getStatus());
		// %2e%2e decodes to "..", and a path that leads above root is refused with 403, whether in
		// the URL or in a MOVE destination.
		assertEquals(403, call("GET", "/%2e%2e/", null).getStatus());
		assertEquals(403, call("MOVE", "/e.txt", null, "Destination", "/%2e%2e/e.txt").getStatus());
		assertTrue(new File(root, "e.txt").exists());
	}
}
