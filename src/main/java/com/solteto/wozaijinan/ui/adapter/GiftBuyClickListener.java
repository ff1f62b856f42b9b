/*
 * Handles a tap on a gift row's buy button by checking stock, then the current user's vip flag and
 * level against the gift's minimum level, and either opens GiftBuyActivity with the gift id and
 * minimum level or shows a bottom toast. It reads gifts, enableFlag, reason and context straight
 * from the GiftListAdapter it was built with, so position must still index that adapter's gifts
 * list at click time.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.GiftBuyActivity;
import com.solteto.wozaijinan.util.ToastUtils;

/**
 * 礼品兑换点击事件
 */
class GiftBuyClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;
	final int position;

	GiftBuyClickListener(GiftListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.gifts.get(position).getStock() > 0) {
			String vip = "";
			String level = "";

			// With no UserInfo the level falls back to "1" and vip stays empty, so only the level
			// check can let the purchase through.
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			if ( userInfo != null ) {
				level = userInfo.getLevel()+"";
				vip = userInfo.getVip();
			} else {
				level = "1";
			}

			// Integer.valueOf throws NumberFormatException if the level string is not a plain
			// integer.
			int levelNum = Integer.valueOf(level);
			// A vip value of "1" skips both the level check and the enableFlag check.
			if ("1".equals(vip)) {
				Intent giftBuy = new Intent(adapter.context,
						GiftBuyActivity.class);
				giftBuy.putExtra("giftid",
						adapter.gifts.get(position).getId());
				giftBuy.putExtra("miniLevel",
						adapter.gifts.get(position).getMinLevel());
				adapter.context.startActivity(giftBuy);
			} else if (levelNum >= adapter.gifts
					.get(position).getMinLevel()) {
				// Example: level 3 against a minimum of 2 passes the level check, but the purchase
				// only opens when enableFlag is 1; otherwise the adapter's reason text is shown.
				if (adapter.enableFlag == 1) {
					Intent giftBuy = new Intent(adapter.context,
							GiftBuyActivity.class);
					giftBuy.putExtra("giftid",
							adapter.gifts.get(position)
									.getId());
					giftBuy.putExtra("miniLevel",
							adapter.gifts.get(position)
									.getMinLevel());
					adapter.context.startActivity(giftBuy);
				} else {
					ToastUtils.showBottomToast(adapter.context,
							adapter.reason);
				}
			} else {
				// The message is gift_buy_info formatted with the gift's minimum level.
				ToastUtils
						.showBottomToast(
								adapter.context,
								adapter.context
										.getResources()
										.getString(
												R.string.gift_buy_info,
												adapter.gifts
														.get(position)
														.getMinLevel()));
			}
		} else {
			ToastUtils.showBottomToast(adapter.context, "\u4eb2\uff0c\u60a8\u4e0b\u624b\u665a\u4e86");
		}
	}
}
