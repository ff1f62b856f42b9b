/*
 * Starts an in-shop goods search from the activity's search field, or shows a short search_null
 * toast instead.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class SearchGoodsClickListener implements View.OnClickListener {

    final SearchGoodsResultInshopActivity activity;

    SearchGoodsClickListener(SearchGoodsResultInshopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected, so whitespace-only text still starts a new
        // SearchTask.
        if ("".equals(activity.searchEdit.getText().toString())) {
            Toast.makeText(activity, R.string.search_null, Toast.LENGTH_SHORT).show();
        } else {
            activity.new SearchTask().execute();
        }
    }
}
