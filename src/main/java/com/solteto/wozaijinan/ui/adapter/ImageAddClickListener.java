/*
 * Handles taps in the image grid of one row of CommentAdapter2. A tap on the "add" cell of a row
 * holding fewer than MAX_UPLOAD_IMG_COUNT entries stores the row in the adapter's currentPosition.
 * It also posts the row to the adapter's handler when one is set, then starts the picture picker
 * for a result. Any other tap shows a limit toast.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

class ImageAddClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 图片列表项数上限
	 **/
	private static final int MAX_UPLOAD_IMG_COUNT = 5;

	final CommentAdapter2 adapter;

	private final int position;

	ImageAddClickListener(CommentAdapter2 commentadapter, int row) {
		adapter = commentadapter;

		position = row;
	}

	/**点击添加照片按钮*/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {
		adapter.currentPosition = position;
		// Both tests must pass. For example, a row of [img, img, "add"] has size 3, so tapping
		// index 2 opens the picker while tapping index 0 shows the toast.
		if (adapter.imageUrls.get(adapter.currentPosition).size() < MAX_UPLOAD_IMG_COUNT && "add".equals(adapter.imageUrls.get(adapter.currentPosition).get(gridPosition))) {

			if (adapter.handler != null) {
				Message msg = adapter.handler.obtainMessage();
				msg.what = 258;
				msg.obj = adapter.currentPosition;
				adapter.handler.sendMessage(msg);
				
			}
			Intent intent = new Intent(adapter.context, SelectPicPopupWindow.class);
			intent.putExtra("index", 9);
			adapter.activity.startActivityForResult(intent, 7);
		} else {
			Toast.makeText(adapter.context, "您最多只能上传四张图片", Toast.LENGTH_LONG).show();
		}
	}
}
