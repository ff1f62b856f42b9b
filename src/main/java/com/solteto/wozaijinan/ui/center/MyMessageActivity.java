package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.json.JSONObject;

/**
 * 我的消息页面。包含2个Fragment：聊天信息和系统消息
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

	private RadioButton personalBtn, systemBtn;
	private TextView titleText;

	private FragmentManager fragmentManager;

	private ConversationListFragment personalFragment = null;
	private Fragment systemFragment = null;
	SharedPreferences prefs;
	private MessageReceiver receiver;
	RelativeLayout leaveMsgLayout = null;
	RelativeLayout shopMsgLayout = null;
	UserInfo currentUser = null;
	private boolean loginPending = false; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Removed before super.onCreate so saved fragments are not restored; the fragment fields
		// start null after recreation, and showTab would otherwise add a second copy beside the
		// restored ones.
		if (savedInstanceState != null) {// 不恢复已保存的Fragment状态
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_my_messages);
		fragmentManager = getSupportFragmentManager();
		// 检查当前用户是否登录
		currentUser = BaseApplication.getInstance().getUserInfo();
		// Without a user, setup waits: loginPending lets onResume finish it once login succeeds.
		if (currentUser == null) {
			loginPending = true;
			Toast.makeText(getApplicationContext(), "请先登录再查看我的消息",
					Toast.LENGTH_SHORT).show();
			AppUtils.showAuthDialog(this);
		} else {
			prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
			// 消息接收器
			receiver = new MessageReceiver();

			IntentFilter filter = new IntentFilter(EMChatManager.getInstance()
					.getNewMessageBroadcastAction());
			// For this ordered broadcast, priority 10 lets this receiver run ahead of
			// lower-priority ones, and abortBroadcast in onReceive then keeps it from them while
			// this screen is registered.
			filter.setPriority(10);
			registerReceiver(receiver, filter);

			initViews();
			showTab(0);
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 检查当前用户是否登录
		currentUser = BaseApplication.getInstance().getUserInfo();
		// Runs the same setup as onCreate, once, after a deferred login.
		if (currentUser != null && loginPending) {
			loginPending = false;
			prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
			// 消息接收器
			receiver = new MessageReceiver();

			IntentFilter filter = new IntentFilter(EMChatManager.getInstance()
					.getNewMessageBroadcastAction());
			filter.setPriority(10);
			registerReceiver(receiver, filter);

			initViews();
			showTab(0);
		}
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("我的消息");
		findViewById(R.id.edit_btn).setVisibility(View.GONE);
		personalBtn = (RadioButton) findViewById(R.id.personal_btn);
		systemBtn = (RadioButton) findViewById(R.id.system_btn);
		personalBtn.setOnClickListener(this);
		systemBtn.setOnClickListener(this);
		leaveMsgLayout = (RelativeLayout) findViewById(R.id.tab_leave_msg_layout);
		shopMsgLayout = (RelativeLayout) findViewById(R.id.tab_shop_msg_layout);

	}

	private void showTab(int idx) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (idx) {
		case 0:
			// 显示个人消息Fragment
			if (personalFragment == null) {
				personalFragment = new ConversationListFragment();
				personalFragment.setHandler(handler);
				transaction.add(R.id.linearlayout_container, personalFragment);
			} else {
				transaction.show(personalFragment);
				personalFragment.reloadConversations();
			}
			break;
		case 1:
			// 显示系统消息Fragment
			if (systemFragment == null) {
				systemFragment = new PersonalMessageFragment();
				transaction.add(R.id.linearlayout_container, systemFragment);
			} else {
				transaction.show(systemFragment);
			}
			// Opening the second tab clears the stored unread count and hides its badge.
			if (currentUser != null) { // 清除"店铺消息"的未读消息计数显示
				currentUser.setUnreadCount(0);
			}
			shopMsgLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}

		// 4097: 打开Fragment的切换动画
		transaction.setTransition(4097);

		transaction.commitAllowingStateLoss();
	}

	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		if (personalFragment != null) {
			transaction.hide(personalFragment);
		}
		if (systemFragment != null) {
			transaction.hide(systemFragment);
		}
	}

	class LoadUserInfoTask extends AsyncTask<Void, Void, UserInfo> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected UserInfo doInBackground(Void... params) {
			return fetchUserInfo(params);
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			saveUserInfo(result);
		}

		protected UserInfo fetchUserInfo(Void... params) {
			JSONObject json = new JSONObject();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				// This local shadows the field, so the field itself is not refreshed here.
				UserInfo currentUser = BaseApplication.getInstance()
						.getUserInfo();
				if (currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("byuid", "");
				json.put("byphone", "");
				json.put("byusername", "");
				return UserApi.fetchUserInfo(json);
			} catch (Exception e) {
				Log.e("message", "" + e.getMessage());
			}
			return null;
		}

		protected void saveUserInfo(UserInfo userInfo) {
			try {
				if (userInfo != null) {
					// 未读
					int count = userInfo.getUnreadCount();
					if (count > 0) {
						shopMsgLayout.setVisibility(View.VISIBLE);
					} else {
						shopMsgLayout.setVisibility(View.INVISIBLE);
					}
					// Sets the count on the field user, not on the fetched object.
					currentUser.setUnreadCount(count);
					SharedPreferences sp = getSharedPreferences(
							"user_pre", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("img", userInfo.getAvatar());
					editor.putString("gender", userInfo.getGender());
					editor.putString("authstatus", userInfo.getAuthStatus());
					editor.putString("coin", userInfo.getCoin());
					editor.putInt("level", userInfo.getLevel());
					editor.putString("balance", userInfo.getBalance());
					editor.putInt("isConsortium", userInfo.getConsortium());
					editor.putString("telephone", userInfo.getTelephone());
					editor.putString("ordercount", userInfo.getOrderCountText());
					editor.putInt("orderCount", userInfo.getOrderCount());
					editor.putInt("couponCount", userInfo.getCouponCount());
					editor.putInt("adstockcount",
							AppUtils.parseInteger(userInfo.getAdStockCount()));
					editor.putInt("merstockcount",
							AppUtils.parseInteger(userInfo.getMerStockCount()));
					editor.putString("aid", userInfo.getAid());
					// commit writes synchronously; every failure in this block is silently
					// dropped.
					editor.commit();
				}
			} catch (Exception e) {

			}
		}
	}

	/*
	 * 接收消息
	 */
	private class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String msgId = intent.getStringExtra("msgid");
			// 消息id
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			// The broadcast is aborted before the message is checked, so it is withheld from later
			// receivers even when no notification is shown.
			abortBroadcast();
			if (showMessageNotification(message)) {
				updateUnreadBadge();
			}
		}
	}

	public void updateUnreadBadge() {
		int unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();
		// prefs is set on both setup paths before the receiver that calls this is registered.
		prefs.edit().putInt("chatmsgcount", unreadCount).commit();
		if (unreadCount > 0) {
			leaveMsgLayout.setVisibility(View.VISIBLE);
		} else {
			leaveMsgLayout.setVisibility(View.INVISIBLE);
		}
		if (personalFragment != null) {
			personalFragment.reloadConversations();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_btn:
			showTab(0);
			break;
		case R.id.system_btn:
			showTab(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is never registered when no user logged in, and unregistering it then
		// throws; the exception is ignored.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {

		}
	}

	private Handler handler = new MessageHandler(this);
}
