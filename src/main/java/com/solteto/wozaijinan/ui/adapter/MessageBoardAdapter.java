/*
 * Binds NotifyDetail messages to message-board rows that show a time, a sender, either a text or
 * an image body, a sender avatar and an unread marker. getItemViewType splits rows into two
 * recycling pools by isEnabled, while getView inflates the same layout for both. Which body is
 * shown depends separately on getStatus, and a priority of 0 shows the new-message icon.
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
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

public class MessageBoardAdapter extends BaseAdapter {
	
	private static final String TAG = MessageBoardAdapter.class.getSimpleName();
	
	/**
	 * These constants serve both as view-type ids returned by getItemViewType and as the status
	 * values compared in getView.
	 */
	public interface MessageType {
		int TYPE_TEXT = 0;
		int TYPE_IMAGE = 1;
	}

	static class MessageViewHolder {
		public TextView time; // 消息接收时间
		public TextView content; // 消息内容
		public TextView from; // 消息来源
		
		public ImageView contentImage;
		public RoundedClickImageView avatar; // 内容所属用户头像
		public ImageView newIcon;
	}

	private LayoutInflater inflater;
	private List<NotifyDetail> messages;
	private Context context;
	private ImageLoaderHelper imageLoader;

	public MessageBoardAdapter(Context context, List<NotifyDetail> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Enabled messages return 0 and all others return 1; this only separates recycled rows, since
	 * the layout is the same for both.
	 */
	public int getItemViewType(int position) {
		if (messages.get(position).isEnabled()) {
			return MessageType.TYPE_TEXT;
		} else {
			return MessageType.TYPE_IMAGE;
		}
	}

	/**
	 * Must cover every value getItemViewType returns (0 and 1), because ListView indexes its
	 * recycled-view pools by type.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		NotifyDetail notice;
		notice = messages.get(position); // 当前消息对象
		notice.isEnabled();

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_center_message_board_item, null);
			holder = new MessageViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.content = (TextView) convertView
					.findViewById(R.id.description);
			holder.contentImage = (ImageView) convertView
					.findViewById(R.id.des_img);

			holder.from = (TextView) convertView.findViewById(R.id.from);
			holder.avatar = (RoundedClickImageView) convertView
					.findViewById(R.id.image);
			holder.newIcon = (ImageView) convertView
					.findViewById(R.id.new_message);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		String hour = AppUtils.formatTime(notice.getTypeCode());
		holder.time.setText(hour);
		String from = notice.getMessageId();
		// A messageId that is null or only whitespace falls back to the entityId as the sender
		// text.
		boolean notVacant = from != null && from.trim().length() > 0;
		holder.from
				.setText(notVacant ? from : notice.getEntityId());

		// 下面黑色字体为描述
		if (notice.getStatus() == MessageType.TYPE_TEXT ) {
			holder.content.setVisibility(View.VISIBLE);
			holder.contentImage.setVisibility(View.GONE);
			String des = notice.getImage();
			holder.content.setText(des);
		} else {
			holder.contentImage.setVisibility(View.VISIBLE);
			holder.content.setVisibility(View.GONE);
			imageLoader.displayImage(notice.getImage(), holder.contentImage);
		}

		imageLoader.displayImage(notice.getContent(), holder.avatar); // 设置用户头像
		// Priority 0 means unread; INVISIBLE keeps the icon's space so the row layout does not
		// shift.
		if (notice.getPriority() == 0) // 未读
		{
			holder.newIcon.setVisibility(View.VISIBLE);
		} else
			holder.newIcon.setVisibility(View.INVISIBLE);

		holder.avatar.setTurnActivity(notice.getSummary());
		return convertView;
	}

	/**
	 * Only swaps the list; the caller must notify the adapter to refresh.
	 */
	public void setMessages(List<NotifyDetail> data) {
		this.messages = data;
	}

}
