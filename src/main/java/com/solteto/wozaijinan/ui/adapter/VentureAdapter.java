/*
 * Shows categories as rows whose layout depends on each category's list mode, and supports drag
 * reordering: update moves one item between 1-based positions, hidePosition with hideEnabled
 * blanks the row being dragged, and saveOrder stores the resulting id order in SharedPreferences.
 * getView reuses rows through a ViewHolder tag and resets visibility and background on every bind.
 * setItems notifies the list; replaceItems does not.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class VentureAdapter extends BaseAdapter {

	// 上下文
	private Context context;

	private List<Category> items;
	
	/**
	 * Holds the item being moved during update; emptied again before update returns.
	 */
	private List<Category> tempItems;

	private Category current = null;
	
	long lastId = 0; 
	
	public boolean hideEnabled = false;
	
	private ViewHolder holder = null;
	
	private ImageLoaderHelper imageLoader;
	
	/**
	 * 1-based index of the row to hide while hideEnabled is true; 1 hides position 0, and 0 hides
	 * nothing.
	 */
	public int hidePosition = 0;
	
	private static class ViewHolder {
		LinearLayout titleLayout;
		LinearLayout contentLayout;
		ScaleImageRoundWhiteCorner image;
		TextView categoryName;
		TextView postCount;
		LinearLayout postLayout;
		TextView postTitle;
		TextView postDest;
		TextView postContent;
		//分割线
		View divider;
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	/**
	 * 配置布局文件与数据源
	 * 
	 * @param context
	 * @param datas
	 */
	public VentureAdapter(Context context, List<Category> datas) {
		this.context = context;
		this.items = datas;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		tempItems = new ArrayList<Category>();
	}
	
	public void setItems(List<Category> datas) {
		this.items = datas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Category getCategory(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Swaps the list without notifyDataSetChanged, unlike setItems.
	 */
	public void replaceItems(List<Category> items){
		this.items = items;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_venture_fragment_item, null);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.venture_title_layout);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.venture_content_layout);
			holder.image = (ScaleImageRoundWhiteCorner) convertView.findViewById(R.id.venture_image);
			holder.categoryName = (TextView) convertView.findViewById(R.id.category_name_text);
			holder.postCount = (TextView) convertView.findViewById(R.id.post_count);
			holder.postLayout = (LinearLayout) convertView.findViewById(R.id.venture_post_layout);
			holder.postTitle = (TextView) convertView.findViewById(R.id.venture_post_title);
			holder.postDest = (TextView) convertView.findViewById(R.id.venture_post_dest);
			holder.postContent = (TextView) convertView.findViewById(R.id.post_content);
			holder.divider = convertView.findViewById(R.id.view_divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset on each bind because a recycled view may carry another background.
		convertView.setBackgroundColor(Color.WHITE);
		current = getCategory(position);
		// Modes 0 and 1 show image, name, post count, post title and post content; mode 2 shows
		// only the title layout; mode 3 shows image, name and the category description in place of
		// the post block and count.
		switch (current.getListMode()) {
		case 0:
		case 1:
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.postLayout.setVisibility(View.VISIBLE);
			holder.titleLayout.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
			holder.postContent.setVisibility(View.GONE);
			imageLoader.displayImage(current.getImageUrl(), holder.image);
			holder.categoryName.setText(current.getName());
			holder.postCount.setVisibility(View.VISIBLE);
			holder.postCount.setText("" + current.getPostCount());
			holder.postTitle.setText(current.getPostTitle());
			holder.postDest.setText(current.getPostContent());
			break;
		case 2:
			holder.contentLayout.setVisibility(View.GONE);
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
			break;
		case 3:
			holder.titleLayout.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.postCount.setVisibility(View.GONE);
			holder.postLayout.setVisibility(View.GONE);
			holder.postContent.setVisibility(View.VISIBLE);
			imageLoader.displayImage(current.getImageUrl(), holder.image);
			holder.categoryName.setText(current.getName());
			holder.postContent.setText(current.getDescription());
			break;
		}
		// position+1 matches the 1-based hidePosition; the else branch restores visibility on
		// recycled rows.
		if (hideEnabled && (hidePosition == position+1)) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Moves one item from startPosition to endPosition, both 1-based and shifted to 0-based here.
	 * With five items A to E, update(2,4) removes B to give A,C,D,E and inserts it at index 3,
	 * giving A,C,D,B,E. Moving the last item one past the end, such as update(5,6), returns
	 * without change; negative positions are clamped to 0 and a start equal to the size to the
	 * last index.
	 */
	public void update(int startPosition, int endPosition) {
		// 参数修正
		startPosition = startPosition - 1;
		endPosition = endPosition - 1;
		if (startPosition == items.size() - 1 && endPosition == items.size()) {
			return;
		}
		if(endPosition < 0) endPosition = 0;
		if(startPosition < 0) startPosition = 0;
		if(startPosition == items.size()) startPosition = items.size()-1;
		tempItems.add(items.get(startPosition));
		items.remove(items.get(startPosition));
		// After the removal the list is one shorter, so an endPosition at or past its size appends
		// to the end instead.
		if (endPosition < items.size()) {
			items.add(endPosition, tempItems.get(0));
		} else {
			items.add(tempItems.get(0));
		}
		notifyDataSetChanged();
		tempItems.clear();
	}
	
	/**
	 * Stores every id followed by a comma under key "categoryId", so ids 3, 1, 2 give "3,1,2,";
	 * commit writes synchronously.
	 */
	public void saveOrder() {
		SharedPreferences sp = context.getSharedPreferences("VentureOrderId", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String s = "";
		for (int i = 0; i < items.size(); i++) {
			s += items.get(i).getId() + ",";
		}
		editor.putString("categoryId", s);
		editor.commit();
	}

}
