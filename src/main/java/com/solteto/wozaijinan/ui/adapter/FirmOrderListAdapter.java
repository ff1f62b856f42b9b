/*
 * Shows the checkout page's per-store sections: each row lists a store's goods, their total count
 * and price, a remark box, and a pickup choice between mail and self pickup. Because rows are
 * recycled, remarks and pickup choices are kept outside the views in two maps keyed by list
 * position. FirmOrderRemarkWatcher, FirmOrderPickupListener and FirmOrderTouchListener fill these
 * through the adapter's package-visible fields. saveInputs copies the maps into the FirmOrder
 * objects; the orders hold the user's input only after that call.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CartGoods;
import com.solteto.wozaijinan.data.FirmOrder;
import com.solteto.wozaijinan.widget.ProductListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算页店铺商品区Adapter
 */
public class FirmOrderListAdapter extends BaseAdapter {
	
	//订单列表
	private List<FirmOrder> items = new ArrayList<FirmOrder>();
	private Context context;
	/**
	 * Reassigned to the row being bound on each getView.
	 */
	private FirmOrder currentItem = null;
	/**
	 * Position whose remark box gets focus on the next bind. It starts at 0, so the first row
	 * takes focus on first display; -1 means no row.
	 */
	int focusedPosition = 0;
	//店铺备注
    HashMap<Integer, String> remarks = new HashMap<Integer, String>();
    //收货方式
    HashMap<Integer, Integer> pickupTypes = new HashMap<Integer, Integer>();
    
    /**
     * Receives a message from FirmOrderPickupListener on each pickup change; when it is null, no
     * message is sent.
     */
    Handler handler = null;
	
	public FirmOrderListAdapter(Context context, List<FirmOrder> items, Handler handler) {
		super();
		this.context = context;
		this.items = items;
		this.handler = handler;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		FirmOrderViewHolder holder;
		if (convertView == null) {
			holder = new FirmOrderViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_firm_order_listview, null);
			holder.allianceImage = (ImageView) convertView.findViewById(R.id.item_firm_order_alliance);
			holder.recommendImage = (ImageView) convertView.findViewById(R.id.item_firm_order_recommend);
			holder.shopName = (TextView) convertView.findViewById(R.id.item_firm_order_shop_name);
			holder.productsLayout = (LinearLayout) convertView.findViewById(R.id.item_firm_order_prodt_layout);
			holder.pickupGroup = (RadioGroup) convertView.findViewById(R.id.item_firm_order_pickup_group);
			holder.mailRadio = (RadioButton) convertView.findViewById(R.id.item_firm_order_mail_cb);
			holder.selfRadio = (RadioButton) convertView.findViewById(R.id.item_firm_order_self_cb);
			holder.remarkEdit = (EditText) convertView.findViewById(R.id.item_firm_order_remark_et);
			holder.countText = (TextView) convertView.findViewById(R.id.item_firm_order_count_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.item_firm_order_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (FirmOrderViewHolder) convertView.getTag();
		}
		
		currentItem = items.get(position);
		if(currentItem !=null) {
			if (1 == currentItem.getRecommend()) {
				holder.recommendImage.setVisibility(View.VISIBLE);
			} else {
				holder.recommendImage.setVisibility(View.GONE);
			}
			
			//店铺名称
			String shopName = currentItem.getShopName();
			holder.shopName.setText(shopName);
			
			//店铺商品
			List<CartGoods> products = currentItem.getGoodsList();
			holder.productsLayout.removeAllViews();
			if (products != null && products.size() > 0) {
				double price = 0f;
				int num = 0;
				for(CartGoods product : products) {
					// Totals are recomputed on every bind and written back into the order. For
					// example, goods of 2 × 3.5 and 1 × 10.0 give a count of 3 and a price of
					// 17.0.
					price += product.getQuantity() * product.getPrice();
					num += product.getQuantity();
				}
				
				currentItem.setTotalCount(num);
				holder.countText.setText(context.getResources().getString(
						R.string.total_amount, num));
				// Rounded with AppUtils.roundTo2 before it is stored as a string and shown.
				price = AppUtils.roundTo2(price);
				currentItem.setTotalPrice("" + price);
				holder.priceText.setText(context.getResources().getString(
						R.string.factory_details_price, price));
				
				// The goods view is rebuilt on each bind because the layout was emptied above.
				ProductListView plv = new ProductListView(context, products);
				holder.productsLayout.addView(plv.getProdtsView());
			}
			
			//店铺备注
			holder.remarkEdit.setTag(position);
			holder.remarkEdit.addTextChangedListener(new FirmOrderRemarkWatcher(this, holder));
			
			if (remarks.containsKey(position)) {
				holder.remarkEdit.setText(remarks.get(position));
			} else {
				holder.remarkEdit.setText("");
			}
			
			//收货方式
			holder.pickupGroup.setTag(position);
			holder.pickupGroup.setOnCheckedChangeListener(new FirmOrderPickupListener(this));
			
			// When mail is not allowed, self pickup is forced and stored as 0. Otherwise a stored
			// choice is restored (0 checks self, 1 checks mail, any other value checks nothing),
			// and a store with no stored choice defaults to mail, stored as 1.
			if (currentItem.getMailFlag() == 1) {
				//邮寄可用
				holder.mailRadio.setVisibility(View.VISIBLE);
				if (pickupTypes.containsKey(position)) {
					switch(pickupTypes.get(position)) {
						case 0:
							holder.selfRadio.setChecked(true);
							break;
						case 1:
							holder.mailRadio.setChecked(true);
							break;
					}
				} else {
					//默认选中快递邮寄
					holder.mailRadio.setChecked(true);
					pickupTypes.put(position, 1);
				}
			} else {
				//邮寄不可用
				holder.mailRadio.setVisibility(View.GONE);
				//默认选中自提
				holder.selfRadio.setChecked(true);
				pickupTypes.put(position, 0);
			}
		}
		
		holder.remarkEdit.setOnTouchListener(new FirmOrderTouchListener(this));
		
		//重置焦点
		holder.remarkEdit.clearFocus();
		if (focusedPosition != -1) {
			if (focusedPosition == position) {
				holder.remarkEdit.requestFocus();
			}
		}
		//将编辑框的焦点设置到文方的最后位置
		holder.remarkEdit.setSelection(holder.remarkEdit.getText().length());
		return convertView;
	}
	
