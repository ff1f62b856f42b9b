/*
 * Builds one row view per message of a single chat conversation from a snapshot array of its
 * messages, taken in the constructor and again on every notifyDataSetChanged. getView stacks a
 * vertical row: it aligns the row right for sent and left for received messages, and adds a time
 * label when more than five minutes passed since the previous message. It then adds a coloured
 * bubble chosen by message type in createBubble, and a red failure label for the user's own failed
 * messages. Rows are built new on each call; convertView is not reused.
 */
package com.solteto.wozaijinan.hxchat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.hxchat.util.SmileUtils;
import com.solteto.wozaijinan.hxchat.util.VoicePlaybackUtil;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The messages of one chat conversation, oldest first: the user's own on the right, the other's
 * on the left, as text with faces, picture, voice (tap to play), location or file.
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Width in pixels that bubbles are sized from: pictures at most a third of it, voice at least
	 * a fifth, text at most two thirds.
	 */
	private final int width;
	private final EMConversation conversation;
	private final ImageLoaderHelper imageLoader;
	/**
	 * Snapshot that getCount, getMessage and getView index; it changes only when
	 * notifyDataSetChanged rebuilds it from the conversation.
	 */
	private EMMessage[] messages = new EMMessage[0];

	public MessageAdapter(Context context, String username, String myAvatar, int width) {
		this.context = context;
		this.width = width;
		this.conversation = EMChatManager.getInstance().getConversation(username);
		this.imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		messages = conversation.getAllMessages().toArray(new EMMessage[0]);
	}

	/** Reads the conversation again and redraws. */
	public void refresh() {
		notifyDataSetChanged();
	}

	/** Every redraw reads the conversation again, so a message added to it shows. */
	@Override
	public void notifyDataSetChanged() {
		messages = conversation.getAllMessages().toArray(new EMMessage[0]);
		super.notifyDataSetChanged();
	}

	public EMMessage getMessage(int position) {
		// Out-of-range positions give null instead of throwing, unlike getView, which indexes the
		// array directly.
		return position >= 0 && position < messages.length ? messages[position] : null;
	}

	@Override
	public int getCount() {
		return messages.length;
	}

	@Override
	public EMMessage getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as id, so ids are not stable across refreshes that change the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = messages[position];
		boolean mine = message.direct == EMMessage.Direct.SEND;
		float density = context.getResources().getDisplayMetrics().density;
		// 8 dp in pixels; e.g. at density 2 pad is 16, giving rows 16 px sides and 8 px top and
		// bottom.
		int pad = (int) (8 * density);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(pad, pad / 2, pad, pad / 2);
		row.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
		// The first row always shows its time; later rows only when more than 300000 ms passed
		// since the previous message, e.g. 10:00 then 10:04 shows none, then 10:10 shows one.
		boolean showTime = position == 0
				|| message.getMsgTime() - messages[position - 1].getMsgTime() > 5 * 60 * 1000;
		if (showTime) {
			TextView time = new TextView(context);
			time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getMsgTime())));
			time.setTextColor(Color.GRAY);
			time.setTextSize(12);
			LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			time.setGravity(Gravity.CENTER);
			row.addView(time, timeParams);
		}
		View bubble = createBubble(message, mine);
		bubble.setPadding(pad, pad, pad, pad);
		bubble.setBackgroundColor(mine ? Color.rgb(0xA8, 0xE0, 0x6B) : Color.WHITE);
		row.addView(bubble, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Only the user's own messages with FAIL status get the label; received messages never do.
		if (mine && message.status == EMMessage.Status.FAIL) {
			TextView failed = new TextView(context);
			failed.setText("发送失败");
			failed.setTextColor(Color.RED);
			failed.setTextSize(12);
			row.addView(failed);
		}
		return row;
	}

	/**
	 * Picks the bubble content by message type; types not listed fall to default, which names the
	 * file only when the body is a FileMessageBody and otherwise gives an empty text.
	 */
	private View createBubble(EMMessage message, boolean mine) {
		switch (message.getType()) {
		case IMAGE:
			ImageView image = new ImageView(context);
			image.setAdjustViewBounds(true);
			image.setMaxWidth(width / 3);
			image.setMaxHeight(width / 3);
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			String local = imageBody.getLocalUrl();
			String remote = imageBody.getThumbnailUrl() != null ? imageBody.getThumbnailUrl() : imageBody.getRemoteUrl();
			// The local file is shown, as a file URI, only when its path is set and the file
			// exists; otherwise the thumbnail URL is used, or the remote URL when there is no
			// thumbnail.
			imageLoader.displayImage(local != null && new File(local).exists() ? "file://" + local : remote, image);
			return image;
		case VOICE:
			TextView voice = text("🔊 " + ((VoiceMessageBody) message.getBody()).getLength() + "\"");
			voice.setMinWidth(width / 5);
			// Each voice bubble gets its own listener; the static state in VoicePlaybackUtil keeps
			// one message playing at a time.
			voice.setOnClickListener(new VoicePlaybackUtil(message));
			return voice;
		case LOCATION:
			return text("📍 " + ((LocationMessageBody) message.getBody()).getAddress());
		case TXT:
			TextView text = text("");
			// The SPANNABLE buffer type keeps the picture spans that SmileUtils lays over the face
			// codes.
			text.setText(SmileUtils.getSmiledText(context,
					((TextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
			return text;
		default:
			if (message.getBody() instanceof FileMessageBody) {
				return text("📄 " + ((FileMessageBody) message.getBody()).getFileName());
			}
			return text("");
		}
	}

	/**
	 * Common text styling: black, and no wider than two thirds of width, e.g. 720 gives 480.
	 */
	private TextView text(String content) {
		TextView view = new TextView(context);
		view.setText(content);
		view.setTextColor(Color.BLACK);
		view.setMaxWidth(width * 2 / 3);
		return view;
	}
}
