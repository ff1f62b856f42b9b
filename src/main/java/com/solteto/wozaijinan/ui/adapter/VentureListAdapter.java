/*
 * Binds PostItem posts to rows in one of two shapes: a type "1" post shows only its title in the
 * top layout, and any other post shows a cover image plus either claimed or unclaimed details,
 * picked by the adapter-wide mode. The cover is the first entry of the post's comma-separated
 * image string, parsed by setImages into the shared images field just before use. Rows are
 * recycled through a ViewHolder tag, and setItems replaces the list and notifies.
 */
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
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class VentureListAdapter extends BaseAdapter {

	// 上下文
	private Context context = null;

	private List<PostItem> items = new ArrayList<PostItem>();

	private PostItem current = null;
	
	//0:未认领   1：已认领
	private int mode = 0;
	
	/**
	 * Plate labels shown for unclaimed posts with postType 0 and 1 respectively.
	 */
	private String firstLabel = "";
	
	private String secondLabel = "";
	
	private ImageLoaderHelper imageLoader = null;
	
	/**
	 * Scratch array overwritten per row by setImages; it only holds the row being bound.
	 */
	private String[] images;
	
	private static class ViewHolder {
		// 顶部帖子 置顶显示内容布局
		LinearLayout upLayout;
		TextView upTitle;
		// 现实帖子内容布局
		LinearLayout mainLayout;
		ScaleImageRoundWhiteCorner image;
		// 认领展示布局
		LinearLayout officeLayout;
		TextView officeTitle;
		TextView officeContent;
		// 未认领展示布局
		RelativeLayout notOfficeLayout;
		TextView notOfficeTitle;
		TextView plateText;
		TextView viewNumText;
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * 配置布局文件与图片数据源
	 * 
	 * @param context
	 * @param items
	 */
	public VentureListAdapter(Context context, List<PostItem> items,int mode,String firstLabel,String secondLabel) {
		// mode, firstLabel and secondLabel are fixed for the adapter's life; only the item list
		// can change later.
		this.context = context;
		this.items = items;
		this.mode = mode;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}
	
	public void setItems(List<PostItem> datas){
		this.items = datas;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public PostItem getItemAt(int index) {
		return items.get(index);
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
			holder.upTitle = (TextView) convertView.findViewById(R.id.listview_up_title);
			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);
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
		current = getItemAt(position);
		// Type "1" posts hide the main layout entirely, so only the title is bound for them.
		if ("1".equals((current.getType()))) {
			holder.upLayout.setVisibility(View.VISIBLE);
			holder.mainLayout.setVisibility(View.GONE);
			holder.upTitle.setText(current.getTitle());
		} else {
			// 普通帖子隐藏置顶文本 
			holder.upLayout.setVisibility(View.GONE);
			holder.mainLayout.setVisibility(View.VISIBLE);
			// 封面
			setImages(current.getImages());
			// With no images, from a null or empty string, the default drawable is set so a
			// recycled row does not keep the previous cover.
			if (images != null && images.length > 0) {
				imageLoader.displayImage(images[0], holder.image);
			} else {
				holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu);
			}
			// 认领信息
			if (mode == 0) {
				holder.officeLayout.setVisibility(View.GONE);
				holder.notOfficeLayout.setVisibility(View.VISIBLE);
				holder.notOfficeTitle.setText(current.getTitle());
				// postType 0 shows firstLabel and postType 1 shows secondLabel.
				switch(current.getPostType()) {
				case 0:
					holder.plateText.setText(firstLabel);
					break;
				case 1:
					holder.plateText.setText(secondLabel);
					break;
				}
				holder.viewNumText.setText("浏览量：" + current.getBrowseCount());
			} else {
				// Any mode other than 0 uses the claimed layout with title and description.
				holder.officeLayout.setVisibility(View.VISIBLE);
				holder.notOfficeLayout.setVisibility(View.GONE);
				holder.officeTitle.setText(current.getTitle());
				holder.officeContent.setText(current.getDescription());
			}
		}
		return convertView;
	}
	
	/**
	 * 图片集合以逗号分隔，分解为数组
	 * @param images
	 */
	public void setImages(String images) {
		if (this.images != null) {
		}
		// Splits on commas, so "a.jpg,b.jpg" gives two entries and a cover of a.jpg; null or ""
		// stores null.
		if (images != null && !"".equals(images)) {
			this.images = images.split(",");
		} else {
			this.images = null;
		}
	}

}
