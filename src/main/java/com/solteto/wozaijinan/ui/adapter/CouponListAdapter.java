/*
 * Builds each coupon row in code rather than from a layout and caches its three text views in a
 * ViewHolder tag. On every bind it rewrites the texts, shows or hides the delete label by editMode
 * and attaches a listener for that row's coupon. Deletes end in the handler given at construction.
 * setData swaps the list and the mode without redrawing, so a notifyDataSetChanged call must
 * follow it.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.data.CouponBusinessData;

import java.util.List;

/**
 * 我的优惠券列表：标题、店铺和有效期；编辑状态下每行有删除按钮，把优惠券id作为消息258交给handler
 */
public class CouponListAdapter extends ItemListAdapter<CouponBusinessData> {

	private boolean editMode;
	private Handler handler;

	public CouponListAdapter(Context context, List<CouponBusinessData> coupons, boolean editMode, Handler handler) {
		super(context, coupons);
		this.editMode = editMode;
		this.handler = handler;
	}

	public void setData(List<CouponBusinessData> coupons, boolean editMode) {
		this.items = coupons;
		this.editMode = editMode;
	}

	static class ViewHolder {
		TextView titleText;
		TextView detailText;
		TextView deleteText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			// These values are raw pixels, since View.setPadding takes pixels.
			row.setPadding(20, 16, 20, 16);
			LinearLayout texts = new LinearLayout(context);
			texts.setOrientation(LinearLayout.VERTICAL);
			holder = new ViewHolder();
			holder.titleText = new TextView(context);
			holder.titleText.setTextSize(16);
			holder.detailText = new TextView(context);
			holder.deleteText = new TextView(context);
			holder.deleteText.setText("删除");
			holder.deleteText.setPadding(16, 8, 16, 8);
			texts.addView(holder.titleText);
			texts.addView(holder.detailText);
			// Width 0 with weight 1 lets the text column take all the space the delete label
			// leaves.
			row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			row.addView(holder.deleteText);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CouponBusinessData coupon = items.get(position);
		holder.titleText.setText(coupon.getTitle());
		holder.detailText.setText(coupon.getShopName() + "  " + coupon.getStartTime() + " - " + coupon.getEndTime());
		holder.deleteText.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// The listener is replaced on every bind so a recycled row sends the id of the coupon it
		// now shows, not the one it was built for.
		holder.deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(258, coupon.getId()).sendToTarget();
			}
		});
		return convertView;
	}
}
