/*
 * Turns the marked-up body into child views, with AppUtils.parseContentList splitting it into
 * items. Plain text items are joined in a buffer, and each picture or video item first flushes
 * that buffer as one TextView and then adds its own view. Picture URLs are also collected in
 * imageList, whose order matches the tag on each picture, and the first one serves as the share
 * image.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ContentItem;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a post's body: its text, each "[img:...]" as a picture that opens the image viewer on a
 * tap and offers saving on a long press, and each video as a play button.
 */
public class PostContentLayout extends LinearLayout {
	Context context;
	/**
	 * Filled in order by setContent, and each picture view's tag is its position here.
	 */
	ArrayList<String> imageList = new ArrayList<String>();
	private ImageLoaderHelper imageLoader;

	public PostContentLayout(Context context) {
		super(context);
		init(context);
	}

	public PostContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}

	/**
	 * @param content the body with its markers
	 * @param margin dp taken from the screen width beside the pictures
	 */
	public void setContent(String content, int margin) {
		// Clearing views and URLs first lets a second call replace the body instead of adding to
		// it. Null content leaves the layout empty.
		removeAllViews();
		imageList.clear();
		if (content == null) {
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		// Screen width in pixels less the margin in dp; a 1080 px screen at density 3 with margin
		// 20 gives 1080 − 60 = 1020 px.
		int imageWidth = getResources().getDisplayMetrics().widthPixels - (int) (margin * density);
		List<ContentItem> items = AppUtils.parseContentList(content);
		StringBuilder text = new StringBuilder();
		for (ContentItem item : items) {
			if ("img".equals(item.getType())) {
				addText(text);
				ImageView image = new ImageView(context);
				image.setAdjustViewBounds(true);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setMaxWidth(imageWidth);
				// The tag is read before the add, so it equals the URL's index, and the third
				// picture is tagged 2.
				image.setTag(Integer.valueOf(imageList.size()));
				imageList.add(item.getValue());
				image.setOnClickListener(new ImageClickListener(this));
				image.setOnLongClickListener(new ImageLongClickListener(this));
				LayoutParams params = new LayoutParams(imageWidth, LayoutParams.WRAP_CONTENT);
				params.topMargin = (int) (5 * density);
				addView(image, params);
				imageLoader.displayImage(item.getValue(), image);
			} else if ("video".equals(item.getType())) {
				addText(text);
				TextView video = new TextView(context);
				video.setText("▶ 播放视频");
				video.setTextColor(Color.WHITE);
				video.setBackgroundColor(Color.DKGRAY);
				int pad = (int) (10 * density);
				video.setPadding(pad, pad, pad, pad);
				video.setOnClickListener(new VideoClickListener(this, item.getValue()));
				addView(video);
			} else if (item.getValue() != null) {
				text.append(item.getValue());
			}
		}
		// Flushes any text that follows the last picture or video.
		addText(text);
	}

	public void setContents(String content, int margin) {
		setContent(content, margin);
	}

	private void addText(StringBuilder text) {
		// Whitespace-only runs add no view, and the buffer is emptied either way so no text is
		// shown twice.
		if (text.toString().trim().length() == 0) {
			text.setLength(0);
			return;
		}
		TextView view = new TextView(context);
		view.setText(text.toString());
		view.setTextColor(Color.DKGRAY);
		view.setTextIsSelectable(true);
		addView(view);
		text.setLength(0);
	}

	/** The first picture of the post, for sharing; null when it has none. */
	public String getShareImgUrl() {
		return imageList.isEmpty() ? null : imageList.get(0);
	}

	/** Asks whether to save the long-pressed picture. */
	void onImageLongClick(Drawable drawable) {
		// The drawable is null when the picture has not loaded yet, and then no dialog is shown.
		if (drawable == null) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_image, null);
		CustomDialog dialog = new CustomDialog(context, view, R.style.dialog_style);
		dialog.show();
		Button cancel = (Button) view.findViewById(R.id.save_cancle);
		Button save = (Button) view.findViewById(R.id.save_enter);
		cancel.setOnClickListener(new DismissClickListener(this, dialog));
		save.setOnClickListener(new SaveImageClickListener(this, drawable, dialog));
	}
}
