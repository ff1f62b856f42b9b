/*
 * Shows a paged list of friend-request messages of one type, and lets the user accept, decline,
 * delete or clear them through background tasks. Each task builds a request with the same sblx,
 * ver, zone, uid and token fields and sends it through a parser class. Back on the main thread,
 * the task updates friendList and notifies the adapter. The tasks share progressDialog, start,
 * total, loadingMore and position with the fragment. FriendRequestHandler and the helper listeners
 * set accepting and selectedMsgId before starting a task. An accepted request opens a remark
 * dialog, and saving a remark reloads the whole list.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FriendsNameApi;
import com.solteto.wozaijinan.api.MessageListParser;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.data.MessageListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.FriendRequestAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FriendRequestFragment extends BaseFragment implements
		XListViewListener {
	/**
	 * Set in createContentView and read by the tasks, SwipeMenuCreatorImpl and the remark
	 * listeners, so none of them may run before the view is built.
	 */
	Resources resources;
	/**
	 * 朋友List
	 */
	List<MessageItem> friendList = null;
	/** 消息类型 **/
	private String type;
	/**
	 * 用户数据
	 */
	private UserInfo currentUser = null;
	/**
	 * Paging offset sent as start in each list request. Together with total, which stays -1 until
	 * the first successful load, it decides whether another page exists. onResume, onRefresh and
	 * the remark paths reset it to 0.
	 */
	int start = 0;
	/**
	 * 总数
	 */
	int total = -1;
	/**
	 * One dialog shared by all tasks. Each onPreExecute creates it if it is null, and each
	 * completion handler dismisses it and sets it to null, so the next task normally builds a
	 * fresh one.
	 */
	private ProgressDialog progressDialog = null;
	private ImageView emptyView = null;
	private SwipeMenuListView listView = null;

	private FriendRequestAdapter adapter = null;
	/**
	 * 标记是接受还是回绝
	 */
	boolean accepting = false;

	/**
	 * Message id of the row tapped in the swipe menu. FriendRequestHandler reads it on code 458 to
	 * start FriendMessageDeleteTask.
	 */
	String selectedMsgId = "";
	/**
	 * Row index recorded by the FriendReplyTask constructor. onReplyFinished and RemarkUpdateTask
	 * read it later, so it refers to the row of the last FriendReplyTask created.
	 */
	private int position;
	/**
	 * 正在加载分页更多的数据
	 */
	private boolean loadingMore;

	/**
	 * type is stored and sent unchanged as the type field of every list request.
	 */
	public FriendRequestFragment(String type) {
		super();
		this.type = type;
	}

	@Override
	public void onResume() {
		super.onResume();
		start = 0;
		loadingMore = false;
		new FriendListLoadTask().execute();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		// resources must be set before any task, the swipe menu creator or the remark listeners
		// read strings from it.
		resources = getActivity().getResources();
		View view = inflater.inflate(R.layout.activity_center_friend_request_message, container, false);
		listView = (SwipeMenuListView) view.findViewById(R.id.listview);
		// Pull-to-load starts off; onFriendListLoaded switches it on only while start is below
		// total.
		listView.setPullLoadEnable(false);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		listView.setDivider(null);
		SwipeMenuCreator creator = new SwipeMenuCreatorImpl(this);
		listView.setMenuCreator(creator);

		listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
		emptyView = (ImageView) view.findViewById(R.id.data_null);
		// friendList is created here and stays null until then, which is why clearMessages and
		// SwipeMenuItemClickListener check it for null.
		friendList = new ArrayList<MessageItem>();
		adapter = new FriendRequestAdapter(getActivity(), friendList, handler);
		listView.setAdapter(adapter);
		return view;
	}
	
	

	@Override
	public void refreshData() {
		// Runs FriendMessageLoadTask, whose request empties the whole list on success rather than
		// fetching it.
		new FriendMessageLoadTask().execute();
	}

	/**
	 * 加载胡友列表
	 */
	class FriendListLoadTask extends AsyncTask<Void, Void, MessageListResult> {
		@Override
		protected void onPreExecute() {
			// If another task left a dialog in place, it is reused and keeps that task's message.
			if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setMessage(resources.getString(R.string.is_loading_data));
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected MessageListResult doInBackground(Void... params) {
			return loadFriendList(params);
		}

		@Override
		protected void onPostExecute(MessageListResult result) {
			onFriendListLoaded(result);
		}

		protected MessageListResult loadFriendList(Void... params) {
			// The user is re-read on every request; with no user, uid and token go out as empty
			// strings.
			currentUser = BaseApplication.getInstance().getUserInfo();
			MessageListResult result = null;
			try {
				JSONObject jparam = new JSONObject();
				jparam.put("sblx", "1");
				jparam.put("ver", "5.4");
				jparam.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					jparam.put("uid", currentUser.getUserId());
					jparam.put("token", currentUser.getToken());
				} else {
					jparam.put("uid", "");
					jparam.put("token", "");
				}
				// start is read when the request is built, so the offset sent is the one left by
				// the last completed load or reset.
				jparam.put("start", start);
				jparam.put("type", type);
				result = MessageListParser.fetchMessageDetail(jparam);
			} catch (Exception e) {
				// Any exception, from building the JSON or from the fetch, is printed and leaves
				// result null.
				e.printStackTrace();
			}
			return result;
		}

		protected void onFriendListLoaded(MessageListResult result) {
			// If the activity is gone or finishing, nothing is touched, including the progress
			// dialog and the list's pull state.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getResultCode())) {
					// Example: a reply with start 20 and total 35 turns pull-to-load on, while
					// start 40 and total 35 turns it off.
					start = result.getStart();
					total = result.getTotal();
					if (start >= total) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
					List<MessageItem> messageList = result.getItems();
					// An empty page hides the list and shows emptyView whether or not it was a
					// load-more page; friendList keeps its rows.
					if (messageList != null && messageList.size() > 0) {
						emptyView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
						// loadingMore chooses between the two cases: a first page or a refresh
						// clears friendList first, and a next page is added after the existing
						// rows.
						if (!loadingMore) {
							friendList.clear();
							friendList.addAll(messageList);

						} else {
							friendList.addAll(messageList);
						}
						adapter.notifyDataSetChanged();
					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				} else if ("401".equals(result.getResultCode())) {
					// A 401 code opens AppUtils' auth dialog and leaves the list unchanged.
					AppUtils.showAuthDialog(getActivity(), "");
				} else {
					ToastUtils.showBottomToast(BaseApplication.getInstance().getApplicationContext(),
							resources.getString(R.string.request_fail) + result.getResultMessage());
				}
			}
			// Reached for every result, including null, so the pull header and footer stop in all
			// cases past the activity check.
			stopLoading();
		}

	}

	@Override
	public void onRefresh() {
		// Works like onResume but also turns pull-to-load back on, until the reply decides it
		// again.
		loadingMore = false;
		start = 0;
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		new FriendListLoadTask().execute();
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		// Worked case: before any load total is still -1, so start 0 >= -1 holds and a load-more
		// only stops the footer.
		if (start >= total) {
			listView.setPullIsEnable(false);
			this.stopLoading();
		} else {
			new FriendListLoadTask().execute();
		}
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.updateRefreshTime();
	}

	/**
	 * 处理胡友请求（接受或回绝）
	 * 
	 */
	class FriendReplyTask extends AsyncTask<Integer, Void, ApiResult2> {
		/**
		 * index becomes the shared position field, so the execute call must pass the same index
		 * again as params[0].
		 */
		public FriendReplyTask(int index) {
			// 保存列表下标
			position = index;
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setCancelable(false);
				progressDialog.setMessage(resources.getString(R.string.is_dealinging_data));
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected ApiResult2 doInBackground(Integer... params) {
			return replyFriend(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onReplyFinished(result);
		}

		protected ApiResult2 replyFriend(Integer... params) {
			currentUser = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jparam = new JSONObject();
				jparam.put("sblx", "1");
				jparam.put("ver", "5.4");
				jparam.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					jparam.put("uid", currentUser.getUserId());
					jparam.put("token", currentUser.getToken());
				} else {
					jparam.put("uid", "");
					jparam.put("token", "");
				}
				// params[0] picks the row whose friend id and message id are sent. params[1] goes
				// out as oper: 1 from the accept path and 2 from the decline path in
				// FriendRequestHandler.
				jparam.put("touid", friendList.get(params[0]).getFriendId());
				jparam.put("oper", params[1]);
				jparam.put("msgid", friendList.get(params[0]).getMsgId());
				result = ResultStatusParser.fetchResultStatus(AppConfig.friendRequestApi, jparam);
			} catch (Exception e) {
			}
			// Any failure, including an index no longer inside friendList, yields null.
			return result;
		}

		protected void onReplyFinished(ApiResult2 result) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null result ends here without a toast, unlike the delete and clear tasks.
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					// The row to update is chosen by the shared position field, not by this task's
					// params.
					MessageItem item = friendList.get(position);
					String friendsName = friendList.get(position).getNickname();
					// accepting is set by FriendRequestHandler before the task starts. An accepted
					// request gets status 1 plus the remark dialog; a declined one gets status 2.
					if (accepting) {
						item.setStatus("1");
						showRemarkDialog(friendsName);
					} else {
						item.setStatus("2");
					}
					adapter.notifyDataSetChanged();
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.showAuthDialog(getActivity(), "");
				} else {
					Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
				}
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * Sends an empty msgid array to delAllFriendRequestApi, and on code 1 clears every local row;
	 * refreshData starts it.
	 */
	class FriendMessageLoadTask extends AsyncTask<Void, Void, ApiResult2> {
		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return loadMessages(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onLoadMessagesFinished(result);
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setCancelable(false);
				progressDialog.setMessage(resources.getString(R.string.is_loading_data));
			}
			progressDialog.show();
			super.onPreExecute();
		}

		protected ApiResult2 loadMessages(Void... params) {
			currentUser = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("sblx", "1");
				jsonContent.put("ver", "5.4");
				jsonContent.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					jsonContent.put("uid", currentUser.getUserId());
					jsonContent.put("token", currentUser.getToken());
				} else {
					jsonContent.put("uid", "");
					jsonContent.put("token", "");
				}
				JSONArray idList = new JSONArray();
				jsonContent.put("msgid", idList);
				result = ResultStatusParser.fetchResultStatus(AppConfig.delAllFriendRequestApi, jsonContent);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
				result = null;
			}
			return result;
		}

		protected void onLoadMessagesFinished(ApiResult2 result) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null result and any code other than 1 or 401 both end in the generic result_null
			// toast.
			if (result != null && "1".equals(result.getRetcode())) {
				friendList.clear();
				adapter.notifyDataSetChanged();
			} else if (result != null && "401".equals(result.getRetcode())) {
				AppUtils.showAuthDialog(getActivity());
			} else {
				Toast.makeText(BaseApplication.getInstance().getApplicationContext(),R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Deletes one message by id: the id goes out as a one-element msgid array to msgDelApi, and on
	 * success the matching row is dropped locally.
	 */
	class FriendMessageDeleteTask extends AsyncTask<Void, Void, ApiResult2> {
		private String msgId;

		public FriendMessageDeleteTask(String msgId) {
			this.msgId = msgId;
		}

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return deleteMessage(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onDeleteFinished(result);
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setCancelable(false);
				progressDialog.setMessage(resources.getString(R.string.is_loading_data));
			}
			progressDialog.show();
			super.onPreExecute();
		}

		protected ApiResult2 deleteMessage(Void... params) {
			currentUser = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("sblx", "1");
				jsonContent.put("ver", "5.4");
				jsonContent.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					jsonContent.put("uid", currentUser.getUserId());
					jsonContent.put("token", currentUser.getToken());
				} else {
					jsonContent.put("uid", "");
					jsonContent.put("token", "");
				}
				JSONArray idList = new JSONArray();
				idList.put(msgId);
				jsonContent.put("msgid", idList);
				result = ResultStatusParser.fetchResultStatus(AppConfig.msgDelApi, jsonContent);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
				result = null;
			}
			return result;
		}

		protected void onDeleteFinished(ApiResult2 result) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					// The loop stops at the first match because remove shifts later rows down
					// while size was read before the loop, so going on could index past the end.
					// An id that is not found leaves the list unchanged.
					int size = friendList.size();
					for (int idx = 0; idx < size; idx++) {
						MessageItem item = friendList.get(idx);
						if (msgId.equals(item.getMsgId())) {
							friendList.remove(idx);
							break;
						}
					}
					adapter.notifyDataSetChanged();
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.showAuthDialog(getActivity(), "");
				} else {
					ToastUtils.showBottomToast(
							BaseApplication.getInstance()
									.getApplicationContext(),
							resources.getString(R.string.request_fail)
									+ result.getMessage());
				}
			} else {
				// A null result, from an exception or an empty reply, shows result_null.
				Toast.makeText(BaseApplication.getInstance()
						.getApplicationContext(), R.string.result_null,
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * 清空所有好友申请消息: one delete request per message shown
	 */
	@Override
	public void clearMessages() {
		// Before createContentView friendList is null, and then no request is sent.
		if (friendList != null) {
			// Iterating a copy fixes the set of ids at call time. Each task removes only its own
			// row when it finishes, so a failed delete leaves that row in place.
			for (MessageItem item : new ArrayList<MessageItem>(friendList)) {
				new FriendMessageDeleteTask(item.getMsgId()).execute();
			}
		}
	}

	/**
	 * Initialised together with the field, so it exists before createContentView passes it to the
	 * adapter.
	 */
	Handler handler = new FriendRequestHandler(this);

	/**
	 * Called only after a successful accept. Cancel reloads the list at once, while confirm
	 * reloads only after the server accepts the remark.
	 */
	private void showRemarkDialog(String name) {
		final Dialog dlg = new Dialog(getActivity(),
				com.solteto.wozaijinan.R.style.galleryDialog_style);
		dlg.setContentView(com.solteto.wozaijinan.R.layout.dialog_remark_friendsname);
		TextView tvName = (TextView) dlg.findViewById(R.id.friendname_txt);
		final TextView tvRemark = (EditText) dlg.findViewById(R.id.remarks_edit);
		tvName.setText(name);
		TextView btnConfirm = (Button) dlg.findViewById(R.id.ok_btn);
		TextView btnCancel = (Button) dlg.findViewById(R.id.cancel_btn);
		btnConfirm.setOnClickListener(new RemarkConfirmListener(this, tvRemark, dlg));
		btnCancel.setOnClickListener(new RemarkCancelListener(this, dlg));
		dlg.show();
	}

	class RemarkUpdateTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return updateRemark(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onRemarkUpdated(result);
		}

		/**
		 * The remark goes out as form pairs rather than JSON. friendid comes from the row at
		 * position, which is the row of the last reply.
		 */
		protected String updateRemark(String... params) {
			JSONObject jparam = new JSONObject();
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				nvps.add(new BasicNameValuePair("sblx", "1"));
				nvps.add(new BasicNameValuePair("ver", "5.4"));
				nvps.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					nvps.add(new BasicNameValuePair("uid", currentUser.getUserId()));
					nvps.add(new BasicNameValuePair("token", currentUser.getToken()));
				} else {
					nvps.add(new BasicNameValuePair("uid", ""));
					nvps.add(new BasicNameValuePair("token", ""));
				}
				nvps.add(new BasicNameValuePair("friendid", friendList.get(position).getFriendId()));
				nvps.add(new BasicNameValuePair("remarks", params[0]));
				jparam = FriendsNameApi.updateFriendsName(nvps);
				// Returns the reply's retcode, or null for no reply, a missing retcode or any
				// exception.
				if (null != jparam) {
					return jparam.getString("retcode");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * A null retCode shows nothing. On success the list reloads from offset 0 and replaces its
		 * rows, and the reload overwrites total.
		 */
		protected void onRemarkUpdated(String retCode) {
			if (retCode != null) {
				if ("1".equals(retCode)) {
					start = 0;
					total = 0;
					loadingMore = false;
					new FriendListLoadTask().execute();
				} else {
					// Any code other than 1 keeps the current rows and shows modify_fail.
					ToastUtils.showBottomToast(
							BaseApplication.getInstance().getApplicationContext(),
							resources.getString(R.string.modify_fail));
				}
			}
		}
	}
}
