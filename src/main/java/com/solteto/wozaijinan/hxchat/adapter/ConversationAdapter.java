package com.solteto.wozaijinan.hxchat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.solteto.wozaijinan.hxchat.util.SmileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat history list: per conversation the friend's name, the last message and its time, and
 * the unread count.
 */
public class ConversationAdapter extends BaseAdapter {
	private final Context context;
	private List<EMConversation> conversations;

	public ConversationAdapter(Context context, List<EMConversation> conversations) {
		this.context = context;
		this.conversations = conversations;
	}

	public void setData(List<EMConversation> conversations) {
		this.conversations = conversations;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversations == null ? 0 : conversations.size();
	}

	@Override
	public EMConversation getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMConversation conversation = getItem(position);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(pad, pad, pad, pad);
		LinearLayout top = new LinearLayout(context);
		TextView name = new TextView(context);
		UserInfo user = ChatHelper.getInstance(context).getUserInfo(conversation.getUserName());
		name.setText(user != null && user.getNickName() != null && user.getNickName().length() > 0
				? user.getNickName() : nameOf(conversation));
		name.setTextColor(Color.BLACK);
		top.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		int unread = conversation.getUnreadMsgCount();
		// The badge is always there under its id, which the history screen hides on a click.
		TextView badge = new TextView(context);
		badge.setId(com.solteto.wozaijinan.R.id.unread_msg_number);
		badge.setText(String.valueOf(unread));
		badge.setTextColor(Color.WHITE);
		badge.setBackgroundColor(Color.RED);
		badge.setPadding(pad / 2, 0, pad / 2, 0);
		badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
		top.addView(badge);
		row.addView(top);
		EMMessage last = conversation.getLastMessage();
		if (last != null) {
			TextView summary = new TextView(context);
			summary.setTextColor(Color.GRAY);
			summary.setSingleLine();
			if (last.getType() == EMMessage.Type.TXT) {
				summary.setText(SmileUtils.getSmiledText(context,
						((TextMessageBody) last.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
			} else {
				summary.setText(summaryOf(last.getType()));
			}
			row.addView(summary);
			TextView time = new TextView(context);
			time.setTextColor(Color.GRAY);
			time.setTextSize(12);
			time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
			row.addView(time);
		}
		return row;
	}

	/**
	 * The other user's name as ChatActivity sets it on each message (a sent one names the receiver,
	 * a received one its sender), as the list's click reads it; else the chat id.
	 */
	private String nameOf(EMConversation conversation) {
		EMMessage last = conversation.getLastMessage();
		try {
			if (last != null) {
				return last.getStringAttribute(
						last.direct == EMMessage.Direct.SEND ? "user_rcve_name" : "user_send_name");
			}
		} catch (EaseMobException e) {
			// a message that carries no name (a friend request or a notice)
		}
		return conversation.getUserName();
	}

	private String summaryOf(EMMessage.Type type) {
		switch (type) {
		case IMAGE:
			return "[图片]";
		case VOICE:
			return "[语音]";
		case LOCATION:
			return "[位置]";
		case VIDEO:
			return "[视频]";
		default:
			return "[文件]";
		}
	}
}
