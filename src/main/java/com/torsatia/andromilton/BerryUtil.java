/*
 * Holds the process's single WebDAV server in static fields, so every BerryUtil instance controls
 * the same server. start and stop lock on the class, so two concurrent starts cannot create two
 * servers on PORT. init must run before the first start, because WebdavHandler reads root's
 * canonical path.
 */
package com.torsatia.andromilton;

import java.io.File;
import java.io.IOException;

import org.xlightweb.server.HttpServer;

import android.os.Environment;
import android.util.Log;

/**
 * Runs the WebDAV server. There is one server per process, shared by every instance.
 */
public class BerryUtil {

	public static final int PORT = 8080;
	private static final String TAG = "BerryUtil";
	private static File root;
	private static HttpServer server;

	/**
	 * Sets the folder that is served: the device's storage folder.
	 */
	public static void init() {
		root = Environment.getExternalStorageDirectory();
	}

	/**
	 * Starts the server on PORT unless it runs already.
	 * @return whether it runs
	 */
	public boolean startBerry() {
		synchronized (BerryUtil.class) {
			if (server == null) {
				try {
					HttpServer httpServer = new HttpServer(PORT, new WebdavHandler(root));
					httpServer.start();
					// Assigned only after start succeeds, so a failed start leaves null and a
					// later call tries again.
					server = httpServer;
				} catch (IOException e) {
					Log.e(TAG, "cannot start the server", e);
				}
			}
			return server != null;
		}
	}

	public boolean isRunning() {
		return server != null;
	}

	public void stopBerry() {
		synchronized (BerryUtil.class) {
			if (server != null) {
				server.close();
				server = null;
			}
		}
	}
}
