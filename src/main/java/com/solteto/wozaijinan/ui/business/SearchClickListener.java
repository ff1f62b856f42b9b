/*
 * Click handler for the host's search control. The first click hides the title and shows the
 * search field. Later clicks do one of two things: if the typed keyword is empty they show a
 * toast; otherwise they pass it to the fragments at indexes 0 and 1 and hide the soft keyboard.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

class SearchClickListener implements View.OnClickListener
{
	final NeiborStoreFragmentActivity activity;

	SearchClickListener(NeiborStoreFragmentActivity host)
	{
		activity = host;
	}

	public void onClick(View view)
	{
		if (activity.searchEdit.getVisibility() == View.VISIBLE) {
			activity.searchKeyword = activity.searchEdit.getText().toString();
			if ("".equals(activity.searchKeyword)) {
				Toast.makeText(activity, R.string.search_null,
						Toast.LENGTH_LONG).show();
			} else {
				// Both pages get the same keyword, so each one reloads its own list with it.
				activity.getFragment(0).onMessage(activity.searchKeyword);
				activity.getFragment(1).onMessage(activity.searchKeyword);
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
			}

		} else {
			activity.titleText.setVisibility(View.GONE);
			activity.searchEdit.setVisibility(View.VISIBLE);
		}
	}
}
