/*
 * Binds a list of AdItem entries to list rows, each showing a remote image, a title and a
 * description. getView inflates a row only when no recycled view is offered and keeps the
 * looked-up child views in an ActivityViewHolder stored as the row's tag. setActivities swaps the
 * backing list without calling notifyDataSetChanged, so the caller must do that for the list to
 * redraw.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesAdapter2 extends BaseAdapter {

	// 活动
	List<AdItem> activities = new ArrayList<AdItem>();
	private ImageLoaderHelper imageLoader;
	private Context context;
	private ActivityViewHolder holder;

	public ActivitiesAdapter2(Context c, List<AdItem> activities) {
		this.context = c;
		this.activities = activities;
		// One loader is built with a default drawable and shared by every row this adapter binds.
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}

	@Override
	public int getCount() {
		return activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than items when the list
		// changes.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflating only when convertView is null lets the list recycle rows, and the tag carries
		// the holder so findViewById runs once per inflated row.
		if (convertView == null) {
			holder = new ActivityViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_life_activities_detils_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.activities_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.activities_title);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.activities_descrition);
			convertView.setTag(holder);
		} else {
			holder = (ActivityViewHolder) convertView.getTag();
		}

		// Every bound field is set on each call, recycled or not, so a reused row shows the
		// current item's content.
		imageLoader.displayImage(activities.get(position).getImageUrl(), holder.image);
		holder.titleText.setText(activities.get(position).getTitle());
		holder.descriptionText.setText(activities.get(position).getDescription());

		return convertView;
	}

	/**
	 * Only the reference is replaced; getCount and getView read from the new list from then on.
	 */
	public void setActivities(List<AdItem> activities) {
		this.activities = activities;
	}

	static class ActivityViewHolder {
		private ImageView image;
		private TextView summaryText;
		private TextView titleText;
		private TextView descriptionText;
	}
}
