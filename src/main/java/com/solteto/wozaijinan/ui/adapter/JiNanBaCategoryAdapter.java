/*
 * Shows forum categories in a grid whose cells can be dragged to reorder them. Callers set
 * isDragging and dragPosition so getView hides the cell being dragged, call update to move a
 * category from one slot to another, and call saveOrder to keep the resulting order of ids in
 * SharedPreferences. The positions passed to update and stored in dragPosition are 1-based, while
 * getView positions are 0-based.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class JiNanBaCategoryAdapter extends BaseAdapter {
	private List<Category> categories;
	private ImageLoaderHelper imageLoader;
	private CategoryViewHolder holder;
	private Context context;
	long lastTime = 0;
	/**
	 * Scratch list that holds the moved category between its removal and its reinsertion; update
	 * empties it at the end.
	 */
	private List<Category> dragBuffer;
	// dragging state and position
	public boolean isDragging = false;
	/**
	 * 1-based slot of the dragged cell; 0 matches no cell.
	 */
	public int dragPosition = 0;

	public JiNanBaCategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		dragBuffer = new ArrayList<Category>();
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			holder = new CategoryViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.activity_life_jinanba_category_item, null);
			holder.image = (ScaleImageRoundWhiteCorner) view
					.findViewById(R.id.category_image);
			holder.postTypeImage = (ImageView) view
					.findViewById(R.id.post_type_img);
			holder.categoryNameText = (TextView) view
					.findViewById(R.id.category_name_text);
			holder.postCountText = (TextView) view.findViewById(R.id.post_count);
			holder.postTitleText = (TextView) view
					.findViewById(R.id.post_title);
			holder.postContentText = (TextView) view
					.findViewById(R.id.post_content);
			view.setTag(holder);
		} else {
			holder = (CategoryViewHolder) view.getTag();
		}
		// The white background is reset on every bind, recycled views included.
		view.setBackgroundColor(Color.WHITE);
		// When the list is empty no data is bound, but visibility is still set below.
		if (categories.size() > 0) {
			Category category = categories.get(position);

			imageLoader.displayImage(category.getImageUrl(), holder.image);
			holder.categoryNameText.setText(category.getName());
			holder.postCountText.setText(context.getString(
					R.string.post_count, category.getPostCount()));
			holder.postTitleText.setText(category.getPostTitle());
			holder.postContentText
					.setText(category.getPostContent());
		}

		// we fake the dragged item to dissappear and appear during dragging
		if (isDragging) {
			// dragPosition is 1-based, so the row is hidden when dragPosition is position + 1. Every other
			// case resets to VISIBLE, because a recycled view may still be hidden.
			if (dragPosition == position + 1) {// 隐藏分类
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			view.setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * 调换GridView中item的顺序
	 * 
	 * @param startPosition
	 * @param endPosition
	 */
	public void update(int startPosition, int endPosition) {
		// Both arguments are 1-based: update(2, 5) takes the element at index 1, removes it, and
		// inserts it at index 4, so the cells in between shift up by one; out-of-range values
		// throw IndexOutOfBoundsException.
		Category moved = categories.get(startPosition - 1);
		dragBuffer.add(moved);
		categories.remove(categories.get(startPosition - 1));
		categories.add(endPosition - 1, dragBuffer.get(0));
		// The grid redraws in the new order, but nothing is stored until saveOrder is called.
		notifyDataSetChanged();
		dragBuffer.clear();
	}

	/**
	 * @Title: saveOrder
	 * @Description: 实时保存排序的顺序
	 */
	public void saveOrder() {
		// The order goes to a private preferences file named JiNanBaOrderId under the key
		// categoryId.
		SharedPreferences share = context.getSharedPreferences("JiNanBaOrderId",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		String order = "";
		for (int i = 0; i < categories.size(); i++) {
			// Ids are joined with a trailing comma, so ids 4, 1 and 7 give "4,1,7,", and an empty
			// list stores an empty string.
			order += categories.get(i).getId() + ",";
		}
		edit.putString("categoryId", order);
		// commit writes synchronously on the calling thread, and its boolean result is not checked
		// here.
		edit.commit();
	}

	private static class CategoryViewHolder {
		private ScaleImageRoundWhiteCorner image;
		private ImageView postTypeImage;
		private TextView categoryNameText;
		private TextView postCountText;
		private TextView postTitleText;
		private TextView postContentText;
	}

}
