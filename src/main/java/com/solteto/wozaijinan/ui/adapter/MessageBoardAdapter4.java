/*
 * Shows ActivityItem entries of a message board in a single row layout. isFlagged splits items
 * into two kinds, and for each kind getView reads the time, sender, text, image, unread badge and
 * image click target from different getters. Both branches set each of these views, so a recycled
 * row keeps nothing from the item it showed before.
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
import com.solteto.wozaijinan.cache.model.ActivityItem;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

/**
 * 我的留言级别4
 *
 */
public class MessageBoardAdapter4 extends BaseAdapter {
	private static final String TAG = MessageBoardAdapter4.class.getSimpleName();

	private Context context;
	private LayoutInflater inflater;

	private List<ActivityItem> items;

	public interface ViewType {
		final int TYPE_SELF = 0; // self
		final int TYPE_OTHER = 1; // other

	}

	private ImageLoaderHelper imageLoader;

	public MessageBoardAdapter4(Context context, List<ActivityItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);// 初始化图片加载
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		final ActivityItem item = items.get(pos);
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_center_message_board_item, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.time);

			holder.description = (TextView) convertView.findViewById(R.id.description);
			holder.from = (TextView) convertView.findViewById(R.id.from);
			holder.image = (RoundedClickImageView) convertView.findViewById(R.id.image);
			holder.newMessageBadge = (ImageView) convertView.findViewById(R.id.new_message);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Flagged items: time from getCode, sender from getDetail, text from getLocation and image
		// URL from getTag.
		if (item.isFlagged()) {
			// 来自回复留言etc
			String timeAgo = AppUtils.formatDateString(item.getCode());
			holder.time.setText(timeAgo);
			holder.from.setText(item.getDetail());

			holder.description.setText(item.getLocation());// 回复的提交的留言

			imageLoader.displayImage(item.getTag(), holder.image);
		} else {
			// Other items: time from getStartTime, sender from getIcon, image URL from getDesc,
			// and getKind shown after a fixed prefix.
			String timeAgo = AppUtils.formatDateString(item.getStartTime());
			holder.time.setText(timeAgo);

			holder.from.setText(item.getIcon());

			holder.description.setText("给我的工作室留言 : " + item.getKind());// 用户提交的留言

			imageLoader.displayImage(item.getDesc(), holder.image);
		}
		// The badge shows when the item's counter is zero, getCount for flagged items and getRank
		// for others; INVISIBLE keeps its space so the row layout does not shift.
		if (item.isFlagged()) {
			if (item.getCount() == 0) {
				holder.newMessageBadge.setVisibility(View.VISIBLE);
			} else {
				holder.newMessageBadge.setVisibility(View.INVISIBLE);
			}
		} else if (item.getRank() == 0) {
			holder.newMessageBadge.setVisibility(View.VISIBLE);
		} else {
			holder.newMessageBadge.setVisibility(View.INVISIBLE);
		}

		// The value given to setTurnActivity comes from getNote for flagged items and getTitle
		// otherwise.
		if (item.isFlagged()) {
			holder.image.setTurnActivity(item.getNote());
		} else {
			holder.image.setTurnActivity(item.getTitle());
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView time;// 消息时间
		public TextView from;// 消息用户姓名
		public ImageView newMessageBadge;// 新消内容
		public TextView description;// 消息内容
		public RoundedClickImageView image;// 消息图片
	}

	/**
	 * Only the list reference changes; the adapter must be notified before rows redraw.
	 */
	public void setItems(List<ActivityItem> items) {
		this.items = items;
	}
}
