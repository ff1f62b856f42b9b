package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.data.CouponItem;

import java.util.List;

/**
 * Coupons offered in the get-coupon dialog of the activity detail screen: title on the first line,
 * amount and valid period on the second.
 */
public class CouponListAdapter2 extends BaseAdapter {

	private Context context;
	private List<CouponItem> coupons;

	public CouponListAdapter2(Context context, List<CouponItem> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					android.R.layout.simple_list_item_2, parent, false);
		}
		CouponItem coupon = coupons.get(position);
		TextView titleText = (TextView) convertView.findViewById(android.R.id.text1);
		TextView detailText = (TextView) convertView.findViewById(android.R.id.text2);
		titleText.setText(coupon.getTitle());
		detailText.setText("￥" + coupon.getAmount() + "  " + coupon.getStartTime() + " - "
				+ coupon.getEndTime());
		return convertView;
	}
}
