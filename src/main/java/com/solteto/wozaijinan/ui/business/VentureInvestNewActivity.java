/*
 * Shows one investment record, looked up by the "investmentId" intent extra, with its comment
 * list, and lets a logged-in user post a comment or dial the contact phone. onCreate wires the
 * views and starts two background requests: one for the detail and one for a page of comments.
 * Each task checks its result by retcode. "1" hands the JSON to a runnable started on a new thread
 * with this activity, "401" sends the user to login, and any other code shows the server's retmsg.
 * The pull-to-refresh callbacks write the refreshing and loadingMore flags and commentOffset; the
 * tasks read them to pick which spinner to close and which page to ask for. A vertical fling or
 * the back key switches between the bottom action bar and the comment input box.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.InvestCompany;
import com.solteto.wozaijinan.data.InvestmentInfo;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter;
import com.solteto.wozaijinan.ui.adapter.CompanyGridAdapter;
import com.solteto.wozaijinan.ui.center.PullToRefreshView;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.GridViewInScrollView;
import com.solteto.wozaijinan.widget.PostContentLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class VentureInvestNewActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Set to this activity in onCreate; the tasks use it to build dialogs and toasts.
	 */
	Context context = null;

	/**
	 * Read from the launching intent in onCreate and sent as the lookup key in the detail,
	 * comment-list and comment-post requests.
	 */
	private String investmentId = "";

	/**
	 * Read in this code only by the phone button, which treats null as having no contact.
	 */
	InvestmentInfo investment = null;
	List<CommentItem3> comments = new ArrayList<CommentItem3>();
	/**
	 * Page position sent as "start" in the comment request; a header refresh or a successful send
	 * resets it to 0, and each footer refresh that fetches advances it by one.
	 */
	int commentOffset = 0;
	int commentTotal = 0;
	List<InvestCompany> gridItems = new ArrayList<InvestCompany>();
	private List<InvestCompany> cachedItems = new ArrayList<InvestCompany>();

	/**
	 * loadingMore decides whether comment results close the footer spinner, and refreshing decides
	 * whether detail results close the header spinner; the two refresh callbacks set them opposite
	 * to each other.
	 */
	boolean loadingMore = false;
	boolean refreshing = false;
	private boolean isReply = false;

	TextView titleText = null;
	TextView areaText = null;
	TextView modelText = null;
	LinearLayout gridLayout = null;
	GridViewInScrollView companyGrid = null;
	TextView contactText = null;
	TextView lookNumText = null;

	TextView msgNumText = null;
	PullToRefreshView pullRefreshView;

	ListView commentList = null;

	PostContentLayout postContentLayout;
	/**
	 * Shared by all three tasks: the detail task always makes a fresh one, the send task reuses it
	 * if present, and the comment task dismisses it only after a null check.
	 */
	ProgressDialog progressDialog = null;

	private RelativeLayout commentLayout = null;
	private LinearLayout bottomLayout = null;

	private EditText editText = null;
	private GestureDetector gestureDetector;

	CommentAdapter commentAdapter = null;
	CompanyGridAdapter companyAdapter = null;

	Handler handler = new VentureInvestHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venture_invest_new);

		context = this;

		Intent intent = getIntent();
		investmentId = intent.getStringExtra("investmentId");

		// The detector receives every touch through dispatchTouchEvent and reports vertical flings
		// to SwipeListener.
		gestureDetector = new GestureDetector(new SwipeListener());
		initViews();
		loadData();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);

		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnFooterRefreshListener(this);
		pullRefreshView.setOnHeaderRefreshListener(this);

		postContentLayout = (PostContentLayout) findViewById(R.id.content);

		areaText = (TextView) findViewById(R.id.invest_area_tv);
		modelText = (TextView) findViewById(R.id.invest_model_tv);
		gridLayout = (LinearLayout) findViewById(R.id.invest_grid_layout);
		companyGrid = (GridViewInScrollView) findViewById(R.id.invest_company_grid);
		contactText = (TextView) findViewById(R.id.invest_contact_tv);
		lookNumText = (TextView) findViewById(R.id.invest_look_num_tv);

		msgNumText = (TextView) findViewById(R.id.invest_msg_num_tv);

		commentList = (ListView) findViewById(R.id.jinanba_comment);
		commentLayout = (RelativeLayout) findViewById(R.id.invest_commant_layout);
		// The comment input box starts hidden; the message button opens it, and the back key or a
		// successful send closes it.
		commentLayout.setVisibility(View.GONE);
		bottomLayout = (LinearLayout) findViewById(R.id.jinanba_buttom_layout);

		findViewById(R.id.invest_msg_btn).setOnClickListener(this);
		findViewById(R.id.invest_phone_btn).setOnClickListener(this);

		findViewById(R.id.btn_send).setOnClickListener(this);
		editText = (EditText) findViewById(R.id.edittext);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;

		case R.id.btn_send:
			// Posting needs a logged-in user because the send task reads uid and token from the
			// stored user info.
			if (BaseApplication.getInstance().getUserInfo() == null) {
				AppUtils.toLogin(this);
				return;
			}
			// Input made only of spaces counts as empty, since it is trimmed here and again before
			// sending.
			if ("".equals(editText.getText().toString().trim())) {
				Toast.makeText(context, "请输入留言内容", Toast.LENGTH_LONG).show();
				return;
			}
			new SendCommentTask().execute();
			break;

		case R.id.invest_phone_btn:
			String contact = investment == null ? null : investment.getContactPhone();
			// ACTION_DIAL opens the dialer with the number filled in and places no call itself; a
			// missing or empty number does nothing.
			if (contact != null && !"".equals(contact)) {
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + contact));
				startActivity(intent);
			}
			break;

		case R.id.invest_msg_btn:
			// Swaps the bottom bar for the input box, then focuses the field and asks the input
			// method to show the keyboard for it.
			commentLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) editText
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editText, 0);
			break;

		default:
			break;
		}
	}

	/**
	 * Issues the detail and comment requests as two independent tasks; each closes its own spinner
	 * and refresh state when its result arrives.
	 */
	private void loadData() {
		new LoadDetailTask().execute();
		new LoadCommentsTask().execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the input box is open, back closes it and brings the bottom bar back instead of
		// leaving the screen; returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& commentLayout.getVisibility() == View.VISIBLE) {
			commentLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeding the detector here lets it see touches before any child view can consume them, so
		// flings over the list are still caught.
		gestureDetector.onTouchEvent(ev);
		super.dispatchTouchEvent(ev);
		return false;
	}

	class SwipeListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Minimum vertical distance in pixels between the fling's start and end. For example, a
		 * fling from y 500 to y 350 travels 150 upward and hides the bar, while one from 500 to
		 * 560 travels 60 and changes nothing.
		 */
		final int minFlingDistance = 100;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1.getY() - e2.getY() > minFlingDistance) {
				// Fling up
				if (bottomLayout != null) {
					bottomLayout.setVisibility(View.GONE);
				}
			} else if (e2.getY() - e1.getY() > minFlingDistance) {
				// Fling down
				if (bottomLayout != null) {
					bottomLayout.setVisibility(View.VISIBLE);
				}
			}

			// Returning false leaves the fling unconsumed.
			return false;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull reloads both the detail and the comments from the first page; refreshing
		// lets the detail result close the header spinner.
		refreshing = true;
		loadingMore = false;

		commentOffset = 0;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshing = false;
		loadingMore = true;

		// When the offset has reached commentTotal, no request is made and the footer spinner
		// closes at once; otherwise the next page is fetched with the advanced offset.
		if (commentOffset == commentTotal) {
			ToastUtils.show(context, "无更多留言了");
			pullRefreshView.onFooterRefreshComplete();
		} else {
			commentOffset = commentOffset + 1;
			new LoadCommentsTask().execute();
		}
	}

	class LoadDetailTask extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			// A new dialog replaces any earlier one in the shared field, so the dismiss calls in
			// this task's result handler find a non-null dialog.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在加载数据...");
			progressDialog.show();
			super.onPreExecute();
		}

		protected JSONObject loadDetail(Void... params) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				jsonObject.put("investmentId", investmentId);
				JSONObject resultJson = HttpJsonClient.requestJsonGet(
						AppConfig.URL_INVESTMENT_DETAIL, jsonObject);
				// Both a null response and any thrown exception, including JSON errors, come back
				// as null; the result handler then only closes the dialog and spinner, with no
				// message.
				if (resultJson != null)
					return resultJson;
				else
					return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			return loadDetail(params);
		}

		protected void onDetailLoaded(JSONObject json) {
			if (json != null) {
				String retcode = json.optString("retcode");
				// On success the JSON goes to a runnable on a new thread together with this
				// activity; this path does not close the dialog or the header spinner here.
				if ("1".equals(retcode)) {
					new Thread(new DetailResultRunnable(VentureInvestNewActivity.this, json)).start();
				} else if ("401".equals(retcode)) {
					AppUtils.toLogin(context);
					progressDialog.dismiss();
					if (refreshing)
						pullRefreshView.onHeaderRefreshComplete();
				} else {
					String retmsg = json.optString("retmsg");
					Toast.makeText(context, "请求失败：" + retmsg, Toast.LENGTH_LONG)
							.show();
					progressDialog.dismiss();
					if (refreshing)
						pullRefreshView.onHeaderRefreshComplete();
				}
				super.onPostExecute(json);
			} else {
				progressDialog.dismiss();
				if (refreshing)
					pullRefreshView.onHeaderRefreshComplete();
			}
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			onDetailLoaded(json);
		}
	}

	class LoadCommentsTask extends AsyncTask<Void, Void, JSONObject> {
		protected JSONObject loadComments(Void... params) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sblx", "1");
				jsonObject.put("ver", "1.1");
				jsonObject.put("zone", AppConfig.cityZone);
				// commentOffset is read here, on the background thread, when the request is built.
				jsonObject.put("start", String.valueOf(commentOffset));
				jsonObject.put("bussType", "2");
				jsonObject.put("id", investmentId);
				JSONObject resultJson = HttpJsonClient.requestJsonGet(
						AppConfig.commentListApi, jsonObject);
				if (resultJson != null)
					return resultJson;
				else
					return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			return loadComments(params);
		}

		protected void onCommentsLoaded(JSONObject json) {
			if (json != null) {
				String retcode = json.optString("retcode");
				if ("1".equals(retcode)) {
					new Thread(new CommentsResultRunnable(VentureInvestNewActivity.this, json)).start();
				} else if ("401".equals(retcode)) {
					AppUtils.toLogin(context);
					if (progressDialog != null)
						progressDialog.dismiss();
					// Only a footer load closes the footer spinner; results of the initial or
					// header load leave it alone.
					if (loadingMore)
						pullRefreshView.onFooterRefreshComplete();
				} else {
					String retmsg = json.optString("retmsg");
					Toast.makeText(context, "请求失败：" + retmsg, Toast.LENGTH_LONG)
							.show();
					if (progressDialog != null)
						progressDialog.dismiss();
					if (loadingMore)
						pullRefreshView.onFooterRefreshComplete();
				}
				super.onPostExecute(json);
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				if (loadingMore)
					pullRefreshView.onFooterRefreshComplete();
			}
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			onCommentsLoaded(json);
		}
	}

	private class SendCommentTask extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			// Reuses the dialog created by the detail task if one exists, so repeated sends don't
			// stack dialogs.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		protected JSONObject sendComment(Void... params) {
			try {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "1.1"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				UserInfo userInfo = BaseApplication.getInstance()
						.getUserInfo();
				// userInfo comes from the same store that onClick checked for null before starting
				// this task.
				list.add(new BasicNameValuePair("uid", userInfo.getUid()));
				list.add(new BasicNameValuePair("token", userInfo.getToken()));
				list.add(new BasicNameValuePair("id", investmentId));
				if (isReply) {
					list.add(new BasicNameValuePair("parentId", ""));
					list.add(new BasicNameValuePair("parentUid", ""));
				}
				list.add(new BasicNameValuePair("bussType", "2"));
				// The content is read from the edit field on the background thread and trimmed the
				// same way as the empty check in onClick.
				list.add(new BasicNameValuePair("content", editText.getText()
						.toString().trim()));

				JSONObject resultJson = HttpJsonClient.requestJsonPost(
						AppConfig.commentApi, list);
				if (resultJson != null)
					return resultJson;
				else
					return null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			return sendComment(params);
		}

		protected void onSendResult(JSONObject json) {
			if (json != null) {
				String retcode = json.optString("retcode");
				if ("1".equals(retcode)) {
					editText.setText("");
					commentLayout.setVisibility(View.GONE);
					bottomLayout.setVisibility(View.VISIBLE);
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					// After a successful send the comments reload from offset 0 so the new comment
					// is included. The box is closed and the keyboard hidden before that.
					commentOffset = 0;
					// refreshing is set as a header refresh would set it before the comment list
					// is fetched again from the start.
					refreshing = true;
					new LoadCommentsTask().execute();
				} else if ("401".equals(retcode)) {
					AppUtils.toLogin(context);
					if (progressDialog != null)
						progressDialog.dismiss();
				} else {
					if (progressDialog != null)
						progressDialog.dismiss();
					String retmsg = json.optString("retmsg");
					Toast.makeText(context, "请求失败：" + retmsg, Toast.LENGTH_LONG)
							.show();
				}
				super.onPostExecute(json);
			} else {
				// A null result means the request failed or threw; the input box stays open with
				// its text, so the user can send again.
				if (progressDialog != null)
					progressDialog.dismiss();
				Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			onSendResult(json);
		}
	}
}
