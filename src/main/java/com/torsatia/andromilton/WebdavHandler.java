/*
 * Handles each request on a worker thread. The path is decoded and checked against the served
 * folder first; then the method picks a branch that reads or changes files directly and replies
 * with the status WebDAV clients expect. href produces paths that resolve decodes back to the same
 * file, so links in listings round-trip. No state is kept between requests except the canonical
 * base path.
 */
package com.torsatia.andromilton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.xlightweb.HttpResponse;
import org.xlightweb.IHttpExchange;
import org.xlightweb.IHttpRequest;
import org.xlightweb.IHttpRequestHandler;
import org.xsocket.Execution;

/**
 * Serves one folder over WebDAV class 1. Request paths are URL-decoded and must stay inside the
 * folder.
 */
public class WebdavHandler implements IHttpRequestHandler {

	private static final String ALLOW = "OPTIONS, GET, HEAD, PUT, DELETE, PROPFIND, MKCOL, MOVE, COPY";
	/**
	 * The served folder's canonical path.
	 */
	private final String base;

	public WebdavHandler(File root) throws IOException {
		// Made canonical so that resolve can compare prefixes of canonical paths, with links and
		// relative parts already removed.
		base = root.getCanonicalPath();
	}

	@Execution(Execution.MULTITHREADED)
	public void onRequest(IHttpExchange exchange) throws IOException {
		IHttpRequest req = exchange.getRequest();
		String method = req.getMethod();
		// Resolved before any method check, so a path outside the folder gets 403 whatever the
		// method.
		File file = resolve(req.getRequestURI());
		if (file == null) {
			exchange.sendError(403);
		} else if (method.equals("OPTIONS")) {
			HttpResponse response = new HttpResponse(200);
			response.setHeader("DAV", "1");
			response.setHeader("Allow", ALLOW);
			exchange.send(response);
		} else if (!file.exists() && !method.equals("PUT") && !method.equals("MKCOL")) {
			// Only PUT and MKCOL may name something that does not exist yet, because they create
			// it.
			exchange.sendError(404);
		} else if (method.equals("PROPFIND")) {
			// A missing Depth header, 1 or infinity all list the children, one level deep; only
			// Depth 0 limits the answer to the resource itself.
			propfind(exchange, file, !"0".equals(req.getHeader("Depth")));
		} else if (method.equals("GET") || method.equals("HEAD")) {
			// For HEAD, xLightweb sends the header of the same answer without its body.
			get(exchange, file);
		} else if (method.equals("PUT")) {
			put(exchange, req, file);
		} else if (method.equals("MKCOL")) {
			// Checks run in order: an existing target gives 405, a missing parent folder gives
			// 409, then 201 if mkdir succeeds, otherwise 500.
			exchange.send(new HttpResponse(file.exists() ? 405 : !file.getParentFile().isDirectory() ? 409 : file.mkdir() ? 201 : 500));
		} else if (method.equals("DELETE")) {
			delete(file);
			exchange.send(new HttpResponse(204));
		} else if (method.equals("MOVE") || method.equals("COPY")) {
			moveOrCopy(exchange, req, file, method.equals("MOVE"));
		} else {
			HttpResponse response = new HttpResponse(405);
			response.setHeader("Allow", ALLOW);
			exchange.send(response);
		}
	}

	/**
	 * @return the file a request path names, or null when the path leaves the served folder
	 */
	private File resolve(String path) throws IOException {
		// A plus becomes %2B before decoding because URLDecoder reads + as a space: /a+b%20c
		// becomes /a%2Bb%20c, which decodes to /a+b c. getCanonicalFile then removes .. segments.
		File file = new File(base, URLDecoder.decode(path.replace("+", "%2B"), "UTF-8")).getCanonicalFile();
		// The trailing separator stops a sibling folder whose name merely starts with base from
		// passing. A path such as /../x lands outside the folder and gives null.
		return file.getPath().equals(base) || file.getPath().startsWith(base + File.separator) ? file : null;
	}

