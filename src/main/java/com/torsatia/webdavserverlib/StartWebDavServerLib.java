/*
 * Subclasses receive the broadcast and call onReceiveImplementation with the activity the
 * notification should open. It sets the served folder, starts the shared server, and on success
 * posts a notification under NOTIFICATION_ID; on failure it only logs.
 */
package com.torsatia.webdavserverlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsatia.andromilton.BerryUtil;

/**
 * Starts the server for another app, and posts a notification that opens the app.
 */
public abstract class StartWebDavServerLib extends BroadcastReceiver {

	/**
	 * Shared with StopWebDavServerLib, which cancels the same notification.
	 */
	public static final int NOTIFICATION_ID = 1;

	public void onReceiveImplementation(Context context, Intent intent, Class<?> activityClass) {
		BerryUtil.init();
		// Also true when the server was already running, in which case the notification is posted
		// again.
		if (!new BerryUtil().startBerry()) {
			Log.e("StartWebDavServerLib", context.getString(R.string.errorRunServer));
			return;
		}
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.notification_started_title))
				.setContentText(context.getString(R.string.notification_started_text))
				.setContentIntent(contentIntent)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}
}
