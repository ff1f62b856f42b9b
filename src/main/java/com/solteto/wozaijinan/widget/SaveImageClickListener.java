/*
 * On click, saves the given drawable as an image file when external storage is mounted, asks the
 * media scanner to index the new file, reports the outcome by toast, and dismisses the dialog in
 * every branch.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ToastUtils;

import java.io.File;

/**
 * 储存图片点击事件
 */
class SaveImageClickListener implements View.OnClickListener {

	final PostContentLayout layout;
	final Drawable drawable;
	final CustomDialog dialog;

	SaveImageClickListener(PostContentLayout layout, Drawable drawable, CustomDialog dialog) {

		this.layout = layout;
		this.drawable = drawable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			
			ToastUtils.showCenterToast(layout.context, "SD卡不存在，请重新检查");
			
		} else {
			
			String path = ImageUtils.saveDrawableToFile(drawable, AppConfig.filesDir, AppUtils.generateImageFileName());

			// An empty path from ImageUtils.saveDrawableToFile is treated as a failed save.
			if (!"".equals(path)) { // 保存成功发送广播 刷新相册
				File file = new File(path);
				if (file != null && file.exists()) {
					
					// The scan broadcast makes the saved file visible to gallery apps without
					// waiting for a full rescan.
					Uri uri = Uri.fromFile(file);
					// 刷新相册
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					
					layout.context.sendBroadcast(intent);
				}

				ToastUtils.showCenterToast(layout.context, "已经成功保存到相册下");

			} else {
				
				ToastUtils.showCenterToast(layout.context, "保存失败");
			}
		}
		
		// Runs after both the storage check and the save, so the dialog closes even when saving
		// fails.
		dialog.dismiss();
	}

}
