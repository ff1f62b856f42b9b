package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 用于存放按当前屏幕尺寸计算出的某些控件的适应尺寸
 * 
 * 
 */
public class ScreenMetrics {
	static final String TAG = "ScreenConfig";

	public static int screenWidth = 0; // 当前设备屏幕宽度
	public static int screenHeight = 0; // 当前设备屏幕高度

	public static int heightSmall = 0; // 高度为0.069 * 当前屏幕高度 高小点
	public static int heightLarge = 0; // 高度为0.13 * 当前屏幕高度 高大点
	public static int widthSmall = 0; // 宽度为0.158 * 当前屏幕宽度 的宽度

	/**
	 * init: 初始化需要用到的数据元素
	 * 
	 * @param activity
	 */
	public static void initScreenMetrics(Activity activity) {
		// All values stay 0 until this is called with a non-null activity, and null is ignored. A
		// 1920x1080 screen gives heightSmall 132, heightLarge 249 and widthSmall 170, truncated.
		if (activity != null) {

			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			ScreenMetrics.screenWidth = dm.widthPixels;
			ScreenMetrics.screenHeight = dm.heightPixels;
			ScreenMetrics.heightSmall = (int) (screenHeight * 0.069); // 高度为0.069 * 当前屏幕高度
			ScreenMetrics.heightLarge = (int) (screenHeight * 0.13); // 高度为0.13 * 当前屏幕高度
			ScreenMetrics.widthSmall = (int) (screenWidth * 0.158); // 宽度为0.158 * 当前屏幕宽度

		}
	}
}
