/*
 * Tests the app's START and STOP broadcast actions: START must start the server and post a
 * notification whose content intent opens WebdavserverActivity, and STOP must stop the server and
 * clear that notification. broadcast runs the receivers to completion before the test asserts
 * anything. A fresh BerryUtil stops the server after each test.
 */
package com.torsatia.webdavserver;

import static com.torsatia.TestHttp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torsatia.andromilton.BerryUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDavServerReceiversTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	@After
	public void stopServer() {
		new BerryUtil().stopBerry();
	}

	private void broadcast(String action) {
		context.sendBroadcast(new Intent(action));
		// Robolectric delivers broadcasts on the paused main looper, so idling it runs the
		// receivers before the method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theStartBroadcastStartsTheServerAndPostsANotification() throws Exception {
		broadcast("com.torsatia.webdavserver.START");
		assertEquals(200, call("OPTIONS", "/", null).getStatus());
		// getSavedIntent gives the intent that the notification's PendingIntent wraps.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(WebdavserverActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void theStopBroadcastStopsTheServer() {
		broadcast("com.torsatia.webdavserver.START");
		// A new BerryUtil instance sees the server that the receiver started, so the running state
		// is not kept per instance.
		assertTrue(new BerryUtil().isRunning());
		broadcast("com.torsatia.webdavserver.STOP");
		assertFalse(new BerryUtil().isRunning());
		// Stopping also cancels the notification that START posted.
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}
}
