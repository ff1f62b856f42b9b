/*
 * Shows a paged list of the user's product comment notifications. Each load runs LoadMessagesTask,
 * which sends the start offset, city zone, uid and token to the comment list API off the main
 * thread. Back on the main thread, it replaces the list (after resume or refresh, which reset the
 * offset to 0) or appends to it (after load more). The server's returned start and total drive
 * paging. The static isLoading and loadingMore flags are shared by every instance.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CommentListApi;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommentListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.MessageBoardAdapter;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品评论
 */
public class ProductMessageFragment extends BaseFragment implements XListView.XListViewListener {
	
	/**
	 * Because the flag is static, all instances of the fragment share it. onResume skips starting
	 * a load while it is true, and handleResponse clears it.
	 */
	private static boolean isLoading = false;
	private XListView listView;
	private ImageView emptyView;
	private MessageBoardAdapter adapter;
	//请求的起始位置
    private int startIndex = 0;
	    
    //所有需要显示的内容
	List<NotifyDetail> messages = new ArrayList<NotifyDetail>();
	
	private static  boolean loadingMore = false;  //是否是加载更多

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// Resume restarts from offset 0 as a replace, so returning to the screen reloads the first
		// page unless a load is already running.
		if (!isLoading) {
			startIndex = 0;
			loadingMore = false;
			new LoadMessagesTask().execute();
		}
	}
	
	@Override
	public View createContentView(LayoutInflater inflater,
			ViewGroup container) {

		View view = inflater.inflate(
				R.layout.activity_center_my_product_message, container, false);

		listView = (XListView) view.findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		emptyView = (ImageView) view.findViewById(R.id.data_null);
		
		  adapter = new MessageBoardAdapter(getActivity(),
					messages);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new MessageItemClickListener(this));

		return view;
	}
	/**
	 * 关闭listView的正在刷新，footerView，和headView.
	 */
	private void stopListRefresh() {
		listView.stopRefresh();  //end refresh
		listView.stopLoadMore();      //end more
		listView.updateRefreshTime();          // refresh time
		listView.setPullIsEnable(false);
	}

    //总条数
    private int totalCount = -1;


	@Override
	public void onRefresh() {
		loadingMore = false;
		startIndex = 0;
		new LoadMessagesTask().execute();

	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		// Stops when the next start offset has reached the server's total, so startIndex 20 with
		// totalCount 20 stops without a request. Before any result, totalCount is -1, so a
		// startIndex of 0 also stops.
		if (startIndex >= totalCount) {
			listView.setPullIsEnable(false);
			stopListRefresh();
		} else {
			new LoadMessagesTask().execute();
		}
	}

	
	class LoadMessagesTask extends AsyncTask<Void, Void, CommentListResult> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isLoading = true;
		}
		@Override
		protected CommentListResult doInBackground(Void... params) {
			// Any exception while building or sending the request leaves result null, and
			// handleResponse then changes no list data.
			CommentListResult result = null;
			JSONObject jsonBody = new JSONObject();
			UserInfo userinfo = BaseApplication.getInstance().getUserInfo();
			try {
				jsonBody.put("sblx", "1");
				jsonBody.put("ver", "5.4");
				jsonBody.put("zone", AppConfig.cityZone);
				if (userinfo != null) {
					jsonBody.put("uid", userinfo.getUid());
					jsonBody.put("token", userinfo.getToken());
				} else {
					jsonBody.put("uid", "");
					jsonBody.put("token", "");
				}
				jsonBody.put("start", startIndex);
				Log.d("message", " start == " + startIndex);
				SharedPreferences prefs = getActivity().getSharedPreferences("user_pre",
						Context.MODE_PRIVATE);
				String username = prefs.getString("username", "");
				result = CommentListApi.fetchCommentListSync(jsonBody, username);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(CommentListResult result) {
			handleResponse(result);
		}
		
		/**
		 * 处理请求结果，刷新列表
		 */
		 @SuppressWarnings("unchecked")
		protected void handleResponse(CommentListResult result) {
		    	
			// On this path the list views are left untouched, and stopListRefresh is skipped as
			// well.
			if (getActivity() == null || getActivity().isFinishing()) {
					//Only clear the loading flag, if we're no longer associated with an Activity
					isLoading = false;
					return;
			}
			   
		    if (result != null) {
				if ("1".equals(result.getCode())) {
					// The server's start replaces startIndex, so the next load more sends the
					// offset it returned. For example, a reply with start 10 and total 25 makes
					// the next request send start 10.
					startIndex = result.getStart();
					totalCount = result.getTotal();
					List<NotifyDetail> mData = result
							.getList();
					// An empty page shows the empty image but keeps the current messages, even
					// during a refresh.
					if (mData != null && mData.size() > 0 ) {
						emptyView.setVisibility(View.GONE);

						if (loadingMore == false) {
							messages.clear();
							messages.addAll(mData);
									
						} else {
							messages.addAll(mData);
						}

						adapter.setMessages(messages);
						adapter.notifyDataSetChanged();

					} else if (mData == null || mData.size() <= 0) {

                        emptyView.setVisibility(View.VISIBLE);
					}

				} else if ("401".equals(result.getCode())) {
					AppUtils.showAuthDialog(getActivity());
				} else {
					Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
							"请求失败 : " + result.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
		    // Every response with a live activity reaches this point, including a null result, so
		    // the flag and the list's loading indicators are reset even when the request failed.
		    isLoading=false;
			stopListRefresh();
		}
	}
   
}
