/*
 * Binds chat-style message rows. Each message's isEnabled flag picks the right-hand or the
 * left-hand layout, and the row's views are cached in a ViewHolder on the first inflate. Every
 * bind rewrites the time, name, text, avatar target and avatar image. setData and setMessages both
 * only swap the list, so the caller must call notifyDataSetChanged.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

/**
 * 需求留言、工作室留言列表的适配器：自己的留言在右，别人的在左，与 ChatMessageAdapter2 同样显示
 */
public class MessageAdapter extends ItemListAdapter<NotifyDetail> {

	private LayoutInflater inflater;
	private ImageLoaderHelper imageLoader;

	public MessageAdapter(Context context, List<? extends NotifyDetail> messages) {
		super(context, messages);
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 means the right-hand layout and 1 the left; getView inflates by the same flag, so
		// the two must stay in step.
		return items.get(position).isEnabled() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// With two types, ListView passes a position only a recycled row of the same type, which
		// is why a non-null convertView can be reused without checking its layout.
		return 2;
	}

	static class ViewHolder {
		TextView timeText;
		TextView contentText;
		TextView nameText;
		RoundedClickImageView avatar;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotifyDetail message = items.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(message.isEnabled() ? R.layout.chatting_item_msg_text_right
					: R.layout.chatting_item_msg_text_left, null);
			holder = new ViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.avatar = (RoundedClickImageView) convertView.findViewById(R.id.iv_userhead);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// summary is the sender id, typeCode the time, entityId the name, image the text and
		// content the avatar URL.
		holder.avatar.setTurnActivity(message.getSummary());
		// typeCode is turned into a relative time string by AppUtils.formatTimeAgoFromString.
		holder.timeText.setText(AppUtils.formatTimeAgoFromString(message.getTypeCode()));
		holder.nameText.setText(message.getEntityId());
		holder.contentText.setText(message.getImage());
		imageLoader.displayImage(message.getContent(), holder.avatar);
		return convertView;
	}

	public void setData(List<? extends NotifyDetail> messages) {
		this.items = messages;
	}

	public void setMessages(List<? extends NotifyDetail> messages) {
		this.items = messages;
	}
}
