/*
 * Converts images between Bitmap, JPEG bytes, Drawable and a drawn View, scales bitmaps
 * proportionally by width, and saves a BitmapDrawable as a JPEG file. All scaling goes through
 * scaleToWidth, and the public variants only choose the target width, either from the display
 * metrics or from the caller. scaleToWidthAndCompress chains scaleToWidth, bitmapToBytes and
 * bytesToBitmap in that order. The methods are static and keep no state.
 */
package com.solteto.wozaijinan.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片转换：Bitmap与字节数组、Drawable、View截图之间的转换，按屏幕宽度缩放，保存到文件
 */
public class ImageUtils {

	/**
	 * Bitmap 转 JPEG 字节数组，用于上传
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG holds no alpha channel, so transparent pixels are lost.
		bitmap.compress(CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/**
	 * 字节数组转 Bitmap，空数组返回null
	 */
	public static Bitmap bytesToBitmap(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		// decodeByteArray returns null when the bytes are not a decodable image, so callers still
		// have to check the result.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * Bitmap 转 Drawable
	 */
	public static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	/**
	 * 读取图片的宽高 {宽, 高}，不加载像素；读取失败时为屏幕宽度的正方形
	 */
	public static int[] getImageSize(InputStream stream, int screenWidth) {
		int[] size = new int[] { screenWidth, screenWidth };
		if (stream == null) {
			return size;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, no bitmap is returned and only outWidth and outHeight are
		// filled, but the stream is still read, so its position moves.
		BitmapFactory.decodeStream(stream, null, options);
		// A failed decode leaves these at or below zero, so the default stays: screenWidth 1080
		// gives {1080, 1080}.
		if (options.outWidth > 0 && options.outHeight > 0) {
			size[0] = options.outWidth;
			size[1] = options.outHeight;
		}
		return size;
	}

	/**
	 * 将 View 绘制为 Bitmap，未布局的 View 先按内容测量
	 */
	public static Bitmap viewToBitmap(View view) {
		// A View that has not been laid out reports zero size, and UNSPECIFIED lets it measure to
		// its content before layout gives it bounds.
		if (view.getWidth() == 0 || view.getHeight() == 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		// createBitmap rejects a zero side, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
				Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * 等比缩放到指定宽度
	 */
	private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
		// Returning the source unchanged also avoids dividing by a zero width.
		if (width <= 0 || bitmap.getWidth() == 0) {
			return bitmap;
		}
		// One factor for both axes keeps the ratio: 2000x1500 scaled to width 1080 gives 0.54, so
		// the result is 1080x810.
		float scale = (float) width / bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
				true);
	}

	/**
	 * 等比缩放到屏幕宽度
	 */
	public static Bitmap scaleToScreenWidth(Context context, Bitmap bitmap) {
		return scaleToWidth(bitmap, AppUtils.getDisplayMetrics(context).widthPixels);
	}

	/**
	 * 等比缩放到屏幕宽度的四分之一
	 */
	public static Bitmap scaleToQuarterScreen(Context context, Bitmap bitmap) {
		// Integer division: a 1080-pixel-wide display gives a target of 270.
		return scaleToWidth(bitmap, AppUtils.getDisplayMetrics(context).widthPixels / 4);
	}

	/**
	 * 等比缩放到给定宽度(如编辑框宽度)，宽度未知时用屏幕宽度，再以JPEG压缩
	 */
	public static Bitmap scaleToWidthAndCompress(Context context, Bitmap bitmap, int width) {
		Bitmap scaled = scaleToWidth(bitmap,
				width > 0 ? width : AppUtils.getDisplayMetrics(context).widthPixels);
		byte[] bytes = bitmapToBytes(scaled);
		// If the JPEG bytes fail to decode, the scaled bitmap is returned instead.
		Bitmap compressed = bytesToBitmap(bytes);
		return compressed == null ? scaled : compressed;
	}

	/**
	 * 将 Drawable 保存为 dir 下的 JPEG 文件，返回文件路径，失败时返回""
	 */
	public static String saveDrawableToFile(Drawable drawable, String dir, String fileName) {
		// A null Drawable or any non-bitmap Drawable returns "" at once.
		if (!(drawable instanceof BitmapDrawable)) {
			return "";
		}
		try {
			File folder = new File(dir);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			File file = new File(folder, fileName);
			// FileOutputStream overwrites an existing file of that name, and a folder that mkdirs
			// could not create makes it throw, so the catch returns "".
			FileOutputStream out = new FileOutputStream(file);
			((BitmapDrawable) drawable).getBitmap().compress(CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			return file.getPath();
		} catch (Exception e) {
			return "";
		}
	}
}
