/*
 * Click listener on CropImageUI that skips cropping.
 */
package com.solteto.wozaijinan.util;

import android.content.Intent;
import android.view.View;

/**
 * 不裁剪，使用原图：把原图路径以 "path"、结果码 7 返回
 */
class FixedCropOriginalListener implements View.OnClickListener {
	final CropImageUI activity;

	FixedCropOriginalListener(CropImageUI activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No image is written; the result carries activity.filePath as it is when the button is
		// clicked.
		Intent data = new Intent();
		data.putExtra("path", activity.filePath);
		// The result has to be set before finish for the opening screen's onActivityResult to
		// receive it.
		activity.setResult(7, data);
		activity.finish();
	}
}
