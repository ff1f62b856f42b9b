/*
 * Lists system messages, each row with an icon, a title, content and the raw create time. getView
 * inflates a row only when no recycled view is given, keeps its child views in a ViewHolder tag,
 * then fills them from the message at the position. The icon depends on the message type, not on a
 * URL: type "6" and type "5" each pick their own drawable, and any other type gets the default
 * one.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 系统消息适配器
 *
 */
public class SystemMessageAdapter extends BaseAdapter {

	private Context context = null;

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
	public SystemMessageAdapter(Context context, List<MessageItem> messages){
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
	 * Only the reference is swapped; notifyDataSetChanged must follow for the list to redraw.
	 */
	public void setMessages(List<MessageItem> messages){
		this.messages = messages;
	}

	/**
	 * 展示数据类的集合
	 */
	private ViewHolder holder = null;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null == convertView){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.system_message_list_item, null);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.imageView);
			holder.time = (TextView) convertView.findViewById(R.id.timestamp);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		MessageItem message = messages.get(position);
		// A null entry leaves a recycled row showing its previous message.
		if(null != message){
			// Types are compared with the literal first, so a null type falls through to the
			// default icon.
			if("6".equals(message.getType())) {
				holder.avatar.setImageResource(R.drawable.tubiao_wodexiaoxi_lipinduihuan);			
			}else if("5".equals(message.getType())) {
				holder.avatar.setImageResource(R.drawable.tubiao_wodexiaoxi_banbengengxin);			
			}else {
				holder.avatar.setImageResource(R.drawable.tubiao_morentouxiang1080);
			}
				// The create time is shown exactly as stored, with no formatting.
				holder.time.setText(message.getCreateTime());
			holder.content.setText(message.getContent());
			holder.title.setText(message.getTitle());
		}
		return convertView;
	}
	
	/**
	 * 控件集合
	 */
	static class ViewHolder{
		RoundedImageView avatar;
		TextView title,time, content;
	}
	private ImageLoaderHelper avatarLoader;
	
	private ArrayList<String> selected = new ArrayList<String>();

	public ArrayList<String> getSelected() {
		return selected;
	}
}
