/*
 * Shows friend-request MessageItems with agree and refuse buttons. getView only inflates a row and
 * stores a ViewHolder in its tag, while bindView fills that holder, so bindView needs a view
 * produced by getView. Taps go to small listener classes that read the package-visible context,
 * requests and handler fields: the buttons post a message carrying the row position to handler,
 * and the avatar opens the requester's profile.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestAdapter extends BaseListAdapter {
	Context context = null;

	List<MessageItem> requests = new ArrayList<MessageItem>();
	private ArrayList<String> selectedIds = new ArrayList<String>();// 记录选中的ID
	/**
	 * Receives agree and refuse messages from the row buttons; when it is null, those taps do
	 * nothing.
	 */
	Handler handler;
	private ImageLoaderHelper imageLoader;

	@Override
	public Object getItem(int position) {
		return getRequest(position);
	}

	public FriendRequestAdapter(Context context, List<MessageItem> messages,
			Handler mHandler) {
		this.context = context;
		this.requests = messages;
		this.handler = mHandler;
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);// 初始化图片加载
	}

	@Override
	public int getCount() {
		return requests.size();
	}

	public MessageItem getRequest(int position) {
		return requests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.friend_request_message_list_item, null);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.imageView);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.result = (TextView) convertView.findViewById(R.id.result);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.refuseButton = (Button) convertView
					.findViewById(R.id.refuse_btn);
			holder.agreeButton = (Button) convertView
					.findViewById(R.id.agree_btn);
			holder.operLayout = (LinearLayout) convertView
					.findViewById(R.id.oper_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	@Override
	public void bindView(int position, View view, ViewGroup parent) {
		MessageItem message = requests.get(position);

		ViewHolder holder = (ViewHolder) view.getTag();

		// Listeners are recreated on each bind so they carry this row's position rather than the
		// position a recycled view held before.
		holder.avatar.setOnClickListener(new RequestAvatarClickListener(this, position));
		holder.refuseButton.setOnClickListener(new RequestRefuseClickListener(this, position));
		holder.agreeButton.setOnClickListener(new RequestAgreeClickListener(this, position));

		// For a null item only the listeners are set, and the texts and image stay as the reused
		// view had them.
		if (message != null) {
			// Status "0" is pending and shows the buttons; "1" and "2" hide them and show the
			// agreed or refused label. Any other status changes neither the visibility nor the
			// label.
			if ("0".equals(message.getStatus())) {
				holder.result.setVisibility(View.GONE);
				holder.operLayout.setVisibility(View.VISIBLE);
			} else if ("1".equals(message.getStatus())) {
				holder.result.setVisibility(View.VISIBLE);
				holder.operLayout.setVisibility(View.GONE);
				holder.result.setText("已同意");
			} else if ("2".equals(message.getStatus())) {
				holder.result.setVisibility(View.VISIBLE);
				holder.operLayout.setVisibility(View.GONE);
				holder.result.setText("已拒绝");
			}
			imageLoader.displayImage(message.getAvatar(), holder.avatar);
			holder.name.setText(message.getName());
			holder.time.setText(message.getTime());
			holder.content.setText(message.getContent());
		}
	}

	public ArrayList<String> getSelectedIds() {
		return selectedIds;
	}

	static class ViewHolder {
		RoundedImageView avatar;
		TextView name;
		TextView time;
		TextView result;
		TextView content;
		Button refuseButton;
		Button agreeButton;
		LinearLayout operLayout;
	}

}
