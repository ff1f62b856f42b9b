/*
 * Binds the workroom team grid: each call reuses or inflates a tile, then chooses between the
 * fixed add-member look and a member's look by the item's id.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
public class CaseGridAdapter extends ItemListAdapter<CaseItem> {

	private final ImageLoaderHelper imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);

	public CaseGridAdapter(Context context, List<CaseItem> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = row(convertView, R.layout.activity_work_next_room_item);
		TextView nameText = (TextView) row.findViewById(R.id.team_name);
		ImageView image = (ImageView) row.findViewById(R.id.team_image);
		CaseItem item = items.get(position);
		// Both branches set the text colour and the image because a recycled tile may last have
		// shown the other kind; leaving either out would carry the old colour or photo over.
		if ("001".equals(item.getId())) {
			nameText.setTextColor(context.getResources().getColor(R.color.green));
			nameText.setText("添加成员");
			image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
		} else {
			nameText.setTextColor(context.getResources().getColor(R.color.content_color));
			nameText.setText(item.getName());
			// A null or empty URL shows the placeholder drawable and does not call the loader.
			if (item.getImageUrl() == null || "".equals(item.getImageUrl())) {
				image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
			} else {
				imageLoader.displayImage(item.getImageUrl(), image);
			}
		}
		return row;
	}
}
