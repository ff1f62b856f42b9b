/*
 * Shows team members as rows with a name and a picture. A member whose id is "001" is drawn as an
 * add-member entry, not as a person. Normal members get their name in the content colour, and
 * either the default drawable when their image is empty or a picture loaded through an
 * ImageLoaderHelper that uses the same drawable as its placeholder. setItems replaces the list
 * without refreshing.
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
import com.solteto.wozaijinan.data.SkillMember;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class TeamListAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * Overwritten on every getView call, so it is only meaningful within the bind that set it.
	 */
	private TeamHolder holder = null;
	List<SkillMember> items;
	private ImageLoaderHelper imageLoader;
	class TeamHolder {
		TextView teamName;
		ImageView teamImage;
	}

	
	@Override
	public Object getItem(int pos) {
		return getItemAt(pos);
	}

	public TeamListAdapter(Context mContext, List<SkillMember> memberList) {
		this.context = mContext;
		this.items = memberList;
		
		// The same default drawable serves as this loader's placeholder and as the picture for
		// members with an empty image.
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	public SkillMember getItemAt(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	public void setItems(List<SkillMember> items) {
		this.items = items;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (null == convertView) {
			holder = new TeamHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.activity_work_next_room_item, null);
			holder.teamName = (TextView) convertView.findViewById(R.id.team_name);
			holder.teamImage = (ImageView) convertView.findViewById(R.id.team_image);
			convertView.setTag(holder);
		} else {
			holder = (TeamHolder) convertView.getTag();
		}
		// Every branch sets the text colour, the text and the image, so a recycled row that
		// switches between the add entry and a member is fully reset.
		if ("001".equals(items.get(pos).getId())) {
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			// 001是代表 " 添加成员 " 按钮,添加成员按钮的文字颜色和背景图片跟一般的成员不同,所以作以下的设置
			holder.teamName.setTextColor(context.getResources().getColor(
					R.color.green));
			holder.teamName.setText("添加成员");
			// The shared global ImageLoader gets an empty URI, so the picture shown is decided by
			// ImageLoaderHelper.defaultOptions and not by any URL.
			imageLoader.displayImage("", holder.teamImage, ImageLoaderHelper
					.defaultOptions());
		} else {
			// 一般成员的名称文字和背景图片
			holder.teamName.setTextColor(context.getResources().getColor(
					R.color.content_color));
			holder.teamName.setText(items.get(pos).getName());
			// Only an empty string sets the drawable directly; any other value, null included, is
			// handed to the loader.
			if ("".equals(items.get(pos).getImage())) {
				holder.teamImage
						.setImageResource(R.drawable.moren_shangpinxiangqingtu_100);
			} else {
				this.imageLoader.displayImage(items.get(pos).getImage(),
						holder.teamImage);
				
			}
		}
		return convertView;
	}

}
