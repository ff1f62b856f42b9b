/*
 * Keeps the dot indicator in step with the gallery selection. The dot at the selected position
 * gets tubiao_hongdian and every other dot gets tubiao_baidian.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.R;

class PageIndicatorSelectedListener implements AdapterView.OnItemSelectedListener {

    private final StoreActivity activity;

    PageIndicatorSelectedListener(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // dotViews may be null; then nothing changes. A position past the last dot leaves every
        // dot on tubiao_baidian.
        if (this.activity.dotViews != null) {

            for (int i = 0; i < this.activity.dotViews.size(); i++) {

                if (i == position) {

                    this.activity.dotViews.get(i).setImageResource(R.drawable.tubiao_hongdian);

                } else {

                    this.activity.dotViews.get(i).setImageResource(R.drawable.tubiao_baidian);

                }

            }

        }
    }

    /**
     * Nothing selected leaves the dots as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
