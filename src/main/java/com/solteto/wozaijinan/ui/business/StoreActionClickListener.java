package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.ui.center.ChatActivity;

class StoreActionClickListener implements View.OnClickListener {

	final ProductDetailsStoreActivity activity;

	StoreActionClickListener(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Ids other than these four cases pass through the switch with no effect.
		switch (v.getId()) {
		case R.id.share_btn:
			// The share_product format string is filled with the city name first and the product
			// name second.
			String text = String.format(activity.getResources().getString(
					R.string.share_product), AppConfig.cityName,
					activity.productName);
			String url = activity.smallImageUrl;
			activity.shareHelper.share(activity, text, url);
			// After sharing starts, a FetchCategoryTask is run with the merchant id and the fixed
			// arguments 1 and 3.
			new FetchCategoryTask(activity.getApplicationContext(),
					activity.merchantId, 1, 3).execute();
			break;

		case R.id.collect_btn:
			SharedPreferences settings = activity.getSharedPreferences(
					"user_pre", Context.MODE_PRIVATE);
			boolean isLogin = settings.getBoolean("isLogin", false);
			if (isLogin) {
				activity.new CollectTask().execute();
			} else {
				AppUtils.showAuthDialog(activity);
			}
			break;

		case R.id.tel_btn: // 拨打电话
			AppUtils.dialPhone(activity.getApplicationContext(),
					activity.phone);
			break;

		// Chat needs both a signed-in user and a non-empty imId; an empty imId shows a busy toast
		// instead.
		case R.id.online_btn:
			if (BaseApplication.getInstance().getUserInfo() == null) {
				AppUtils.showAuthDialog(activity);
			} else {
				if (!"".equals(activity.imId)) {
					Intent intent = new Intent(activity, ChatActivity.class);
					intent.putExtra("toChatImid", activity.imId);
					intent.putExtra("chatType", 2);
					// 商品号+商品图片
					if (activity.specList != null && activity.specList.size() > 0) {
						intent.putExtra("msg_pic", activity.specList.get(0));
					} else {
						intent.putExtra("msg_pic", "");
					}
					// optString returns an empty string when the detail JSON has no "name" key.
					intent.putExtra("msg_name", activity.detailJson.optString("name"));// 商品标题
					intent.putExtra("prodt_price", activity.price);
					intent.putExtra("prodt_id", activity.merchantId);// 商品号
					intent.putExtra("friend_name", activity.nickName);
					intent.putExtra("friend_img", activity.memberPhoto);
					intent.putExtra("friend_uid", activity.merchantUid);
					activity.startActivity(intent);
				} else {
					Toast.makeText(activity, "通讯繁忙，稍后重试",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

}
