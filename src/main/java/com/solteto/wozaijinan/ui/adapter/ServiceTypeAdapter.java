/*
 * Shows an array of strings as a list of single-text rows, one row per element, reusing inflated
 * rows through a holder stored in the view tag; getItem returns the string at the position and
 * getItemId the position.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;

public class ServiceTypeAdapter extends BaseAdapter{
	
	private String[] items;
	private Context context;
	/**
	 * Reassigned on every getView call, so it only refers to the holder of the row being bound.
	 */
	private ServiceTypeViewHolder holder;
	
	public ServiceTypeAdapter(Context context, String[] items){
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}
	
	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ServiceTypeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_service_type_item, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.txt_type);
			convertView.setTag(holder);
		} else {
			holder = (ServiceTypeViewHolder)convertView.getTag();
		}
		
		holder.typeText.setText(items[position]);
		
		return convertView;
	}
	
	private class ServiceTypeViewHolder{
		private TextView typeText;
	}

}
