/*
 * Stand-in for the ViewFlow widget library, which no package registry serves: a small working
 * replacement with only what this app calls.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the title of the page a ViewFlow shows.
 */
public class TitleFlowIndicator extends TextView implements FlowIndicator {

	private TitleProvider titleProvider;

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider titleProvider) {
		this.titleProvider = titleProvider;
	}

	@Override
	public void onSwitched(View view, int position) {
		if (titleProvider != null) {
			setText(titleProvider.getTitle(position));
		}
	}
}
