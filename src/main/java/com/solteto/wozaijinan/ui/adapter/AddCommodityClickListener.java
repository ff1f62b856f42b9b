/*
 * Handles the add-product tap in a store-management list by reading the app-wide user and picking
 * one of three outcomes: ask for sign-in, show the verification prompt, or open the product-add
 * screen. Context and activity come from the adapter it was built with.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.CommodityAddActivity;

/**
* @ClassName: AddCommodityClickListener 
* @Description: 商家-添加商品-跳转
*/
class AddCommodityClickListener implements View.OnClickListener {
	final ManageStoreAdapter adapter;
	
	/**
	* @param adapter
	*/
	AddCommodityClickListener(final ManageStoreAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	/**
	* @param view
	* @see android.view.View.OnClickListener#onClick(android.view.View)
	*/
	@Override
	public void onClick(final View view) {
		final UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		if (userInfo == null) {
			AppUtils.showAuthDialog(this.adapter.context);
		}
		else if ((!"1".equals(userInfo.getCertifyStatus()))
				&& (("0".equals(userInfo.getShopStatus())))) {
			// Reached only for a signed-in user whose certify status is anything but "1" while
			// shop status is "0". Certify "1" always opens the add screen, and so does certify "0"
			// with shop status "1".
			this.adapter.activity.showVerifyPrompt();
		}
		else {
			final Intent intent = new Intent(this.adapter.context, CommodityAddActivity.class);
			this.adapter.context.startActivity(intent);
		}
	}
}
