/*
 * Stand-in for the ViewFlow widget library, which no package registry serves: a small working
 * replacement with only what this app calls.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Holds every page of its adapter and shows one at a time; a horizontal fling shows the next or
 * the previous page.
 */
public class ViewFlow extends FrameLayout {

	private final GestureDetector gestureDetector;
	private FlowIndicator flowIndicator;
	private int currentPosition;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				setSelection(currentPosition + (velocityX < 0 ? 1 : -1));
				return true;
			}
		});
	}

	/**
	 * Adds every page at once and shows the first.
	 */
	public void setAdapter(Adapter adapter) {
		removeAllViews();
		// Every page is built and added at once here, while the library's ViewFlow keeps only a
		// few pages around the one shown.
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		setSelection(0);
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		this.flowIndicator = flowIndicator;
		flowIndicator.onSwitched(getChildAt(currentPosition), currentPosition);
	}

	public void setSelection(int position) {
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		currentPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			// Pages switch at once by visibility, where the library's ViewFlow scrolls to them.
			getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
		if (flowIndicator != null) {
			flowIndicator.onSwitched(getChildAt(position), position);
		}
	}

	/**
	 * The pages still get every touch; the flow watches them for a fling.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		super.dispatchTouchEvent(event);
		return true;
	}
}
