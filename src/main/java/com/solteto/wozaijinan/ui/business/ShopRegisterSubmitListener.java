/*
 * Checks the register form in a fixed order and stops at the first failure. A failure shows either
 * a toast or an error on the offending field and focuses that field. Only when every check passes
 * does a new RegisterShopTask run.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.common.AppUtils;

class ShopRegisterSubmitListener implements View.OnClickListener {

    final ShopRegisterActivity activity;

    ShopRegisterSubmitListener(ShopRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(activity.uploadedImageName)) {
            Toast.makeText(activity.getApplicationContext(), "请添加招牌图", Toast.LENGTH_SHORT).show();
        } else if ("".equals(activity.shopNameEdit.getText().toString())) {
            activity.shopNameEdit.setError("请填写店铺名称");
            activity.shopNameEdit.requestFocus();
        } else if (AppUtils.getGbkByteLength(activity.shopNameEdit.getText().toString().trim()) < 4
                || AppUtils.getGbkByteLength(activity.shopNameEdit.getText().toString().trim()) > 36) {
            // Name length is measured with AppUtils.getGbkByteLength on the trimmed text and must
            // lie between 4 and 36. The message states that each Chinese character counts as two.
            activity.shopNameEdit.setError("店铺名称长度 4~36字符（一个汉字占两个字符）");
            activity.shopNameEdit.requestFocus();
        } else if ("".equals(activity.areaId) || "".equals(activity.addressEdit.getText().toString())) {
            // An empty areaId and an empty address both report on the address field.
            activity.addressEdit.setError("请填写详细地址");
            activity.addressEdit.requestFocus();
        } else if (AppUtils.getGbkByteLength(activity.addressEdit.getText().toString().trim()) < 4
                || AppUtils.getGbkByteLength(activity.addressEdit.getText().toString().trim()) > 72) {
            // The trimmed address must measure between 4 and 72 by the same count.
            activity.addressEdit.setError("店铺地址长度 4~72字符（一个汉字占两个字符）");
            activity.addressEdit.requestFocus();
        } else if (ShopRegisterActivity.latitude == 0.0 || ShopRegisterActivity.longitude == 0.0) {
            // A latitude or longitude of exactly 0.0 counts as no location. Both are static fields
            // on the activity.
            Toast.makeText(activity.getApplicationContext(), "请添加定位信息", Toast.LENGTH_SHORT).show();
        } else if ("".equals(activity.telephoneEdit.getText().toString())) {
            activity.telephoneEdit.setError("请填写联系方式");
            activity.telephoneEdit.requestFocus();
        } else if (activity.preferentialEnabled && "".equals(activity.promotionEdit.getText().toString())) {
            // Promotion text is required only while the promotion checkbox has set
            // preferentialEnabled.
            activity.promotionEdit.setError("请输入优惠信息");
            activity.promotionEdit.requestFocus();
        } else {
            activity.new RegisterShopTask().execute(new Void[0]);
        }
    }
}
