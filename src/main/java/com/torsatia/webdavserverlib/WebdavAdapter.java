/*
 * Supplies two pages to the ViewFlow, with position 0 for Server and position 1 for About, and
 * titles at the same positions. Both views are inflated once in the constructor, and getView
 * always returns the same instance while ignoring convertView, so each page keeps its state. A
 * position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
 */
package com.torsatia.webdavserverlib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

/**
 * The pages of the main screen, Server and About, each inflated once; also their titles.
 */
public class WebdavAdapter extends BaseAdapter implements TitleProvider {

	private final View[] views;
	private final String[] titles;

	public WebdavAdapter(Context context, int mainLayout, int aboutLayout) {
		LayoutInflater inflater = LayoutInflater.from(context);
		views = new View[] { inflater.inflate(mainLayout, null), inflater.inflate(aboutLayout, null) };
		titles = new String[] { context.getString(R.string.server), context.getString(R.string.about) };
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public Object getItem(int position) {
		return views[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return views[position];
	}

	@Override
	public String getTitle(int position) {
		return titles[position];
	}
}
