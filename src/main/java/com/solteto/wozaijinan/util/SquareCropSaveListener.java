/*
 * Click listener on CropImageUI that writes the cropped bitmap with ImageUtils.saveBitmapToFile
 * and finishes the screen. The Fixed, Ratio3, Ratio5, Scale and TwoThirds save listeners reuse it
 * unchanged.
 */
package com.solteto.wozaijinan.util;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.widget.CropImageView;

/**
 * 保存裁剪框内的图片，把文件路径以 "path"、结果码 7 返回给打开裁剪页的页面
 */
class SquareCropSaveListener implements View.OnClickListener {
	final CropImageUI activity;
	final CropImageView cropImg;

	SquareCropSaveListener(CropImageUI activity, CropImageView cropImg) {
		this.activity = activity;
		this.cropImg = cropImg;
	}

	@Override
	public void onClick(View v) {
		// Whatever saveBitmapToFile returns is sent back unchecked as the path.
		String path = ImageUtils.saveBitmapToFile(cropImg.getCropImage());
		Intent data = new Intent();
		data.putExtra("path", path);
		activity.setResult(7, data);
		activity.finish();
	}
}
