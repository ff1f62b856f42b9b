/*
 * Shows a list of video categories under a header carousel of ads. When the activity is created,
 * AdLoadTask and VideoListTask fetch their data off the main thread; their onPostExecute fills
 * adList, dotViews and videoList and notifies the adapters. GalleryHandler drives the carousel
 * with what=1 messages whose arg1 is the position to show. GalleryItemSelectedListener shares
 * adList, dotViews, bottomName and handler through package access and restarts that cycle on each
 * selection, while onPause and onResume stop and restart it. Pull-to-refresh reloads only the
 * video list, and search text opens VideoListActivity.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdListParser;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.WeishiHomePageApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.VideoCategory;
import com.solteto.wozaijinan.data.WeishiHomePage;
import com.solteto.wozaijinan.ui.adapter.VideoTypeAdapter;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.gallery.GalleryAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.ui.life.CompanyActivityDetils;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.video.VideoListActivity;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频
 * 
 */
public class VideoFragment extends BaseFragment implements XListView.IXListViewListener {
	private static final String TAG = VideoFragment.class.getName();

	private XListView listView;
	private VideoTypeAdapter videoAdapter;
	private GalleryAdapter galleryAdapter;// 幻灯
	private LinearLayout bottomLayout;// 广告底部
	private FrameLayout adLayout;
	TextView bottomName;
	private ZqGallery gallery;// 幻灯

	private boolean isLoadMore;// 是否加载更多
	private List<VideoCategory> videoList = new ArrayList<VideoCategory>();// 视频分类列表对象
	/**
	 * showAds reassigns this field to the fetched list, so other classes must read the field each
	 * time rather than keep the old reference.
	 */
	List<AdItem> adList = new ArrayList<AdItem>();// 幻灯列表对象
	/**
	 * Holds one dot per ad, in adList order, so one gallery position indexes both lists.
	 */
	List<ImageView> dotViews = new ArrayList<ImageView>();// 底部红点

