/*
 * Fills each case row with the system two-line item, name above description, and a tap opens the
 * case details screen with the case id.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.ui.business.WorkRoomServiceCaseDetails;

import java.util.List;

/**
 * Service cases of a workroom: name and description per row. A tap opens the case details.
 */
public class ServiceCaseAdapter extends ItemListAdapter<CaseInfo> {

	public ServiceCaseAdapter(Context context, List<CaseInfo> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CaseInfo item = items.get(position);
		convertView = twoLineRow(convertView, item.getName(), item.getInfo());
		// Set on every bind so a recycled row opens the case it now shows, passed under
		// "serviceCaseId".
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WorkRoomServiceCaseDetails.class);
				intent.putExtra("serviceCaseId", item.getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
