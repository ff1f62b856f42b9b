/*
 * Keeps the gallery's dot row in step with the selected image. The dot at the selected position
 * gets tubiao_hongdian and every other dot gets tubiao_baidian.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class ImageIndicatorListener implements AdapterView.OnItemSelectedListener{
	final FactoryDetailsActivity activity;
	
	ImageIndicatorListener(FactoryDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.dots != null) {
			// Dots are matched to images by index. A position past the last dot leaves every dot
			// on tubiao_baidian.
			for (int i = 0; i < activity.dots.size(); i++) {
				if (i == position) {
					activity.dots.get(i).setImageResource(R.drawable.tubiao_hongdian);
				} else {
					activity.dots.get(i).setImageResource(R.drawable.tubiao_baidian);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
