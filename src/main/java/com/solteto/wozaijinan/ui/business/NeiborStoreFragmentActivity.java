/*
 * A screen with a title, a search box and a two-tab RadioGroup over a pager whose pages are two
 * store-list fragments. The title and a type string come from the launching Intent; the type is
 * handed to each fragment when it is first built. The adapter asks getFragment for pages, and
 * getFragment creates each fragment once and then returns the cached instance. The checked
 * listener must be attached before the first tab is clicked at the end of initViews.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.widget.UnScrollViewPager;

/**
 * @Title: NeiborStoreFragmentActivity.java
 */
public class NeiborStoreFragmentActivity extends BaseActivity {
	
	TextView titleText;
	EditText searchEdit;
	private TextView searchText;
	
	private RadioGroup tabBar;
	UnScrollViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	
	/**
	 * Built lazily by getFragment and reused after that, so each tab keeps a single fragment
	 * instance.
	 */
	private BaseFragment fragment0=null, fragment1=null;
	private android.support.v4.app.FragmentManager fragmentManager;
	
	private String title, type;
	
	String searchKeyword = "";
	
	private RadioGroup.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_neiborstore_fragment);
		title = this.getIntent().getStringExtra("title");
		type = this.getIntent().getStringExtra("type");
		fragmentManager = getSupportFragmentManager();
		initViews();
	}
	
	private void initViews(){
		titleText = (TextView)findViewById(R.id.titlename_txt);
		// An empty title falls back to the default heading text.
		titleText.setText((!"".equals(title))?title:"我的附近");
		searchEdit = (EditText) findViewById(R.id.search_edit);//title搜索输入
		searchText = (TextView) findViewById(R.id.search_txt);//title搜索按钮
		searchText.setVisibility(View.VISIBLE);
		searchText.setOnClickListener(new SearchClickListener(this));
		
		tabBar = (RadioGroup)findViewById(R.id.tab_bar);
		tabBar.setOnCheckedChangeListener(checkedListener);
		
		viewPager=(UnScrollViewPager) findViewById(R.id.mViewPager);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		
		// Clicking the first radio button checks it, which fires checkedListener, so tab 0 is
		// selected on start; the listener is registered above, and this needs tab_bar to have at
		// least one child.
		tabBar.getChildAt(0).performClick();
		
	}
	
	/**
	 * Index 0 maps to StoreListFragment and any other index maps to SortedStoreListFragment, so
	 * getFragment(1) and getFragment(5) both return fragment1. The type is set only when the
	 * fragment is first created.
	 */
	BaseFragment getFragment(int tab) {
		BaseFragment fragment = null;
		switch(tab) {
			case 0:
				if(fragment0==null) {
					fragment0 = new StoreListFragment();
					((StoreListFragment) fragment0).setType(type);
				}
				fragment = fragment0;
				break;
			default:
				if(fragment1==null) {
					fragment1 = new SortedStoreListFragment();
					((SortedStoreListFragment) fragment1).setType(type);
				}
				fragment = fragment1;
				break;
		}
		return fragment;
	}
	
	/**
	 * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
	 * position yet, and getFragment's cache supplies the same instance again.
	 */
	public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		
		public TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			return getFragment(index);
		}

		@Override
		public int getCount() {
			// Two pages, one for each cached fragment.
			return 2;
		}
	}

}
