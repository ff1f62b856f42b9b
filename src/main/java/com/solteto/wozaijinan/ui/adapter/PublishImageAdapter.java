package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.business.PublishRequirementActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Image grid of the publish-requirement screen. The entry "add" is the add-picture tile; every
 * other entry is an uploaded image, removed through PublishRequirementActivity.deleteImage.
 */
public class PublishImageAdapter extends BaseAdapter implements
		PublishRequirementActivity.ImageDeleteCallback {

	private Context context;
	private List<String> items;
	private ImageLoaderHelper imageLoader;

	public PublishImageAdapter(Context context, List<String> items, boolean editMode) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	/**
	 * Does not notify. The caller must call notifyDataSetChanged.
	 */
	public void setItems(List<String> items) {
		this.items = items;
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
	public void delete(int position) {
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_comment_pics, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.team_name);
			holder.image = (ImageView) convertView.findViewById(R.id.team_image);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if ("add".equals(items.get(position))) {
			holder.nameText.setTextColor(context.getResources().getColor(R.color.green));
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText("添加图片");
			holder.deleteButton.setVisibility(View.INVISIBLE);
			holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
		} else {
			holder.nameText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			imageLoader.displayImage(items.get(position), holder.image);
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((PublishRequirementActivity) context).deleteImage(position,
							PublishImageAdapter.this);
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		TextView nameText;
		ImageView image;
		Button deleteButton;
	}
}
