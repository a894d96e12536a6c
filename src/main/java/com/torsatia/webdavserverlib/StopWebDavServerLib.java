/*
 * Stops the shared server if it is running, and cancels the start notification by its shared id.
 * Each step does nothing when there is nothing to stop or cancel.
 */
package com.torsatia.webdavserverlib;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsatia.andromilton.BerryUtil;

/**
 * Stops the server for another app, and removes the notification of its start.
 */
public class StopWebDavServerLib extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new BerryUtil().stopBerry();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(StartWebDavServerLib.NOTIFICATION_ID);
	}
}
