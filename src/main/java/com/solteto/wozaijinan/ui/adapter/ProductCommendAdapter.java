/*
 * Binds product-comment NotifyRecord entries to rows with an avatar, commenter name, formatted
 * time and comment text. Each bind attaches a CommendAvatarClickListener for the current record,
 * and that listener uses this adapter's package-visible context to open the commenter's page.
 * setData swaps the list reference without refreshing.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

/**
 * 商品评论适配器
 * 
 */
public class ProductCommendAdapter extends BaseAdapter {
	private static final String TAG = ProductCommendAdapter.class.getSimpleName();
	
	public interface SelectType {
		public static final int SELECT_NONE = 0;
		public static final int SELECT_ONE = 1;
	}

	private List<NotifyRecord> items;
	private LayoutInflater inflater;
	private ImageLoaderHelper avatarLoader;
	/**
	 * Package-visible so CommendAvatarClickListener can read preferences and start activities from
	 * it.
	 */
	Context context;
	private boolean selectable;
	
	public ProductCommendAdapter(Context context,List<NotifyRecord> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2; // 两种类型的条目
	}	
	
	public void setSelectable(boolean b)
	{
		this.selectable = b;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NotifyRecord item = items.get(position);		
		ViewHolder holder = null;
		
		// 1.初始化
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.activity_product_message_commend_item, null);
			holder = new ViewHolder();
			// 1-1 components
			holder.timeText = (TextView)convertView.findViewById(R.id.time);
			holder.descriptionText = (TextView)convertView.findViewById(R.id.description);
			holder.fromText = (TextView)convertView.findViewById(R.id.from);
			holder.avatar = (RoundedImageView)convertView.findViewById(R.id.image);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A fresh listener on every bind keeps a recycled avatar pointing at the record shown now,
		// not at the record it was first inflated for.
		holder.avatar.setOnClickListener(new CommendAvatarClickListener(this, item));
		// 2.数据
		String date = AppUtils.formatTime(item.getTime());
		holder.timeText.setText(date);
		holder.fromText.setText(item.getUserName());		
		holder.descriptionText.setText(item.getContent());
		avatarLoader.displayImage(item.getAvatar(), holder.avatar);	
		
		return convertView;
	}
	
	/**
	 * Replaces the list without calling notifyDataSetChanged.
	 */
	public void setData(List<NotifyRecord> items) {
		this.items = items;
	}	

	static class ViewHolder {
		public RoundedImageView avatar;
		public TextView timeText;
		public TextView descriptionText;
		public TextView fromText;
	}	
}