	/**
	 * With -1, no row requests focus on the rebind that notifyDataSetChanged triggers.
	 */
	public void resetFocus() {
		focusedPosition = -1;
		this.notifyDataSetChanged();
	}
	
	/**
	 * A store with no saved remark gets an empty string; a store with no saved pickup choice keeps
	 * its existing pickup type.
	 */
	public void saveInputs() {
		if (items != null && items.size() > 0) {
			int num = items.size();
			List<CartGoods> products = new ArrayList<CartGoods>();
			for (int i = 0; i < num ; i++) {
				FirmOrder order = items.get(i);
				if (remarks.containsKey(i)) {
					order.setRemark(remarks.get(i));
				} else {
					order.setRemark("");
				}
				
				if (pickupTypes.containsKey(i)) {
					order.setPickupType(pickupTypes.get(i));
				}
			}
		}
	}

	static class FirmOrderViewHolder {
		ImageView allianceImage;
		ImageView recommendImage;
		TextView shopName;
		LinearLayout productsLayout;
		RadioGroup pickupGroup;
		RadioButton mailRadio;
		RadioButton selfRadio;
		EditText remarkEdit;
		TextView countText;
		TextView priceText;
	}
	
	/**
	 * Forwards only afterTextChanged, passing the holder captured at construction to updateRemark.
	 * Because this is an inner class, subclasses need an enclosing adapter instance.
	 */
	abstract class RemarkTextWatcher implements TextWatcher {
		
		private FirmOrderViewHolder holder;
		
		public abstract void updateRemark(Editable s, FirmOrderViewHolder holder);
		
		public RemarkTextWatcher(FirmOrderViewHolder holder) {
			super();
			this.holder = holder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			updateRemark(s, holder);
		}
	}
}
