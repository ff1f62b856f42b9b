/*
 * Fills a grid of coupon goods, where each cell shows an image sized to a third of the screen
 * width, plus a name and price from one GoodsItem. The sizes are computed once in the constructor
 * and applied on every bind. setCoupons swaps the list and redraws the grid.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageUpWhiteCorner;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class CouponGridAdapter extends BaseAdapter {

	Context context;
	private List<GoodsItem> coupons;
	CouponViewHolder holder;
	private ImageLoaderHelper imageLoader;
	private int screenWidth;
	private int itemWidth;
	private int itemHeight;
	
	public CouponGridAdapter(Context context, List<GoodsItem> coupons) {
		this.context = context;
		this.coupons = coupons;
		
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		// The context must be an Activity, or this cast throws ClassCastException; on a 1080-pixel
		// screen, cells are 360 wide and round(360 / 1.3) = 277 high.
		screenWidth = CommonTools.getScreenWidth((Activity) context);
		itemWidth = screenWidth / 3;
		itemHeight = Math.round(itemWidth / 1.3f);
	}
	
	@Override
	public int getCount() {
		return this.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setCoupons(List<GoodsItem> coupons) {
		this.coupons = coupons;
		// Notifies right away so the grid redraws with the new list.
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_coupons_detail_griditem, null);
			holder.image = (ScaleImageUpWhiteCorner)convertView.findViewById(R.id.img);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder)convertView.getTag();
		}
		// New params on every bind force the fixed cell size, recycled views included.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		holder.image.setLayoutParams(params);
		imageLoader.displayImage(coupons.get(position).getImage(), holder.image);
		holder.name.setText(coupons.get(position).getName());
		holder.price.setText(coupons.get(position).getPrice());
		return convertView;
	}

	private class CouponViewHolder {
		ScaleImageUpWhiteCorner image;
		TextView name;
		TextView price;
	}
}
