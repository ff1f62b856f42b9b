/*
 * Supplies the rows of a text-label menu to a CustomAdapter list and highlights one chosen row.
 * The owner passes the labels when it builds the adapter and calls setSelectedIndex. getView then
 * inflates a row or reuses one, and picks the row's background and text colour by comparing the
 * row position with the stored index.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.solteto.wozaijinan.R;

public class ColorMenuAdapter extends CustomAdapter  {
	
	private Context context;	
	private String[] items;
	private LayoutInflater inflater;
	/**
	 * A value of -1 matches no position, so until setSelectedIndex is called every row gets the
	 * normal background and black text.
	 */
	private int selectedIndex = -1;
	
	public ColorMenuAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Only stores the index; rows already on screen keep their old look until the list asks
	 * getView for them again.
	 */
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		// A null label array counts as zero rows, so the list shows nothing instead of failing.
		return this.items != null ? this.items.length : 0;
	}
	
	public String getItemText(int position) {
		return this.items[position];
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A row is inflated and its holder attached only when there is no recycled view; otherwise
		// the cached holder from the tag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pomenu_color_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			
			holder.background = (LinearLayout)convertView.findViewById(R.id.popmenu_color_item_layout);
			holder.label = (TextView) convertView.findViewById(R.id.dwdh_textView);
		} else {
			holder = (ViewHolder) convertView.getTag();			
		}
		
		if(this.items!=null){
			holder.label.setText(this.items[position]);
			// Both branches set the background and the text colour, so a recycled row that was
			// highlighted is reset when it shows another position.
			if(this.selectedIndex == position){
				holder.background.setBackgroundResource(R.drawable.lff_yuanjiaojuxingkuang);				
				holder.label.setTextColor(Color.argb(200, 101, 195, 0));
			}else{
				holder.background.setBackgroundResource(R.drawable.lff_yuanjiaojuxingkuang_normal);
				holder.label.setTextColor(Color.BLACK);
			}
		}	
		
		return convertView;
	}
	
	private final class ViewHolder {
		LinearLayout background;
		TextView label;
	}

}
