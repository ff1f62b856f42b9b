package com.letv.android.sdk.play.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.letv.android.sdk.main._S;

/**
 * View and window helpers of the player screens.
 */
public class UIs {

	public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
		return inflater.inflate(layoutId, root, attachToRoot);
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Sizes the view to width x height in dp, the width scaled to the screen width: (320, 180)
	 * gives a full-width 16:9 box. (0, 0) gives the view no size of its own (wrap content).
	 */
	public static void zoomView(int width, int height, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			return;
		}
		if (width <= 0 || height <= 0) {
			params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
			params.width = screenWidth;
			params.height = screenWidth * height / width;
		}
		view.setLayoutParams(params);
	}

	public static void zoomViewFull(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			return;
		}
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(params);
	}

	public static void fullScreen(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void notFullScreen(Activity activity) {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void showToast(String text) {
		Toast.makeText(_S.context, text, Toast.LENGTH_SHORT).show();
	}
}
