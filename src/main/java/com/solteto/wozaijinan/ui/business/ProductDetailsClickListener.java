/*
 * Handles the share, collect, call and chat buttons of the product detail screen in one listener
 * and picks the action by view id. It reads product and seller fields straight from the activity,
 * so those fields must be filled before the buttons are tapped.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.ui.center.ChatActivity;

class ProductDetailsClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	ProductDetailsClickListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_btn:
			// 点击分享
			String shareText = String.format(activity.getResources()
					.getString(R.string.share_product), AppConfig.cityName,
					activity.name);
			// The product image path is passed as the share link, and after sharing, a
			// FetchCategoryTask is started for this product.
			String shareurl = activity.image;
			activity.shareHelper.share(activity, shareText, shareurl);
			new FetchCategoryTask(activity.getApplicationContext(),
					activity.productId, 1, 3).execute();
			break;
		case R.id.collect_btn:
			// 点击收藏
			SharedPreferences preferences = activity.getSharedPreferences(
					"user_pre", Context.MODE_PRIVATE);
			// Sign-in is read from the isLogin flag in user_pre rather than from the application's
			// user info that the cart buttons check, and a missing flag counts as signed out.
			boolean isLogin = preferences.getBoolean("isLogin", false);
			if (isLogin) {
				activity.new CollectTask().execute();
			} else {
				AppUtils.showAuthDialog(activity);
			}
			break;
		case R.id.tel_btn:
			// 拨打电话
			AppUtils.dialPhone(activity.getApplicationContext(), activity.phone);
			break;
		case R.id.online_btn:
			// 立即沟通
			if (!"".equals(activity.imId)) {
				Intent intent = new Intent(activity, ChatActivity.class);
				intent.putExtra("toChatImid", activity.imId);
				intent.putExtra("chatType", 2);
				// The first gallery image is used as the message picture, or an empty string when
				// there is none.
				if (activity.imageList != null && activity.imageList.size() > 0) {
					intent.putExtra("msg_pic", activity.imageList.get(0));
				} else {
					intent.putExtra("msg_pic", "");
				}
				// Name and price are taken from the views as displayed, trimmed.
				intent.putExtra("msg_name", activity.productNameView.getText()
						.toString().trim());
				intent.putExtra("prodt_price", activity.priceView.getText()
						.toString().trim());
				intent.putExtra("prodt_id", activity.productId);
				intent.putExtra("friend_name", activity.nickName);
				intent.putExtra("friend_img", activity.memberPhoto);
				intent.putExtra("friend_uid", activity.userId);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, "通讯繁忙，稍后重试", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}
}
