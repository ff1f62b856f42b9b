/*
 * Adapts categories for a draggable view: as SelectionListener it reorders the list when an item
 * moves and hides the selected item's slot. getView inflates a fresh view on every call with only
 * the name filled, so nothing from a recycled view carries over and no visibility reset is needed.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类别适配器
 */
public class VentureCategoryAdapter extends BaseAdapter implements SelectionListener{

	private List<Category> categories = new ArrayList<Category>();

	/**
	 * -1 hides no position; set by onItemSelected(int).
	 */
	private int hiddenPosition = -1;
	private LayoutInflater inflater;
	
	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	/**
	 * 配置布局文件与数据源
	 * 
	 * @param context
	 * @param categories
	 */
	public VentureCategoryAdapter(Context context,List<Category> categories) {
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	public Category getCategory(int index) {
		return categories.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.activity_venture_fragment_item, null);
		ScaleImageRoundWhiteCorner image = (ScaleImageRoundWhiteCorner) view.findViewById(R.id.venture_image);
		TextView categoryName = (TextView) view.findViewById(R.id.category_name_text);
		TextView postCount = (TextView) view.findViewById(R.id.post_count);
		TextView postContent = (TextView) view.findViewById(R.id.post_content);
		
		categoryName.setText(getCategory(position).getName());
		if (position == hiddenPosition) {
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * 进行数据交换
	 */
	@Override
	public void onItemSelected(int from, int to) {
		// Shifts the item at from step by step to to, moving those between one place toward from;
		// on A,B,C,D, from 1 to 3 gives A,C,D,B. The final set writes the same item that the swaps
		// already placed at to.
		Category temp = categories.get(from);
		if (from < to) {
			for (int i = from; i < to; i++) {
				Collections.swap(categories, i, i + 1);
			}
		} else if (from > to) {
			for (int i = from; i > to; i--) {
				Collections.swap(categories, i, i - 1);
			}
		}
		categories.set(to, temp);
	}

	@Override
	public void onItemSelected(int position) {
		// Redraws so the newly selected position shows as an invisible gap.
		hiddenPosition = position;
		notifyDataSetChanged();
	}
}
