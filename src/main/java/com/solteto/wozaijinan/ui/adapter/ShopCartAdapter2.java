/*
 * Drives a shopping cart list kept as one flat ArrayList of CartItem. Each shop row (item type 0)
 * is followed by its product rows (type 1) up to the next shop row. getView builds one of two
 * layouts per type, and per-row listeners edit the items in place. Checkbox taps cascade between a
 * shop and its products, the minus and plus buttons change amounts, and typing in the amount field
 * writes back through a TextWatcher. Changes reach the host as Message codes through the optional
 * Handler; deleting only sends the cart id and leaves the list untouched.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.ui.business.ShoppingCartPopup;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ScreenMetrics;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;

public class ShopCartAdapter2 extends BaseListAdapter {

	public Context context;
	public ArrayList<CartItem> items;
	/**
	 * Static, so every instance shares it. It records the position of the row whose specification
	 * popup was opened last.
	 */
	public static int selectedIndex=0;
	/**
	 * Optional. Every send checks for null, so with no handler set, changes stay in items and
	 * nothing is reported.
	 */
	public Handler handler = null;
	/**
	 * These are fields rather than locals and are reassigned on each getView call, so they only
	 * point at the row currently being bound.
	 */
	GroupViewHolder groupHolder = null;
	ChildViewHolder childHolder = null;

	private ImageLoaderHelper imageLoader = null;

	@Override
	public Object getItem(int position) {
		return getCartItem(position);
	}

	public ShopCartAdapter2(Context context, ArrayList<CartItem> items) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Two types let the list recycle shop rows and product rows separately, so a convertView
	 * always carries the holder class its type expects. getItemViewType must therefore return only
	 * 0 or 1.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 = shop (group) row, 1 = product (child) row
		return items.get(position).getItemType();
	}

	/**
	 * A null list counts as zero rows.
	 */
	@Override
	public int getCount() {
		int count =0;
		if(items != null) {
			count = items.size();
		}
		return count;
	}

	public CartItem getCartItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_center_my_shopingcar_shangpu_item,
						null);
				groupHolder = new GroupViewHolder();
				
				// 店铺布局
				groupHolder.shopLayout = (LinearLayout) convertView.findViewById(R.id.shopLy);
				// Row sizes come from ScreenMetrics and are applied once, at inflation. Shop rows
				// get the full screen width with the small height.
				RelativeLayout.LayoutParams shoplayoutParams = new RelativeLayout.LayoutParams(
						ScreenMetrics.screenWidth,
						ScreenMetrics.heightSmall);
				groupHolder.shopLayout.setLayoutParams(shoplayoutParams);
				
				groupHolder.groupText = (TextView) convertView
						.findViewById(R.id.tvGroup);
				groupHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.chbGroup);
				groupHolder.indicator = (TextView) convertView.findViewById(R.id.tv_indicator);
				groupHolder.indicator.setVisibility(View.INVISIBLE);
				convertView.setTag(groupHolder);
				
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_center_my_shopingcar_product_item_edit,
						null);
				
				childHolder = new ChildViewHolder();
				
				// 商品布局
				childHolder.childLayout = (LinearLayout) convertView.findViewById(R.id.child_ly);
				childHolder.specLayout = (LinearLayout) convertView.findViewById(R.id.guige);
				childHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.chbChild);
				childHolder.image = (ImageView) convertView
						.findViewById(R.id.imageview);
				childHolder.minusButton = (Button) convertView.findViewById(R.id.amount_left_btn);
				childHolder.plusButton = (Button) convertView.findViewById(R.id.amount_right_btn);
				childHolder.amountEdit = (EditText) convertView.findViewById(R.id.amount_edit_text);
				childHolder.colorText = (TextView) convertView.findViewById(R.id.productColor);
				childHolder.specText = (TextView) convertView.findViewById(R.id.specificationTv);
				childHolder.deleteText = (TextView) convertView.findViewById(R.id.delete_text);
				
				// The product image is square, widthSmall on both sides, and the product row takes
				// the full width with the large height.
				android.widget.LinearLayout.LayoutParams imageParams = new android.widget.LinearLayout.LayoutParams(
						ScreenMetrics.widthSmall,
						ScreenMetrics.widthSmall);
				childHolder.image.setLayoutParams(imageParams);
				
				RelativeLayout.LayoutParams childlayoutParams = new RelativeLayout.LayoutParams(
						ScreenMetrics.screenWidth,
						ScreenMetrics.heightLarge);
				childHolder.childLayout.setLayoutParams(childlayoutParams);
				
				convertView.setTag(childHolder);
				
				break;
			}
		} else {
			switch (type) {
			case 0:
				groupHolder = (GroupViewHolder)convertView.getTag();
				break;
			case 1:
				childHolder = (ChildViewHolder)convertView.getTag();
				childHolder.amountEdit.setTag(position);
				break;
			}
		}
		switch (type) {
		case 0:
			groupHolder.checkBox.setChecked(items.get(position).isChecked());
			groupHolder.groupText.setText(items.get(position).getShopName());
			groupHolder.checkBox.setOnClickListener(new GroupCheckListener(position));
			break;
		case 1:
			childHolder.colorText.setText(context.getResources().getString(R.string.color, items.get(position).getColor()));
			childHolder.specText.setText(context.getResources().getString(R.string.specification, items.get(position).getSpecification()));
			imageLoader.displayImage(
					items.get(position).getImageUrl(), childHolder.image);
			childHolder.checkBox.setChecked(items.get(position).isChecked());
			childHolder.checkBox.setOnClickListener(new ChildCheckListener(position));
			childHolder.minusButton.setOnClickListener(new ChildButtonListener(position,0));
			childHolder.plusButton.setOnClickListener(new ChildButtonListener(position,1));
			childHolder.deleteText.setOnClickListener(new ChildButtonListener(position,2));
			childHolder.specLayout.setOnClickListener(new ChildButtonListener(position,3));
			
			// The tag is set before the watcher is attached and before setText. setText fires
			// afterTextChanged immediately, and the watcher only writes when its position equals
			// this tag.
			childHolder.amountEdit.setTag(position);
			// A recycled EditText still carries its previous row's watcher. Removing it first
			// stops that watcher from writing this row's text into the old position.
			if (childHolder.amountWatcher != null) {
				childHolder.amountEdit.removeTextChangedListener(childHolder.amountWatcher);
			}
			childHolder.amountWatcher = new AmountTextWatcher(position,childHolder.amountEdit);
			childHolder.amountEdit.addTextChangedListener(childHolder.amountWatcher);
			// This setText runs through the new watcher and stores the same amount back, so the
			// item is unchanged.
			childHolder.amountEdit.setText(String.valueOf(items.get(position).getAmount()));
			
			break;
		}
		
		return convertView;
	}

	class GroupCheckListener implements View.OnClickListener {

		private int position;

		GroupCheckListener(int pos) {
			position = pos;
		}

		@Override
		public void onClick(View v) {
			// The new state is the inverse of the shop row's stored flag, not the checkbox's own
			// state, and it is then applied to the whole group.
			boolean checked = !items.get(position).isChecked();
			setGroupChecked(position, checked);
			notifyHandler(0);
		}
	}
	
	class ChildCheckListener implements View.OnClickListener {

		private int position;

		ChildCheckListener(int pos) {
			position = pos;
		}

		@Override
		public void onClick(View v) {
			// Flips this product and recomputes its shop row's check, then reports code 1.
			toggleGroup(position);
			notifyHandler(1);
		}
	}
	
	class ChildButtonListener implements View.OnClickListener {
		int position;
		int action;
		
		public ChildButtonListener(int pos,int action) {
			position = pos;
			this.action = action;
		}
		
		@Override
		public void onClick(View v) {
			switch(action){
			case 0: //减
				int count = items.get(position).getAmount();
				// Amounts never go below 1. At 2 a tap makes 1 and sends 461; at 1 the toast shows
				// and no message is sent.
				if(count>1){
					items.get(position).setAmount(count-1);
					notifyHandler(461);
				}else{
					ToastUtils.showCenterToast(context, context.getResources().getString(R.string.amount_limit_for_buy));
				}
				break;
			case 1: //加
				// Plus always adds one, for example 3 becomes 4, and then sends 461.
				int amount = items.get(position).getAmount();
				amount++;
				items.get(position).setAmount(amount);
				notifyHandler(461);
				break;
			case 2: //删除购物车
				requestDelete(position);
				break;
			case 3: //选规格
				// The popup gets the row's current color and specification, the option lists and
				// the handler. selectedIndex keeps which row it was opened for.
				selectedIndex=position;
				new ShoppingCartPopup(context,
						items.get(position).getProductId(),
						items.get(position).getImageUrl(),
						items.get(position).getTitle(),
						items.get(position).getPrice(),
						items.get(position).getColor(),
						items.get(position).getSpecification(),
						items.get(position).getColorOptions(),
						items.get(position).getSpecificationOptions(),
						handler,true).show(v);
				break;
			}
		}
	}

	class AmountTextWatcher implements TextWatcher {

		int position;
		EditText editText;

		public AmountTextWatcher(int pos,EditText editText) {
			position = pos;
			this.editText = editText;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text counts as 1. Any other text goes to Integer.parseInt, which throws
			// NumberFormatException on non-digits. The amount is stored only when the field's tag
			// still equals this watcher's position, and no message is sent.
			int amount = (s.toString()).equals("") ? 1 : Integer
					.parseInt(s.toString());
			int index = (Integer)editText.getTag();
			if (position == index) {
				items.get(position).setAmount(amount);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}

	public void setItems(ArrayList<CartItem> items) {
		this.items = items;
	}

	public ArrayList<CartItem> getItems() {
		return items;
	}

	/**
	 * Removes by index without notifying, so callers refresh the list themselves.
	 */
	public void removeItem(int index) {
		items.remove(index);
	}

	/**
	 * Example: for rows [S0, P1, P2, S3, P4], index 0 with true checks S0, P1 and P2 and stops at
	 * S3. Given a product index, it sets that product and the products after it in the same group.
	 */
	public void setGroupChecked(int index, boolean checked) {
		items.get(index).setChecked(checked);
		for (int i = index + 1; i < items.size(); i++) {
			int type = items.get(i).getItemType();
			if (type == 0) {
				break;
			}
			items.get(i).setChecked(checked);
		}
	}

	/**
	 * Searches backward from the row above for a shop row whose name ends with the product's shop
	 * name, testing indexes down to 1; j stays 0 when none matches. After the product flips, the
	 * shop row is checked only if every product after it, up to the next shop row, is checked. It
	 * is unchecked whenever the product was unchecked. Example: with [S0, P1 checked, P2
	 * unchecked], toggling P2 checks P2 and then S0.
	 */
	public void toggleGroup(int groupPosition) {
		String groupName = items.get(groupPosition).getShopName();
		boolean checkparent = true;
		int j = 0;
		for (int i = groupPosition - 1; i > 0; i--) {
			if (items.get(i).getItemType()==0&&items.get(i).getShopName().endsWith(groupName)) {
				j = i;
				break;
			}
		}
		if (items.get(groupPosition).isChecked()) {
			items.get(groupPosition).setChecked(false);
			checkparent = false;
		} else {
			items.get(groupPosition).setChecked(true);
			checkparent = true;
		}
		boolean isallchild = true;
		for (int i = j + 1; i < items.size(); i++) {
			int type = items.get(i).getItemType();
			if (type == 0) {
				break;
			}
			if (!items.get(i).isChecked()) {
				isallchild = false;
			}
		}
		if (checkparent) {
			items.get(j).setChecked(isallchild);
		} else {
			items.get(j).setChecked(false);
		}
	}
	
	/**
	 * Codes sent through here: 0 after a shop checkbox, 1 after a product checkbox, 461 after
	 * minus or plus.
	 */
	private void notifyHandler(int what) {
		Message msg = new Message();
		msg.what = what;
		if (handler != null)
			handler.sendMessage(msg);
	}

	public class GroupViewHolder {
		CheckBox checkBox;
		TextView groupText;
		LinearLayout shopLayout;
		TextView indicator;
		ImageView image;
		TextView countText;
	}

	public class ChildViewHolder {
		CheckBox checkBox;
		ImageView image;
		Button minusButton;
		EditText amountEdit;
		AmountTextWatcher amountWatcher;
		Button plusButton;
		TextView colorText;
		TextView specText;
		TextView deleteText;
		LinearLayout childLayout;
		LinearLayout specLayout;
	}
	
	/**
	 * Reads that row's shopping cart id into the bundle under "shopingcartid" and sends code 460.
	 * The row stays in items until something removes it.
	 */
	public void requestDelete(int item) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("shopingcartid", items.get(item).getShoppingCartId());
		msg.what = 460;
		msg.setData(data);
		if (handler != null)
			handler.sendMessage(msg);
	}

}
