/*
 * Stand-in for the ViewFlow widget library, which no package registry serves: a small working
 * replacement with only what this app calls.
 */
package org.taptwo.android.widget;

public interface TitleProvider {

	String getTitle(int position);
}
