/*
 * Shows each ServiceItem's name in one text view per row, reusing inflated rows through a holder
 * kept in the view tag; getItem returns the ServiceItem itself and getItemId its position.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.ServiceItem;

import java.util.List;

/*
 * 本地生活详情中更多中商品列表的Adapter
 */
public class StoreShopAdapter extends BaseAdapter{
	
	private List<ServiceItem> items;
	private Context context;
	/**
	 * Shared field reassigned on each getView; it refers only to the holder of the row being bound
	 * at that moment.
	 */
	StoreShopViewHolder holder;
	
	public StoreShopAdapter(Context context, List<ServiceItem> items) {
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
		if (convertView == null) {
			holder = new StoreShopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_store_details_more_shop, null);
			holder.shopButton = (TextView) convertView.findViewById(R.id.shop_btn);
			convertView.setTag(holder);
		} else {
			holder = (StoreShopViewHolder) convertView.getTag();
		}
		
		// Only the name is bound here; no click handling is attached to the text view.
		holder.shopButton.setText(items.get(position).getName());
		
		return convertView;
	}
	
	static class StoreShopViewHolder { 
		private TextView shopButton;
	}
}
