/*
 * Two-step search button for the web list page: the first tap swaps the title for the search box,
 * and a later tap sends the typed keyword to the page by calling its listSearch JavaScript
 * function. An empty keyword only shows a toast.
 */
package com.solteto.wozaijinan.ui.video;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

import org.json.JSONObject;

class WebSearchClickListener implements View.OnClickListener {
	final VideoListWebViewActivity activity;

	WebSearchClickListener(VideoListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.titleText != null && activity.searchEdit != null) {
			if (activity.searchEdit.getVisibility() == View.VISIBLE) {
				activity.searchKeyword = activity.searchEdit.getText().toString();
				if ("".equals(activity.searchKeyword)) {
					Toast.makeText(activity, R.string.search_null, Toast.LENGTH_LONG).show();
					return;
				}
				// 关键字转义为 JS 字符串字面量，避免注入
				activity.webView.loadUrl("javascript:listSearch(" + JSONObject.quote(activity.searchKeyword) + ")");
			} else {
				activity.titleText.setVisibility(View.GONE);
				activity.searchEdit.setVisibility(View.VISIBLE);
			}
		}
	}
}
