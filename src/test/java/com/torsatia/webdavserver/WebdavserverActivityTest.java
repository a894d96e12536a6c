/*
 * Robolectric tests of WebdavserverActivity. setup() takes it through creation to a resumed,
 * visible state, and each test then works its views: the two-page ViewFlow with its title
 * indicator, the control that starts and stops the server, the buy-pro button, and stopping the
 * server when the activity is destroyed. The server is stopped after every test through a fresh
 * BerryUtil, so no test leaves it running for the next one.
 */
package com.torsatia.webdavserver;

import static com.torsatia.TestHttp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torsatia.andromilton.BerryUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebdavserverActivityTest {

	private ActivityController<WebdavserverActivity> controller;
	private WebdavserverActivity activity;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(WebdavserverActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopServer() {
		new BerryUtil().stopBerry();
	}

	private String title() {
		// This view is the flow's title indicator and reads "Server" or "About" for the page
		// shown.
		return ((TextView) activity.findViewById(R.id.viewflowindic)).getText().toString();
	}

	/**
	 * Sends down, move and up 20 ms apart along a fixed y of 100, so the gesture detector sees
	 * only horizontal motion; moving from 400 to 10 gives a negative x velocity, which ViewFlow
	 * treats as a fling to the next page.
	 */
	private void fling(float fromX, float toX) {
		View flow = activity.findViewById(R.id.viewflow);
		long t = SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void showsTwoPagesAndAFlingMovesBetweenThem() {
		View server = activity.findViewById(R.id.mainParent);
		View about = activity.findViewById(R.id.aboutParent);
		assertEquals(View.VISIBLE, server.getVisibility());
		assertEquals(View.GONE, about.getVisibility());
		assertEquals("Server", title());

		// A right-to-left fling moves from the first page to the second; the reverse fling below
		// goes back.
		fling(400, 10);
		assertEquals(View.VISIBLE, about.getVisibility());
		assertEquals(View.GONE, server.getVisibility());
		assertEquals("About", title());

		fling(10, 400);
		assertEquals(View.VISIBLE, server.getVisibility());
		assertEquals("Server", title());
	}

	@Test
	public void theControlStartsAndStopsTheServer() throws Exception {
		// The control and the address view come from the library's R, not the app's own R.
		TextView control = (TextView) activity.findViewById(com.torsatia.webdavserverlib.R.id.imageView1);
		TextView address = (TextView) activity.findViewById(com.torsatia.webdavserverlib.R.id.textView2);
		assertEquals("Start", control.getText().toString());

		control.performClick();
		assertEquals("Stop", control.getText().toString());
		// The address shows an IPv4 address, port 8080 and a trailing slash.
		assertTrue(address.getText().toString().matches("http://[0-9.]+:8080/"));
		// A Depth 0 PROPFIND on root answering 207 shows the server really serves requests, beyond
		// the label change.
		assertEquals(207, call("PROPFIND", "/", null, "Depth", "0").getStatus());

		control.performClick();
		assertEquals("Start", control.getText().toString());
		// Stopping clears the address to an empty string.
		assertEquals("", address.getText().toString());
		assertFalse(new BerryUtil().isRunning());
	}

	@Test
	public void buyProOpensTheMarketListing() {
		activity.findViewById(R.id.btnBuyPro).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The intent opens the market listing of the pro package.
		assertEquals("market://details?id=com.torsatia.webdavserverpro", intent.getDataString());
	}

	@Test
	public void closingTheAppStopsTheServer() {
		activity.findViewById(com.torsatia.webdavserverlib.R.id.imageView1).performClick();
		assertTrue(new BerryUtil().isRunning());
		// Taking the activity through pause, stop and destroy must leave the server stopped.
		controller.pause().stop().destroy();
		assertFalse(new BerryUtil().isRunning());
	}
}
