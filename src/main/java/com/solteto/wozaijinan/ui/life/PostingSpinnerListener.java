/*
 * Spinner selection handler for the posting screen that sets categoryType to the area id at the
 * selected position.
 */
package com.solteto.wozaijinan.ui.life;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.BaseApplication;

class PostingSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PostingActivity activity;

    PostingSpinnerListener(PostingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any exception, such as a position past the end of the id array, is swallowed and leaves
        // categoryType as it was.
        try {
            activity.categoryType = BaseApplication.getInstance().getAreaIds()[position];
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
