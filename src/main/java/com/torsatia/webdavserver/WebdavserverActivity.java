/*
 * Builds the main screen as a swipeable view flow of two pages, the main and about layouts, with a
 * title indicator above them, then adds an ad banner to each page. Setup runs between the parent's
 * onCreate and postOnCreate, and BerryUtil's stopBerry is called when the activity is destroyed.
 */
package com.torsatia.webdavserver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torsatia.andromilton.BerryUtil;
import com.torsatia.webdavserverlib.MainActivity;
import com.torsatia.webdavserverlib.WebdavAdapter;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class WebdavserverActivity extends MainActivity {

	private BerryUtil berryUtil = new BerryUtil();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.title_layout);

		BerryUtil.init();

		LinearLayout bg = (LinearLayout)findViewById(R.id.titleParent);
		bg.getBackground().setDither(true);

		// Fills the inherited viewFlow field before super.postOnCreate runs.
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		WebdavAdapter adapter = new WebdavAdapter(this, R.layout.main_common, R.layout.about);
		viewFlow.setAdapter(adapter);
		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		// The same adapter supplies both the pages and their titles for the indicator.
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		super.postOnCreate(savedInstanceState);

		// Comes after the view flow has its adapter, because it looks up both pages' parent frames
		// by id.
		addAdMob();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		berryUtil.stopBerry();
	}

	/**
	 * Takes a View so it can serve as a click handler; it opens the store listing of the pro app.
	 */
	public void buyProStopClickHandler(View v) {
		Intent intentPro = new Intent(Intent.ACTION_VIEW);
		intentPro.setData(Uri.parse("market://details?id=com.torsatia.webdavserverpro"));
		startActivity(intentPro);
	}

	private void addAdMob() {
		LayoutInflater li = getLayoutInflater();
		LinearLayout mainAdMob = (LinearLayout) li.inflate(R.layout.admob, null);
		FrameLayout mainParent = (FrameLayout)findViewById(R.id.mainParent);
		mainParent.addView(mainAdMob);

		FrameLayout aboutParent = (FrameLayout)findViewById(R.id.aboutParent);
		// Each page gets its own inflated banner, since one view can have only one parent.
		LinearLayout aboutAdMob = (LinearLayout) li.inflate(R.layout.admob, null);
		aboutParent.addView(aboutAdMob);
	}

}
