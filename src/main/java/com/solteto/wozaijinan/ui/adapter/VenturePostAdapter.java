package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.PostInfo;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Posts of one venture category. Display mode 0 shows title, author and view count; any other
 * mode shows title and brief. The post type and list style of the category change nothing in a
 * row.
 */
public class VenturePostAdapter extends BaseAdapter {

	private Context context;
	private List<PostInfo> items;
	private int displayMode;
	private ImageLoaderHelper imageLoader;

	public VenturePostAdapter(Context context, List<PostInfo> items, int postType, int displayMode, int listStyle) {
		this.context = context;
		this.items = items;
		this.displayMode = displayMode;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}

	/**
	 * Takes the new list and redraws.
	 */
	public void updateData(List<PostInfo> items) {
		this.items = items;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_venture_list_item, null);
			holder.upLayout = (LinearLayout) convertView.findViewById(R.id.up_layout);
			holder.image = (ScaleImageRoundWhiteCorner) convertView.findViewById(R.id.list_venture_image);
			holder.officeLayout = (LinearLayout) convertView.findViewById(R.id.office_layout);
			holder.officeTitle = (TextView) convertView.findViewById(R.id.office_title);
			holder.officeContent = (TextView) convertView.findViewById(R.id.office_content);
			holder.notOfficeLayout = (RelativeLayout) convertView.findViewById(R.id.not_office_layout);
			holder.notOfficeTitle = (TextView) convertView.findViewById(R.id.not_office_title);
			holder.plateText = (TextView) convertView.findViewById(R.id.not_office_plate_tv);
			holder.viewNumText = (TextView) convertView.findViewById(R.id.not_office_view_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PostInfo post = items.get(position);
		holder.upLayout.setVisibility(View.GONE);
		if (post.getImage() != null && !"".equals(post.getImage())) {
			imageLoader.displayImage(post.getImage(), holder.image);
		} else {
			holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu);
		}
		if (displayMode == 0) {
			holder.officeLayout.setVisibility(View.GONE);
			holder.notOfficeLayout.setVisibility(View.VISIBLE);
			holder.notOfficeTitle.setText(post.getTitle());
			holder.plateText.setText(post.getNickName());
			holder.viewNumText.setText("浏览量：" + post.getViewCount());
		} else {
			holder.officeLayout.setVisibility(View.VISIBLE);
			holder.notOfficeLayout.setVisibility(View.GONE);
			holder.officeTitle.setText(post.getTitle());
			holder.officeContent.setText(post.getBrief());
		}
		return convertView;
	}

	private static class ViewHolder {
		LinearLayout upLayout;
		ScaleImageRoundWhiteCorner image;
		LinearLayout officeLayout;
		TextView officeTitle;
		TextView officeContent;
		RelativeLayout notOfficeLayout;
		TextView notOfficeTitle;
		TextView plateText;
		TextView viewNumText;
	}
}
