/*
 * Binds NotifyDetail chat messages to rows, using a right-side layout for items whose isEnabled
 * flag is set and a left-side layout otherwise. getItemViewType and getViewTypeCount tell the list
 * which layout a row uses, so recycled views passed to getView come from rows of the same side.
 * Each bind attaches a ChatAvatarClickListener, which uses this adapter's context to open the
 * user's profile screen.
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
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

public class ChatListAdapter extends BaseAdapter {
	private static final String TAG = ChatListAdapter.class.getSimpleName();

	/**
	 * Package-visible so that ChatAvatarClickListener can read preferences and start activities
	 * with it.
	 */
	Context context;
	private LayoutInflater inflater;

	// 数据列表
	private List<NotifyDetail> items;

	/**
	 * Return values of getItemViewType; they must lie in 0 to getViewTypeCount() minus one.
	 */
	public interface ViewType {
		final int TYPE_SELF = 0; // self
		final int TYPE_OTHER = 1; // other
	}

	private ImageLoaderHelper imageLoader;

	/**
	 * 显示聊天内容
	 */
	public ChatListAdapter(Context context, List<NotifyDetail> items) {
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
	public int getItemViewType(int position) {
		return items.get(position).isEnabled() ? ViewType.TYPE_SELF
				: ViewType.TYPE_OTHER;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		final NotifyDetail item = items.get(pos);
		boolean isSelfMsg = item.isEnabled();
		ViewHolder holder;

		// Choosing the layout by isSelfMsg is consistent only because getItemViewType uses the
		// same flag, so a reused view is of the same side as the item.
		if (convertView == null) {
			if (isSelfMsg) {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
			} else {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
			}
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_chatcontent);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.iv_userhead);
			holder.self = isSelfMsg;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new listener is set on every bind so that a recycled avatar opens the profile of the
		// current item, not the one it last showed.
		holder.avatar.setOnClickListener(new ChatAvatarClickListener(this, item));
		// Fields are mapped by getter: getTypeCode gives the send time, getEntityId the name,
		// getImage the message text and getContent the avatar URL.
		String timeAgo = AppUtils.formatTimeAgoFromString(item
				.getTypeCode());
		holder.time.setText(timeAgo);
		holder.name.setText(item.getEntityId());
		holder.content.setText(item.getImage());
		imageLoader.displayImage(item.getContent(), holder.avatar);
		return convertView;
	}

	static class ViewHolder {
		public TextView time;// 消息时间
		public TextView name;// 消息用户姓名
		public TextView content;// 消息内容
		public RoundedImageView avatar;// 用户头像
		public boolean self = true;
	}

	/**
	 * 设置数据
	 */
	public void setItems(List<NotifyDetail> items) {
		// Only the list reference changes; rows reflect it once the adapter is notified of the
		// data change.
		this.items = items;
	}
}
