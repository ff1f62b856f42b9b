package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.business.MyBusinessAnLiEditActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Image grid of the case screens. The entry "add" is the add-picture tile; every other entry is an
 * uploaded image. On the edit screen each image has a delete button that goes through
 * MyBusinessAnLiEditActivity.removeImage; PublishImageAdapter gives the publish screen its own.
 */
public class ImageAdapter extends ItemListAdapter<String> implements MyBusinessAnLiEditActivity.DeleteListener {

	private final ImageLoaderHelper imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);

	public ImageAdapter(Context context, List<String> items) {
		super(context, items);
	}

	@Override
	public void delete(int position) {
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = row(convertView, R.layout.activity_order_comment_pics);
		TextView nameText = (TextView) row.findViewById(R.id.team_name);
		ImageView image = (ImageView) row.findViewById(R.id.team_image);
		Button deleteButton = (Button) row.findViewById(R.id.btn_delete_img);
		if ("add".equals(items.get(position))) {
			nameText.setTextColor(context.getResources().getColor(R.color.green));
			nameText.setVisibility(View.VISIBLE);
			nameText.setText("添加图片");
			deleteButton.setVisibility(View.INVISIBLE);
			image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
		} else {
			nameText.setVisibility(View.INVISIBLE);
			imageLoader.displayImage(items.get(position), image);
			if (removable()) {
				deleteButton.setVisibility(View.VISIBLE);
				deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						remove(position);
					}
				});
			} else {
				deleteButton.setVisibility(View.INVISIBLE);
			}
		}
		return row;
	}

	/** Whether the screen can remove an image, and so shows the delete buttons. */
	protected boolean removable() {
		return context instanceof MyBusinessAnLiEditActivity;
	}

	protected void remove(int position) {
		((MyBusinessAnLiEditActivity) context).removeImage(position, this);
	}
}
