/*
 * Opens the image viewer for a tapped chat image. It hands the viewer every image URL of the
 * adapter's message list, plus the tapped image's index in that list. The index comes from the
 * adapter's map from list position to image index.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

class ChatImageClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final int position;

	ChatImageClickListener(ChatMessageAdapter chatmessageadapter, int i) {
		adapter = chatmessageadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, DragImageActivity.class);
		intent.putExtra("imgList", adapter.imageUrls);
		intent.putExtra("selectPosition",
				adapter.imagePositions.get(Integer.valueOf(position)));
		adapter.context.startActivity(intent);
	}
}
