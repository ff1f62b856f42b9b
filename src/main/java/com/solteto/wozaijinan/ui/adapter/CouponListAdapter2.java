package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.data.CouponItem;

import java.util.List;

/**
 * Coupons offered in the get-coupon dialog of the activity detail screen: title on the first line,
 * amount and valid period on the second.
 */
public class CouponListAdapter2 extends ItemListAdapter<CouponItem> {

	public CouponListAdapter2(Context context, List<CouponItem> coupons) {
		super(context, coupons);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = row(convertView, android.R.layout.simple_list_item_2);
		CouponItem coupon = items.get(position);
		TextView titleText = (TextView) convertView.findViewById(android.R.id.text1);
		TextView detailText = (TextView) convertView.findViewById(android.R.id.text2);
		titleText.setText(coupon.getTitle());
		detailText.setText("￥" + coupon.getAmount() + "  " + coupon.getStartTime() + " - "
				+ coupon.getEndTime());
		return convertView;
	}
}
