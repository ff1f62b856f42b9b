package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Team member grid of the workroom screens. The item with id "001" is the "add member" tile;
 * every other item is a member with its name and photo.
 */
public class CaseGridAdapter extends BaseAdapter {

	private Context context;
	private List<CaseItem> items;
	private ImageLoaderHelper imageLoader;

	public CaseGridAdapter(Context context, List<CaseItem> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_work_next_room_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.team_name);
			holder.image = (ImageView) convertView.findViewById(R.id.team_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CaseItem item = items.get(position);
		if ("001".equals(item.getId())) {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.green));
			holder.nameText.setText("添加成员");
			holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
		} else {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.content_color));
			holder.nameText.setText(item.getName());
			if (item.getImageUrl() == null || "".equals(item.getImageUrl())) {
				holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
			} else {
				imageLoader.displayImage(item.getImageUrl(), holder.image);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		TextView nameText;
		ImageView image;
	}
}
