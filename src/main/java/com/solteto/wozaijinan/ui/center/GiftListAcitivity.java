/*
 * Shows a paged grid of gifts that a PageLoader fills through the onPageLoaded and onLoadFailed
 * callbacks. onCreate builds the views, binds the adapter to the shared gifts list and asks for
 * the first page, and footer clicks in onClick ask for later ones. Between pages the list ends
 * with a null entry that the adapter draws as a footer. Each loaded page removes that entry,
 * appends its gifts and adds a new null unless the last page has been reached. The currentPage
 * value from each response is the page number sent with the next request.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Gift;
import com.solteto.wozaijinan.data.GiftPage;
import com.solteto.wozaijinan.ui.adapter.GiftListAdapter;
import com.solteto.wozaijinan.util.PageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftListAcitivity extends BaseActivity implements View.OnClickListener,
                PageLoader.PageLoadListener {

	private static final String TAG = "GiftListAcitivity";
	private ImageView emptyView = null;
	private PageLoader dataLoader;
	private int currentPage = 0;
	private HashMap<String, String> params = new HashMap<String, String>();
	boolean lastPageReached;
	/**
	 * The activity owns this list and hands it to the adapter, so it is changed in place and the
	 * adapter is told through notifyDataSetChanged.
	 */
	private List<Gift> gifts = new ArrayList<Gift>();
	ProgressDialog progressDialog;
	GiftListAdapter adapter;
	// 初始绑定
	private GridView giftGrid;
	private TextView titleText;
	private ImageView rulesIcon;
	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_giftlist);
		initViews();
		// initAdapter must run after initViews because it uses giftGrid.
		initAdapter();
		params.put("page", "" + currentPage);
		dataLoader = new PageLoader(GiftListAcitivity.this); // 在这个类中实现Listener
		dataLoader.setListener(GiftListAcitivity.this);
		gifts.clear();
		showLoading();
		dataLoader.loadPage(params);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText(R.string.gift_list);
		rulesIcon = (ImageView) findViewById(R.id.title_rules);
		rulesIcon.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		emptyView = (ImageView) findViewById(R.id.center_gif_null);
		giftGrid = (GridView) findViewById(R.id.giftlist);
	}

	private void initAdapter() {
		adapter = new GiftListAdapter(this, gifts);
		adapter.setFooterClickListener(GiftListAcitivity.this);
		giftGrid.setAdapter(adapter);
		giftGrid.setOnScrollListener(new GiftListScrollListener(this));
	}

	/**
	 * Example: a page that reports current page 2 of 5 removes the old null footer, appends its
	 * gifts and a new null, and shows the footer. One that reports 5 of 5 appends only its gifts
	 * and hides the footer.
	 */
	@Override
	public void onPageLoaded(GiftPage page) {
		if(GiftListAcitivity.this == null || GiftListAcitivity.this.isFinishing()){
			return;
		}
		List<Gift> addGift = page.getGifts();
		currentPage = page.getCurrentPage();
		int maxPage = page.getTotalPage();
		// The footer is the trailing null added by the previous page that was not the last, and it
		// must go before new gifts are appended so that it stays at the end.
		if (adapter.isShowFooter() && gifts.size() > 0) {
			gifts.remove(gifts.get(gifts.size() - 1));
		}
		if (currentPage >= maxPage) {
			lastPageReached = true;
			gifts.addAll(addGift);
			adapter.setReason(page.getReason());
			adapter.setEnableFlag(page.getEnable());
			adapter.setShowFooter(false);
			adapter.notifyDataSetChanged();
		} else {
			gifts.addAll(addGift);
			gifts.add(null);
			adapter.setReason(page.getReason());
			adapter.setEnableFlag(page.getEnable());
			adapter.setShowFooter(true);
			adapter.notifyDataSetChanged();
		}
		// While another page exists, the trailing null keeps the size at one or more, so the empty
		// image can appear only after a last page that brought no gifts.
		if (gifts.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		hideLoading();
	}

	@Override
	public void onLoadFailed(String tag) {
		if(GiftListAcitivity.this == null || GiftListAcitivity.this.isFinishing()){
			return;
		}
		hideLoading();
		if (adapter != null) {
			// Status 1 is the value onClick checks on the footer layout, so after a failure a tap
			// on it retries the load.
			adapter.setFooterStatus(1);
		}
		Toast.makeText(GiftListAcitivity.this, "出错啦！", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPageChanged(int currentPage) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.title_rules:
			Intent intent = new Intent(GiftListAcitivity.this,
					RegistrationProvisionsActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
			break;
		case R.id.foot_view_layout:
			// Tapping the footer layout loads only when the status is 1, as set by onLoadFailed,
			// while the footer button loads every time.
			if (adapter != null && adapter.getFooterView().getStatus() == 1) {
				loadNextPage();
			}
			break;
		case R.id.footview_button:
			loadNextPage();
			break;
		}
	}

	final void loadNextPage() {
		if (dataLoader != null) {
			// Sends the page number reported by the last response, unchanged.
			params.put("page", "" + currentPage);
			if (adapter != null) {
				// Status 2 is set before the request, so further taps on the footer layout start
				// no new load until a failure resets the status to 1.
				adapter.setFooterStatus(2);
			}
			dataLoader.loadPage(params);
		}
	}

	private void showLoading() {
		// The dialog is built once and reused, and later calls only show it again.
		if (progressDialog == null && GiftListAcitivity.this != null
				&& !GiftListAcitivity.this.isFinishing()) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("正在获取数据");
		} 
		progressDialog.show();
	}

	private void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
