/*
 * Keeps the page indicator dots in step with the selected item of an adapter view. On each
 * selection, the dot at the selected position gets one drawable and every other dot gets the
 * other. Nothing changes when the dot list is null or no item is selected.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class GiftDetailPageSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

	final GiftDetailActivity activity;

	GiftDetailPageSelectListener(GiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.dotViews != null) {
			// A position past the end of the dot list matches no dot, so every dot shows the
			// unselected image.
			for (int i = 0; i < activity.dotViews.size(); i++) {
				if (i == position) {
					activity.dotViews.get(i).setImageResource(R.drawable.tubiao_hongdian);
				} else {
					activity.dotViews.get(i).setImageResource(R.drawable.tubiao_baidian);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
