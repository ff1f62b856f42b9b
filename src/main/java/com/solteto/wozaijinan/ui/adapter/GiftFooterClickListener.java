/*
 * Forwards footer clicks to the listener currently set on the adapter, read at click time, and
 * ignores them when none is set.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class GiftFooterClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;

	GiftFooterClickListener(GiftListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.footerClickListener != null) {
			adapter.footerClickListener.onClick(v);
		}
	}
}
