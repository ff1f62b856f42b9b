/*
 * Binds shop records to cells with an image, name, business area, distance and three badge icons.
 * A cell at position 0 whose special flag is "1" shows a taller image loaded from the full URL,
 * with the name and info row hidden. Other cells show a shorter thumbnail and the text. Image
 * sizes derive from a column width computed once in the constructor. Rows are reused through a
 * holder kept in the view tag, and addItems appends to the caller's own list.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.ShoppingBusinessData;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.LinkedList;
import java.util.List;

public class ShoppingAdapter extends BaseAdapter{
	
	/**
	 * Replaced by the constructor argument, so the adapter and its creator share one list object.
	 */
	private List<BaseBusinessData> items = new LinkedList<BaseBusinessData>();
	private Context context;
	private ImageLoaderHelper imageLoader;
	private int imageSize = 0;
	
	public ShoppingAdapter(Context context, List<BaseBusinessData> items){
		this.items = items;
		this.context = context;
		imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
		// Always true here, so the width is computed once per adapter.
		if(imageSize == 0){
			imageSize = CommonTools.computeColumnWidth(context, 2, 20);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingViewHolder holder = null;
		// Every element must be a ShoppingBusinessData, or this cast throws ClassCastException.
		final ShoppingBusinessData listData = (ShoppingBusinessData) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shopping_item, null);
			holder = new ShoppingViewHolder();
			holder.image = (ScaleImageViewRoundUP) convertView.findViewById(R.id.shopping_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.shopping_name_txt);
			holder.scText = (TextView) convertView.findViewById(R.id.shopping_sc_txt);
			holder.collectText = (TextView) convertView.findViewById(R.id.shopping_shoucang_txt);
			holder.attentionText = (TextView) convertView.findViewById(R.id.attention_txt);
			holder.littleLayout = (LinearLayout) convertView.findViewById(R.id.shopping_little_layout);
			holder.listItem = (LinearLayout) convertView.findViewById(R.id.list_item);
			holder.certifiedIcon = (ImageView) convertView.findViewById(R.id.renzheng_btn);
			holder.deliveryIcon = (ImageView) convertView.findViewById(R.id.songcan_btn);
			holder.discountIcon = (ImageView) convertView.findViewById(R.id.youhui_btn);
			
			convertView.setTag(holder);
		} else {
			holder = (ShoppingViewHolder) convertView.getTag();
		}
		
		Log.d("test", " position ="+position +" getSpecial = "+listData.getSpecial());
		// Set before branching so both the special and normal layouts stretch the image to its
		// bounds.
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		// Only position 0 can take the special layout; a special item further down is drawn as a
		// normal cell.
		if(position==0&&"1".equals(listData.getSpecial())){
			
			// Height is twice the width times 0.68, e.g. imageSize 300 gives round(408.0) = 408.
			int h = Math.round(imageSize*2*0.68f);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize , h);
			holder.image.setLayoutParams(params);
			holder.image.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.GONE);
			holder.littleLayout.setVisibility(View.GONE);
			holder.scText.setText(listData.getBusinessArea());
			holder.collectText.setText(listData.getDistance()+"米");
			
			// The special cell loads the full URL directly, with no thumbnail step.
			imageLoader.displayImage(items.get(position).getImageUrl(), holder.image);
			
			// A badge shows only for certify status 2 and for delivery or discount flag 1; each
			// else branch hides the icon so a recycled view never keeps another shop's badge.
			if(2 == listData.getCertifyStatus()){
				holder.certifiedIcon.setVisibility(View.VISIBLE);
			}else{
				holder.certifiedIcon.setVisibility(View.GONE);
			}
			if(1 == listData.getDeliveryFlag()){
				holder.deliveryIcon.setVisibility(View.VISIBLE);
			}else{
				holder.deliveryIcon.setVisibility(View.GONE);
			}
			if(1 == listData.getDiscountFlag()){
				holder.discountIcon.setVisibility(View.VISIBLE);
			}else{
				holder.discountIcon.setVisibility(View.GONE);
			}
		}else{
			
			// Normal cells are 0.58 times as tall as wide, e.g. imageSize 300 gives round(174.0) =
			// 174.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize , Math.round(imageSize*0.58f));
			holder.image.setLayoutParams(params);
			holder.image.setVisibility(View.VISIBLE);
			holder.littleLayout.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);
			
			holder.nameText.setText(listData.getName());
			holder.attentionText.setText("距");
			holder.scText.setText(listData.getBusinessArea());
			// The distance is concatenated with a metre suffix, e.g. 350 shows as 350米.
			holder.collectText.setText(listData.getDistance()+"米");
			
			StringBuilder sb;
			try{
				sb = new StringBuilder(items.get(position).getImageUrl());
				// Adds the thumbnail suffix before the last dot; if there is no dot, insert throws
				// and the catch keeps the plain URL for the keyed load below.
				sb.insert(sb.lastIndexOf("."), "-thumb");
			}catch(Exception e){
				sb = new StringBuilder(items.get(position).getImageUrl());
			}
			imageLoader.displayImageWithKey(items.get(position).getImageUrl(), sb.toString(), holder.image,"1");
			
			if(2 == listData.getCertifyStatus()){
				holder.certifiedIcon.setVisibility(View.VISIBLE);
			}else{
				holder.certifiedIcon.setVisibility(View.GONE);
			}
			if(1 == listData.getDeliveryFlag()){
				holder.deliveryIcon.setVisibility(View.VISIBLE);
			}else{
				holder.deliveryIcon.setVisibility(View.GONE);
			}
			if(1 == listData.getDiscountFlag()){
				holder.discountIcon.setVisibility(View.VISIBLE);
			}else{
				holder.discountIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the list element.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	

	public void addItems(List<BaseBusinessData> list){
		// Appends to the shared list; the caller has to call notifyDataSetChanged for the new
		// cells to appear.
		items.addAll(list);
	}
	
	public static class ShoppingViewHolder{
		ScaleImageViewRoundUP image;
		TextView nameText;
		TextView scText;
		TextView collectText;
		TextView attentionText;
		LinearLayout littleLayout;
		LinearLayout listItem;
		ImageView certifiedIcon;
		ImageView deliveryIcon;
		ImageView discountIcon;
		
	}
	
}
