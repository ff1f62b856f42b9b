/*
 * Deletes one picture entry from CommentPicAdapter's list when its delete button is tapped, then
 * redraws that adapter.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class PicRemoveListener implements View.OnClickListener{

	final CommentPicAdapter adapter;
	final int position;
	PicRemoveListener(CommentPicAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.picPaths.remove(adapter.picPaths.get(position));
		adapter.notifyDataSetChanged();
	}
	
}
