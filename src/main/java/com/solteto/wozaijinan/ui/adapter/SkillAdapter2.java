/*
 * Binds skill provider records to rows with an image, title, service area, a team or individual
 * label, a VIP level text and icon, and a VVIP mark. The level icon comes from a resource array
 * loaded once in the constructor and indexed by level. Rows are reused through a holder kept in
 * the view tag. addItems appends to the same list object the caller passed in.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.SkiledBusinessData;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.LinkedList;
import java.util.List;

public class SkillAdapter2 extends BaseAdapter{
	
	/**
	 * Replaced by the constructor argument, so the adapter and its creator share one list object.
	 */
	private List<BaseBusinessData> items = new LinkedList<BaseBusinessData>();
	private Context context;
	private ImageLoaderHelper imageLoader;
	private int imageSize = 0;
	TypedArray vipIcons = null;
	
	public SkillAdapter2(Context context,List<BaseBusinessData> items){
		this.items = items;
		this.context = context;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		if(imageSize == 0){
			imageSize = CommonTools.computeColumnWidth(context, 2, 40);
		}
		// Loaded once here and indexed in getView by VIP level minus one.
		vipIcons = this.context.getResources().obtainTypedArray(R.array.vip_icons);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillViewHolder holder = null;
		// Every element must be a SkiledBusinessData, or this cast throws ClassCastException.
		final SkiledBusinessData listData = (SkiledBusinessData) items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_skill_item, null);
			holder = new SkillViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.skill_listview_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.skill_listview_title);
			holder.serviceAreaText = (TextView) convertView.findViewById(R.id.skill_listview_service_area);
			holder.typeText = (TextView) convertView.findViewById(R.id.skill_item_type);
			holder.vipNumText = (TextView) convertView.findViewById(R.id.skill_item_vip_num);
			holder.vvipIcon = (ImageView) convertView.findViewById(R.id.skill_item_vvip);
			holder.vipLevelIcon = (ImageView) convertView.findViewById(R.id.skill_item_vip_level);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(holder);
		} else {
			holder = (SkillViewHolder) convertView.getTag();
		}
		
		// Made visible on every bind, so a reused row never stays hidden.
		holder.rootLayout.setVisibility(View.VISIBLE);
		holder.titleText.setText(listData.getName());
		holder.serviceAreaText.setText(listData.getServiceArea());
		// Only teamType 1 picks the team label; any other value, including 0, picks the individual
		// label.
		holder.typeText.setText(listData.getTeamType() == 1? "团队" : "个人");
		// Shows the raw level, e.g. level 3 gives VIP3, even when no icon exists for that level.
		holder.vipNumText.setText("VIP" + listData.getVipLevel());
		
		//Vip 等级星星显示
		int vipLevel = listData.getVipLevel();
		int index = vipLevel - 1;
		// The index is the level minus one, and only indexes from 0 and inside the array show
		// an icon, e.g. level 3 uses entry 2. Other levels clear the icon of the reused view.
		if(index >= 0 && index < vipIcons.length()){
			holder.vipLevelIcon.setImageResource(vipIcons.getResourceId(index, 0));	
		}else{
			holder.vipLevelIcon.setImageDrawable(null);
		}
		
		//设置VVip标志
		int vvip = listData.getVvipFlag();
		// Only a flag of exactly 1 shows the VVIP mark; the else branch hides it on reused rows.
		if(vvip == 1){
			holder.vvipIcon.setVisibility(View.VISIBLE);
		}else{
			holder.vvipIcon.setVisibility(View.GONE);
		}
		
		try{
			StringBuilder sb = new StringBuilder(
					items.get(position).getImageUrl());
			// Adds the thumbnail suffix before the last dot; if that throws, the catch loads the
			// full URL with displayImage instead.
			sb.insert(sb.lastIndexOf("."), "-thumb");
			imageLoader.displayImageWithKey(items.get(position).getImageUrl(),
					sb.toString(), holder.image, "6");
		}catch(Exception e){
			imageLoader.displayImage(items.get(position).getImageUrl(), holder.image);
		}
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the list element.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	

	public void addItems(List<BaseBusinessData> list){
		// Appends to the shared list; the caller has to call notifyDataSetChanged for new rows to
		// appear.
		items.addAll(list);
	}
	
	public static class SkillViewHolder{
		ImageView image;
		TextView titleText;
		TextView serviceAreaText;
		TextView typeText;
		TextView vipNumText;
		ImageView vvipIcon;
		ImageView vipLevelIcon;
		LinearLayout rootLayout;
	}
	
}
