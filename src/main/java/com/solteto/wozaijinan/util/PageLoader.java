/*
 * Loads one page of the goods list in the background and reports it to a PageLoadListener.
 * loadPage ignores null params; otherwise it sends a request built from the "page" entry and the
 * current user's uid. On completion onPageLoaded receives the page, or onLoadFailed is called if
 * anything failed. onPageChanged is never called here.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.os.AsyncTask;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.api.GoodsListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.GiftPage;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class PageLoader {
	
	public interface PageLoadListener{
		public void onPageChanged(int currentItem);
		public void onPageLoaded(GiftPage giftPage);
		public void onLoadFailed(String msg);
	}
	
	private Context context;
	/**
	 * Read on the UI thread when a load completes, so it must be set before then.
	 */
	private PageLoadListener listener;

	public PageLoader(Context context){
		this.context = context;
	}
	
	public void setListener(PageLoadListener listener) {
		this.listener = listener;
	}

	public void loadPage(HashMap<String,String> params){
		// Null params start no task, so no listener callback follows.
		if(params != null){
			new PageLoadTask().execute(params);
		}
	}
	
	private class PageLoadTask extends AsyncTask<HashMap<String,String>,Void,GiftPage> {
		@Override
		protected GiftPage doInBackground(HashMap<String,String>... pages) {
			return fetchPage(pages);
		}
		@Override
		protected void onPostExecute(GiftPage result) {
			deliverResult(result);
		}

		protected GiftPage fetchPage(HashMap<String,String>... pages) {
			GiftPage giftPage = null;
			try {
				JSONObject param = new JSONObject();
				param.put("sblx", "1");
				param.put("ver", "5.4");
				param.put("zone", AppConfig.cityZone);
				// A missing or non-numeric "page" throws here. That ends as a null page and an
				// onLoadFailed call.
				param.put("start", Integer.parseInt(pages[0].get("page")));
				UserInfo user = BaseApplication.getInstance().getUserInfo();
				if (user!= null) {
					param.put("uid", user.getUid());
				} else {
					// Anonymous users send an empty uid. This request sends no token.
					param.put("uid", "");
				}
				giftPage = GoodsListApi.fetchGoodsList(param);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return giftPage;
		}

		protected void deliverResult(GiftPage giftPage) {
			if(giftPage == null){
				// The message is a fixed string; the actual cause is only printed as a stack
				// trace.
				listener.onLoadFailed("------------------faild");
			}else{
				listener.onPageLoaded(giftPage);
			}
			
		}
	}
	
}
