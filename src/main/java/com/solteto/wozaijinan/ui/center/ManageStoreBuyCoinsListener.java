/*
 * Confirm button of the coin purchase dialog. It rejects a cost of zero with a toast and rejects a
 * cost above the activity's coin count. Otherwise it starts BuySlotTask and closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ToastUtils;

class ManageStoreBuyCoinsListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	final CustomDialog dialog;

	ManageStoreBuyCoinsListener(ManageStoreActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (activity.parseCount(activity.costCoinView.getText().toString()) == 0) {
			ToastUtils.showCenterToast(activity, "金币购买值不能为空，请确定");
		} else if (Integer.parseInt(activity.costCoinView.getText().toString()) > activity.coinCount) { //输入的金币大于一开始保存的金币
			ToastUtils.showCenterToast(activity, "您的金币数量不足");
		} else {
			activity.new BuySlotTask().execute();
			dialog.dismiss();
		}
	}
}
