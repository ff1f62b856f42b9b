/*
 * Shows a one-to-one message thread with the user whose id arrives in the "touid" extra. It lets
 * the current user send text or picture messages and delete a message from a long-press context
 * menu. Every network call runs in an AsyncTask: the background step builds a parameter set with
 * the common sblx, ver, zone, uid and token fields, and the post-execute step updates the UI.
 * LoadMessagesTask fills the shared messages list, replacing it on the first load or a refresh and
 * prepending to it on load-more, and it pages with the start and total values the server returns.
 * A picture is sent through three chained tasks: the first gets a message id, the second uploads
 * the Base64 image, and the third binds the returned file name to that id and reloads.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CommentListApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.OrderApi;
import com.solteto.wozaijinan.api.PostFormRequester3;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.CommentListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ChatMessageAdapter;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.widget.RoundedClickImageView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the pull-down onRefresh and pull-up onLoadMore callbacks from the XListView. Both set
 * the refreshing and loadingMore flags before they start a LoadMessagesTask.
 */
public class FriendsMessageActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * friendId and msgType come from the starting intent and are sent with the requests. friendId
	 * is also compared with the editor_id string resource to decide the list layout.
	 */
	private String friendId = "", msgType = "", toName;
	private TextView titleText;
	ChatMessageAdapter adapter;
	private XListView listView;
	private Button backButton;
	Button editButton;
	private EditText messageInput;
	/**
	 * This same list object is passed to the adapter. The load and delete callbacks change it in
	 * place and then call notifyDataSetChanged.
	 */
	List<NotifyDetail> messages = new ArrayList<NotifyDetail>();
	/**
	 * Both flags are false only for the first load from onCreate, which is the only case that
	 * shows a blocking loading dialog. loadingMore also makes a result get prepended instead of
	 * replacing the list.
	 */
	private boolean refreshing, loadingMore;
	/**
	 * start is the paging offset sent to the server and overwritten by each result. total stays -1
	 * until the first result arrives. contextPosition holds the list position of the last
	 * long-pressed row until a menu item is picked.
	 */
	private int start = 0, total = -1, contextPosition;
	/**
	 * Sent as the "time" parameter. Every path shown resets it to empty before a reload.
	 */
	private String lastTime = "";
	/**
	 * Refreshed from BaseApplication at the start of each background request. When it is null, the
	 * requests send empty uid and token values.
	 */
	UserInfo user = null;
	private TextView contentText, timeText;
	private RoundedClickImageView headImage;
	/**
	 * Shared by the picture, text-send and delete tasks. The text-send and delete callbacks set it
	 * back to null after dismissing it, so the next task that needs it creates a fresh one.
	 */
	ProgressDialog progressDialog;
	private final int defaultType = 1;
	private Bitmap picture = null;
	/**
	 * Passed unchanged to the adapter on every update.
	 */
	boolean showAvatar = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		friendId = getIntent().getStringExtra("touid");
		toName = getIntent().getStringExtra("toName");
		msgType = getIntent().getStringExtra("type");

		this.initViews();

		// Both flags are still false here, so this first load shows the "loading" dialog and
		// replaces the empty list.
		lastTime = "";
		new LoadMessagesTask().execute();
	}

	private void initViews() {
		// A static row built from the left-hand chat item layout. Its avatar is disabled and its
		// time is hidden, and it shows a fixed hint text. It is added as a list header only for
		// the editor conversation.
		View headerView = LayoutInflater.from(this).inflate(R.layout.chatting_item_msg_text_left, null);
		contentText = (TextView) headerView.findViewById(R.id.tv_chatcontent);
		timeText = (TextView) headerView.findViewById(R.id.tv_sendtime);
		headImage = (RoundedClickImageView) headerView.findViewById(R.id.iv_userhead);
		headImage.setEnabled(false);
		timeText.setVisibility(View.INVISIBLE);
		headImage.setBackgroundResource(R.drawable.xiaobian);
		contentText.setText(getResources().getString(R.string.center_about_message_hint));
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText(toName);
		editButton = (Button) findViewById(R.id.edit_btn);
		editButton.setOnClickListener(new EditToggleListener(this));
		backButton = (Button) findViewById(R.id.back_btn);
		messageInput = (EditText) findViewById(R.id.edittext);
		messageInput.requestFocus();
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (XListView) findViewById(R.id.listview);
		listView.setFooterHintTexts("查看更多", "松开加载更多留言");
		listView.setHeaderHintTexts("刷新列表", "松开刷新留言");
		// Load-more is enabled from the start, while the pull flag stays off until onRefresh turns
		// it on.
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);

		// Adding this header shifts every message row down by one more position. The context-menu
		// code relies on that shift.
		if (getString(R.string.editor_id).equals(friendId)) {
			// 对方是小编时添加小编提示头部
			listView.addHeaderView(headerView);
		}
		listView.setXListViewListener(this);
		// Long-pressing a list row calls onCreateContextMenu, and the chosen item is handled in
		// onContextItemSelected.
		registerForContextMenu(listView);
		this.initAdapter();
	}

	/**
	 * 初始化adapter
	 */
	public void initAdapter() {
		// The adapter gets the same messages list instance the tasks change in place.
		adapter = new ChatMessageAdapter(FriendsMessageActivity.this, messages, showAvatar);
		listView.setAdapter(adapter);

	}

	/****************** 上下文接触式菜单 ***************/

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		if (v == listView) {
			// Saved here because onContextItemSelected receives only the menu item and needs this
			// position later.
			contextPosition = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
			// With the editor header present, position 1 is that header, so no delete entry is
			// offered for it.
			if (getString(R.string.editor_id).equals(friendId)) {
				// 小编提示头部不可删除
				if (contextPosition != 1) {
					menu.add(0, 1, 0, "删除");
				}
			} else {
				menu.add(0, 1, 0, "删除");
			}

		}
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * 上下文接触式菜单响应
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 1:
				// Converts a list position into a messages index: subtract 2 when the editor
				// header is present, otherwise subtract 1. For example, position 3 maps to index 1
				// with the header and to index 2 without it. Only the upper bound is checked here.
				if (getString(R.string.editor_id).equals(friendId)) {
					// 多了一个小编提示头部
					if (contextPosition - 2 < messages.size()) {
						// A message's getUrl value serves as its id for deletion, both in the
						// request and when matching rows after a successful delete.
						deleteMessage(messages.get(contextPosition - 2).getUrl());
					}
				} else {
					if (contextPosition - 1 < messages.size()) {
						deleteMessage(messages.get(contextPosition - 1).getUrl());
					}
				}
				break;
			default:
				break;
		}

		return super.onContextItemSelected(item);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	protected void onInitialize() {
	}

	/**
	 * 发送文字留言
	 */
	public void sendFriendMsg(View v) {
		// Input that is only whitespace is not sent. The untrimmed text is what SendMessageTask
		// posts.
		if (messageInput.getText().toString().trim().length() > 0) {
			new SendMessageTask().execute();
		}
	}

	/**
	 * 发送图片留言
	 */
	public void sendPic(View v) {
		Intent intent = new Intent(this, SelectPicPopupWindow.class);
		intent.putExtra("index", 9);
		// The picker is started with request code 7, and its reply is handled in onActivityResult.
		startActivityForResult(intent, 7);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a result code of 7 is treated as a picked picture; the request code is not checked.
		// Any other result goes straight to the superclass.
		if (resultCode == 7) {
			try {
				// The decoded bitmap is kept in the picture field, and its bytes are handed to the
				// first task of the three-step send chain. An OutOfMemoryError while decoding
				// shows a separate "too large" toast.
				picture = ImageUtils.decodeScaledBitmap(intent.getStringExtra("path"), 360, 460800);
				byte[] bytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(picture);
				new RequestImageUploadTask(bytes).execute();
			} catch (java.lang.OutOfMemoryError ex) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception ex) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}

		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * 请求传文件服务器图片地址的Task
	 */
	private class RequestImageUploadTask extends AsyncTask<Void, Void, ApiResult2> {
		private byte[] imageBytes;

		public RequestImageUploadTask(byte[] imageBytes) {
			this.imageBytes = imageBytes;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is created once and reused. The chain keeps it showing until the last
			// step of the picture send dismisses it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(FriendsMessageActivity.this);
				progressDialog.setMessage("图片发送中，请稍后");
			}
			progressDialog.show();
		}

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return requestImageUpload(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onImageUploadResult(result);
		}

		/**
		 * 请求传文件服务器图片地址的异步任务
		 */
		protected ApiResult2 requestImageUpload(Void... params) {
			// Any exception leaves this null, and the callback then reports the send as failed.
			ApiResult2 result = null;
			try {
				List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "5.4"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				user = BaseApplication.getInstance().getUserInfo();
				if (user != null) {
					list.add(new BasicNameValuePair("uid", user.getUid()));
					list.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					list.add(new BasicNameValuePair("uid", ""));
					list.add(new BasicNameValuePair("token", ""));
				}
				list.add(new BasicNameValuePair("touid", friendId));
				// On success, the returned msgId is the id that the upload step and the final bind
				// step refer to.
				result = OrderApi.createImageMessage(list);
			} catch (Exception e) {
			}
			return result;
		}

		/**
		 * 发送图片得到传文件服务器图片地址后的回调
		 */
		protected void onImageUploadResult(ApiResult2 result) {
			if (FriendsMessageActivity.this == null || FriendsMessageActivity.this.isFinishing()) return;
			// A retcode of "1" moves on to the upload with the same bytes and keeps the dialog
			// open. "401" opens the auth dialog, and anything else reports failure.
			if (result == null) {
				Toast.makeText(FriendsMessageActivity.this, "发送图片失败", Toast.LENGTH_LONG).show();
				if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} else if ("1".equals(result.getRetCode())) {
				// 上传图片
					new UploadImageTask(result.getMsgId()).execute(this.imageBytes);
			} else if ("401".equals(result.getRetCode())) {
				if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				AppUtils.showAuthDialog(FriendsMessageActivity.this);
			} else {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(FriendsMessageActivity.this, "发送图片失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 上传图片Task
	 * 
	 */
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> {

		/**
		 * 留言Id
		 */
		private String msgId;

		public UploadImageTask(String msgId) {
			this.msgId = msgId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			new FileResultApi();
			JSONObject object = new JSONObject();
			List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "5.4"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					list.add(new BasicNameValuePair("uid", user.getUid()));
					list.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					list.add(new BasicNameValuePair("uid", ""));
					list.add(new BasicNameValuePair("token", ""));
				}
				list.add(new BasicNameValuePair("filename", ""));
				// The whole image is sent inline as one Base64 string in a form field, with
				// filename left empty.
				list.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				list.add(new BasicNameValuePair("type", AppConfig.categoryGoods));
				list.add(new BasicNameValuePair("oper", AppConfig.statusPending));
				// Any exception leaves the empty JSONObject created above. getString("retcode")
				// then throws JSONException, which the callback turns into a failure toast.
				object = FileResultApi.requestRaw(list);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return object;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onUploadResult(result);
		}

		/**
		 * 上传图片回调
		 * 
		 */
		protected void onUploadResult(JSONObject result) {
			try {
				if (result != null) {
					// "0" ends the chain and shows the server's retmsg. "1" passes the stored
					// msgId and the returned filename on to SendImageMessageTask.
					if ("0".equals(result.getString("retcode"))) {
						if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						Toast.makeText(FriendsMessageActivity.this, result.getString("retmsg"), Toast.LENGTH_LONG).show();
					} else if ("1".equals(result.getString("retcode"))) {
						// params[0] is the message id and params[1] is the uploaded file name,
						// which is sent as the url field.
						new SendImageMessageTask().execute(msgId, result.optString("filename"));
					}
				} else {
					if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					Toast.makeText(FriendsMessageActivity.this, "发送图片失败", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(FriendsMessageActivity.this, "发送图片失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 *留言 图片(先传图片)的Task
	 */
	private class SendImageMessageTask extends AsyncTask<String, Void, ApiResult2> {

		@Override
		protected ApiResult2 doInBackground(String... params) {
			return sendImageMessage(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			onSendImageResult(result);
		}

		/**
		 * 提交图片留言
		 */
		protected ApiResult2 sendImageMessage(String... params) {
			ApiResult2 result = null;
			try {
				List<BasicNameValuePair> keyValues = new ArrayList<BasicNameValuePair>();
				keyValues.add(new BasicNameValuePair("sblx", "1"));
				keyValues.add(new BasicNameValuePair("ver", "5.4"));
				keyValues.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				user = BaseApplication.getInstance().getUserInfo();
				if (user != null) {
					keyValues.add(new BasicNameValuePair("uid", user.getUid()));
					keyValues.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					keyValues.add(new BasicNameValuePair("uid", ""));
					keyValues.add(new BasicNameValuePair("token", ""));
				}
				// Binds the uploaded file to the message id obtained in the first step of the
				// chain.
				keyValues.add(new BasicNameValuePair("msgId", params[0]));
				keyValues.add(new BasicNameValuePair("url", params[1]));
				result = OrderApi.getOrderStatus(keyValues);
			} catch (Exception e) {
			}
			return result;
		}

		/**
		 * 提交图片留言的回调
		 */
		protected void onSendImageResult(ApiResult2 result) {
			if (FriendsMessageActivity.this == null || FriendsMessageActivity.this.isFinishing()) return;
			if (result == null) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(FriendsMessageActivity.this, "发送图片失败", Toast.LENGTH_LONG).show();
			} else if ("1".equals(result.getRetCode())) {
				if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Resets paging and marks this as a refresh, so the reload replaces the list from
				// offset 0 without a blocking dialog.
				start = 0;
				lastTime = "";
				loadingMore = false;
				refreshing = true;
				new LoadMessagesTask().execute();
			} else if ("401".equals(result.getRetCode())) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				AppUtils.showAuthDialog(FriendsMessageActivity.this);
			}
		}
	}

	/**************************** 开始异步任务 **********************/

	/**
	 * 加载留言列表的Task
	 * 
	 */
	class LoadMessagesTask extends AsyncTask<Void, Void, CommentListResult> {
		ProgressDialog loadingDialog;

		@Override
		protected void onPreExecute() {
			// Only the first load shows this dialog. Refresh and load-more rely on the list's own
			// header and footer indicators instead.
			if (!refreshing && !loadingMore) {
				FragmentActivity context = FriendsMessageActivity.this;
				if (context != null && !context.isFinishing()) {
					loadingDialog = new ProgressDialog(context);
					loadingDialog.setMessage("正在加载数据...");
					loadingDialog.show();
				}
			}
		}

		@Override
		protected CommentListResult doInBackground(Void... params) {
			return fetchMessages(params);
		}

		@Override
		protected void onPostExecute(CommentListResult result) {
			onLoadResult(result);
		}

		/**
		 * 执行获取数据的异步任务
		 */
		protected CommentListResult fetchMessages(Void... params) {
			CommentListResult fetchData = null;
			JSONObject keyValues = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				keyValues.put("sblx", "1");
				keyValues.put("ver", "5.4");
				keyValues.put("zone", AppConfig.cityZone);
				if (user != null) {
					keyValues.put("uid", user.getUid());
					keyValues.put("token", user.getToken());
				} else {
					keyValues.put("uid", "");
					keyValues.put("token", "");
				}
				keyValues.put("friendid", friendId);
				// start is 0 for a refresh or after a send, and it is the last server-returned
				// offset for load-more.
				keyValues.put("start", start);
				keyValues.put("time", lastTime);
				// The stored username is read from the private "user_pre" preferences and passed
				// to the API next to the request body.
				SharedPreferences setting = getSharedPreferences("user_pre", MODE_PRIVATE);
				String username = setting.getString("username", "");
				fetchData = CommentListApi.fetchCommentList(keyValues, username);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return fetchData;
		}

		/**
		 * 执行获取数据之后的回调
		 */
		protected void onLoadResult(CommentListResult result) {
			if (FriendsMessageActivity.this == null || FriendsMessageActivity.this.isFinishing()) return;
			if (result != null) {
				// The server's start and total drive onLoadMore. For example, start 20 and total
				// 35 allow another page, and once start reaches 35 or more further pulls just stop
				// the list.
				start = result.getStart();
				total = result.getTotal();
				List<NotifyDetail> messageList = result.getMessages();
				// An empty or missing page leaves the current messages untouched, but the list
				// still stops refreshing below.
				if (messageList != null && messageList.size() > 0) {
					// Load-more prepends the older page at index 0, while a first load or refresh
					// replaces the whole list.
					if (!loadingMore) {
						messages.clear();
						messages.addAll(messageList);
					} else {
						messages.addAll(0, messageList);
					}
					adapter.updateMessages(messages, showAvatar);
					adapter.notifyDataSetChanged();
					// Selects the last row of the new batch, for example position 9 after 10
					// messages arrive.
					listView.setSelection(messageList.size() - 1);
				}

			}
			// Stops the list's header or footer animation after a pull, even when the request
			// failed.
			if (refreshing || loadingMore) {
				stopListRefresh();
			}
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

		}
	}

	/**
	 * Posts the text in the input box as a new message to friendId, then reloads the thread as a
	 * refresh.
	 */
	class SendMessageTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			// Always creates a new dialog, replacing any dialog left in the field.
			progressDialog = new ProgressDialog(FriendsMessageActivity.this);
			progressDialog.setMessage("发送中，请稍后");
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			return sendMessage(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSendResult(result);
		}

		protected String sendMessage(Void... params) {
			String retCode = null;
			JSONObject keyValues = new JSONObject();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				keyValues.put("sblx", "1");
				keyValues.put("ver", "5.4");
				keyValues.put("zone", AppConfig.cityZone);
				if (user != null) {
					keyValues.put("uid", user.getUid());
					keyValues.put("token", user.getToken());
				} else {
					keyValues.put("uid", "");
					keyValues.put("token", "");
				}
				keyValues.put("touid", friendId);
				keyValues.put("type", msgType);
				keyValues.put("content", messageInput.getText().toString());
				// Returns only the server's result code string, or null if building or sending the
				// request threw.
				retCode = OrderApi.getResultCode(keyValues);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return retCode;
		}

		protected void onSendResult(String result) {
			// The field is cleared so that later tasks which create the dialog lazily build a new
			// one.
			if (FriendsMessageActivity.this != null && !FriendsMessageActivity.this.isFinishing() && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// On "1" the input is cleared and the thread reloads from offset 0. A null result
			// falls through to the failure toast.
			if ("1".equals(result)) {
				Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
				messageInput.setText("");
				start = 0;
				lastTime = "";
				loadingMore = false;
				refreshing = true;
				new LoadMessagesTask().execute();
			} else if ("401".equals(result)) {
				AppUtils.showAuthDialog(FriendsMessageActivity.this);
			} else {
				Toast.makeText(getApplicationContext(), "提交留言失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 *删除留言
	 */
	ArrayList<String> msgIds = new ArrayList<String>();

	/**
	 * msgIds is cleared and refilled with this single id only when the user confirms.
	 * DeleteMessagesTask reads it both to build the request and to find the rows to remove
	 * afterward.
	 */
	private void deleteMessage(final String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert).setTitle("警告").setMessage("确定要删除该记录");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				msgIds.clear();
				msgIds.add(id);
				new DeleteMessagesTask().execute();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		builder.show();
	}

	/**
	 * 删除留言的task
	 */
	class DeleteMessagesTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			// Reuses a dialog left over from the picture chain if there is one. Otherwise it
			// creates one, which is made non-cancelable for the delete.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(FriendsMessageActivity.this);
			}
			progressDialog.setCancelable(false);
			progressDialog.setMessage("正在删除数据...");
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			return deleteMessages(params);
		}

		protected JSONObject deleteMessages(Void... params) {
			JSONObject object = null;
			user = BaseApplication.getInstance().getUserInfo();
			try {
				user = BaseApplication.getInstance().getUserInfo();
				List<org.apache.http.NameValuePair> list = new ArrayList<org.apache.http.NameValuePair>();
				list.add(new BasicNameValuePair("sblx", "1"));
				list.add(new BasicNameValuePair("ver", "5.4"));
				list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					list.add(new BasicNameValuePair("uid", user.getUid()));
					list.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					list.add(new BasicNameValuePair("uid", ""));
					list.add(new BasicNameValuePair("token", ""));
				}
				String ids = "";
				int count = msgIds.size();
				for (int i = 0; i < count; i++) {
					ids += msgIds.get(i) + ",";
				}
				// Each id is followed by a comma, e.g. the single id "a" is sent as "a,".
				list.add(new BasicNameValuePair("msgId", ids));
				object = PostFormRequester3.postForm(list);
			} catch (Exception e) {
				// Any failure leaves the result null. The callback then only dismisses the dialog
				// and shows no toast.
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
			}

			return object;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onDeleteResult(result);
		}

		/**
		 * 			  删除留言返回结果
		 * @param result
		 */
		protected void onDeleteResult(JSONObject result) {
			if (FriendsMessageActivity.this == null || FriendsMessageActivity.this.isFinishing()) return;
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result != null) {
				Object retCode = result.opt("retcode");
				// The success branch needs retcode to be the string "1", because a non-String
				// value will not equal it. The 401 check uses optString instead.
				if ("1".equals(retCode)) {
					Toast.makeText(FriendsMessageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
					// For each deleted id, only the first message whose getUrl matches is removed,
					// and the inner loop stops at that match.
					int size = msgIds.size();
					for (int i = 0; i < size; i++) {
						for (int j = 0; j < messages.size(); j++) {
							NotifyDetail detail = messages.get(j);
							if (msgIds.get(i).equals(detail.getUrl())) {
								messages.remove(j);
								break;
							}
						}
					}
					adapter.updateMessages(messages, showAvatar);
					adapter.notifyDataSetChanged();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(FriendsMessageActivity.this);
				} else {
					Toast.makeText(FriendsMessageActivity.this, "请求失败 : " + result.optString("retmsg"), Toast.LENGTH_LONG).show();
				}
				super.onPostExecute(result);
			}
		}
	}

	/************************** 关于下拉刷新/上拉加载 **************/
	/**
	 * 列表结束刷新
	 */
	private void stopListRefresh() {
		// Stops both the refresh and load-more indicators and turns pulling back off. onRefresh
		// turns pulling on again.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.resetListState();
		listView.setPullIsEnable(false);
	}

	@Override
	public void onLoadMore() {
		loadingMore = true;
		refreshing = false;
		// Also taken before the first result arrives, because start 0 is already at least the
		// initial total of -1.
		if (start >= total) {
			listView.setPullIsEnable(false);
			this.stopListRefresh();
		} else {
			new LoadMessagesTask().execute();
		}
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		refreshing = true;
		// Clears loadingMore so the result replaces the list instead of being prepended.
		start = 0;
		lastTime = "";
		listView.setPullIsEnable(true);
		new LoadMessagesTask().execute();
	}
}
