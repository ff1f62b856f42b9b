/*
 * Binds chat-style notification messages into a list with two row layouts: right-aligned when
 * isEnabled() is true, left-aligned otherwise. Each row shows an avatar, a time, either text or an
 * image, and a selection box. Next to the messages it keeps an index of image messages (status 1):
 * their URLs in list order, and a map from list position to index in that URL list. The index is
 * rebuilt on construction and in updateMessages and is read by ChatImageClickListener. Selection
 * state lives in selectedIds, keyed by each message's getUrl(); ChatSelectClickListener toggles it
 * and every bind reads it back.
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
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Holds the URLs of image messages in list order; the image at list position p sits at index
	 * imagePositions.get(p) here.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	HashMap<Integer, Integer> imagePositions = new HashMap<Integer, Integer>();

	private static final String TAG = ChatMessageAdapter.class.getSimpleName();

	private LayoutInflater inflater;

	/**
	 * When false, every row hides its selection box.
	 */
	private boolean selectable;

	/**
	 * i将选择的通知集合
	 */
	ArrayList<String> selectedIds = new ArrayList<String>();

	/**
	 * 系统上下文信息
	 */
	Context context;

	/**
	 * 内容的集合
	 */
	List<NotifyDetail> messages;

	/**
	 * 聊天界面内容适配器的构造方法
	 * 
	 * @param context
	 *            传入该适配器的运行所在的上下文
	 * @param messages
	 *            内容的集合
	 */
	public ChatMessageAdapter(Context context, List<NotifyDetail> messages,
			boolean selectable) {
		this.context = context;
		this.messages = messages;
		this.selectable = selectable;
		rebuildImageIndex();
		inflater = LayoutInflater.from(context);
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu_100);
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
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
	 * 定义 消息来源的类型
	 * 
	 *            聊天进来，肯定是自己或者别人两种消息
	 * 
	 */
	public interface ViewType {
		int SELF = 0, OTHER = 1;
	}

	/**
	 * The returned type must stay within getViewTypeCount, so that the list hands back a recycled
	 * view built from the same left or right layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return (messages.get(position).isEnabled() ? ViewType.SELF
				: ViewType.OTHER);
	}

	@Override
	public int getViewTypeCount() {
		// 自己 别人
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NotifyDetail message = messages.get(position);
		boolean isSelf = message.isEnabled();
		ViewHolder holder;
		// Layouts are inflated only for new rows; because there are two view types, a recycled
		// convertView already has the layout for the right side.
		if (convertView == null) {
			switch (getItemViewType(position)) {
			case ViewType.SELF:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_right, null);
				break;
			case ViewType.OTHER:
				convertView = inflater.inflate(
						R.layout.chatting_item_msg_text_left, null);
				break;
			}
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_chatcontent);
			holder.image = (ImageView) convertView
					.findViewById(R.id.tv_imgcontent);
			holder.avatar = (RoundedClickImageView) convertView
					.findViewById(R.id.iv_userhead);
			holder.selectBox = (ImageView) convertView
					.findViewById(R.id.center_leavemessage_list_item_delete);
			holder.isSelf = isSelf;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.avatar.setTurnActivity(message.getSummary());
		holder.time.setText(AppUtils.formatTimeAgoFromString(message
				.getTypeCode()));
		// Listeners are recreated on each bind because a recycled row may now stand for a
		// different position.
		holder.image.setOnClickListener(new ChatImageClickListener(this, position));
		//显示图片
		if (message.getStatus() == 1) {
			// Status 1 marks an image message. Both branches set both visibilities because a
			// recycled row may have shown the other kind; text messages show the getImage() value
			// as text.
			holder.content.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(message.getImage(), holder.image);
		} else { // 显示文字
			holder.content.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
			holder.content.setText(message.getImage());
		}
		avatarLoader.displayImage(message.getContent(), holder.avatar);
		if (selectable)
			holder.selectBox.setVisibility(View.VISIBLE);
		else
			holder.selectBox.setVisibility(View.GONE);
		// The box background is set on every bind from selectedIds, so a recycled row shows the
		// selection of its current message and not its previous one.
		if (selectedIds.contains(messages.get(position).getUrl()))
			holder.selectBox
					.setBackgroundResource(R.drawable.btn_xuanze1);
		else
			holder.selectBox
					.setBackgroundResource(R.drawable.btn_xuanze2);
		holder.selectBox.setOnClickListener(new ChatSelectClickListener(this, position));
		return convertView;
	}

	/**
	 * 刷新数据
	 * 
	 * @param messages
	 *            聊天界面内容信息集合
	 */
	public void updateMessages(List<NotifyDetail> messages, boolean selectable) {
		this.messages = messages;
		this.selectable = selectable;
		rebuildImageIndex();
	}

	/**
	 * Example: statuses [0, 1, 0, 1] give imageUrls [url1, url3] and imagePositions {1 to 0, 3 to
	 * 1}. A null list returns early and leaves the previous index in place.
	 */
	private void rebuildImageIndex() {
		if (messages == null)
			return;
		imageUrls.clear();
		imagePositions.clear();
		for (int i = 0, j = 0; i < messages.size(); i++) {
			NotifyDetail message = messages.get(i);
			if (message.getStatus() == 1) {
				imageUrls.add(message.getImage());
				imagePositions.put(i, j++);
			}
		}
	}

	/**
	 * 控件集合
	 */
	static class ViewHolder {
		public boolean isSelf = true;
		// 头像
		public RoundedClickImageView avatar;
		// 时间
		public TextView time;
		// 消息内容
		public TextView content;
		// 图片内容
		public ImageView image;
		// 选择框
		public ImageView selectBox;
	}

	/** 图片加载 **/
	private ImageLoaderHelper imageLoader;

	private ImageLoaderHelper avatarLoader;

	/**
	 * Returns the live list, so callers see later toggles, and their own changes affect what rows
	 * show.
	 */
	public ArrayList<String> getSelectedIds() {
		return selectedIds;
	}

}// ChatMessageAdapter