	private String href(File file) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String part : file.getPath().substring(base.length()).split(File.separator)) {
			if (part.length() > 0) {
				// URLEncoder writes a space as +, which resolve would keep as a literal plus, so
				// it is changed to %20: My Docs becomes My%20Docs.
				sb.append('/').append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
			}
		}
		return file.isDirectory() ? sb.append('/').toString() : sb.toString();
	}

	private static String escape(String s) {
		// The ampersand is replaced first, so entities added by the later replaces are not escaped
		// again: a<b&c becomes a&lt;b&amp;c.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private void propfind(IHttpExchange exchange, File file, boolean children) throws IOException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<D:multistatus xmlns:D=\"DAV:\">\n");
		// A new formatter for each request, because SimpleDateFormat keeps state and requests run
		// on several threads. Locale.US and GMT give the English day and month names.
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		appendResponse(sb, file, format);
		File[] list = file.listFiles();
		if (children && list != null) {
			for (File child : list) {
				appendResponse(sb, child, format);
			}
		}
		sb.append("</D:multistatus>\n");
		HttpResponse response = new HttpResponse(207, "text/xml; charset=utf-8", sb.toString());
		response.setReason("Multi-Status");
		exchange.send(response);
	}

	private void appendResponse(StringBuilder sb, File file, SimpleDateFormat format) throws IOException {
		sb.append("<D:response><D:href>").append(href(file)).append("</D:href><D:propstat><D:prop>");
		sb.append("<D:displayname>").append(escape(file.getName())).append("</D:displayname>");
		if (file.isDirectory()) {
			sb.append("<D:resourcetype><D:collection/></D:resourcetype>");
		} else {
			sb.append("<D:resourcetype/><D:getcontentlength>").append(file.length()).append("</D:getcontentlength>");
			sb.append("<D:getlastmodified>").append(format.format(new Date(file.lastModified()))).append("</D:getlastmodified>");
		}
		sb.append("</D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>\n");
	}

	private void get(IHttpExchange exchange, File file) throws IOException {
		HttpResponse response;
		if (file.isDirectory()) {
			StringBuilder sb = new StringBuilder("<html><body><h1>").append(escape(href(file))).append("</h1><ul>\n");
			for (File child : file.listFiles()) {
				sb.append("<li><a href=\"").append(href(child)).append("\">").append(escape(child.getName())).append("</a></li>\n");
			}
			response = new HttpResponse(200, "text/html; charset=utf-8", sb.append("</ul></body></html>\n").toString());
		} else {
			String type = URLConnection.guessContentTypeFromName(file.getName());
			response = new HttpResponse(200, type == null ? "application/octet-stream" : type, file);
		}
		exchange.send(response);
	}

	private void put(IHttpExchange exchange, IHttpRequest req, File file) throws IOException {
		if (!file.getParentFile().isDirectory()) {
			exchange.sendError(409);
			return;
		}
		// Read before the stream opens, because opening creates the file. It chooses 201 for a new
		// file or 204 for a replaced one.
		boolean existed = file.exists();
		FileOutputStream out = new FileOutputStream(file);
		try {
			if (req.hasBody()) {
				req.getBody().transferTo(out.getChannel());
			}
		} finally {
			out.close();
		}
		exchange.send(new HttpResponse(existed ? 204 : 201));
	}

	private void moveOrCopy(IHttpExchange exchange, IHttpRequest req, File file, boolean move) throws IOException {
		String destination = req.getHeader("Destination");
		// A relative or absolute Destination is resolved against the request URL, and only its
		// path is kept. That path then passes the same folder check as the request path.
		File target = destination == null ? null : resolve(new URL(req.getRequestUrl(), destination).getPath());
		if (target == null) {
			exchange.sendError(destination == null ? 400 : 403);
			return;
		}
		boolean existed = target.exists();
		// An Overwrite value of F forbids replacing an existing target; a missing header or T
		// allows it.
		if (existed && "F".equals(req.getHeader("Overwrite"))) {
			exchange.sendError(412);
			return;
		}
		if (!target.getParentFile().isDirectory()) {
			exchange.sendError(409);
			return;
		}
		if (existed) {
			delete(target);
		}
		if (move) {
			// renameTo can fail, for example across file systems, so a move falls back to copying
			// and then deleting the source.
			if (!file.renameTo(target)) {
				copy(file, target);
				delete(file);
			}
		} else {
			copy(file, target);
		}
		exchange.send(new HttpResponse(existed ? 204 : 201));
	}

	private static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdir();
			for (File child : from.listFiles()) {
				copy(child, new File(to, child.getName()));
			}
			return;
		}
		FileChannel in = new FileInputStream(from).getChannel();
		FileChannel out = new FileOutputStream(to).getChannel();
		try {
			in.transferTo(0, in.size(), out);
		} finally {
			in.close();
			out.close();
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// Runs after the children are removed, because File.delete fails on a folder that is not
		// empty.
		file.delete();
	}
}
