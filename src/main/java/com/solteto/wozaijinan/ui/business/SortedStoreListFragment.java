/*
 * Lists nearby shops sorted with order 1, a page at a time, in an XListView that allows only
 * pull-up loading. A refresh runs on creation or when the host passes a keyword; it resets the
 * paging cursor and replaces the rows. A load-more sends the cursor from the last page and
 * appends. SortedStoresTask fetches on a worker thread and updates the cursor, then on the main
 * thread merges rows into shopList and sets hasMore.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DownstairListParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.data.DownstairListResult;
import com.solteto.wozaijinan.ui.adapter.ShopListAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SortedStoreListFragment extends BaseFragment  implements XListView.IXListViewListener{
	
	private static final String TAG = SortedStoreListFragment.class.getName();
	
	/**
	 * Package-visible so that SortedScrollToTopListener can jump it back to row 0.
	 */
	XListView  listView;
	private ShopListAdapter adapter ;
	private boolean isRefreshing; //是下拉刷新时
	private boolean isLoadingMore;//是上拉加载更多时
	
	ImageView goToTopView;
	
	/**
	 * Holds only the most recent page. It is replaced by the response's list on a non-empty fetch,
	 * cleared otherwise, and returned by loadShops.
	 */
	private List<CategoryItem> storeList = new ArrayList<CategoryItem>();
	/**
	 * Rows actually shown, accumulated across pages. SortedStoreItemClickListener indexes it by
	 * row id, so it must match the adapter's contents.
	 */
	List<CategoryItem> shopList = new ArrayList<CategoryItem>();
	
	private int screenWidth = 0;
	
	private boolean hasMore = false;
	
	private int start = 0;
	private String radius = "";
	private String type = "";
	private String keyword = "";
	
	/**
	 * A null argument is ignored. The type is read only when the next request is built.
	 */
	public void setType(String type){
		if(type != null) this.type = type;
	}
	
	@Override
	public View createContentView(LayoutInflater inflater,ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_shopping, container, false);
		listView = (XListView) view.findViewById(R.id.list);
		listView.setPullLoadEnable(true);// 启用上拉加载
        listView.setPullIsEnable(false);// 禁用下拉刷新
        listView.setXListViewListener(this); //设置刷新、加载监听
		
		screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		
		adapter = new ShopListAdapter(getActivity(), storeList,screenWidth);		
		listView .setAdapter(adapter);
		listView.setOnItemClickListener(new SortedStoreItemClickListener(SortedStoreListFragment.this));
		
		goToTopView = (ImageView) view.findViewById(R.id.go_to_top);
		goToTopView.setOnClickListener(new SortedScrollToTopListener(this));
		
		listView.setOnScrollListener(new SortedStoreScrollListener(this));
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {//当activity 被创建时回调
		super.onActivityCreated(savedInstanceState);
		listView.startRefresh();
	}
	
	/**
	 * 重置刷新、加载的状态
	 */
	private void resetLoading(){
		listView.stopRefresh();
        listView.stopLoadMore();
        listView.updateRefreshTime();
	}
	
	@Override
	public void onRefresh() {// 执行下拉刷新时
		AppUtils.saveLocation(getActivity());
		
		// Asks an existing location client for a new fix, starting it if it is stopped; if there
		// is no client, the application creates one.
		if(null != BaseApplication.getInstance().locationClient){//重新开启定位功能
			if(BaseApplication.getInstance().locationClient.isStarted()){
				BaseApplication.getInstance().locationClient.requestLocation();
			}else{
				BaseApplication.getInstance().locationClient.start();
			}
			
		}else{
			BaseApplication.getInstance().initLocation(getActivity().getApplicationContext());
		}
		
		isRefreshing = true;
		isLoadingMore = false;
		// A refresh restarts from the first page and turns pull-up loading back on, which reaching
		// the end or a failure turns off.
		start = 0;
		radius = "";
		listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        new SortedStoresTask().execute(new Void[0]);
	}
	
	@Override
	public void onLoadMore() {// 执行加载更多时
		isRefreshing = false;
		// With this flag set, showShops appends the next page instead of replacing the list.
		isLoadingMore = true;
		
        if(!hasMore){//已经到底，关闭上拉加载更多
        	listView.setPullLoadEnable(false);
        	listView.setPullIsEnable(false);
        	resetLoading();
        	ToastUtils.showBottomToast(getActivity(), "已经到最后了");
        }else{
        	new SortedStoresTask().execute(new Void[0]);
        }
		
	}
	
	@Override
	public void onMessage(String keyword) {//从宿主获取到搜索关键字，重新获取附近商家列表
		// The keyword stays in every later request, load-more included; before the view exists it
		// is only stored.
		this.keyword = keyword;
		if(listView != null){
			listView.startRefresh();
		}
	}
	
	// 附近商家列表
	class SortedStoresTask extends AsyncTask {
		DownstairListResult response;
		List<CategoryItem> shops;
		String label;

		@Override
		protected Object doInBackground(Object[] params) {
			return loadShops((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object shops) {
			showShops((List<CategoryItem>) shops);
		}

		protected List<CategoryItem> loadShops(Void... params) {

			response = new DownstairListResult();
			
			new DownstairListParser();
			JSONObject requestJson = new JSONObject();
			try {
				requestJson.put("sblx", "1");
				requestJson.put("ver",  "5.4");
				requestJson.put("zone", AppConfig.cityZone);
				// Coordinates are read as strings from the "user_pre" preferences, each defaulting
				// to "0.0".
				requestJson.put("latitude", getActivity().getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("latitude", "0.0"));
				requestJson.put("longitude", getActivity().getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("longitude", "0.0"));
				requestJson.put("start",  start);
				requestJson.put("radius", radius); //传上次返回的范围，刷新时为空
				requestJson.put("type", type);
				requestJson.put("keyword", keyword);
				// Order 1 is the only field that differs from the request StoreListFragment
				// builds, which sends 0.
				requestJson.put("order", 1);
				response = DownstairListParser.fetchDownstairList(requestJson);
				
				// An empty response clears storeList and keeps start and radius. An exception
				// keeps them too, clears storeList and returns null.
				if(response != null && response.getShops() != null && response.getShops().size()>0){
					storeList = response.getShops();
					// The returned start becomes the next request's start: if the first page
					// answers start 20, the following load-more asks from 20.
					start = response.getStart();
					radius = response.getRadius();
				}else{
					storeList.clear();
				}
			} catch (Exception e) {
				storeList.clear();
				return null;
				
			}

			return storeList;
		}

		protected void showShops(List<CategoryItem> shops) {
			
			if (getActivity() == null || getActivity().isFinishing())
				return;
			
			// An empty but successful page arrives here as an empty list. A refresh then empties
			// the rows, and a load-more adds none.
			if(shops != null ){
				if(!isLoadingMore){//是刷新或者切换筛选条件时，直接覆盖列表内容
					shopList.clear();
					shopList.addAll(shops);
				}else{
					shopList.addAll(shops);
				}
				
				if (shopList.size() == 0) {
				}
				adapter.setShops(shopList);
				adapter.notifyDataSetChanged();
				if( isRefreshing || isLoadingMore ){
					resetLoading();		//重置刷新、加载的状态
				}
				
				// More pages remain while the returned start is below the total: start 20 of 35
				// allows another load, but start 40 of 35 does not. A null parser result leaves
				// hasMore unchanged.
				if(response != null){
					if(response.getStart() >= response.getTotal()){
						hasMore = false;
					}else{
						hasMore = true;
					}
				}
			}else{
				resetLoading();//重置刷新、加载的状态
				listView.setPullLoadEnable(false);
	        	listView.setPullIsEnable(false);

				// A failed refresh shows the just-cleared storeList, which empties the screen; a
				// failed load-more keeps the rows already shown.
				if(!isLoadingMore){
					adapter.setShops(storeList);
					adapter.notifyDataSetChanged();
				}
				ToastUtils.showBottomToast(BaseApplication.getInstance().getApplicationContext(), "暂无数据");
			}
		}
	}
	
}
