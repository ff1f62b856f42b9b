/*
 * Validates the shop registration form in a fixed order and stops at the first failing check,
 * flagging that field or showing a toast. SubmitShopTask starts only when every check passes.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.common.AppUtils;

class ShopSubmitClickListener implements View.OnClickListener{
	final UpdateShopRegisterActivity owner;
	
	ShopSubmitClickListener(UpdateShopRegisterActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if("".equals(owner.imageName2)){
			Toast.makeText(owner.getApplicationContext(), "请添加招牌图", Toast.LENGTH_SHORT).show();
		}else if("".equals(owner.shopNameEdit.getText().toString())){
			// The emptiness checks use the raw text, so a name of only spaces passes here and then
			// fails the trimmed length check below.
			owner.shopNameEdit.setError("请填写店铺名称");
			owner.shopNameEdit.requestFocus();
		}else if(AppUtils.getGbkByteLength(owner.shopNameEdit.getText().toString().trim()) < 4 ||
							AppUtils.getGbkByteLength(owner.shopNameEdit.getText().toString().trim()) > 36){
			// Length is counted in GBK bytes after trimming, with each Chinese character counting
			// two: 18 characters give 36 and pass, while 19 give 38 and fail.
			owner.shopNameEdit.setError("店铺名称长度 4~36字符（一个汉字占两个字符）");
			owner.shopNameEdit.requestFocus();
		}else if("".equals(owner.areaId)||	"".equals(owner.addressEdit.getText().toString())){
			owner.addressEdit.setError("请填写详细地址");
			owner.addressEdit.requestFocus();
		}else if(AppUtils.getGbkByteLength(owner.addressEdit.getText().toString().trim()) < 4 ||
							AppUtils.getGbkByteLength(owner.addressEdit.getText().toString().trim()) > 72){
			owner.addressEdit.setError("店铺地址长度 4~72字符（一个汉字占两个字符）");
			owner.addressEdit.requestFocus();
		}else if(UpdateShopRegisterActivity.latitude == 0 || UpdateShopRegisterActivity.longitude == 0){
			Toast.makeText(owner.getApplicationContext(), 
							"请添加定位信息", Toast.LENGTH_SHORT).show();
		}
		else if("".equals(owner.telEdit.getText().toString())){
			owner.telEdit.setError("请填写联系方式");
			owner.telEdit.requestFocus();
		}
		else if(owner.preferentialEnabled && "".equals(owner.promotionalEdit.getText().toString())){
			// Promotion text is required only while the promotion checkbox has set
			// preferentialEnabled.
			owner.promotionalEdit.setError("请输入优惠信息");
			owner.promotionalEdit.requestFocus();
		}else{
			owner.new SubmitShopTask().execute();
		}
	}
}
