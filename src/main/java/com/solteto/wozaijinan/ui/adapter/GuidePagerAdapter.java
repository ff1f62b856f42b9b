/*
 * Pages through a fixed list of guide views and, from a start button on the last page, records
 * that the guide was seen and moves on to MainActivity. Each page is itself the key returned by
 * instantiateItem, so isViewFromObject compares by identity and destroyItem removes the view at
 * the same index.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.MainActivity;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	private static final String PREF_NAME = "first_pref";
	private List<View> pages;
	private Activity activity;

	public GuidePagerAdapter(List<View> pages, Activity activity) {
		super();
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null page list is treated as empty.
		return pages != null ? pages.size() : 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);

		// 最后一页的开始按钮
		if (position == pages.size() - 1) {
			// The lookup searches the whole pager rather than only the last page, so the button is
			// found by its id among all attached pages.
			ImageView iv_start = (ImageView) container.findViewById(R.id.iv_start);
			iv_start.setOnClickListener(new GuideStartClickListener(this));
		}
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	/**
	 * Writes isFirstStart2 as false to user_first with commit, which saves synchronously before
	 * the next screen is started.
	 */
	final void markFirstRunDone() {
		SharedPreferences sp = activity.getSharedPreferences("user_first", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstStart2", false);
		editor.commit();
	}

	final void launchMain() {
		Intent mainIntent = new Intent(activity, MainActivity.class);
		activity.startActivity(mainIntent);
		// Finishing the guide activity keeps Back from returning to it.
		activity.finish();
	}
}