	/**
	 * Created once, when the first non-empty ad list arrives. It stays null until then, which is
	 * why every user checks it.
	 */
	Handler handler;// 自动跳转
	RadioGroup radioGroup;// 当列表上下滑动时，当前页面底部的RadioGroup隐藏或显示
	private View headerView;// 列表头部

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_video, container, false);
		listView = (XListView) view.findViewById(R.id.video_listview);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullIsEnable(false);
		listView.setOnTouchListener(new TouchScrollListener(this));
		
		// 头部
		headerView = LayoutInflater
				.from(getActivity()).inflate(
						R.layout.fragment_video_header, null);
		// The header is added before setAdapter because older platforms reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(headerView);
		// 视频分类列表对象
		videoAdapter = new VideoTypeAdapter(getActivity(), videoList);
		listView.setAdapter(videoAdapter);
		adLayout = (FrameLayout) headerView.findViewById(R.id.ad_layout);
		// 幻灯
		gallery = (ZqGallery) headerView
				.findViewById(R.id.promote_gallery);
		bottomName = (TextView) headerView
				.findViewById(R.id.gallery_bottom_name);
		// 底部容器
		bottomLayout = (LinearLayout) headerView
				.findViewById(R.id.gallery_bottom);
		galleryAdapter = new GalleryAdapter(getActivity(), adList, 1.99f);

		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		gallery.setAdapter(galleryAdapter);
		// 点击事件
		AdClickListener clickListener = new AdClickListener();
		gallery.setOnItemClickListener(clickListener);
		
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 统计页面开始
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		// Restarts the carousel from the current selection. getSelectedItemPosition returns -1
		// when nothing is selected, so max clamps that to 0. Removing pending messages first
		// leaves a single advance queued.
		if (handler != null && adList.size() > 0) {
			handler.removeMessages(1);
			Message newMsg = new Message();
			newMsg.what = 1;
			newMsg.arg1 = Math.max(0, gallery.getSelectedItemPosition());
			handler.sendMessage(newMsg);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 统计页面结束
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		if (handler != null) {
			// Stops automatic advancing while the fragment is hidden; onResume posts a fresh
			// message.
			handler.removeMessages(1);
		}
	}

	@Override
	public void onMessage(String message) {
		if (message == null || "".equals(message)) {
			Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
					R.string.search_null, Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(getActivity(), VideoListActivity.class);
			intent.putExtra("title", "搜索");
			intent.putExtra("searchkey", message);
			startActivity(intent);
		}

	}
	
	/**
	 * 接收父Activity的RadioGroup
	 */
	public void setRadioGroup(RadioGroup radioGroup){
		this.radioGroup = radioGroup;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 设置广告
		new AdLoadTask().execute();
		// 设置视频列表
		new VideoListTask().execute();
	}

	/**
	 * 初始化底部滑动提示点
	 * 
	 * @param count
	 */
	private void setDotCount(int count) {
		// Rebuilds the dots from scratch so that repeated ad loads do not stack old dots; a count
		// of 0 leaves the bar empty. Sizes are in pixels, so each dot takes 10 + 2 × 10 = 30
		// pixels of width.
		dotViews.clear();
		bottomLayout.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10,
					10);
			lp.gravity = Gravity.CENTER_VERTICAL;
			lp.setMargins(10, 10, 10, 10);
			image.setLayoutParams(lp);
			image.setImageResource(R.drawable.tubiao_baidian);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			dotViews.add(image);
			bottomLayout.addView(image);
		}
	}

	/**
	 * 幻灯轮播
	 */
	private class GalleryHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// With no ads, the cycle stops and nothing is rescheduled.
			if (null == adList || adList.size() == 0) {
				return;
			}
			int currentPosition = msg.arg1;
			// Wraps past the end: with 3 ads the positions run 0, 1, 2, and then arg1 3 resets to
			// 0.
			if (currentPosition >= adList.size()) {
				currentPosition = 0;
			}
			Message newMsg = new Message();
			newMsg.what = 1;
			gallery.setSelection(currentPosition);
			// A single ad is selected once and no further message is posted, so the carousel stays
			// still.
			if (adList.size()>1) {
				currentPosition++;
				newMsg.arg1 = currentPosition;
				if (handler != null) {
					handler.sendMessageDelayed(newMsg, 4000);
				}
			}
			
		}
	}

	class VideoListTask extends AsyncTask<Void, Void, WeishiHomePage> {

		/**
		 * 任务在后台线程中执行
		 */
		@Override
		protected WeishiHomePage doInBackground(Void... params) {
			return loadVideos(params);
		}

		/**
		 * 任务执行完毕后回到主线程
		 */
		@Override
		protected void onPostExecute(WeishiHomePage result) {
			showVideos(result);
		}

		/**
		 * Sends sblx, ver, zone and the user id, which is empty when nobody is signed in. Any
		 * exception is printed and becomes a null result, which showVideos reports with the
		 * result_null toast.
		 */
		protected WeishiHomePage loadVideos(Void... params) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "5.4");
				jsonObject.put("zone", AppConfig.cityZone);
				UserInfo userInfo = BaseApplication.getInstance()
						.getUserInfo();
				if (userInfo != null) {
					jsonObject.put("uid", userInfo.getUid());
				} else {
					jsonObject.put("uid", "");
				}
				return WeishiHomePageApi.fetchWeishiHomePage(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void showVideos(WeishiHomePage result) {
			// Called before the activity check so the list's refresh and load-more indicators are
			// reset on every outcome, including failure.
			stopRefreshing();
			if (getActivity() == null || getActivity().isFinishing()) { // 屏幕已经不显示了
																		// ,不去设置

			} else {
				if (null == result) {
					Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
							R.string.result_null, Toast.LENGTH_LONG).show();
				} else {
					// Status "1" is the success case. The categories replace the list unless
					// isLoadMore is set, in which case they are appended. Any other status toasts
					// the server's message.
					if ("1".equals(result.getStatus())) {
						if (!isLoadMore) {
							videoList.clear();
						}
						videoList.addAll(result.getCategories());
						videoAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
								"" + result.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	class AdLoadTask extends AsyncTask<Void, Void, List<AdItem>> {
		List<AdItem> ads;

		/**
		 * 任务在后台线程中执行
		 */
		@Override
		protected List<AdItem> doInBackground(Void... params) {
			return loadAds(params);
		}

		/**
		 * 任务执行完毕后回到主线程
		 */
		@Override
		protected void onPostExecute(List<AdItem> result) {
			showAds(result);
		}

		/**
		 * Makes the same request as AdCheckTask in AdWebFragment: the first 50 items at location 4
		 * in the current zone. Exceptions are printed and the parser still runs.
		 */
		protected List<AdItem> loadAds(Void... params) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "5.4");
				jsonObject.put("zone", AppConfig.cityZone);
				jsonObject.put("start", "0");
				jsonObject.put("location", "4");
				jsonObject.put("limit", "50");
				jsonObject.put("isown", "2");

				jsonObject = HttpJsonClient.requestJsonGet(
						AppConfig.adNewListApi, jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return AdListParser.parseAdList(jsonObject);
		}

		protected void showAds(List<AdItem> result) {
			if (getActivity() == null || getActivity().isFinishing()) { // 屏幕已经不显示了
																		// ,不去设置

			} else {
				if (null != result && result.size() > 0) {
					// The dots are rebuilt before setSelection(0) can trigger
					// GalleryItemSelectedListener, which reads adList and dotViews by position.
					setDotCount(result.size());
					adList = result;
					galleryAdapter.setItems(adList);
					galleryAdapter.notifyDataSetChanged();
					gallery.setSelection(0);
					// The handler is created only on the first non-empty load. Later loads reuse
					// the running cycle, which wraps to 0 if the new list is shorter.
					if (handler == null) {
						handler = new GalleryHandler();
						Message newMsg = new Message();
						newMsg.what = 1;
						newMsg.arg1 = 0;
						handler.sendMessageDelayed(newMsg, 0);
					}
					adLayout.setVisibility(View.VISIBLE);
				} else {
					// An empty or failed load clears the dots and items and hides the whole ad
					// block.
					setDotCount(0);
					adList.clear();
					galleryAdapter.setItems(adList);
					galleryAdapter.notifyDataSetChanged();
					adLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		new VideoListTask().execute();
	}

	@Override
	public void onLoadMore() {
	}
	
	/**
	 * 刷新归零
	 */
	private void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.finishLoading();
	}

	/**
	 * 广告点击 实现类
	 */
	private class AdClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Gallery positions index adList directly. Type codes are routed as in AdWebFragment's
			// adClick, except that 8 opens VideoListActivity rather than VideoListWebViewActivity.
			String type = adList.get(position).getType();
			String url = adList.get(position).getLink();
			String title = adList.get(position).getTitle();
			if ("1".equals(type)) {
				if (url.startsWith("http")) {
					Intent intent = new Intent(getActivity(),
							VideoWebViewActivity.class);
					intent.putExtra("viewUrl", url + "&sblx=1");
					intent.putExtra("title", title);
					startActivity(intent);
				} else {
					ToastUtils.showBottomToast(getActivity(),
							"广告地址有误，请重试");
				}
			} else if ("2".equals(type)) {
				if (url.startsWith("http")) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else {
					ToastUtils.showBottomToast(getActivity(),
							"广告地址有误，请重试");
				}
			} else if ("3".equals(type)) {
				Intent intent = new Intent(getActivity(),
						StoreActivity.class);
				intent.putExtra("shopid", url);
				startActivity(intent);
			} else if ("4".equals(type)) {
				Intent intent = new Intent(getActivity(),
						ProductDetailsActivity.class);
				intent.putExtra("productId", url);
				startActivity(intent);
			}else if ("5".equals(type)) {
				Intent intent = new Intent(getActivity(),
						JiNanbaActivityDetils.class);
				intent.putExtra("postid", url);
				startActivity(intent);
			}else if ("6".equals(type)) {
				Intent intent = new Intent(getActivity(),
						CompanyActivityDetils.class);
				startActivity(intent);
			}else if ("7".equals(type)) {
				Intent intent = new Intent(getActivity(),
						VideoWebViewActivity.class);
				intent.putExtra("viewUrl", AppConfig.serverBaseUrl+"/weishi/?id="+url+"&sblx=1");
				intent.putExtra("title", title);
				startActivity(intent);
			}else if ("8".equals(type)) {
				Intent intent = new Intent(getActivity(),
						VideoListActivity.class);
				intent.putExtra("categoryId", url);
				intent.putExtra("title", title);
				startActivity(intent);
			}else if ("9".equals(type)) {
				Intent intent = new Intent(getActivity(),
						VideoWebViewActivity.class);
				intent.putExtra("viewUrl", url + "&sblx=1");
				intent.putExtra("title", title);
				startActivity(intent);
			}
		}
	}

}
