/*
 * Acts on a tapped row in the message list. A type "7" message opens MyCenterOrderActivity, a type
 * "5" message opens its URL through an ACTION_VIEW intent, and any other type does nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.MessageItem;

class ProductMessageClickListener implements AdapterView.OnItemClickListener{
	final ProductMessageFragment2 owner;

	ProductMessageClickListener(ProductMessageFragment2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The list is null until the fragment has built its content view.
		if (owner.messages == null) {
			return;
		}
		// -1操作跳过了adapter的第一项headView
		MessageItem message = owner.messages.get(position - 1);
		
		if (message == null) {
			return;
		}
		
		if ("7".equals(message.getType())) {
			Intent intent = new Intent(owner.getActivity(), MyCenterOrderActivity.class);
			owner.startActivity(intent);
		} else if ("5".equals(message.getType())) {
			// A null or malformed URL, or a device with no app to handle it, is swallowed here, so
			// the tap simply does nothing.
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(message.getUrl());
				intent.setData(content_url);
				owner.startActivity(intent);
			} catch (Exception e) {
				
			}
		}
	}
}
