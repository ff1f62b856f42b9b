/*
 * Displays a flat shopping-cart list in which type 0 rows are shop headers and type 1 rows are the
 * products that follow their header until the next header. getView inflates or reuses the row and
 * its holder by type, and bindView fills the holder read from the view tag. Checkbox clicks update
 * checked flags through setItemChecked or toggleGroupChecked and then send a message (what 0 for a
 * shop, 1 for a product) to the optional handler. The header-then-products order of items is the
 * rule that both checking methods depend on.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ScreenMetrics;

import java.util.ArrayList;

public class ShopCartAdapter extends BaseListAdapter {
	public ShopCartAdapter(Context context, ArrayList<CartItem> items) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu_100);
	}

	/**
	 * Optional; while it is null, checkbox events are dropped.
	 */
	public Handler handler = null;
	public Context context;
	public ArrayList<CartItem> items;

	/**
	 * Overwritten by each getView call; bindView reads holders from the view tag rather than from
	 * these fields.
	 */
	ShopGroupViewHolder groupHolder = null;
	ShopProductViewHolder childHolder = null;
	private ImageLoaderHelper imageLoader = null;

	@Override
	public Object getItem(int position) {
		return this.getCartItem(position);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Item types must be 0 or 1 to fit the two types declared by getViewTypeCount.
		return this.items.get(position).getItemType();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return items != null ? items.size() : 0;
	}

	public CartItem getCartItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = getItemViewType(position);
		if (convertView == null) {
			switch (itemType) {
			case 0:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_center_my_shopingcar_shangpu_item,
						null);
				this.groupHolder = new ShopGroupViewHolder();
				this.groupHolder.container = (LinearLayout) convertView
						.findViewById(R.id.shopLy);
				// Shop header rows are sized to the full screen width and
				// ScreenMetrics.heightSmall.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						ScreenMetrics.screenWidth, ScreenMetrics.heightSmall);
				this.groupHolder.container.setLayoutParams(layoutParams);
				this.groupHolder.groupName = (TextView) convertView
						.findViewById(R.id.tvGroup);
				this.groupHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.chbGroup);
				convertView.setTag(this.groupHolder);
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_center_my_shopingcar_product_item,
						null);
				this.childHolder = new ShopProductViewHolder();

				this.childHolder.container = (LinearLayout) convertView
						.findViewById(R.id.child_ly);

				this.childHolder.title = (TextView) convertView
						.findViewById(R.id.titleTv);
				this.childHolder.color = (TextView) convertView
						.findViewById(R.id.productColor);
				this.childHolder.price = (TextView) convertView
						.findViewById(R.id.productPrice);
				this.childHolder.amount = (TextView) convertView
						.findViewById(R.id.productAmount);

				this.childHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.chbChild);
				this.childHolder.image = (ImageView) convertView
						.findViewById(R.id.imageview);
				
				// Product images are forced into a square of ScreenMetrics.widthSmall.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenMetrics.widthSmall, ScreenMetrics.widthSmall);
				this.childHolder.image.setLayoutParams(params);

				RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
						ScreenMetrics.screenWidth, ScreenMetrics.heightLarge);
				this.childHolder.container.setLayoutParams(containerParams);
				convertView.setTag(this.childHolder);
				break;
			}
		} else {
			switch (itemType) {
			case 0:
				this.groupHolder = (ShopGroupViewHolder) convertView.getTag();
				break;
			case 1:
				this.childHolder = (ShopProductViewHolder) convertView.getTag();
				break;
			}
		}
		return convertView;
	}

	@Override
	public void bindView(int position, View convertView, ViewGroup parent) {
		// The type is read from the item, so the tag cast only holds while each recycled view is
		// reused for its own type.
		int itemType = this.items.get(position).getItemType();
		CartItem item = this.items.get(position);
		switch (itemType) {
		case 0: {
			ShopGroupViewHolder groupTag = (ShopGroupViewHolder) convertView.getTag();
			groupTag.checkBox.setChecked(item.isChecked());
			groupTag.groupName.setText(item.getGroupName());
			// A new listener captures the position at bind time; after removeItem shifts
			// positions, rows must be rebound before their clicks point at the right item.
			groupTag.checkBox.setOnClickListener(new GroupCheckListener(
					position));
			break;
		}
		case 1: {
			ShopProductViewHolder childTag = (ShopProductViewHolder) convertView.getTag();
			childTag.title.setText(item.getTitle());
			// Color and specification are joined with two spaces on one line.
			childTag.color.setText(context.getResources().getString(
					R.string.color, item.getColor())
					+ "  "
					+ context.getResources().getString(
							R.string.specification, item.getSpecification()));
			childTag.price.setText(context.getResources().getString(
					R.string.factory_details_price, item.getPrice()));
			childTag.amount.setText(context.getResources().getString(
					R.string.amount, String.valueOf(item.getAmount())));

			this.imageLoader.displayImage(items.get(position).getImageUrl(),
					childTag.image);

			childTag.checkBox.setChecked(item.isChecked());

			childTag.checkBox
					.setOnClickListener(new ChildCheckListener(position));
			break;
		}
		}
	}

	public void setItems(ArrayList<CartItem> items) {
		this.items = items;
	}

	public ArrayList<CartItem> getItems() {
		return this.items;
	}
	
	public void removeItem(int position) {
		this.items.remove(position);
	}

	/**
	 * A new Message is built for each event and is dropped when no handler is set.
	 */
	private void sendEvent(int id) {
		Message msg = new Message();
		msg.what = id;
		if (handler != null)
			handler.sendMessage(msg);
	}

	/**
	 * Marks the row and every following row up to the next header. For [header0, product1,
	 * product2, header3], setItemChecked(0, true) checks rows 0, 1 and 2.
	 */
	public void setItemChecked(int position, boolean isChecked) {
		this.items.get(position).setChecked(isChecked);
		for (int i = position + 1; i < this.items.size()
				&& this.items.get(i).getItemType() != 0; i++)
			this.items.get(i).setChecked(isChecked);
	}

	/**
	 * Walks back from the row above to find a header whose name ends with this product's group
	 * name; reaching index 0 stops the walk and uses row 0 without testing its name. For [header0,
	 * product1, product2], toggling 2 tests row 1, then stops at 0.
	 */
	public void toggleGroupChecked(int position) {
		String groupName = this.items.get(position).getGroupName();
		int index = position - 1;
		while (true) {
			if (index <= 0) {
				index = 0;
				break;
			}
			if (this.items.get(index).getItemType() == 0
					&& this.items.get(index).getGroupName().endsWith(groupName))
				break;
			--index;
		}
		// Unchecking a product also unchecks its header; checking it sets the header only if all
		// products between the header and the next header are checked. With products 1 and 2 under
		// header 0 and only 1 checked, checking 2 checks header 0.
		if (this.items.get(position).isChecked()) {
			this.items.get(position).setChecked(false);
			this.items.get(index).setChecked(false);
		} else {
			this.items.get(position).setChecked(true);
			boolean flag = true;
			for (int i = index + 1; i < this.items.size()
					&& this.items.get(i).getItemType() != 0; i++)
				if (!this.items.get(i).isChecked())
					flag = false;
			this.items.get(index).setChecked(flag);
		}
	}

	/**
	 * extra and arrow are not looked up in getView, so they stay null.
	 */
	public class ShopGroupViewHolder {
		LinearLayout container;
		CheckBox checkBox;
		TextView groupName;
		TextView extra;
		ImageView arrow;
	}

	public class ShopProductViewHolder {
		LinearLayout container;
		CheckBox checkBox;

		TextView title;
		TextView color;
		TextView price;
		TextView amount;

		Button button;
		ImageView image;
	}

	/**
	 * 店铺选择监听器
	 */
	class GroupCheckListener implements View.OnClickListener {
		private int position = 0;

		GroupCheckListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Flips the shop row's current state and pushes the new state to all of its products.
			setItemChecked(position, !ShopCartAdapter.this.items
					.get(this.position).isChecked());
			sendEvent(0);
		}
	}

	class ChildCheckListener implements View.OnClickListener {
		private int position = 0;

		ChildCheckListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			toggleGroupChecked(this.position);
			sendEvent(1);
		}
	}

}
