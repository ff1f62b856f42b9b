/*
 * Two-step search button for the service type list. The first click swaps the title for the search
 * field. Later clicks store the keyword on the activity and start a list refresh.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class ServicesTypeSearchClickListener implements View.OnClickListener {

    final ServicesTypeActivity activity;

    ServicesTypeSearchClickListener(ServicesTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchEdit.getVisibility() == View.VISIBLE) {
            // The keyword is stored before the empty check, so an empty attempt still overwrites
            // the previous keyword.
            activity.keyword = activity.searchEdit.getText().toString();
            if ("".equals(activity.keyword)) {
                Toast.makeText(activity, R.string.search_null, Toast.LENGTH_LONG).show();
            } else {
                activity.listView.startRefresh();
            }
        } else {
            activity.titleText.setVisibility(View.GONE);
            activity.searchEdit.setVisibility(View.VISIBLE);
        }
    }
}
