/*
 * Keeps the shop form's promotion state in step with a checkbox. Checking sets preferentialEnabled
 * and flag "1" and shows the promotion area; unchecking sets flag "0" and hides it.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.CompoundButton;

class ShopCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final UpdateShopRegisterActivity owner;
	
	ShopCheckedChangeListener(UpdateShopRegisterActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if(isChecked){
			owner.preferentialEnabled = true;
			owner.preferentialFlag = "1";
			owner.promotionalLayout.setVisibility(View.VISIBLE);
		}else{
			owner.preferentialEnabled = false;
			owner.preferentialFlag = "0";
			owner.promotionalLayout.setVisibility(View.GONE);
		}
	}

}
