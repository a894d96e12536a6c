/*
 * Shows the start/stop control and the address clients should use. Each refresh reads the running
 * state from BerryUtil's shared static server, so a server started or stopped by the broadcast
 * receivers appears correctly on the next refresh.
 */
package com.torsatia.webdavserverlib;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsatia.andromilton.BerryUtil;

import org.taptwo.android.widget.ViewFlow;

/**
 * The main screen; the subclass sets its layout and wires viewFlow, then calls postOnCreate.
 */
public class MainActivity extends Activity {

	protected ViewFlow viewFlow;
	private BerryUtil berryUtil = new BerryUtil();
	private TextView control;
	private TextView address;

	/**
	 * Binds the Server page: its control starts the server when it is stopped and stops it when it
	 * runs.
	 */
	protected void postOnCreate(Bundle savedInstanceState) {
		control = (TextView)findViewById(R.id.imageView1);
		address = (TextView)findViewById(R.id.textView2);
		control.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (berryUtil.isRunning()) {
					berryUtil.stopBerry();
				} else if (!berryUtil.startBerry()) {
					// startBerry returns false only when the server could not start, since a
					// server that is already running counts as success.
					Toast.makeText(MainActivity.this, R.string.errorRunServer, Toast.LENGTH_LONG).show();
				}
				// Refreshes after either action, so the label, icon and URL follow the new state.
				showState();
			}
		});
		showState();
	}

	private void showState() {
		boolean running = berryUtil.isRunning();
		control.setText(running ? R.string.str_stop : R.string.str_start);
		// The drawable goes in the top slot, above the label text.
		control.setCompoundDrawablesWithIntrinsicBounds(0, running ? R.drawable.on : R.drawable.off, 0, 0);
		// Blank while stopped; otherwise a URL built from deviceAddress and PORT.
		address.setText(running ? "http://" + deviceAddress() + ":" + BerryUtil.PORT + "/" : "");
	}

	/**
	 * The first IPv4 address that is not the loopback one, where other devices reach this one.
	 */
	private static String deviceAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress ia : Collections.list(ni.getInetAddresses())) {
					// Takes the first match in enumeration order, so with several networks it
					// picks whichever address the system lists first.
					if (ia instanceof Inet4Address && !ia.isLoopbackAddress()) {
						return ia.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// falls through to the loopback address
		}
		// Used when no interface has a non-loopback IPv4 address or when listing the interfaces
		// fails.
		return "127.0.0.1";
	}
}
