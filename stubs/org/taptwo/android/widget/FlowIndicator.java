/*
 * Stand-in for the ViewFlow widget library, which no package registry serves: a small working
 * replacement with only what this app calls.
 */
package org.taptwo.android.widget;

import android.view.View;

/**
 * Told by a ViewFlow which page it shows.
 */
public interface FlowIndicator {

	void onSwitched(View view, int position);
}
