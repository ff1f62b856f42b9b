/*
 * Shows NavItem images in a grid whose cells are sized from the screen width: a third of it wide
 * and 1.21 times that tall. The sizes are computed once in the constructor and applied to the
 * image on every bind, with a 1-pixel padding around each cell.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

@SuppressLint("NewApi")
public class ProductListAdapter extends BaseAdapter {
	private int spacing;
	private Context context = null;
	private ViewHolder holder = null;
	List<NavItem> products;
	private ImageLoaderHelper imageLoader;
	private int screenWidth;
	private int itemWidth;
	private int itemHeight;
	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	public ProductListAdapter(Context context, List<NavItem> products) {
		this.context = context;
		this.products = products;
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu_100);
		// The context is cast to Activity, so the constructor needs an Activity context.
		screenWidth = CommonTools.getScreenWidth((Activity) this.context);
		itemWidth = screenWidth / 3;// 图片的宽高由手机屏宽度决定
		// For a 1080-pixel screen: 1080 / 3 = 360 wide, and 360 × 1.21 = 435.6, rounded to 436
		// tall.
		itemHeight = Math.round(itemWidth * 1.21f);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list asks for no views.
		return products != null ? products.size() : 0;

	}

	public NavItem getProduct(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setItems(List<NavItem> products) {
		this.products = products;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder field is reassigned on every call before use, so it only refers to the row
		// being bound.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_center_nav_list_item, null);
			convertView.setPadding(1, 1, 1, 1);// 图片之间的间距
			holder.image = (ImageView) convertView
					.findViewById(R.id.nav_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on each bind, not only at inflation, so every cell gets the computed size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		holder.image.setLayoutParams(params);//改变图片大小
		
		imageLoader.displayImage(products.get(position).getImage(),
				holder.image);

		return convertView;
	}

	static class ViewHolder {
		ImageView image;
	}
}
