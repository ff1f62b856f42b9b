/*
 * Shows interaction messages, each row with an avatar, a name, an operation label, a formatted
 * time and a content block. The work is split: getView only inflates a row and caches its child
 * views in a ViewHolder tag, while bindView fills those views from the message at the position.
 * bindView therefore expects a view that came from getView. Tapping an avatar opens that user's
 * page through ProfileClickListener.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.PostContentLayout;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息适配器
 *
 */
public class MessageCommentAdapter extends BaseListAdapter {
	
	/**
	 * Package-visible so that ProfileClickListener can start activities from it.
	 */
	Context context = null;

	private List<MessageItem> messages= new ArrayList<MessageItem>();

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}
 
	/*
	 * 初始化适配器
	 * @param context 显示的上下文
	 * @param messages 要显示的数据对象
	 */
	public MessageCommentAdapter(Context context, List<MessageItem> messages){
		this.context = context;
		this.messages = messages;
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	@Override
	public int getCount() {
		return messages.size();
	}
	
	public MessageItem getMessage(int position){
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Only the reference is swapped; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setMessages(List<MessageItem> messages){
		this.messages = messages;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null == convertView){
			ViewHolder holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_center_personal_message_list_adapter, null);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.comment_image);
			holder.name = (TextView) convertView.findViewById(R.id.comment_name);
			holder.operation = (TextView) convertView.findViewById(R.id.oper);
			holder.time = (TextView) convertView.findViewById(R.id.comment_time);
			holder.content = (PostContentLayout) convertView.findViewById(R.id.comment_content);
			convertView.setTag(holder);
		}else{
			ViewHolder holder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}
	
	@Override
	public void bindView(int position, View view, ViewGroup parent) {
		// Reads the holder that getView stored as the tag; a view without one fails here.
		ViewHolder holder = (ViewHolder) view.getTag();
		MessageItem message = messages.get(position);
		// A null entry leaves the row's views showing whatever they held before.
		if(null != message){
			avatarLoader.displayImage(message.getAvatarUrl(), holder.avatar);
			holder.avatar.setOnClickListener(new ProfileClickListener(this, message));
			holder.name.setText(message.getTitle());
			holder.operation.setText(message.getOperation());
			try {
				// The create time must match yyyy-MM-dd HH:mm:ss. If parsing fails, the stack
				// trace is printed and the time view keeps its previous text.
				holder.time.setText(AppUtils.formatChatTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(message.getCreateTime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			holder.content.setContent(message.getContent(), 30);
		}
	}
	
	/**
	 * 控件集合
	 */
	static class ViewHolder{
		RoundedImageView avatar;
		TextView name;
		TextView operation;
		TextView time;
		PostContentLayout content;
	}
	private ImageLoaderHelper avatarLoader;


}
