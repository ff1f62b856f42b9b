package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
		CouponItem coupon = items.get(position);
		return twoLineRow(convertView, coupon.getTitle(),
				"￥" + coupon.getAmount() + "  " + coupon.getStartTime() + " - " + coupon.getEndTime());
	}
}
