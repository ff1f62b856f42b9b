/*
 * Turns a list of AreaItem objects into spinner rows that show each item's name in the groupItem
 * TextView of spinner_area_checked_text. Each row's position is also its id, and the list is kept
 * by reference rather than copied.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.AreaItem;

import java.util.List;

public class AreaSpinnerAdapter extends BaseAdapter {

	private Context context;
	private List<AreaItem> items;
	static class ViewHolder {
		TextView label;
	}
	
	public AreaSpinnerAdapter(Context context, List<AreaItem> items){
		this.context = context;
		this.items = items;
	}
	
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row gets a ViewHolder stored as its tag. A recycled row already has one, so
		// findViewById runs only once for each inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.spinner_area_checked_text, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.label = (TextView)convertView.findViewById(R.id.groupItem);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.label.setText(items.get(position).getName());
		return convertView;
	}
	
}
