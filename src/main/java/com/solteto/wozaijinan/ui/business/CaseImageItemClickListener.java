package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

/**
 * Image grid of the case edit screen: only the "add" tile reacts, opening the picture picker,
 * whose result (code 7) is uploaded by onActivityResult.
 */
class CaseImageItemClickListener implements AdapterView.OnItemClickListener {

	final MyBusinessAnLiEditActivity activity;

	CaseImageItemClickListener(MyBusinessAnLiEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ("add".equals(MyBusinessAnLiEditActivity.imageList.get(position))) {
			Intent intent = new Intent(activity, SelectPicPopupWindow.class);
			activity.startActivityForResult(intent, 7);
		}
	}
}
