/*
 * Shows long toasts at the centre or bottom, optionally with an icon before the message. The icon
 * variants take the toast's own view as a LinearLayout, build one through textView when there is
 * none, and insert an ImageView at index 0 so it comes first. show, showToast and showShortToast
 * all show a plain short toast.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.R;

/**
 * 吐司显示
 * 
 */
public class ToastUtils {

	/**
	 * create: showCenterToast
	 * 
	 * @param con
	 * @param msg
	 *            吐司内容
	 */
	public static void showCenterToast(Context con, String msg) {
		Toast toast = Toast.makeText(con, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * create: showBottomToast
	 * 
	 * @param con
	 * @param msg
	 */
	public static void showBottomToast(Context con, String msg) {
		Toast toast = Toast.makeText(con, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}

	/**
	 * create: showCenterToastWithIcon
	 * 
	 * @param con
	 * @param msg
	 */
	public static void showCenterToastWithIcon(Context con, String msg) {
		Toast toast = Toast.makeText(con, msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The cast requires the toast's default view to be a LinearLayout.
		LinearLayout toastContentView = (LinearLayout) toast.getView();
		if (toastContentView == null) {
			toastContentView = textView(con, toast, msg);
		}
		ImageView imgView = new ImageView(con);
		// The centre variant always uses R.drawable.toast and keeps the layout's existing
		// orientation.
		imgView.setImageResource(R.drawable.toast);
		toastContentView.addView(imgView, 0);
		toast.show();
	}

	/**
	 * create: showBottomToastWithIcon
	 * 
	 * @param con
	 * @param msg
	 * @param iconResId
	 */
	public static void showBottomToastWithIcon(Context con, String msg,
			int iconResId) {
		Toast toast = Toast.makeText(con, msg, Toast.LENGTH_SHORT);
		// Short duration, raised 60 px from the bottom, with the icon laid out left of the text
		// and both vertically centred.
		toast.setGravity(Gravity.BOTTOM, 0, 60);
		LinearLayout toastContentView = (LinearLayout) toast.getView();
		if (toastContentView == null) {
			toastContentView = textView(con, toast, msg);
		}
		ImageView imgView = new ImageView(con);
		toastContentView.setGravity(Gravity.CENTER_VERTICAL);
		toastContentView.setOrientation(LinearLayout.HORIZONTAL);
		imgView.setImageResource(iconResId);

		toastContentView.addView(imgView, 0);
		toast.show();
	}

	/**
	 * From Android 11 on, a text toast has no view of its own: this gives it one with the text.
	 */
	private static LinearLayout textView(Context con, Toast toast, String msg) {
		LinearLayout view = new LinearLayout(con);
		TextView textView = new TextView(con);
		textView.setText(msg);
		// The TextView stays the only child until the caller inserts the icon at index 0.
		view.addView(textView);
		toast.setView(view);
		return view;
	}

	/**
	 * 短时显示的普通吐司
	 */
	public static void show(Context con, String msg) {
		Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context con, String msg) {
		show(con, msg);
	}

	public static void showShortToast(Context con, String msg) {
		show(con, msg);
	}
}
