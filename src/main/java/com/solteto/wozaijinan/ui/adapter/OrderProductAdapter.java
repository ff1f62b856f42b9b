/*
 * Lists the products in an order. An OrderItem whose isMoreItem() is true is drawn as a plain
 * "more" text line. Any other item is drawn as a product row with a square image, name, color and
 * specification, price and count. getView reuses rows through a ViewHolder tag and sets the
 * visibility of both the product layout and the more text on every bind, since a recycled row may
 * have last shown the other kind.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

	private Context context;
	private ViewHolder holder;
	private int screenWidth;
	private int imageSize;

	/**
	 * The context must be an Activity, because it is cast to one to read the screen width.
	 */
	public OrderProductAdapter(Context context, List<OrderItem> orders) {
		this.context = context;
		this.orders = orders;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		// The image side is screenWidth * 180 / 1080, multiplied before the integer division. A
		// 1080-pixel screen gives 180 and a 720-pixel screen gives 120.
		screenWidth = CommonTools.getScreenWidth((Activity) this.context);
		/*商品图片尺寸为手机屏宽的1/6*/
		this.imageSize = screenWidth * 180 / 1080;
	}

	private List<OrderItem> orders;
	private ImageLoaderHelper imageLoader;

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_center_myorder_sub_item, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_product);
			holder.image = (ImageView) convertView.findViewById(R.id.img_product);
			holder.name = (TextView) convertView.findViewById(R.id.txt_productname);
			holder.property = (TextView) convertView.findViewById(R.id.txt_property);
			holder.price = (TextView) convertView.findViewById(R.id.txt_price);
			holder.count = (TextView) convertView.findViewById(R.id.txt_num);
			holder.moreText = (TextView) convertView.findViewById(R.id.txt_show_moredata);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (orders.get(position).isMoreItem()){
			holder.layout.setVisibility(View.GONE);
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText.setText(orders.get(position).getName());
		} else {
			holder.layout.setVisibility(View.VISIBLE);
			holder.moreText.setVisibility(View.GONE);
			// Fresh square layout params are applied on each bind, so the image keeps the side
			// computed in the constructor.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
			holder.image.setLayoutParams(params);
			imageLoader.displayImage(orders.get(position).getImageUrl(), holder.image);
			holder.name.setText(orders.get(position).getName());
			// Color and specification each come from a format string in resources and are joined
			// by four spaces.
			holder.property.setText(context.getResources().getString(R.string.color, orders.get(position).getColor()) +"    "+
					 context.getResources().getString(R.string.specification, orders.get(position).getSpecification()));
			holder.price.setText(context.getResources().getString(R.string.factory_details_price, orders.get(position).getPrice()));
			holder.count.setText(context.getResources().getString(R.string.amount, orders.get(position).getCount()));
		}
		return convertView;
	}

	static class ViewHolder {
		LinearLayout layout;
		ImageView image;
		TextView name;
		TextView property;
		TextView price;
		TextView count;
		TextView moreText;
	}

	/**
	 * This setter redraws the list itself by calling notifyDataSetChanged right after swapping the
	 * reference.
	 */
	public void setOrders(List<OrderItem> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}
	
}
