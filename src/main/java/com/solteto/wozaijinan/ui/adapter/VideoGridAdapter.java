/*
 * Fills a two-column video grid: each cell shows a thumbnail, title, play count and an hh:mm:ss or
 * mm:ss duration. The cell frame is sized once in the constructor from the screen width, and the
 * item list may be null until setItems supplies one, which also notifies the grid.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class VideoGridAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<VideoInfo> items;
	
	private ImageLoaderHelper imageLoader;
	
	private int itemWidth = 0;
	
	public VideoGridAdapter(Context context,List<VideoInfo> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		// The context must be an Activity, since it is cast for display metrics. Half of the
		// screen width less 40 dp gives the cell width: on a 1080-pixel screen where 40 dp is 120
		// pixels, itemWidth is 480.
		DisplayMetrics dm = AppUtils.getDisplayMetrics2((Activity) context);
		int width = dm.widthPixels - AppUtils.dpToPx(context, 40.0F);
		itemWidth = width / 2;
	}

	@Override
	public int getCount() {
		// A null list, as VideoTypeAdapter passes at creation, counts as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		return items == null ? null : (position > items.size() - 1 ? null : items.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_video_list_item, null);
			holder = new ViewHolder();
			holder.frame = (FrameLayout) convertView.findViewById(R.id.video_frame);
			// Height is 0.57 of the width, so a width of 480 gives round(273.6) = 274.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth,Math.round(itemWidth * 0.57f));
			holder.frame.setLayoutParams(lp);
			holder.image = (ImageView) convertView.findViewById(R.id.video_img);
			holder.playCount = (TextView) convertView.findViewById(R.id.play_count);
			holder.playTime = (TextView) convertView.findViewById(R.id.play_time_length);
			holder.title = (TextView) convertView.findViewById(R.id.video_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoInfo info = items.get(position);
		imageLoader.displayImage(info.getImageUrl(), holder.image);
		holder.title.setText(info.getTitle());
		holder.playCount.setText("" + info.getPlayCount());
		holder.playTime.setText(formatDuration(info.getVideoLength()));
		return convertView;
	}
	
	/**
	 * Formats a length in seconds: 3725 gives h=1, m=2, s=5 and "01:02:05"; 65 has no hour part
	 * and gives "01:05".
	 */
	private String formatDuration(int t) {
		StringBuffer sb = new StringBuffer();
		int h = t / 3600;
		int m = 0;
		int s = t;
		if (h > 0) {
			sb.append(String.format("%02d", h)).append(":");
			m = (t - h * 3600) / 60;
		} else {
			m = t / 60;
		}
		if (m >= 0) {
			sb.append(String.format("%02d", m)).append(":");
			s = t - h * 3600 - m * 60;
		}
		return sb.append(String.format("%02d", s)).toString();
	}

	static class ViewHolder {
		
		FrameLayout frame;
		
		ImageView image; 
		
		TextView title;
		
		TextView playCount;
		
		TextView playTime;
		
	}
	
	public void setItems(List<VideoInfo> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

}
