/*
 * Shows the convenience-service categories as a list with a search box, leaving out the first
 * entry of the application's name and id arrays, which the code comment marks as always "all".
 * Clicks on list items and on the search text go to separate listener classes that are given this
 * activity.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.adapter.ServiceTypeAdapter;

/** 便民信息列表 */
public class ServicesActivity extends BaseActivity {

	TextView titleText;
	private TextView searchText;
	EditText searchEdit;
	private ListView listView;
	private ServiceTypeAdapter listAdapter;
	private String[] items, allNames;
	String[] itemsTrimmed, allNamesTrimmed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		// initData must come first, because initViews hands itemsTrimmed to the adapter.
		initData();
		initViews();

	}

	private void initData() {
		items = BaseApplication.getInstance().getServiceNames();
		allNames = BaseApplication.getInstance().getServiceIds(); // 第 1个始终为全部

		// 去掉第一个
		itemsTrimmed = new String[items.length - 1];
		for (int i = 0; i < items.length - 1; i++) {
			itemsTrimmed[i] = items[i + 1];

		}
		allNamesTrimmed = new String[allNames.length - 1];
		for (int i = 0; i < allNames.length - 1; i++) {
			allNamesTrimmed[i] = allNames[i + 1];

		}

	}

	private void initViews() {

		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("便民信息");
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchText = (TextView) findViewById(R.id.search_txt);
		searchText.setVisibility(View.VISIBLE);
		searchText.setOnClickListener(new ServicesSearchClickListener(this));
		listView = (ListView) findViewById(R.id.list);
		listAdapter = new ServiceTypeAdapter(this, itemsTrimmed);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ServicesItemClickListener(this));
	}

}
