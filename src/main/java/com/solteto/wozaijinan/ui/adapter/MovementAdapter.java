/*
 * Binds a list of FeedItem posts to rows showing title, summary, up to three thumbnail images, a
 * month-day time and an optional tag for type "1" items. getView recycles rows through a
 * ViewHolder stored as the row's tag, and it resets each recycled widget it binds. When showDelete
 * is on, each row's delete icon gets a DeleteClickListener that reports the row's postId through
 * the shared handler. setData swaps the list and flag but does not notify, so the caller must call
 * notifyDataSetChanged afterwards.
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
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovementAdapter extends BaseAdapter {
	private Context context = null;
	private List<FeedItem> movements = new ArrayList<FeedItem>();
	/**
	 * Scratch fields, together with holder below, that every getView call overwrites; they hold
	 * only the row currently being bound.
	 */
	private FeedItem movement = null;
	private ViewHolder holder = null;
	private boolean showDelete = false;
	/**
	 * Package-private so DeleteClickListener can post to it; may be null, in which case delete
	 * taps are ignored.
	 */
	Handler handler = null;
	
	// 加载图片
	private ImageLoaderHelper imageLoader;

	class ViewHolder {
		TextView title;
		TextView content;
		TextView time;
		LinearLayout imageLayout;
		ImageView deleteButton;
		TextView allTag;
	}

	public MovementAdapter(Context context,List<FeedItem> Items,boolean showDelete,Handler handler) {
		this.context = context;
		this.movements = Items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		this.showDelete = showDelete;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return movements.size();
	}

	@Override
	public Object getItem(int position) {
		return movements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list keeps showing old rows until the caller
	 * does.
	 */
	public void setData(List<FeedItem> list,boolean showDelete) {
		this.movements = list;
		this.showDelete = showDelete;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_ta_movement_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.ta_movement_item_title);
			holder.content = (TextView) convertView.findViewById(R.id.ta_movement_item_content);
			holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.ta_movement_item_img_layout);
			holder.time = (TextView) convertView.findViewById(R.id.ta_movement_item_time);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.center_list_item_delete);
			holder.allTag = (TextView) convertView.findViewById(R.id.ta_movement_item_all);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		movement = movements.get(position);
		holder.title.setText(movement.getTitle());
		holder.content.setText(movement.getSummary());
		String imageUrls = movement.getPic();
		// Clears images left from the row this view last showed before adding this item's; a blank
		// pic string then leaves the strip empty.
		holder.imageLayout.removeAllViews();
		if (!"".equals(imageUrls.trim())) {
			loadImages(holder.imageLayout, imageUrls);
		}
		String time = movement.getCreateTime();
		setDate(holder.time,time);
		if (showDelete) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			String postId = movements.get(position).getPostId();
			// A new listener on each bind ties the button to this position's postId, replacing the
			// one set for the view's previous row.
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this, postId));
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		if ("1".equals(movement.getType())) {
			holder.allTag.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the tag's space in the layout, unlike GONE.
			holder.allTag.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Reformats a "yyyy-MM-dd HH:mm:ss" string to "MM-dd", padding a one-digit month or day with a
	 * zero, so month 3 and day 7 show as "03-07"; getMonth is zero-based, hence the +1. A string
	 * that fails to parse only prints the stack trace and skips setText.
	 */
	private void setDate(TextView t,String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		try {
			d = sdf.parse(time);
			int month = d.getMonth()+1;
			String m ;
			if (month < 10) {
				m = "0"+month;
			} else {
				m = ""+month;
			}
			int day = d.getDate();
			String da ;
			if (day < 10) {
				da = "0"+day ;
			} else {
				da = ""+day;
			}
			t.setText(m + "-" + da);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one 100x100 pixel, center-cropped ImageView per comma-separated URL, at most three,
	 * each with 5 pixels of right padding; "a,b,c,d" gives three images and d is not shown.
	 */
	private void loadImages(LinearLayout layout, String imageUrls) {
		String imageArray[] = imageUrls.split(",");
		String url = "";
		if (imageArray != null && imageArray.length > 0) {
			ImageView imageView;
			ViewGroup.LayoutParams layoutParams;
			for (int i = 0; i < imageArray.length && i < 3; i++) {
				url = imageArray[i];
				imageView = new ImageView(context);
				layoutParams = new ViewGroup.LayoutParams(100, 100); // 定义图片控件的宽高
				imageView.setLayoutParams(layoutParams);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(0, 0, 5, 0);// 设置间距
				imageLoader.displayImage(url, imageView);
				layout.addView(imageView);
			}
		}

	}

}
