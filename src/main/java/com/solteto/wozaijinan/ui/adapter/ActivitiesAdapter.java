/*
 * Lists activity items, each row showing an image loaded by URL, a title and a description.
 * getView inflates a row layout only when the list hands it no recycled view, and keeps the row's
 * child views in a ViewHolder set as the view's tag. On every call it rebinds all three views from
 * the item at the given position, so a recycled row never keeps the data of its previous item.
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
import com.solteto.wozaijinan.data.ActivityItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class ActivitiesAdapter extends BaseAdapter {

	private Context context;
	private ViewHolder holder;
	List<ActivityItem> items;

	/**
	 * The image loader is built once per adapter with a fallback drawable, and every row shares
	 * it.
	 */
	public ActivitiesAdapter(Context context, List<ActivityItem> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}

	
	private ImageLoaderHelper imageLoader;
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_life_activities_detils_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.activities_image);
			holder.title = (TextView) convertView.findViewById(R.id.activities_title);
			holder.description = (TextView) convertView.findViewById(R.id.activities_descrition);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(items.get(position).getImageUrl(), holder.image);
		holder.title.setText(items.get(position).getTitle());
		holder.description.setText(items.get(position).getDescription());
		return convertView;
	}

	static class ViewHolder {
		private ImageView image;
		private TextView subtitle;
		private TextView title;
		private TextView description;
	}

	/**
	 * Only the reference is swapped; the list redraws only after the caller invokes
	 * notifyDataSetChanged.
	 */
	public void setItems(List<ActivityItem> items) {
		this.items = items;
	}
}
