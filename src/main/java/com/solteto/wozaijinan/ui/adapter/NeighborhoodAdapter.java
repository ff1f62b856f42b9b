/*
 * Lists CategoryItem entries with an image, a type name, a comment count and a label line. Row 0
 * always shows a fixed drawable in place of its image URL, and the other rows load their URL
 * through the helper. The count is formatted through the comment_num_neiborhood string resource,
 * and the labels string loses its last character before display.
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
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class NeighborhoodAdapter extends BaseAdapter {

	private List<CategoryItem> items;

	private Context context;

	private ViewHolder holder;

	private ImageLoaderHelper imageLoader;

	public NeighborhoodAdapter(Context context, List<CategoryItem> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the list without notifying, so the caller has to refresh the view.
	 */
	public void setItems(List<CategoryItem> items) {
		this.items = items;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_neiborhood_list_item, null);
			
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_type_name);
			holder.countText = (TextView) convertView.findViewById(R.id.txt_count);
			holder.subText = (TextView) convertView.findViewById(R.id.txt_typle_little);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The check is on position, not on the item, so whatever item is first in the list gets
		// this fixed icon.
		if(index == 0){
			holder.image.setImageResource(R.drawable.bianmingfuwu);
		}else{
			imageLoader.displayImage(items.get(index).getImageUrl(), holder.image);
		}
		holder.nameText.setText(items.get(index).getTypeName());
		// getString with an argument substitutes the comment count into the resource's format
		// placeholder.
		holder.countText.setText(context.getResources().getString(R.string.comment_num_neiborhood, items.get(index).getCommentCount()));
		// labels must be non-null because length() is called on it. Strings of length 0 or 1 stay
		// unchanged; for example "food,shop," becomes "food,shop".
		String labels = items.get(index).getLabels();
		// drop the trailing separator
		if(labels.length()>1){
			labels = labels.substring(0, labels.length()-1);
		}
		holder.subText.setText(labels);
		
		return convertView;
	}

	private static class ViewHolder {
		private ImageView image;
		private TextView nameText;
		private TextView countText;
		private TextView subText;
	}
}
