/*
 * Saves a store's remark into the adapter's remarks map on every text change, keyed by the
 * position currently held in the edit box's tag.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.text.Editable;

/**
 * 店铺备注编辑watcher
 */
class FirmOrderRemarkWatcher extends FirmOrderListAdapter.RemarkTextWatcher {

	final FirmOrderListAdapter adapter;

	FirmOrderRemarkWatcher(FirmOrderListAdapter adapter, FirmOrderListAdapter.FirmOrderViewHolder holder) {
		// adapter.super(...) supplies the enclosing instance that the inner RemarkTextWatcher
		// needs.
		adapter.super(holder);
		this.adapter = adapter;
	}
	
	@Override
	public void updateRemark(Editable s, FirmOrderListAdapter.FirmOrderViewHolder holder) {
		int pos = (Integer) holder.remarkEdit.getTag();
		String remark = s.toString();
		adapter.remarks.put(pos, remark);
	}
}
