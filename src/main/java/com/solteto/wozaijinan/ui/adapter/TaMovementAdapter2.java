/*
 * Shows a list of Notice movements, each row with title, content, up to three images, a month-day
 * date and an optional delete icon. getView reuses row holders, clears the previous images and
 * calls bindImages and bindDate for the current item. When showDelete is set, each delete icon
 * gets a MovementDeleteListener that posts the movement id through the handler field, which is
 * package-private so that listener can read it.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaMovementAdapter2 extends BaseAdapter {

	private Context context = null;
	private List<Notice> movements = new ArrayList<>();
	/**
	 * Overwritten with the item being bound on each getView call.
	 */
	private Notice currentMovement = null;
	private MovementViewHolder holder = null;
	private boolean showDelete = false;
	
	/**
	 * Package-private because MovementDeleteListener reads it directly; it may be null.
	 */
	Handler handler = null;
	
	private ImageLoaderHelper imageLoader;

	public TaMovementAdapter2(Context context, List<Notice> movements,
			boolean showDelete, Handler handler) {
		this.context = context;
		this.movements = movements;
		this.imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu);
		this.showDelete = showDelete;
		
		this.handler = handler;
	}

	public void setMovements(List<Notice> movements) {
		this.movements = movements;
	}

	@Override
	public int getCount() {
		return this.movements.size();
	}

	@Override
	public Object getItem(int position) {
		return this.movements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Replaces both the list and the delete flag without notifying; call notifyDataSetChanged
	 * afterward.
	 */
	public void updateMovements(List<Notice> movements, boolean showDelete) {
		this.movements = movements;
		this.showDelete = showDelete;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MovementViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_ta_movement_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.ta_movement_item_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.ta_movement_item_content);
			holder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.ta_movement_item_img_layout);
			holder.time = (TextView) convertView
					.findViewById(R.id.ta_movement_item_time);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.center_list_item_delete);

			convertView.setTag(holder);
		} else {
			holder = (MovementViewHolder) convertView.getTag();
		}

		currentMovement = this.movements.get(position);
		holder.title.setText(currentMovement.getTitle());
		holder.content.setText(currentMovement.getContent());
		// Recycled rows keep the image views added earlier, so they are removed before new ones
		// are added.
		holder.imageLayout.removeAllViews();
		this.bindImages(holder.imageLayout, currentMovement.getImages());

		String time = currentMovement.getTime();
		this.bindDate(holder.time, time);
		
		if (showDelete) {
			holder.deleteIcon.setVisibility(View.VISIBLE);
			// The id is captured when the row is bound, so each click refers to the movement shown
			// at that moment.
			String id = movements.get(position).getId();
			holder.deleteIcon.setOnClickListener(new MovementDeleteListener(this, id));
		} else
			holder.deleteIcon.setVisibility(View.GONE);
		
		return convertView;
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" and shows only month and day, zero-padded: month 3 and day 7
	 * become "03-07". getMonth is zero-based, hence the +1. When parsing fails the text view is
	 * not updated.
	 */
	private void bindDate(TextView time, String timestamp) {
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
			int month = date.getMonth() + 1;
			String m = month < 10 ? "0" + month : month + "";
			int day = date.getDate();
			String d = day < 10 ? "0" + day : day + "";
			time.setText(m + "-" + d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds at most three 100 by 100 pixel images with 5 pixels of right padding; the first empty
	 * URL ends the loop, so later URLs are skipped.
	 */
	private void bindImages(LinearLayout layout, String[] imagesURL) {
		if (imagesURL == null || imagesURL.length == 0)
			return;
		
		for (int i = 0, len = imagesURL.length; (i < len && i < 3); i++) {
			String imageURL = imagesURL[i];
			if ("".equals(imageURL))
				return;
			ImageView imageView = new ImageView(context);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					100, 100);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(0, 0, 5, 0);
			imageLoader.displayImage(imageURL, imageView);
			layout.addView(imageView);
		}
	}

	class MovementViewHolder {
		TextView time;
		TextView title;
		TextView content;
		TextView subtitle;
		LinearLayout imageLayout;
		ImageView deleteIcon;
	}

}
