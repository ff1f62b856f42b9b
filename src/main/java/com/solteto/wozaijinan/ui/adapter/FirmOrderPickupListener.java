/*
 * Records a store's pickup choice when its radio group changes and tells the checkout screen
 * whether any store uses mail. The position comes from the group's tag set in getView; the mail
 * button stores 1 and the self button stores 0. It then scans every stored value and sends message
 * what 0 with a Boolean that is true when at least one store is set to 1.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.os.Message;
import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

import java.util.Iterator;

/**
 * 收货方式listener
 */
class FirmOrderPickupListener implements RadioGroup.OnCheckedChangeListener {

	final FirmOrderListAdapter adapter;

	FirmOrderPickupListener(FirmOrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int pos = (Integer) group.getTag();
		switch(checkedId) {
			case R.id.item_firm_order_mail_cb:
				//选择邮寄
				adapter.pickupTypes.put(pos, 1);
				break;
			case R.id.item_firm_order_self_cb:
				//选择自取
				adapter.pickupTypes.put(pos, 0);
				break;
		}
		
		//获取是否邮寄
		boolean mail = false;
		Iterator<Integer> iterator = adapter.pickupTypes.values().iterator();
		while(iterator.hasNext()) {
			int value = iterator.next();
			if(value == 1) {
				mail = true;
				break;
			}
		}
		if (adapter.handler != null) {
			Message msg = adapter.handler.obtainMessage();
			msg.what = 0;
			msg.obj = mail;
			adapter.handler.sendMessage(msg);
		}
	}
}
