/*
 * Downloads a bitmap in the background and appends it to an EditText as an image span drawn over a
 * text tag. params[0] is the image URL and params[1] the tag value. The tag text becomes "
 * [img:<tag>] ", so the EditText content keeps a textual marker where the picture is drawn.
 */
package com.solteto.wozaijinan.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.EditText;

import com.solteto.wozaijinan.common.ImageUtils;

import java.io.IOException;

public class LoadImageSpanTask extends
		AsyncTask<String, Integer, Bitmap> {

	Context context;
	EditText editText;
	private Activity activity;
	String showFlag;
	String imageTag;
	Bitmap bitmap;

	public LoadImageSpanTask(Context context, EditText t, Activity activity,
			String str) {
		this.context = context;
		editText = t;
		this.activity = activity;
		showFlag = str;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return loadBitmap(params);
	}

	/**
	 * imageTag is stored before the download so appendImage can build the marker later. An
	 * IOException is logged and gives null; other exceptions are not caught here.
	 */
	protected Bitmap loadBitmap(String... params) {
		ImageDownloader imDownloader = new ImageDownloader();
		imageTag = params[1];
		try {
			bitmap = imDownloader.fetchBitmap(String.valueOf(params[0]));
		} catch (IOException e) {
			bitmap = null;
			Log.e("LoadImageSpannStringAsyncTask", "" + e.getMessage());
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		appendImage(result);
	}

	protected void appendImage(Bitmap bitmap) {
		if (bitmap != null) {
			// A show flag of "0" still downloads the image but appends nothing. Any other value,
			// including null, appends the image span.
			if (!"0".equals(showFlag)) {
				editText.append(buildImageSpan(bitmap, " [img:" + imageTag
						+ "] "));
			}
		} else {
			editText.append("");
		}
	}

	/**
	 * The span covers the whole tag, so the marker text is replaced on screen by the bitmap,
	 * scaled to the screen width. For example, tag " [img:5] " has length 9, and the span runs
	 * from 0 to 9.
	 */
	private SpannableString buildImageSpan(Bitmap source, String tag) {
		Bitmap bitmapScaled = ImageUtils.scaleToScreenWidth(activity, source);
		SpannableString spannableString = new SpannableString(tag);
		spannableString.setSpan(
				new ImageSpan(activity, bitmapScaled), 0, tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	private SpannableString buildScaledSpan(Bitmap source, String tag) {
		Bitmap bitmapScaled = ImageUtils.scaleToWidthAndCompress(activity,
				source, editText.getWidth());
		int imageHeight = bitmapScaled.getHeight();
		int imageWidth = bitmapScaled.getWidth();
		Drawable drawable = ImageUtils.toDrawable(bitmapScaled);
		drawable.setBounds(0, 0, imageWidth, imageHeight);
		SpannableString spannableString = new SpannableString(tag);
		spannableString.setSpan(new ImageSpan(drawable,
				ImageSpan.ALIGN_BASELINE), 0, tag.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

}
