/*
 * Binds board entries to rows of time, sender, text, avatar and an unread badge. Each entry's flag
 * picks which of its getters feed each field, and the same flag is checked again for the badge and
 * for the avatar's tap target. Rows are recycled through a view holder kept in the row tag. The
 * list is held by reference and swapped through setMessages.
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
import com.solteto.wozaijinan.cache.model.ActivityInfo;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

/**
 * @ClassName MessageBoardAdapter2
 * @Description 公告|请求 消息适配器
 */
public class MessageBoardAdapter2 extends BaseAdapter {

	private final static String TAG = MessageBoardAdapter2.class.getSimpleName();

	public static interface MessageBoardType {
		int VIEW_TYPE_SELF = 0;
		int VIEW_TYPE_OTHER = 1;
	}

	/** 数据列表 */
	private List<ActivityInfo> messages;

	private Context context;
	private LayoutInflater inflater;
	private ImageLoaderHelper imageLoader;

	public MessageBoardAdapter2(Context context, List<ActivityInfo> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	/**
	 * @Description getCount
	 * @return int
	 * @retrun int
	 */
	@Override
	public int getCount() {
		return messages.size();
	}

	/**
	 * @Description getItem
	 * @param position
	 * @return Object
	 * @retrun Object
	 */
	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	/**
	 * @Description getItemId
	 * @param position
	 * @return long
	 * @retrun long
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @Description getViewTypeCount
	 * @return int
	 * @retrun int
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	
	
	/**
	 * @Description：MessageBoardHolder
	 */
	static class MessageBoardViewHolder {
		public TextView timeText;
		public TextView fromText;
		public TextView contentText;
		public RoundedClickImageView avatar;
		public ImageView newMessageBadge;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ActivityInfo activityInfo = messages.get(position);

		MessageBoardViewHolder holder = null;

		// Both kinds of entry share one layout, so a recycled row can be rebound for either kind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_center_message_board_item, null);
			holder = new MessageBoardViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView.findViewById(R.id.description);
			holder.fromText = (TextView) convertView.findViewById(R.id.from);
			holder.avatar = (RoundedClickImageView) convertView.findViewById(R.id.image);
			holder.newMessageBadge = (ImageView) convertView.findViewById(R.id.new_message);
			convertView.setTag(holder);
		} else {
			holder = (MessageBoardViewHolder) convertView.getTag();
		}
		
		// Flagged entries draw time, sender, text and avatar from one set of getters; the others
		// use a second set and prefix their text with a fixed label.
		if(activityInfo.isFlagged()) {
			String time = AppUtils.formatDateString(activityInfo.getCode());
			holder.timeText.setText(time);
			holder.fromText.setText(activityInfo.getDetail());
			holder.contentText.setText(activityInfo.getLocation());
			imageLoader.displayImage(activityInfo.getTag(), holder.avatar);
		} else {
			String time = AppUtils.formatDateString(activityInfo.getStartTime());
			holder.timeText.setText(time);
			holder.fromText.setText(activityInfo.getIcon());
			holder.contentText.setText("给我的需求留言 : " + activityInfo.getKind());
			imageLoader.displayImage(activityInfo.getDesc(), holder.avatar);
		}
		
		// The badge shows when the chosen counter is 0: count for flagged entries, rank for the
		// rest. Any other value hides it with INVISIBLE, which keeps its space in the row.
		if(activityInfo.isFlagged()) {
			if(activityInfo.getCount() == 0) {
				holder.newMessageBadge.setVisibility(View.VISIBLE);
			} else {
				holder.newMessageBadge.setVisibility(View.INVISIBLE);
			}
		} else {
			if(activityInfo.getRank() == 0) {
				holder.newMessageBadge.setVisibility(View.VISIBLE);
			} else {
				holder.newMessageBadge.setVisibility(View.INVISIBLE);
			}
		}
		
		// The avatar's tap target also follows the flag, so it is reset on every bind and never
		// left over from a recycled row.
		if(activityInfo.isFlagged())
			holder.avatar.setTurnActivity(activityInfo.getNote());
		else
			holder.avatar.setTurnActivity(activityInfo.getTitle());
		return convertView;
	}

	/**
	 * @param messages
	 *            messages
	 */
	public void setMessages(List<ActivityInfo> messages) {
		// Replaces the reference only; call notifyDataSetChanged afterwards so the list redraws.
		this.messages = messages;
	}
}
