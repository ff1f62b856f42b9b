/*
 * Shows skill listings as cards of title, service area, team or individual label, VIP level text
 * and icon, a VVIP marker and a thumbnail image. The VIP icons come from a typed array resource
 * loaded once in the constructor and indexed per bind. Thumbnails are derived by inserting
 * "-thumb" before the last dot and loaded under key "6", falling back to the original URL. Items
 * must be SkiledBusinessData, and addItems appends to the caller's list.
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

/**
 * @ClassName SkillAdapter
 */
public class SkillAdapter extends BaseAdapter {

    /**
     * @Description： SkillViewHolder
     */
    public static class SkillViewHolder {
        ImageView image;
        TextView  titleText;
        TextView  serviceAreaText;
        TextView  typeText;
        TextView  vipNumText;
        ImageView vvipIcon;
        ImageView vipLevelIcon;
        LinearLayout layout;
    }

    private List<BaseBusinessData> items    = new LinkedList<BaseBusinessData>();

    private Context                context;
    private ImageLoaderHelper      imageLoader;

    private int                    itemSize = 0;

    /**
     * Loaded once from R.array.vip_icons and read by index on every bind.
     */
    TypedArray                  vipIcons = null;

    public SkillAdapter(Context context, List<BaseBusinessData> items) {
        this.items = items;
        this.context = context;
        this.imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        // The field starts at 0, so this always runs once per adapter, with 2 columns and 40 as
        // the third argument.
        if (this.itemSize == 0) {
            this.itemSize = CommonTools.computeColumnWidth(context, 2, 40);
        }
        this.vipIcons = this.context.getResources().obtainTypedArray(R.array.vip_icons);
    }

    /**
     * @Description getView
     * @param position --
     * @param convertView --
     * @param parent --
     * @return View
     * @retrun View
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	// Any item of another BaseBusinessData type throws ClassCastException here.
    	final SkiledBusinessData skiledBusinessData = (SkiledBusinessData) this.items.get(position);
        SkillViewHolder holder = null;

        if (convertView == null) {
            holder = new SkillViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_skill_item, null);

            holder.image = (ImageView) convertView.findViewById(R.id.skill_listview_image);
            holder.titleText = (TextView) convertView.findViewById(R.id.skill_listview_title);
            holder.serviceAreaText = (TextView) convertView.findViewById(R.id.skill_listview_service_area);
            holder.typeText = (TextView) convertView.findViewById(R.id.skill_item_type);
            holder.vipNumText = (TextView) convertView.findViewById(R.id.skill_item_vip_num);
            holder.vvipIcon = (ImageView) convertView.findViewById(R.id.skill_item_vvip);
            holder.vipLevelIcon = (ImageView) convertView.findViewById(R.id.skill_item_vip_level); 
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout); 
            
            convertView.setTag(holder);
        } else {
            holder = (SkillViewHolder) convertView.getTag();
        }

        // Forced visible on each bind, so a recycled row never stays hidden.
        holder.layout.setVisibility(View.VISIBLE);
        holder.titleText.setText(skiledBusinessData.getTitle());
        holder.serviceAreaText.setText(skiledBusinessData.getServiceArea());
        // Team type 1 shows the team label; any other value, 0 included, shows the individual
        // label.
        holder.typeText.setText(skiledBusinessData.getTeamType() == 1 ? "团队" : "个人");
        // 设置vip等级 vip图标
        holder.vipNumText.setText("VIP"+skiledBusinessData.getVipLevel());
        // Level 1 maps to index 0. A level outside 1 to the array length, or an entry
        // with no resource, gives 0, which leaves the icon empty.
        int vipLevel = skiledBusinessData.getVipLevel();
        holder.vipLevelIcon.setImageResource(vipLevel >= 1 && vipLevel <= vipIcons.length() ? vipIcons.getResourceId(vipLevel -1, 0) : 0);
        // Only a value of exactly 1 shows the marker; GONE removes it from the layout for every
        // other value.
        if(skiledBusinessData.getVvip() ==1){
        	holder.vvipIcon.setVisibility(View.VISIBLE);
        }else{
        	holder.vvipIcon.setVisibility(View.GONE);
        }
        try {
			// Example: ".../b.png" becomes ".../b-thumb.png". A URL with no dot makes insert(-1)
			// throw, and a null URL fails in the StringBuilder constructor; the catch then loads
			// the original URL.
			StringBuilder originImgUrl = new StringBuilder(this.items.get(position).getImageUrl());
			int index = originImgUrl.lastIndexOf(".");
			originImgUrl.insert(index, "-thumb");
			imageLoader.displayImageWithKey(this.items.get(position).getImageUrl(), originImgUrl.toString(), holder.image, "6");
		} catch (Exception e) {
			imageLoader.displayImage(this.items.get(position).getImageUrl(), holder.image);
		}

        return convertView;
    }

    /**
     * @Description getCount
     * @return int
     * @retrun int
     */
    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * @Description getItem
     * @param position --
     * @return Object
     * @retrun Object
     */
    @Override
    public Object getItem(final int position) {
        return position;
    }

    /**
     * @Description getItemId
     * @param position --
     * @return long
     * @retrun long
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * @param items --
     * @return void
     */
    public void addItems(final List<BaseBusinessData> items) {
        // Grows the same list given to the constructor and does not notify; call
        // notifyDataSetChanged afterwards.
        this.items.addAll(items);
    }
}
