/*
 * Handles a tap on a row's call button: dials the phone number of the item at the stored position
 * in the adapter's list, then runs a ReportTask with that item's id.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.api.ReportTask;
import com.solteto.wozaijinan.common.AppUtils;

class CallButtonListener implements View.OnClickListener {

	final LifeServiceAdapter adapter;
	final int position;

	CallButtonListener(LifeServiceAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AppUtils.dialPhone(adapter.context,
				String.valueOf(adapter.items.get(position).getPhone()));
		new ReportTask().execute(adapter.items.get(position).getId());
	}
}
