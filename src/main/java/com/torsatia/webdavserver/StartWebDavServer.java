/*
 * Handles a broadcast by passing the context and intent to the library's shared receiver logic,
 * together with this app's activity class.
 */
package com.torsatia.webdavserver;

import android.content.Context;
import android.content.Intent;

import com.torsatia.webdavserverlib.StartWebDavServerLib;

public class StartWebDavServer extends StartWebDavServerLib {
  @Override
  public void onReceive(final Context context, final Intent intent) {
    onReceiveImplementation(context, intent, WebdavserverActivity.class);
  }
}
