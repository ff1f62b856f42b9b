/*
 * Keeps the dots under the product gallery in step with the picture that is currently selected.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class GalleryPageSelectedListener implements AdapterView.OnItemSelectedListener {

	final ProductDetailsAdapter adapter;

	GalleryPageSelectedListener(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (adapter.imageViews != null) {
			// Every dot is reset, not just the old and new ones: with three dots and position 1,
			// dot 1 gets the selected drawable and dots 0 and 2 the plain one. Dots and images
			// match one to one because addPageDots builds one dot per detail image.
			for (int i = 0; i < adapter.imageViews.size(); i++) {
				if (i == position) {
					adapter.imageViews.get(i).setImageResource(
							R.drawable.tubiao_hongdian);
				} else {
					adapter.imageViews.get(i).setImageResource(
							R.drawable.tubiao_baidian);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
