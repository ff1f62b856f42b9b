/*
 * Binds a list of collected entries to rows that share one layout. Each row shows only the store,
 * goods or note section that matches the entry's type string, and that section is filled from the
 * entry. In edit mode every row shows a selection button. The ids of checked entries live in
 * selectedIds: getView reads them to draw each button's state, and CollectItemClickListener
 * changes them when a button is tapped. Callers read the result through getSelectedIds.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CollectItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 收藏列表的适配器
 ******************************************************************************/
public class CollectAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Package-private so CollectItemClickListener can look up the entry id at a row's position;
	 * setData replaces the reference rather than copying the list.
	 */
	List<CollectItem> items = new ArrayList<CollectItem>();
	/**
	 * These scratch fields are rewritten on every getView call and hold nothing from one row to
	 * the next.
	 */
	private CollectItem currentItem = null;
	private String currentType = "";
	private CollectViewHolder holder = null;
	
	private ImageLoaderHelper imageLoader;
	
	/**
	 * When true every row shows its selection button; otherwise the button is hidden.
	 */
	private boolean editMode = false;
	
	private Handler handler = null;
	
	/**
	 * Ids of checked entries, shared with CollectItemClickListener; the listener adds an id only
	 * when it is absent, so taps never put the same id in twice.
	 */
	ArrayList<String> selectedIds = new ArrayList<String>();
	
    /**
     * Returns the live list, so later taps still change what the caller holds.
     */
    public ArrayList<String> getSelectedIds() {
		return selectedIds;
	}

	public CollectAdapter(Context context, List<CollectItem> items, boolean isEdit, Handler handler) {
		this.context = context;
		this.items = items;
		this.editMode = isEdit;
		this.handler = handler;
		
		inflater = LayoutInflater.from(context);
		
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they shift whenever the list changes.
		return position;
	}
	
	/**
	 * Swaps the backing list and edit flag without calling notifyDataSetChanged, so rows redraw
	 * only when the caller triggers it; selectedIds is left as it was.
	 */
	public void setData(List<CollectItem> items, boolean isEdit) {
		this.items = items;
		this.editMode = isEdit;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated once, and its child views are cached in a holder stored in the tag;
		// recycled rows reuse that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_center_list_item_collect, null);
			
			holder = new CollectViewHolder();
			holder.storeLayout = (RelativeLayout)convertView.findViewById(R.id.center_collect_item_store);
			holder.storeHead = (ImageView)convertView.findViewById(R.id.center_list_item_store_head);
			holder.storeName = (TextView)convertView.findViewById(R.id.center_list_item_store_name);
			holder.storeTime = (TextView)convertView.findViewById(R.id.center_list_item_store_time);
			
			holder.goodsLayout = (RelativeLayout)convertView.findViewById(R.id.center_collect_item_goods);
			holder.goodsHead = (ImageView)convertView.findViewById(R.id.center_list_item_goods_head);
			holder.goodsName = (TextView)convertView.findViewById(R.id.center_list_item_goods_name);
			holder.goodsTime = (TextView)convertView.findViewById(R.id.center_list_item_goods_time);
			holder.goodsPrice = (TextView)convertView.findViewById(R.id.center_list_item_goods_price);
			holder.goodsPriceLayout = (RelativeLayout)convertView.findViewById(R.id.center_list_item_goods_orgal_price_rly);
			holder.goodsOriginalPrice = (TextView)convertView.findViewById(R.id.center_list_item_goods_orgal_price);
			
			holder.noteLayout = (RelativeLayout)convertView.findViewById(R.id.center_collect_item_note);
			holder.noteHead = (ImageView)convertView.findViewById(R.id.center_list_item_note_head);
			holder.noteTitle = (TextView)convertView.findViewById(R.id.center_list_item_note_title);
			holder.noteAuthor = (TextView)convertView.findViewById(R.id.center_list_item_note_author);
			holder.noteTime = (TextView)convertView.findViewById(R.id.center_list_item_note_time);
			
			holder.deleteButton = (ImageView)convertView.findViewById(R.id.center_collect_list_item_delete);
			
			convertView.setTag(holder);
		} else {
			holder = (CollectViewHolder)convertView.getTag();
		}
		
		currentItem = items.get(position);
		if (currentItem != null) {
			currentType = currentItem.getType();
			// Type "1" shows only the store section; "2" and "4" share the goods section, and "3"
			// uses the note section.
			if ("1".equals(currentType)) { // 商铺
				holder.storeLayout.setVisibility(View.VISIBLE);
				holder.goodsLayout.setVisibility(View.GONE);
				holder.noteLayout.setVisibility(View.GONE);
				
				StringBuilder sb;
				try {
					sb = new StringBuilder(currentItem.getImage());
					// Inserts the suffix before the last dot, so "a/b.jpg" becomes
					// "a/b-thumb.jpg"; with no dot, lastIndexOf gives -1, insert throws, and the
					// catch falls back to the full image URL.
					sb.insert(sb.lastIndexOf("."), "-thumb");
				} catch (Exception e) {
					sb = new StringBuilder(currentItem.getImage());
				}
				// The loader gets both the full URL and the thumbnail URL, plus a key string: "1"
				// for stores and "2" for goods and notes.
				imageLoader.displayImageWithKey(currentItem.getImage(), sb.toString(), holder.storeHead, "1");
				holder.storeName.setText(currentItem.getName());
				holder.storeTime.setText(currentItem.getTime());
			} else if ("2".equals(currentType) || "4".equals(currentType)) { // 商品
				holder.storeLayout.setVisibility(View.GONE);
				holder.goodsLayout.setVisibility(View.VISIBLE);
				holder.noteLayout.setVisibility(View.GONE);
				
				StringBuilder sb;
				try {
					sb = new StringBuilder(currentItem.getImage());
					// Goods and notes use the "-thumbsmall" suffix, with the same dot rule and
					// fallback.
					sb.insert(sb.lastIndexOf("."), "-thumbsmall");
				} catch (Exception e) {
					sb = new StringBuilder(currentItem.getImage());
				}
				imageLoader.displayImageWithKey(currentItem.getImage(), sb.toString(), holder.goodsHead, "2");
				holder.goodsName.setText(currentItem.getName());
				holder.goodsPrice.setText(currentItem.getPrice() + "元");
				String originalPrice = currentItem.getOriginalPrice();
				// An empty original price hides its row with INVISIBLE, which keeps the space so
				// the layout does not shift; any other value is shown after "RMB:".
				if ("".equals(originalPrice)) {
					holder.goodsPriceLayout.setVisibility(View.INVISIBLE);
				} else {
					holder.goodsPriceLayout.setVisibility(View.VISIBLE);
					holder.goodsOriginalPrice.setText("RMB:" + originalPrice);
				}
				holder.goodsTime.setText(currentItem.getTime());
			} else if ("3".equals(currentType)) { // 日记
				holder.storeLayout.setVisibility(View.GONE);
				holder.goodsLayout.setVisibility(View.GONE);
				holder.noteLayout.setVisibility(View.VISIBLE);
				
				StringBuilder sb;
				try {
					sb = new StringBuilder(currentItem.getImage());
					sb.insert(sb.lastIndexOf("."), "-thumbsmall");
				} catch (Exception e) {
					sb = new StringBuilder(currentItem.getImage());
				}
				imageLoader.displayImageWithKey(currentItem.getImage(), sb.toString(), holder.noteHead, "2");
				holder.noteTitle.setText(currentItem.getTitle());
				holder.noteAuthor.setText(currentItem.getAuthor());
				holder.noteTime.setText(currentItem.getTime());
			} 
		}
		
		if (editMode) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		  //确认每次数据刷新时，设置对应的样式
        if (selectedIds.contains(items.get(position).getId())) {
           holder.deleteButton.setBackgroundResource(R.drawable.btn_xuanze1);
        } else {
           holder.deleteButton.setBackgroundResource(R.drawable.btn_xuanze2);
        }
        //给每一个item项对应的选择按钮设置onClickListener事件
        CollectItemClickListener collItemClickListener = new CollectItemClickListener(
               CollectAdapter.this, position);
          // A new listener on each bind captures this row's position and replaces the one left
          // from the recycled row's earlier binding.
          holder.deleteButton.setOnClickListener(collItemClickListener);
		return convertView;
	}

	/**
	 * Caches every section's child views once per inflated row, so binding needs no repeated
	 * findViewById calls.
	 */
	class CollectViewHolder {
		RelativeLayout storeLayout;
		ImageView storeHead;
		TextView storeName;
		TextView storeTime;
		
		RelativeLayout goodsLayout;
		RelativeLayout goodsPriceLayout;
		ImageView goodsHead;
		TextView goodsName;
		TextView goodsTime;
		TextView goodsPrice;
		TextView goodsOriginalPrice;
		
		RelativeLayout noteLayout;
		ImageView noteHead;
		TextView noteTitle;
		TextView noteAuthor;
		TextView noteTime;
		
		ImageView deleteButton;
	}
	
	
}
