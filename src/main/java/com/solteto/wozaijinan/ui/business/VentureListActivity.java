/*
 * Lists the posts of one category, passed as the "data" intent extra, in a paged list under a
 * header that describes the category, with search, a post button and a jump-to-top button. Every
 * load runs LoadVenturesTask, which builds its request from the shared fields currentPage,
 * isLoadMore, timeLimit and keywords. The task also records the server's timeLimit and pagecount
 * for the next call. Refresh, search and clearing the search reset paging to page 1 and replace
 * the list, while load more advances one page at a time up to totalPages and appends. stopRefresh
 * closes the list's spinners and clears isLoadMore after each result.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.PostApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.PostInfo;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.VentureCategory;
import com.solteto.wozaijinan.ui.adapter.VentureListAdapter;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRound;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.life.PostingActivity;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VentureListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.OnXListViewListener {
	/**
	 * Page count last reported by the server as pagecount; it is 0 until the first response
	 * arrives, which makes a load more stop at once.
	 */
	private int totalPages;
	private boolean loadMoreFlag;
	private boolean isLoadMore = false;

	VentureCategory venture = null;
	private String categoryType = "";
	private List<PostItem> ventures = new ArrayList<PostItem>();
	private PostInfo selectedVenture = null;

	private int currentPage = 1;
	/**
	 * Value the server returns with each page; it is sent back only on load-more requests, and
	 * first-page requests send an empty string.
	 */
	private String timeLimit = "";
	private String keywords = "";

	private TextView titleText = null;
	private TextView searchText = null;
	private EditText searchEdit = null;
	private ImageView searchClearIcon = null;

	private XListView listView = null;
	private RelativeLayout headerView = null;

	private ScaleImageViewRound categoryImage = null;
	private TextView categoryName = null;
	private TextView categoryDes = null;
	private TextView postCount = null;
	Button postButton = null;

	ImageView goToTopButton = null;

	private Context context = null;

	private VentureListAdapter ventureAdapter = null;

	private ImageLoaderHelper imageLoader = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venture_list);

		context = this;
		venture = (VentureCategory) getIntent().getSerializableExtra("data");
		// Without a category the screen closes and the rest of setup is skipped.
		if (venture == null) {
			onBackPress();
		} else {
			categoryType = venture.getType();
			imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
			initViews();
			bindData();
		}
	}

	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setHint("输入搜索内容");
		searchClearIcon = (ImageView) findViewById(R.id.search_clear_iv);
		searchClearIcon.setOnClickListener(this);
		searchText = (TextView) findViewById(R.id.search_txt);
		searchText.setOnClickListener(this);
		searchText.setVisibility(View.VISIBLE);

		listView = (XListView) findViewById(R.id.venture_listview);
		// Pull-up loading is switched on and the pull setting for the top is switched off.
		// onRefresh and the search paths restore these two settings after onLoadMore turns loading
		// off at the last page.
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		initHeader();
		// The header is added before bindData sets the adapter, the order older ListView versions
		// require for header views.
		listView.addHeaderView(headerView);

		postButton = (Button) findViewById(R.id.post_btn);
		postButton.setOnClickListener(this);

		goToTopButton = (ImageView) findViewById(R.id.go_to_top);
		goToTopButton.setOnClickListener(this);
	}

	private void initHeader() {
		headerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_life_post_list_header, null);

		categoryImage = (ScaleImageViewRound) headerView.findViewById(R.id.category_image);
		categoryImage.setImageResource(R.drawable.icon);
		categoryName = (TextView) headerView.findViewById(R.id.category_name);
		categoryDes = (TextView) headerView.findViewById(R.id.category_des);
		postCount = (TextView) headerView.findViewById(R.id.post_count);
	}

	private void bindData() {
		titleText.setText(venture.getName());

		ventureAdapter = new VentureListAdapter(context, ventures, venture.getDisplayMode(), venture.getName(), venture.getName());
		listView.setAdapter(ventureAdapter);
		listView.startRefresh();

		imageLoader.displayImage(venture.getImageUrl(), categoryImage);
		categoryName.setText(venture.getName());
		categoryDes.setText(venture.getDescription());
		// Shown as the count label, a full-width colon and the count; for example label X with
		// count 12 gives "X：12".
		postCount.setText(venture.getCountLabel() + "：" + venture.getPostCount());

		// Posting is only offered when the post type is 0
		if (venture.getPostType() == 0) {
			postButton.setVisibility(View.VISIBLE);
			postButton.setText(venture.getPostTitle());
		} else {
			postButton.setVisibility(View.GONE);
		}

		listView.setOnTouchListener(new VentureListTouchListener(this));
		listView.setOnScrollListener(new VentureListScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;

		case R.id.post_btn:
			Intent intent = new Intent(context, PostingActivity.class);
			intent.putExtra("categoryType", categoryType);
			intent.putExtra("titleName", venture.getPostTitle());
			// Request code 1 is used here and for the detail screen; onActivityResult checks only
			// the result code.
			startActivityForResult(intent, 1);
			break;

		case R.id.search_txt:
			// The first tap reveals the search field; later taps run the search with the trimmed
			// text.
			if (searchEdit.getVisibility() == View.GONE) {
				searchEdit.setVisibility(View.VISIBLE);
				searchClearIcon.setVisibility(View.VISIBLE);
			} else {
				// keywords stays in effect for every later request, including refresh and load
				// more, until the clear icon resets it.
				keywords = searchEdit.getText().toString().trim();
				if ("".equals(keywords)) {
					Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_LONG).show();
				} else {
					isLoadMore = false;
					currentPage = 1;
					totalPages = 0;
					listView.setPullLoadEnable(true);
					listView.setPullIsEnable(false);
					new LoadVenturesTask().execute();
				}
			}
			break;

		case R.id.go_to_top:
			listView.setSelection(0);
			break;

		case R.id.search_clear_iv:
			searchEdit.setVisibility(View.GONE);
			searchClearIcon.setVisibility(View.GONE);
			// Clearing hides the field, empties the keywords and reloads page 1 with no filter.
			keywords = "";
			searchEdit.setText("");
			isLoadMore = false;
			currentPage = 1;
			totalPages = 0;
			listView.setPullLoadEnable(true);
			listView.setPullIsEnable(false);
			new LoadVenturesTask().execute();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 1 from either started screen reloads the list; other codes, RESULT_OK
		// included, do not.
		if (resultCode == 1) {
			listView.startRefresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class LoadVenturesTask extends AsyncTask<Void, Void, List<PostInfo>> {
		protected List<PostInfo> loadVentures(Void... params) {
			PostApi api = new PostApi();

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				// Coordinates come from the user_pre preferences as strings, with "0.0" when none
				// are stored.
				jsonObject.put("latitude", getSharedPreferences("user_pre", MODE_PRIVATE).getString("latitude", "0.0"));
				jsonObject.put("longitude", getSharedPreferences("user_pre", MODE_PRIVATE).getString("longitude", "0.0"));
				jsonObject.put("page", String.valueOf(currentPage));
				jsonObject.put("timeLimit", isLoadMore ? timeLimit : "");
				jsonObject.put("type", categoryType);
				jsonObject.put("isGood", 0);
				jsonObject.put("keywords", keywords);
				JSONObject resultJson = api.requestPostList(jsonObject);
				if (resultJson != null) {
					// These fields are written on the background thread before the list is
					// returned, so onLoadMore sees the new page count once the result is
					// delivered.
					if (resultJson.has("timeLimit")) {
						timeLimit = resultJson.getString("timeLimit");
					}
					if (resultJson.has("pagecount")) {
						// A non-numeric pagecount throws, and the catch turns the whole page into
						// a null result.
						totalPages = Integer.parseInt(resultJson.getString("pagecount"));
					}
					List<PostInfo> reports = api.parsePostList(resultJson);
					return reports;
				} else
					return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected List<PostInfo> doInBackground(Void... params) {
			return loadVentures(params);
		}

		protected void onVenturesLoaded(List<PostInfo> result) {
			if (result != null) {
				// An empty result clears the list only when this was not a load more.
				if (result.size() > 0) {
					// A first-page result replaces the list, while a load-more result is appended
					// after the existing items.
					if (!isLoadMore) {
						ventures.clear();
					}
					ventures.addAll(result);

				} else if (!isLoadMore) {
					ventures.clear();
				}
				ventureAdapter.setItems(ventures);
				stopRefresh();
			} else {
				Toast.makeText(context, "请求异常，请重试", Toast.LENGTH_LONG).show();
				// A failed load more steps the page back, so the next attempt asks for the same
				// page again. For example, a failure on page 3 leaves currentPage at 2, and the
				// next onLoadMore requests 3.
				if (isLoadMore && currentPage > 1) {
					currentPage = currentPage - 1;
				}
				// stopRefresh clears isLoadMore, so it has to run after the checks above have read
				// it.
				stopRefresh();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPostExecute(List<PostInfo> result) {
			onVenturesLoaded(result);
		}
	}

	@Override
	public void onRefresh() {
		isLoadMore = false;
		currentPage = 1;
		totalPages = 0;
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		new LoadVenturesTask().execute();
	}

	@Override
	public void onLoadMore() {
		isLoadMore = true;
		// For example, with currentPage 2 and totalPages 3, page 3 is fetched; at 3 of 3 loading
		// is switched off and a toast says the end has been reached.
		if (currentPage < totalPages) {
			currentPage = currentPage + 1;
			new LoadVenturesTask().execute();
		} else {
			listView.setPullLoadEnable(false);
			listView.setPullIsEnable(false);
			stopRefresh();
			ToastUtils.show(context, "已经到最后了");
		}
	}

	private void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetState();
		// Clearing the flag here means any request not started by onLoadMore is treated as a
		// first-page load.
		isLoadMore = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has two header rows before the first post
		if (position > 1) {
			Intent intent = new Intent();
			intent.setClass(context, JiNanbaActivityDetils.class);
			// Positions 0 and 1 are the header rows, so position 2 maps to ventures[0].
			intent.putExtra("postid", ventures.get(position - 2).getPostId());
			startActivityForResult(intent, 1);
		}
	}
}
