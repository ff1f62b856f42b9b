/*
 * Binds post items to list rows, each with a scaled thumbnail, title, comment and browse counts,
 * and how long ago the last post was made. Image size is computed once in the constructor from the
 * screen width. For each row, setImages splits the comma-separated image string into the shared
 * imageUrls field, and getView reads the first URL right after. After enableMore is called, the
 * last row also shows a link handled by FirstPageMoreListener.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageRoundWhiteCorner;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class FirstPageListAdapter extends BaseAdapter {
	/**
	 * Reassigned to the row being bound on each getView.
	 */
	private FirstPageViewHolder holder;
	private List<PostItem> items;
	Context context;
	private ImageLoaderHelper imageLoader;

	private String[] imageUrls;
	private boolean showMore;
	private int screenWidth;
	private int imageWidth;
	private int imageHeight;

	public FirstPageListAdapter(Context context, List<PostItem> items) {
		super();
		this.context = context;
		this.items = items;

		imageLoader = new ImageLoaderHelper(R.drawable.jinanbamorentu);
		// 获取屏幕宽度
		screenWidth = CommonTools.getScreenWidth((Activity) this.context);
		// Width is 370/1080 of the screen and height keeps a 1.47 ratio. For example, a 720 px
		// screen gives 720*370/1080 = 246 by integer division, and Math.round(246/1.47f) = 167.
		imageWidth = screenWidth * 370 / 1080;
		imageHeight = Math.round(this.imageWidth / 1.47f);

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

	public void setItems(List<PostItem> items) {
		this.items = items;
	}

	/**
	 * Holds the current row's last post time in milliseconds, with 0 meaning no time.
	 */
	long lastTime = 0;

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostItem item = items.get(position);
		if (convertView == null) {
			holder = new FirstPageViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_first_page_list_item, null);
			holder.image = (ScaleImageRoundWhiteCorner) convertView
					.findViewById(R.id.left_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.listview_title);
			holder.comment = (TextView) convertView
					.findViewById(R.id.txt_comment);
			holder.brown = (TextView) convertView.findViewById(R.id.txt_brown);
			holder.time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.toMore = (TextView) convertView
					.findViewById(R.id.txt_to_more);
			convertView.setTag(holder);
		} else {
			holder = (FirstPageViewHolder) convertView.getTag();
		}

		// 显示标题
		holder.title.setText(item.getTitle());
		// 设置图片宽高
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				imageWidth, imageHeight);
		holder.image.setLayoutParams(params);
		// 显示图片
		setImages(item.getImages());
		if (imageUrls != null && imageUrls.length > 0) {
			imageLoader.displayImage(imageUrls[0], holder.image);
		} else {
			holder.image.setImageResource(R.drawable.moren_shangpinxiangqingtu);
		}
		// 评论数
		holder.comment.setText(context
				.getApplicationContext()
				.getString(R.string.post_comment_count,item.getCommentCount()));
		// 浏览数
		holder.brown.setText(context.getApplicationContext().getString(
				R.string.post_brown_count, item.getBrowseCount()));
		// 最后一次发布时间
		if (!("".equals(items.get(position).getLastPostTime()))&&items.get(position).getLastPostTime()!=null) {
			lastTime = AppUtils.parseDateToMillis(
					items.get(position).getLastPostTime());
		} else {
			lastTime = 0;
		}

		if (lastTime != 0) {
			// Math.abs makes a time in the future display like the same distance in the past.
			long time=Math.abs(System.currentTimeMillis() - lastTime);
			holder.time.setText(AppUtils.formatTimeAgo(time));
		} else {
			holder.time.setText("暂无时间");
		}

		// Only the last row shows the more link, and only after enableMore has been called.
		if (showMore == true && position == items.size() - 1) {
			holder.toMore.setVisibility(View.VISIBLE);
		} else {
			holder.toMore.setVisibility(View.GONE);
		}
		holder.toMore.setOnClickListener(new FirstPageMoreListener(this));

		return convertView;
	}

	public void setImages(String imgs) {
		if (imageUrls != null) {
		}
		// Splits on commas; null or empty input sets imageUrls to null, so getView shows the
		// default image.
		if (imgs != null && !("".equals(imgs))) {
			imageUrls = imgs.split(",");
		} else {
			imageUrls = null;
		}
	}

	public void enableMore() {
		showMore = true;
	}

	private static class FirstPageViewHolder {
		private ScaleImageRoundWhiteCorner image;
		private TextView title;
		private TextView comment;
		private TextView brown;
		private TextView time;
		private TextView toMore;
	}
}
