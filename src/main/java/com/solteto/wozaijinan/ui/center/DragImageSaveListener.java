/*
 * Saves a drawable as an image file when the dialog's save button is clicked. It first checks that
 * external storage is mounted, then writes the drawable to AppConfig.filesDir under a generated
 * file name. It asks the media scanner to index the new file and reports the outcome with a
 * centered toast. On every path it then dismisses the dialog.
 */
package com.solteto.wozaijinan.ui.center;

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

class DragImageSaveListener implements View.OnClickListener {
    final Drawable drawable;
    final CustomDialog dialog;
    final DragImageActivity activity;

    DragImageSaveListener(DragImageActivity activity, Drawable drawable, CustomDialog dialog) {
        this.activity = activity;
        this.drawable = drawable;
        this.dialog = dialog;


    }

    @Override
    public void onClick(View v) {
        // Any storage state other than MEDIA_MOUNTED stops the save and shows only a toast.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showCenterToast(activity, "SD卡不存在，请重新检查");

        } else {
            // An empty returned path is treated as a failed save by the check below.
            String path = ImageUtils.saveDrawableToFile(drawable, AppConfig.filesDir, AppUtils.generateImageFileName());
            if (!"".equals(path)) {
                File file = new File(path);
                // The scan broadcast goes out only when the file exists, while the success toast
                // depends only on a non-empty path.
                if (file != null && file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    // let the gallery pick up the saved image
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    activity.sendBroadcast(intent);

                }
                ToastUtils.showCenterToast(activity, "已经成功保存到相册下");
            } else {
                ToastUtils.showCenterToast(activity, "保存失败");
            }
        }
        // Reached on every branch, so the dialog closes after the missing-storage toast, a failure
        // or a success.
        dialog.dismiss();
    }
}
