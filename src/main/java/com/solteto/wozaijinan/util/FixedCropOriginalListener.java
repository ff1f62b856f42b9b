package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 不裁剪，使用原图：把原图路径以 "path" 返回
 */
class FixedCropOriginalListener implements View.OnClickListener {
	final CropImageUI activity;

	FixedCropOriginalListener(CropImageUI activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("path", activity.filePath);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
