/*
 * Lists the users who liked something, showing each one's avatar, name and how long ago the like
 * happened. getView inflates a row once, caches its views in a ViewHolder tag, then fills it from
 * the ZanUser at that position, and setItems swaps the backing list.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ZanUser;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 点赞用户列表
 * 
 */
public class ZanListAdapter extends BaseAdapter {
	/**
	 * Shared across getView calls and reassigned at the start of each, so it only describes the
	 * row being bound.
	 */
	private ViewHolder holder;
	List<ZanUser> likers = new ArrayList<ZanUser>();
	private Context context;
	private ImageLoaderHelper imageLoader;

	public ZanListAdapter(Context context, List<ZanUser> likers) {
		this.context = context;
		this.likers = likers;
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);// 初始化图片加载
	}

	public int getCount() {
		// The list must not be null; the constructor and setItems store whatever is passed.
		return likers.size();
	}

	public Object getItem(int pos) {
		return likers.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.zan_list_detail_item, null);
			holder.avatar = (RoundedClickImageView) convertView.findViewById(R.id.image);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ZanUser zanUser = likers.get(pos);

		imageLoader.displayImage(zanUser.getAvatar(), holder.avatar);
		// The user id passed to setTurnActivity is reset on every bind, so a recycled avatar
		// carries the current user's id.
		holder.avatar.setTurnActivity(zanUser.getUserId());
		holder.name.setText(zanUser.getName());
		holder.time
				.setText(AppUtils.formatTimeAgoFromString(zanUser.getCreateTime()));
		return convertView;
	}

	public void setItems(List<ZanUser> likers) {
		this.likers = likers;
	}

	static class ViewHolder {
		private RoundedClickImageView avatar;
		private TextView name;
		private TextView time;
	}

}
