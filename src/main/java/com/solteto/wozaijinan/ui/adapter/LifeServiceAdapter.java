/*
 * Binds ServiceItem records to rows that show a thumbnail, a type label, the name, a formatted
 * distance and call count, and a call button. getView reuses inflated rows through a holder kept
 * in the view tag. It maps the item's type id to a display name through the application's parallel
 * service id and name arrays, and hides the call controls when the item has no phone. Each bind
 * attaches a fresh CallButtonListener, which reads the context and items fields directly.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class LifeServiceAdapter extends BaseAdapter{
	
	/**
	 * Package-private so CallButtonListener can read the context and the current list when a call
	 * button is tapped.
	 */
	Context context;
	List<ServiceItem> items;
	
	private LifeServiceViewHolder holder;
	private int selectedIndex = -1;
	private boolean multiSelect;
	private ImageLoaderHelper imageLoader;
	
	public LifeServiceAdapter(Context context, List<ServiceItem> items){
		this.context = context;
		this.items = items;
		
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu);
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

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new LifeServiceViewHolder();
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.activity_life_services_item, null);
			holder.image = (ScaleImageRoundWhiteCorner) convertView.findViewById(R.id.listview_image);
			holder.typeText = (TextView)convertView.findViewById(R.id.listview_type);
			holder.nameText = (TextView)convertView.findViewById(R.id.listview_name);
			holder.distanceText = (TextView)convertView.findViewById(R.id.listview_distance);
			holder.callNumText = (TextView)convertView.findViewById(R.id.call_num);
			holder.callButton = (Button)convertView.findViewById(R.id.btn_tele);
			convertView.setTag(holder);
		} else {
			holder = (LifeServiceViewHolder)convertView.getTag();
		}
		
		StringBuilder sb;
		try{
			sb = new StringBuilder(items.get(position).getImageUrl());
			// Inserts the suffix before the last dot, e.g. a/b.jpg becomes a/b-thumb.jpg; with no
			// dot, lastIndexOf gives -1, insert throws, and the catch keeps the plain URL.
			sb.insert(sb.lastIndexOf("."), "-thumb");
		}catch(Exception e){
			sb = new StringBuilder(items.get(position).getImageUrl());
		}
		imageLoader.displayImageWithKey(items.get(position).getImageUrl(),sb.toString(),holder.image,"3");
		holder.typeText.setText(lookupTypeName(items.get(position)
				.getTypeId()));
		holder.nameText.setText(items.get(position).getName());
		holder.distanceText.setText(context.getResources().getString(
				R.string.distance, items.get(position).getDistance()));
		holder.callNumText.setText(context.getResources().getString(
				R.string.call_num, items.get(position).getCallNum()));
		
		// An empty or null phone hides the button but keeps its space (INVISIBLE) and collapses
		// the call count (GONE); both branches set visibility explicitly because rows are reused.
		if("".equals(items.get(position).getPhone()) || items.get(position).getPhone() == null){
			holder.callButton.setVisibility(View.INVISIBLE);
			holder.callNumText.setVisibility(View.GONE);
		}else {
			holder.callNumText.setVisibility(View.VISIBLE);
			holder.callButton.setVisibility(View.VISIBLE);
		}
		
		// A new listener on every bind keeps the captured position in step with the item the
		// recycled view now shows.
		holder.callButton.setOnClickListener(new CallButtonListener(this, position));
		
		return convertView;
	}
	
	/**
	 * Only swaps the list reference; the caller has to call notifyDataSetChanged for the rows to
	 * refresh.
	 */
	public void setItems(List<ServiceItem> items) {
		this.items = items;
	}
	
	/**
	 * Scans the parallel id and name arrays for the first matching id and returns the name at the
	 * same index; null arrays, no match, or any exception (such as a names array shorter than ids)
	 * all give the fixed fallback label.
	 */
	private String lookupTypeName(String id){
		try{
			String[] ids = BaseApplication.getInstance().getServiceIds();
			String[] names = BaseApplication.getInstance().getServiceNames();
			if(ids != null && names != null){
				for(int i=0;i<ids.length;i++){
					if(ids[i].equals(id)){
						return names[i];
					}
				}
			}
		}catch(Exception e){
		}
		return "其他";
	}
	
	static class LifeServiceViewHolder {
		ScaleImageRoundWhiteCorner image;
		TextView typeText;
		TextView nameText;
		TextView distanceText;
		TextView callNumText;
		Button callButton;
	}
}
