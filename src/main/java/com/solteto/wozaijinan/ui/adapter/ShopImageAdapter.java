/*
 * Binds GoodsItem records to grid cells with a thumbnail, name, price and a struck-through old
 * price, and overlays a flag image on cells marked as checked. Check state lives in a map from
 * position to Boolean. toggleChecked flips it and getView reads it. toggleChecked then calls
 * notifyDataSetChanged so visible cells redraw, and hands back the same map object rather than a
 * copy.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint hint to prefer SparseArray over the Integer-keyed HashMap.
 */
@SuppressLint("UseSparseArrays")
public class ShopImageAdapter extends BaseAdapter {

	// 选中项位置
	private int selectedPosition = -1;
	// 商品列表
	List<GoodsItem> items;
	// 上下文对象
	private Context context;
	// 加载图片的类
	private ImageLoaderHelper imageLoader;
	// 选择状态的集合
	Map<Integer, Boolean> checkedStates;
	// ViewHolder
	private ShopImageViewHolder holder;

	public ShopImageAdapter(Context context, List<GoodsItem> items) {
		this.context = context;
		this.items = items;
		// Keys are list positions, not item ids; setItems does not clear this map, so marks stay
		// on the same positions after the list is swapped.
		checkedStates = new HashMap<Integer, Boolean>();
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu_100);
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
	
	/**
	 * Only swaps the list reference; the caller has to call notifyDataSetChanged for the grid to
	 * refresh.
	 */
	public void setItems(List<GoodsItem> items) {
		this.items = items;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			if (convertView == null) {
				holder = new ShopImageViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_shop_image_item, null);
				holder.shopImage = (ImageView) convertView
						.findViewById(R.id.shop_image);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.shop_name_txt);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.shop_price);
				holder.oldPriceText = (TextView) convertView
						.findViewById(R.id.shop_old_price);
				holder.oldPriceSignText = (TextView) convertView
						.findViewById(R.id.oldpricesign);
				// 设置删除线
				holder.oldPriceText.getPaint().setFlags(
						holder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				// OR-ing keeps the paint's existing flags; setting the strike-through only at
				// inflate time is enough because the flag stays on the paint when the view is
				// recycled.
				holder.oldPriceSignText.getPaint().setFlags(
						holder.oldPriceSignText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.flagImage = (ImageView) convertView
						.findViewById(R.id.flag_img);
				convertView.setTag(holder);
			} else {
				holder = (ShopImageViewHolder) convertView.getTag();
			}

			// 设置选择
			if (checkedStates.get(position) != null) {
				// Reached only when the position has an entry. With no entry, the flag is hidden,
				// as a missing entry counts as unchecked.
				if (!checkedStates.get(position)) {
					holder.flagImage.setVisibility(View.GONE);
				} else if (checkedStates.get(position)) {
					holder.flagImage.setVisibility(View.VISIBLE);
				}
			} else {
				holder.flagImage.setVisibility(View.GONE);
			}

			StringBuilder sb = new StringBuilder(items.get(position).getImageUrl());
			try {
				// With no dot, insert at -1 throws and the catch rebuilds the unmodified URL.
				sb.insert(sb.lastIndexOf("."), "-thumb");
			} catch (Exception e) {
				sb = new StringBuilder(items.get(position).getImageUrl());
			}
			imageLoader.displayImageWithKey(items.get(position).getImageUrl(),
					sb.toString(), holder.shopImage, "3");
			
			holder.nameText.setText(items.get(position).getName());
			holder.oldPriceText.setText(items.get(position).getOldPrice());
			holder.priceText.setText(items.get(position).getPrice());
			
		return convertView;
	}

	/**
	 * 通过图片的位置改变展示的状态
	 */
	public Map<Integer, Boolean> toggleChecked(int position) {

		// 设置选择，切换选择状态
		if (checkedStates.get(position) == null) {
			// A missing entry and false both become true, and true becomes false, e.g. three calls
			// on position 4 give true, false, true.
			checkedStates.put(position, true);
		} else if (!checkedStates.get(position)) {
			checkedStates.put(position, true);
		} else if (checkedStates.get(position)) {
			checkedStates.put(position, false);
		}
		// Tapping the same position twice in a row resets selectedPosition to -1.
		if (position != this.selectedPosition) {
			this.selectedPosition = position;
		} else {
			this.selectedPosition = -1;
		}

		// Redraws visible cells so getView applies the new flag visibility.
		notifyDataSetChanged();
		
		return checkedStates;
	}

	/**
	 * 相当于ViewHolder的静态类
	 */
	static class ShopImageViewHolder {
		private ImageView shopImage;
		private ImageView flagImage;
		private TextView nameText;
		private TextView oldPriceText;
		private TextView priceText;
		private TextView oldPriceSignText;
	}
}
