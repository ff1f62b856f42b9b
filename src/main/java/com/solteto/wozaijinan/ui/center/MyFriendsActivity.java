/*
 * Shows the signed-in user's friends in a swipeable, indexed list with search, rename and delete.
 * Each onResume runs LoadFriendsTask, which fetches the list from the server and hands a non-empty
 * result to FriendsDeleteTask on a new thread; loadFriends instead reads the local ChatHelper
 * store and sorts it off the UI thread. showRepairDialog and confirmDelete record the chosen
 * friend in selectedUid, which the later remark and delete tasks and sendDeleteNotice read, so
 * only one pending selection is tracked at a time. Background work reports back through the shared
 * handler using message codes 360, 361 and 458.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ContactApi;
import com.solteto.wozaijinan.api.FriendsNameApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.FriendListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.ui.adapter.ContactAdapter;
import com.solteto.wozaijinan.util.SaveImageDialog;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.Sidebar;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 我的好友
 */
public class MyFriendsActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private ImageView nullDataImage;
	private FrameLayout mainLayout;
	/**
	 * Created lazily by LoadFriendsTask.onPreExecute and reused across reloads; every path that
	 * dismisses it also sets it to null, so the next load builds a fresh one.
	 */
	ProgressDialog loadingDialog;

	EditText searchEdit = null;
	SwipeMenuListView friendsList = null;
	Sidebar sidebar = null;
	LinearLayout searchLayout = null;

	Context context = null;
	UserInfo currentUser = null;
	UserInfo selectedFriend;
	ContactAdapter friendsAdapter = null;
	/**
	 * The adapter is built around this list; searchFriend switches the adapter back to it whenever
	 * the filter is blank.
	 */
	List<UserInfo> allFriends = new ArrayList<UserInfo>();
	/**
	 * Reused buffer for search hits, cleared at the start of every search so results never
	 * accumulate.
	 */
	List<UserInfo> filteredFriends = new ArrayList<UserInfo>();
	ChatHelper friendDao = null;

	public int screenWidth;

	private final static int STATE_NONE = 0;
	private final static int STATE_ACTIVE = 1;
	/**
	 * IM id of the friend last picked for rename or delete; the remark and delete result handlers
	 * and sendDeleteNotice all use it as the target.
	 */
	private String selectedUid = "";
	/**
	 * handleRemarkResult writes this string to the local store after the server accepts a rename,
	 * so it must hold the sent text before ModifyRemarkTask finishes.
	 */
	String remarks = "";

	@SuppressLint("HandlerLeak")
	Handler handler = new FriendsHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_my_friends);
		// context, friendDao and currentUser are set before initViews because the view setup and
		// the adapter read context.
		context = this;
		friendDao = ChatHelper.getInstance(this);
		currentUser = BaseApplication.getInstance().getUserInfo();
		initViews();
	}

	private void initViews() {
		findViewById(R.id.add_tv).setOnClickListener(this);
		nullDataImage = (ImageView) findViewById(R.id.nulldata_img);
		mainLayout = (FrameLayout) findViewById(R.id.layout_main);
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);
		searchEdit = (EditText) findViewById(R.id.search_edit);

		// Every text change re-runs the filter through the watcher.
		searchEdit.addTextChangedListener(new FriendsSearchWatcher(this));

		searchEdit
				.setOnEditorActionListener(new FriendsSearchEditorListener(this));
		friendsList = (SwipeMenuListView) findViewById(R.id.list);

		// create a MenuCreator
		FriendsSwipeMenuCreator creator = new FriendsSwipeMenuCreator(this);

		friendsList.setMenuCreator(creator);

		sidebar = (Sidebar) findViewById(R.id.sidebar);
		// Linking the sidebar lets it scroll this list to a section.
		sidebar.setListView(friendsList);

		friendsList.setOnItemClickListener(new FriendsItemClickListener(this));

		friendsList.setOnMenuItemClickListener(new FriendsSwipeMenuListener(this));

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		// The adapter gets the sidebar and list as well as the data.
		friendsAdapter = new ContactAdapter(context, allFriends, sidebar,
				friendsList);

		friendsList.setAdapter(friendsAdapter);
	}

	@Override
	protected void onResume() {
		// A new task is started on each resume, so the list is refetched whenever the screen
		// returns to the foreground, for example after adding a friend.
		LoadFriendsTask task = new LoadFriendsTask();
		task.execute();
		super.onResume();
	}

	/**
	 * Does nothing without a signed-in user. A null result from the store counts as failure
	 * (dialog dismissed, toast shown), while an empty list still goes to the sort thread.
	 */
	final void loadFriends() {
		if (currentUser != null) {
			// 获取好友列表
			List<UserInfo> localFriends = friendDao.getFriends(currentUser
					.getUid());
			if (localFriends != null) {
				// 开始排序
				Thread thread = new Thread(new FriendsSortTask(this, localFriends));
				thread.start();
			} else {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
				ToastUtils.showCenterToast(context,
						context.getResources().getString(
								R.string.request_firend_fail));
			}
		}
	}

	void searchFriend(String filterText) {
		if (friendsAdapter != null) {
			filteredFriends.clear();
			// Whitespace-only input counts as empty and restores the full list.
			if (filterText.trim().equals("")) {
				friendsAdapter.setContacts(allFriends);
				friendsAdapter.notifyDataSetChanged();
			} else {
				for (int i = 0; i < allFriends.size(); i++) {
					UserInfo contact = allFriends.get(i);
					// Matching is a case-sensitive substring test on nickname or remark using the
					// untrimmed text, so "Li" matches "Lisa" but not "lisa", and " Li" matches
					// neither.
					if (contact.getNickname().contains(filterText)
							|| contact.getRemark().contains(filterText)) {
						filteredFriends.add(allFriends.get(i));
					}
				}
				if (friendsAdapter != null) {
					friendsAdapter.setContacts(filteredFriends);
					friendsAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_tv:
			startActivity(new Intent(context, MyFrendsAddSelectActivity.class));
			break;
		default:
			break;
		}
	}

	void showRepairDialog(UserInfo user) {
		if (user != null) {
			// 保存选定好友的用户ID
			selectedUid = user.getImId();

			// 显示对话框
			Dialog dialog = new Dialog(this, R.style.galleryDialog_style);
			dialog.setContentView(R.layout.myfriend_dialog_remark_friendsname);
			EditText remarksEdit = (EditText) dialog
					.findViewById(R.id.remarks_edit);
			Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
			Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
			// The listener gets the edit field, dialog and user so it can read the typed remark
			// and close the dialog itself.
			okButton.setOnClickListener(new RenameFriendClickListener(this, remarksEdit, dialog, user));
			cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));
			dialog.show();
		}
	}

	public void confirmDelete(UserInfo user) {
		if (user != null) {
			// 保存选定好友的用户ID
			selectedUid = user.getImId();
			// selectedFriend keeps the whole object while selectedUid keeps its IM id for the
			// local removal and the notice.
			selectedFriend = user;
			// The prompt is the confirm text, the friend label and the remark followed by " ?";
			// code 458 ties the confirmation to this delete request.
			SaveImageDialog.showSaveImageDialog(context, handler, context
					.getResources().getString(R.string.confirm_to_delet)
					+ context.getResources().getString(
							R.string.my_friends_message)
					+ user.getRemark() + " ?", context.getResources()
					.getString(R.string.ok), 458);
		}
	}

	class LoadFriendsTask extends AsyncTask<Void, Void, FriendListResult> {
		final MyFriendsActivity activity = MyFriendsActivity.this;

		@Override
		protected void onPreExecute() {
			// An existing dialog is reused and only shown again.
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(context);
				loadingDialog.setCancelable(true);
				loadingDialog.setMessage(context.getResources().getString(
						R.string.is_loading_data));
			}
			loadingDialog.show();
		}

		@Override
		protected FriendListResult doInBackground(Void... params) {
			return fetchFriends(params);
		}

		@Override
		protected void onPostExecute(FriendListResult result) {
			showFriends(result);
		}

		protected FriendListResult fetchFriends(Void... params) {
			JSONObject json = new JSONObject();
			FriendListResult result = null;
			// 刷新当前登录用户
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				result = ContactApi.fetchContacts(json);
			} catch (Exception e) {
				// Any failure is logged and null is returned, which showFriends treats as an empty
				// list.
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return result;
		}

		protected void showFriends(FriendListResult result) {
			if (context != null) {
				// Emptiness is tested before the return code, so a null result or an empty list
				// shows the empty image and sends 360 whatever the code says.
				if (result != null && result.getList() != null
						&& result.getList().size() != 0) {
					if ("1".equals(result.getRetCode())) {
						List<UserInfo> remoteFriends = result.getList();
						if (remoteFriends != null) {
							if (remoteFriends.size() > 0) {
								nullDataImage.setVisibility(View.GONE);
								mainLayout.setVisibility(View.VISIBLE);
								// Only a retcode of "1" with at least one friend reaches this
								// thread.
								Thread thread = new Thread(new FriendsDeleteTask(this, remoteFriends));

								thread.start();

							}
						}
					} else if ("401".equals(result.getRetCode())) {
						AppUtils.showAuthDialog(context);
						if (loadingDialog != null) {
							loadingDialog.dismiss();
							loadingDialog = null;
						}
					} else {
						// Any other code shows the server's message after the generic failure text
						// and sends 361.
						Toast.makeText(
								context,
								context.getResources().getString(
										R.string.request_fail)
										+ result.getMessage(),
								Toast.LENGTH_LONG).show();
						handler.sendEmptyMessage(361);
					}
				} else {
					nullDataImage.setVisibility(View.VISIBLE);
					mainLayout.setVisibility(View.GONE);
					handler.sendEmptyMessage(360);
				}
			}
		}
	}

	/**
	 * Expects params[0] as the new remark and params[1] as the friend id.
	 */
	class ModifyRemarkTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return sendRemark(params);
		}

		@Override
		protected void onPostExecute(String retCode) {
			handleRemarkResult(retCode);
		}

		protected String sendRemark(String... params) {
			JSONObject json = new JSONObject();
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			JSONObject object = null;
			String retCode = null;
			// 刷新当前登录用户
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				nvp.add(new BasicNameValuePair("sblx", "1"));
				nvp.add(new BasicNameValuePair("ver", "5.4"));
				nvp.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					nvp.add(new BasicNameValuePair("uid", currentUser.getUid()));
					nvp.add(new BasicNameValuePair("token", currentUser
							.getToken()));
				} else {
					nvp.add(new BasicNameValuePair("uid", ""));
					nvp.add(new BasicNameValuePair("token", ""));
				}
				nvp.add(new BasicNameValuePair("friendid", params[1]));
				nvp.add(new BasicNameValuePair("remarks", params[0]));
				object = FriendsNameApi.updateFriendsName(nvp);
				// A null response or any exception leaves retCode null, and handleRemarkResult
				// then shows the failure toast.
				if(object!=null){
					retCode = object.getString("retcode");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return retCode;
		}

		/**
		 * A null code (network failure) and any code other than "1" both show the failure toast;
		 * toasts use the application context.
		 */
		protected void handleRemarkResult(String retCode) {
			if (retCode == null) {
				ToastUtils.showBottomToast(BaseApplication.getInstance()
						.getApplicationContext(), context.getResources()
						.getString(R.string.modify_fail));
			} else {
				if ("1".equals(retCode)) {
					// 更新好友备注
					if (friendDao.updateRemark(currentUser.getUid(),
							selectedUid, remarks)) {
						ToastUtils.showBottomToast(BaseApplication
								.getInstance().getApplicationContext(), context
								.getResources().getString(R.string.modify_suc));
						handler.sendEmptyMessage(360);
					}
				} else {
					ToastUtils.showBottomToast(BaseApplication.getInstance()
							.getApplicationContext(), context.getResources()
							.getString(R.string.modify_fail));
				}
			}
		}
	}

	class DeleteFriendTask extends AsyncTask<UserInfo, Void, String> {
		/**
		 * Set in doInBackground and read in onPostExecute to remove the same object from the
		 * adapter.
		 */
		UserInfo friendToDelete = null;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(UserInfo... params) {
			return deleteFriend(params);
		}

		@Override
		protected void onPostExecute(String retCode) {
			handleDeleteResult(retCode);
		}

		protected String deleteFriend(UserInfo... params) {
			JSONObject json = new JSONObject();
			String retCode = null;
			// 刷新当前登录用户
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				friendToDelete = params[0];
				// The server request uses the friend's account uid, while the local store and the
				// IM notice use selectedUid, the IM id.
				String deluid = friendToDelete.getUid();

				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("deluid", deluid);

				retCode = ContactApi.fetchRetCode(json);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}
			return retCode;
		}

		/**
		 * A null code or a finishing activity ends here silently with no toast.
		 */
		protected void handleDeleteResult(String retCode) {
			if (MyFriendsActivity.this != null
					&& !MyFriendsActivity.this.isFinishing() && retCode != null) {
				if ("1".equals(retCode)) {
					try {
						// UI changes and the notice run only after the local store confirms the
						// removal.
						if (friendDao.removeFriend(currentUser.getUid(),
								selectedUid)) {
							ToastUtils.showBottomToast(MyFriendsActivity.this,
									context.getResources().getString(
											R.string.del_suc));
							friendsAdapter.remove(friendToDelete);
							friendsAdapter.notifyDataSetChanged();
							// With no rows left, the search bar and list are hidden and the empty
							// image shown.
							if (friendsAdapter.getCount() > 0) {
								searchLayout.setVisibility(View.VISIBLE);
								nullDataImage.setVisibility(View.GONE);
								mainLayout.setVisibility(View.VISIBLE);
							} else {
								searchLayout.setVisibility(View.GONE);
								nullDataImage.setVisibility(View.VISIBLE);
								mainLayout.setVisibility(View.GONE);
							}
							// Sent last, only after both server and local deletion succeeded.
							sendDeleteNotice();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ToastUtils.showCenterToast(MyFriendsActivity.this, context
							.getResources().getString(R.string.del_fail));
				}
			}
		}
	}

	/**
	 * Sends an IM command with action "friend_dele" to the removed friend's IM id, repeating that
	 * id in the "friend_imid" attribute; SendCommandCallback receives the send result.
	 */
	private void sendDeleteNotice() {
		EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
		CmdMessageBody cmdBody = new CmdMessageBody("friend_dele");
		cmdMsg.setReceipt(selectedUid);
		cmdMsg.setAttribute("friend_imid", selectedUid);
		cmdMsg.addBody(cmdBody);
		EMChatManager.getInstance().sendMessage(cmdMsg,
				new SendCommandCallback(this));
	}
}
