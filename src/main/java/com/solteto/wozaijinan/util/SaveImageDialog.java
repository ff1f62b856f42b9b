/*
 * Shows a confirmation dialog from the dialog_save_image layout with the given message and confirm
 * label. Confirm dismisses it and sends handleRequestCode to handler as Message.what; cancel only
 * dismisses.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

/**
 * 保存图片提示对话框
 * 
 */

public class SaveImageDialog {

	/**
	 * 
	 * @param con
	 *            上下文引用
	 * @param handler
	 *            处理对话框消息事件被执行确认后实际保存图片操作
	 * @param messageText
	 *            对话框的消息内容
	 * @param btnTxt
	 *            对话框确认按钮文字
	 * @param handleRequestCode
	 *            处理对话框消息事件被执行确认后实际保存图片操作的请求code
	 */
	public static void showSaveImageDialog(Context con, Handler handler,
			String messageText, String btnTxt, int handleRequestCode) {

		Button cancel;
		Button confirm;
		View view = LayoutInflater.from(con).inflate(
				R.layout.dialog_save_image,null);

		CustomDialog dialog = new CustomDialog(con, view,
				R.style.dialog_style);
		// The dialog is shown before its text and listeners are set. The views are looked up in
		// the same inflated view the dialog was built with.
		dialog.show();
		TextView dialogTitleTxt = (TextView) view.findViewById(R.id.delete_txt);
		dialogTitleTxt.setText(messageText);
		cancel = (Button) view.findViewById(R.id.save_cancle);
		confirm = (Button) view.findViewById(R.id.save_enter);
		confirm.setText(btnTxt);
		confirm.setOnClickListener(new DialogConfirmListener(dialog,
				handleRequestCode, handler));
		cancel.setOnClickListener(new DialogDismissListener(dialog));

	}
}
