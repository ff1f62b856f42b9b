/*
 * Feeds AdInfo items to a grid where each cell shows only the item's image. getView reuses cells
 * through a GridViewHolder tag and loads each item's image URL into its ImageView. setItems
 * replaces the data and refreshes the grid in one call.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class InvestGridAdapter extends BaseAdapter {

	/**
	 * 招商引资mygridview适配器类.
	 */

	// 上下文容器
	private Context context = null;

	// 列表数据
	private List<AdInfo> items = new ArrayList<AdInfo>();

	// 自定义图片导入类
	private ImageLoaderHelper imageLoader = null;

	// 当前数据项
	private AdInfo currentItem = null;

	/**
	 * 自定义适配器类 InvestGridAdapter(必须).
	 * 
	 * @param context
	 *            上下文容器
	 * @param items
	 *            数据列表
	 */
	public InvestGridAdapter(Context context, List<AdInfo> items) {
		this.context = context;
		this.items = items;
		// Every cell's image goes through this single loader and its default drawable.
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	public void setItems(List<AdInfo> items) {
		this.items = items;
		// Notifying makes the grid bind again against the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// getCount throws NullPointerException if the constructor or setItems was given null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public AdInfo getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		View v = convertView;

		// Cells are inflated only when the grid offers no recycled view, so the holder keeps the
		// ImageView lookup to one per cell.
		if (v == null) {
			holder = new GridViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.adapter_invest_grid_item, null);
			holder.imageView = (ImageView) v.findViewById(R.id.invest_grid_item_iv);
			v.setTag(holder);
		} else {
			holder = (GridViewHolder) v.getTag();
		}

		// currentItem is overwritten on every bind and only ever holds the last cell drawn.
		currentItem = getItemAt(position);
		String url = currentItem.getImageUrl();
		// The image is rebound on every call so a recycled cell switches to its new item's
		// picture.
		imageLoader.displayImage(url, holder.imageView);
		return v;
	}

	static class GridViewHolder {
		ImageView imageView;
		TextView label;
	}
}
