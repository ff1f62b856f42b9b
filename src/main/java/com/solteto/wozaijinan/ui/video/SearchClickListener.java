/*
 * Two-step search button for the native video list: the first tap swaps the title for the search
 * box, and a later tap reads the keyword and restarts the list query from offset 0. An empty
 * keyword only shows a toast and requests nothing.
 */
package com.solteto.wozaijinan.ui.video;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class SearchClickListener implements View.OnClickListener {
	final VideoListActivity activity;

	SearchClickListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.titleText != null && activity.searchEdit != null) {
			if (activity.searchEdit.getVisibility() == View.VISIBLE) {
				activity.searchKey = activity.searchEdit.getText().toString();
				if ("".equals(activity.searchKey)) {
					Toast.makeText(activity, R.string.search_null, Toast.LENGTH_LONG).show();
					return;
				}
				// Replace mode makes the task show its dialog and swap out the list rather than
				// append to it.
				activity.loadingMore = false;
				activity.offset = 0;
				activity.new VideoListTask().execute();
			} else {
				activity.titleText.setVisibility(View.GONE);
				activity.searchEdit.setVisibility(View.VISIBLE);
			}
		}
	}
}
