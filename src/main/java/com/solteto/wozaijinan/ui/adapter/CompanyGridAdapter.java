package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.InvestCompany;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Grid of the companies that take part in an investment: logo and name.
 */
public class CompanyGridAdapter extends BaseAdapter {

	private Context context;
	private List<InvestCompany> items;
	private ImageLoaderHelper imageLoader;

	public CompanyGridAdapter(Context context, List<InvestCompany> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_invest_grid_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.invest_grid_item_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.invest_grid_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InvestCompany company = items.get(position);
		imageLoader.displayImage(company.getLogo(), holder.image);
		holder.nameText.setText(company.getName());
		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		TextView nameText;
	}
}
