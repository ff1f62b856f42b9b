/*
 * Opens the detail screen for a tapped feed item. It passes the item's post id as "postid" and
 * waits for a result with request code 1.
 */
package com.solteto.wozaijinan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;

class ListItemDetailListener implements AdapterView.OnItemClickListener{
	final MainActivity activity;
	ListItemDetailListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows that report a negative id, such as list headers, are ignored. For other rows the
		// id, not the position, is the index into feedList.
		if((int) id >= 0)
		{
			Intent intent = new Intent();
				intent.setClass(activity, JiNanbaActivityDetils.class);
			intent.putExtra("postid",activity.feedList.get((int)id).getPostId());
			activity.startActivityForResult(intent,1);
		}
	}
}
