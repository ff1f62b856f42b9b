/*
 * Lists video categories, each row with a name header and an embedded grid of that category's
 * videos. Each inflated row owns one VideoGridAdapter kept in its ViewHolder; on every bind it is
 * refilled with the current category's videos and reattached. Header and grid click listeners are
 * recreated per bind so they capture the category now shown, and they read the package-private
 * context field.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.VideoCategory;
import com.solteto.wozaijinan.widget.GridViewInScrollView;

import java.util.List;

public class VideoTypeAdapter extends BaseAdapter {
	
	Context context;
	
	private List<VideoCategory> types;
	
	public VideoTypeAdapter(Context context,List<VideoCategory> types) {
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return types == null ? null : (position > types.size() - 1 ? null : types.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoCategory type = types.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_video_type_list_item, null);
			holder = new ViewHolder();
			holder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.category_layout);
			holder.name = (TextView) convertView.findViewById(R.id.video_type_name);
			holder.grid = (GridViewInScrollView) convertView.findViewById(R.id.video_grid);
			// Created with a null list, which VideoGridAdapter counts as empty until setItems.
			holder.gridAdapter = new VideoGridAdapter(context, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Recreated on each bind because a recycled row may show a different category.
		holder.categoryLayout.setOnClickListener(new CategoryClickListener(this, type));
		holder.name.setText(type.getCategoryName());
		holder.gridAdapter.setItems(type.getVideos());
		holder.grid.setAdapter(holder.gridAdapter);
		holder.grid.setOnItemClickListener(new VideoItemClickListener(this, type));
		return convertView;
	}
	
	static class ViewHolder {
		
		LinearLayout categoryLayout;
		
		TextView name;
		
		GridViewInScrollView grid;
		
		VideoGridAdapter gridAdapter;
		
	}
	
}
