/*
 * Binds product records to grid cells with an image and, for normal cells, name, price, old price
 * and favorite count. A cell whose position is 0 and whose special flag is "1" instead shows one
 * taller full-width image with the text hidden. Image sizes come from a column width computed once
 * in the constructor. Rows are reused through a holder kept in the view tag, and addItems appends
 * to the same list object the caller passed in.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.ProductBusinessData;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRound;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.LinkedList;
import java.util.List;

public class ProductGridAdapter extends BaseAdapter{
	
	/**
	 * The empty list is replaced by the constructor argument, so this adapter and its creator
	 * share one list object.
	 */
	private List<BaseBusinessData> items = new LinkedList<BaseBusinessData>();
	private Context context;
	private ImageLoaderHelper imageLoader;
	private int imageSize = 0;
	
	public ProductGridAdapter(Context context, List<BaseBusinessData> items){
		this.items = items;
		this.context = context;
		
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu);
		
		// imageSize is always 0 at this point, so the width is computed once per adapter.
		if(imageSize == 0){
			imageSize = CommonTools.computeColumnWidth(context, 2, 20);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		// Every element must be a ProductBusinessData; any other BaseBusinessData subtype makes
		// this cast throw ClassCastException.
		final ProductBusinessData listData = (ProductBusinessData) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_selling_item, null);
			holder = new ProductViewHolder();
			holder.sellingImageAll = (ScaleImageViewRound) convertView.findViewById(R.id.selling_image_all);
			holder.sellingImage = (ScaleImageViewRoundUP) convertView.findViewById(R.id.selling_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.selling_name_txt);
			holder.littleLayout = (LinearLayout) convertView.findViewById(R.id.selling_little_layout);
			holder.priceText = (TextView) convertView.findViewById(R.id.selling_price_txt);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.selling_oldprice_txt);
			holder.favoritText = (TextView) convertView.findViewById(R.id.selling_favorit_txt);
			
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		
		Log.d("test", " position ="+position +" getSpecial = "+listData.getSpecial());
		// Only position 0 can use the special layout; a special item at any later position is
		// drawn as a normal product cell.
		if(position==0&&"1".equals(listData.getSpecial())){
			holder.sellingImageAll.setVisibility(View.VISIBLE);
			holder.sellingImage.setVisibility(View.GONE);			
			LinearLayout.LayoutParams params;
			// Height is 1.46 times the width, e.g. imageSize 300 gives round(438.0) = 438.
			int h = Math.round(imageSize*1.46f);
			params = new LinearLayout.LayoutParams(imageSize,h);
			
			holder.nameText.setVisibility(View.GONE);
			holder.littleLayout.setVisibility(View.GONE);
			
			params.gravity = Gravity.CENTER;
			holder.sellingImageAll.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.sellingImageAll.setLayoutParams(params);
			imageLoader.displayImage(items.get(position).getImageUrl(),
					holder.sellingImageAll);
		}else{
			
			// Every view's visibility and size is set again in this branch because a recycled view
			// may come from the special first-cell layout.
			holder.sellingImageAll.setVisibility(View.GONE);
			holder.sellingImage.setVisibility(View.VISIBLE);
			
			LinearLayout.LayoutParams params;
			// Normal cells use a square image of the computed column width.
			params = new LinearLayout.LayoutParams(imageSize,imageSize);
			holder.nameText.setText(listData.getName());
			holder.priceText.setText(listData.getPrice());
			holder.oldPriceText.setText(listData.getOldPrice());
			holder.favoritText.setText(listData.getFavoriteCount());
			holder.nameText.setVisibility(View.VISIBLE);
			holder.littleLayout.setVisibility(View.VISIBLE);
			holder.sellingImage.setVisibility(View.VISIBLE);
			
			params.gravity = Gravity.CENTER;
			holder.sellingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.sellingImage.setLayoutParams(params);
			
			try {
				StringBuilder sb = new StringBuilder(
						items.get(position).getImageUrl());
				// Adds the thumbnail suffix before the last dot; if that throws, the catch loads
				// the full URL with displayImage instead of the keyed call.
				sb.insert(sb.lastIndexOf("."), "-thumb");
				imageLoader.displayImageWithKey(items.get(position).getImageUrl(),
						sb.toString(), holder.sellingImage, "3");
			} catch (Exception e) {
				imageLoader.displayImage(items.get(position).getImageUrl(),
						holder.sellingImage);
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
		Log.d("test", " mList.size() =="+items.size());
	}
	
	public static class ProductViewHolder{
		ScaleImageViewRoundUP sellingImage;
		ScaleImageViewRound sellingImageAll;
		TextView nameText;
		TextView priceText;
		TextView oldPriceText;
		TextView favoritText;
		LinearLayout littleLayout;
	}
	
}
