/*
 * Opens the full comment list for the adapter's product; it is set on the footer under the comment
 * preview, and that footer stays unclickable until comments arrive.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.ProductCommentActivity;

class OpenCommentsListener implements View.OnClickListener {

	final ProductDetailsAdapter adapter;

	OpenCommentsListener(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(adapter.activity,
					ProductCommentActivity.class);
			intent.putExtra("productId", adapter.goodsId);
			adapter.activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
