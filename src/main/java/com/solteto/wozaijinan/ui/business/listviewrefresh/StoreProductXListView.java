package com.solteto.wozaijinan.ui.business.listviewrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.solteto.wozaijinan.widget.XListView;

/**
 * The product page's list: an XListView whose pull-up moves on to the store's next product, with
 * its own footer hints.
 */
public class StoreProductXListView extends XListView {

	public StoreProductXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFooterHintText(String normal, String ready) {
		setFooterHints(normal, ready);
	}
}
