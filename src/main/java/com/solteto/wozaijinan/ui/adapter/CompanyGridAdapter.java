/*
 * Binds one company tile per item: it reuses or inflates the grid cell, hands the logo URL to the
 * image loader and writes the name.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.InvestCompany;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Grid of the companies that take part in an investment: logo and name.
 */
public class CompanyGridAdapter extends ItemListAdapter<InvestCompany> {

	private final ImageLoaderHelper imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);

	public CompanyGridAdapter(Context context, List<InvestCompany> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// row inflates the cell only when the grid offers no recycled view, so both fields are
		// rewritten on every call and a reused cell does not keep the previous company.
		View row = row(convertView, R.layout.adapter_invest_grid_item);
		InvestCompany company = items.get(position);
		imageLoader.displayImage(company.getLogo(), (ImageView) row.findViewById(R.id.invest_grid_item_iv));
		((TextView) row.findViewById(R.id.invest_grid_item_tv)).setText(company.getName());
		return row;
	}
}
