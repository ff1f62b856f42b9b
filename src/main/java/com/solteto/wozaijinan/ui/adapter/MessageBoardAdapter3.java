/*
 * Binds message-board NotifyRecord entries to rows with an avatar, sender, time, text and an
 * unread marker. Each record is shown from one side: when isReply is true the reply fields are
 * used, otherwise the original message fields with a fixed prefix. The avatar view is given the
 * user id of the shown side through setTurnActivity. setData swaps the list without refreshing the
 * view.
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
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.List;

/**
 * 留言板适配器
 * 
 */
public class MessageBoardAdapter3 extends BaseAdapter {
	private static final String TAG = MessageBoardAdapter3.class.getSimpleName();
	
	public interface MessageType {
		public static final int TYPE_SENT = 0;
		public static final int TYPE_RECEIVED = 1;
	}

	private Context context;
	private List<NotifyRecord> items;
	private LayoutInflater inflater;
	private ImageLoaderHelper avatarLoader;
	
	public MessageBoardAdapter3(Context context,List<NotifyRecord> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2; // 两种类型的条目
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NotifyRecord item = items.get(position);		
		ViewHolder holder = null;
		
		// 1.初始化
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.activity_center_message_board_item, null);
			holder = new ViewHolder();
			// 1-1 components
			holder.timeText = (TextView)convertView.findViewById(R.id.time);
			holder.descriptionText = (TextView)convertView.findViewById(R.id.description);
			holder.fromText = (TextView)convertView.findViewById(R.id.from);
			holder.avatar = (RoundedClickImageView)convertView.findViewById(R.id.image);
			holder.newMessageIcon = (ImageView)convertView.findViewById(R.id.new_message);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		
		// 2.数据
		if(item.isReply())
		{
			String currentTime = AppUtils.formatTime(item.getReplyTime());
			holder.timeText.setText(currentTime);
			holder.fromText.setText(item.getReplyUserName());
			holder.descriptionText.setText(item.getReplyContent());
			avatarLoader.displayImage(item.getReplyAvatar(),holder.avatar);
		}else
		{
			String currentTime = AppUtils.formatTime(item.getTime());
			holder.timeText.setText(currentTime);
			holder.fromText.setText(item.getUserName());
			holder.descriptionText.setText("给我的商品留言 : "+item.getContent());
			avatarLoader.displayImage(item.getAvatar(),holder.avatar);
		}
		// 未读时显示新消息标记
		if(item.isReply())
		{
			if(0 == item.getReplyReadState())
			{
				holder.newMessageIcon.setVisibility(View.VISIBLE);
			}else
			{
				holder.newMessageIcon.setVisibility(View.INVISIBLE);
			}
		}else
		{
			if(0 == item.getReadState())
			{
				holder.newMessageIcon.setVisibility(View.VISIBLE);
			}else
			{
				holder.newMessageIcon.setVisibility(View.INVISIBLE);
			}
		}
		// The avatar's target user always matches the sender shown in the row.
		if(item.isReply())
		{
			holder.avatar.setTurnActivity(item.getReplyUserId());
		}else
		{
			holder.avatar.setTurnActivity(item.getUserId());
		}
		
		return convertView;
	}
	
	/**
	 * Replaces the list reference only, without calling notifyDataSetChanged, so rows on screen
	 * keep the old data until a refresh is triggered elsewhere.
	 */
	public void setData(List<NotifyRecord> items)
	{
		this.items = items;
	}	
	
	static class ViewHolder {
		public RoundedClickImageView avatar;
		public ImageView newMessageIcon;
		public TextView timeText;
		public TextView descriptionText;
		public TextView fromText;
	}
}
