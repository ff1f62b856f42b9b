/*
 * Builds one square slot of the ad strip in code, with a photo, an add button and a red delete
 * mark in the top-right corner. The add button covers the whole slot until setAdPhoto shrinks it
 * to a strip along the bottom. The delete mark depends on hasPhoto, so setEditable(true) only
 * shows it when called after setAdPhoto.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

/**
 * One ad of the store's ad strip: its picture, a delete mark in edit mode, and an add button
 * (filling an empty slot, along the bottom of an ad). The delete listener gets this view, which the
 * screen tags with the ad id.
 */
public class AdItemView extends FrameLayout {
	private ImageView photoView;
	private TextView deleteView;
	private TextView addButton;
	private boolean hasPhoto;

	public AdItemView(Context context) {
		super(context);
		init(context);
	}

	public AdItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		float density = getResources().getDisplayMetrics().density;
		// Sizes are dp converted to pixels, so at density 2 the slot is 180 px square with 8 px
		// margins. The params are LinearLayout ones, so the slot expects a LinearLayout parent.
		int size = (int) (90 * density);
		int margin = (int) (4 * density);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(size, size);
		params.setMargins(margin, margin, margin, margin);
		setLayoutParams(params);
		setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		photoView = new ImageView(context);
		photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addButton = new TextView(context);
		addButton.setText("+ 广告");
		addButton.setTextColor(Color.DKGRAY);
		addButton.setGravity(Gravity.CENTER);
		// The add button is added after the photo so it draws above it, and here it still fills
		// the slot as the empty-slot look.
		addView(addButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		deleteView = new TextView(context);
		deleteView.setText("×");
		deleteView.setTextColor(Color.WHITE);
		deleteView.setBackgroundColor(Color.RED);
		deleteView.setGravity(Gravity.CENTER);
		deleteView.setVisibility(View.GONE);
		int mark = (int) (22 * density);
		// The mark is added last so it sits above both the photo and the add button.
		addView(deleteView, new LayoutParams(mark, mark, Gravity.TOP | Gravity.RIGHT));
	}

	public void setAdPhoto(String url) {
		hasPhoto = true;
		// The button becomes a full-width bottom strip on a mostly opaque white background, so its
		// text stays readable over the photo.
		addButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		addButton.setBackgroundColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
		new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu).displayImage(url, photoView);
	}

	public void setEditable(boolean editable) {
		deleteView.setVisibility(editable && hasPhoto ? View.VISIBLE : View.GONE);
	}

	public void setOnDeleteAdClickListner(final OnClickListener listener) {
		deleteView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the slot rather than the mark, so the listener can read the tag the
				// screen put on this view.
				listener.onClick(AdItemView.this);
			}
		});
	}

	/** The add button. */
	public void setOnBtnClickListner(OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}
}
