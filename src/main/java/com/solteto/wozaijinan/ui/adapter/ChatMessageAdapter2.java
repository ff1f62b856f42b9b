/*
 * Binds a list of notification-detail records to chat bubbles, choosing a right-hand layout for
 * records marked enabled and a left-hand one otherwise. The view type reported per position makes
 * the list hand back only recycled rows of the matching layout, so getView can reuse a row without
 * checking its side. Each bind fills time, name, text and avatar from fixed getters on the record.
 * The list is held by reference and swapped wholesale through setMessages.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

/**
 * @ClassName ChatMessageAdapter2
 * @Description 消息适配器
 */
public class ChatMessageAdapter2 extends BaseAdapter {

	private final static String TAG = ChatMessageAdapter2.class.getSimpleName();

	public static interface ChatMessageType {
		int VIEW_TYPE_SELF = 0;
		int VIEW_TYPE_OTHER = 1;
	}

	/** 数据列表 */
	private List<NotifyDetail> messages;

	private Context context;
	private LayoutInflater inflater;
	private ImageLoaderHelper imageLoader;

	
	public ChatMessageAdapter2(Context context, List<NotifyDetail> messages) {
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
	 * @Description getItemViewType
	 * @param position
	 *            --
	 * @return int
	 * @retrun int
	 */
	@Override
	public int getItemViewType(int position) {
		// Must agree with the layout choice in getView; if the two disagreed, a recycled left row
		// could be reused for a right-hand message.
		return (messages.get(position).isEnabled()) ? ChatMessageType.VIEW_TYPE_SELF : ChatMessageType.VIEW_TYPE_OTHER;
	}

	/**
	 * @Description getViewTypeCount
	 * @return int
	 * @retrun int
	 */
	@Override
	public int getViewTypeCount() {
		// Matches the two constants above, so the list keeps a separate recycle pool for each
		// bubble side.
		return 2;
	}
	
	/**
	 * @Description：ChatHolder
	 */
	static class ChatViewHolder {
		public TextView timeText;
		public TextView contentText;
		public TextView nameText;
		public RoundedClickImageView avatar;
		public boolean isSelf = true;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NotifyDetail chatMessage = messages.get(position);
		boolean isSelf = chatMessage.isEnabled();

		ChatViewHolder holder = null;

		// Only fresh rows pick a layout; recycled rows already carry the right one because
		// getItemViewType routed them by the same flag.
		if (convertView == null) {
			if (isSelf) {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
			} else {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
			}
			holder = new ChatViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.avatar = (RoundedClickImageView) convertView.findViewById(R.id.iv_userhead);
			holder.isSelf = isSelf;

			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, recycled or not, so no value from a previous
		// message stays in the row.
		holder.avatar.setTurnActivity(chatMessage.getSummary());
		holder.timeText.setText(AppUtils.formatTimeAgoFromString(chatMessage.getTypeCode()));
		holder.nameText.setText(chatMessage.getEntityId());
		holder.contentText.setText(chatMessage.getImage());
		imageLoader.displayImage(chatMessage.getContent(), holder.avatar);
		
		return convertView;
	}
	
	/**
	 * @param messages
	 *            messages
	 */
	public void setMessages(List<NotifyDetail> messages) {
		// Replaces the reference only; the caller must still call notifyDataSetChanged for the
		// list to redraw.
		this.messages = messages;
	}
}
