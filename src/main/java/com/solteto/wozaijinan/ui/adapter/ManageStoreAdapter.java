/*
 * Renders store goods as rows that are either an add tile or a goods card with text and a
 * thumbnail. Every add row shares one click listener created from the owning ManageStoreActivity.
 * Goods rows get new listeners on each bind, chosen by the editable flag: a delete icon plus
 * tap-to-edit when editable, and a detail listener on tap otherwise. updateItems replaces the list
 * and the flag together and refreshes, which switches between the two modes. EditCommodityListener
 * and StoreDeleteListener reach back through the package-visible context and activity fields.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.ui.center.ManageStoreActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class ManageStoreAdapter extends BaseAdapter{

	private UserInfo store = null;
	
	Context context;
	ManageStoreActivity activity;
	
	private ViewHolder holder;
	private List<GoodsItem> items;
	private boolean editable;
	/**
	 * One listener is shared by every add row: the screen's own, which checks the goods slots left.
	 */
	View.OnClickListener addClickListener;
	
	private ImageLoaderHelper imageLoader;
	
	public ManageStoreAdapter(Context context, List<GoodsItem> items, boolean editable, ManageStoreActivity activity){
		this.context = context;
		this.activity = activity;
		// Creating the inner-class listener dereferences activity, so a null activity makes this
		// constructor throw NullPointerException.
		addClickListener = activity.new AddCommodityClickListener();
		this.items = items;
		this.editable = editable;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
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
	
	/**
	 * Both values are set before notifyDataSetChanged so the redraw sees the new list and the new
	 * mode together.
	 */
	public void updateItems(List<GoodsItem> items, boolean editable) {
		this.items = items;
		this.editable = editable;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.manage_store_shop_linearlayout, null);
			
			holder.addLayout = (LinearLayout) convertView.findViewById(R.id.add_layout);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout);
			holder.shopImage = (ScaleImageViewRoundUP) convertView.findViewById(R.id.shop_image);
			holder.contentText = (TextView) convertView.findViewById(R.id.shop_content);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_commodity);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Every row contains both layouts. Each branch sets both visibilities so that a recycled
		// row showing the other kind is fully switched over.
		if(items.get(index).isAddItem()){
			holder.addLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			holder.addLayout.setOnClickListener(addClickListener);
		}else{
			holder.addLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.contentText.setText(items.get(index).getContent());
			String commodityID = items.get(index).getMerchandiseId();
			
			// The thumbnail URL comes from the helper. When it returns an empty string, the full
			// image URL is used instead, and both URLs are passed to displayImageWithKey.
			String thumbImage = CommonTools.insertSuffixBeforeExtension(items.get(index).getImageUrl(), "-thumb");
			if("".equals(thumbImage)) thumbImage = items.get(index).getImageUrl();
			imageLoader.displayImageWithKey(items.get(index).getImageUrl(), thumbImage, holder.shopImage, "3");
			
			// The delete and tap listeners are rebuilt on each bind so the commodity id they hold
			// follows the recycled row. In view mode the delete icon is GONE, and the tap goes to
			// MerchantDetailClickListener.
			if(editable){
				holder.deleteIcon.setVisibility(View.VISIBLE);
				holder.deleteIcon.setOnClickListener(new StoreDeleteListener(this, commodityID));
				
				holder.contentLayout.setOnClickListener(new EditCommodityListener(this, commodityID));
				
			}else{
				holder.deleteIcon.setVisibility(View.GONE);
				holder.contentLayout.setOnClickListener(new MerchantDetailClickListener(this, commodityID));		
			}
			
		}
		return convertView;
	}

	
	static class ViewHolder{
		// 添加商品布局
		private LinearLayout addLayout;
		// 内容布局
		private LinearLayout contentLayout;
		// 商品图片
		private ScaleImageViewRoundUP shopImage;
		// 文字简介
		private TextView contentText;
		// 删除图标
		private ImageView deleteIcon;
	}
}
