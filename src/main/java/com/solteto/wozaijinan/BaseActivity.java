/*
 * Base screen for the app's activities: each runs without a title bar, joins the application's
 * activity list on create and leaves it on destroy. On resume it reports to the Umeng analytics
 * agent, starts the time-count service and tells the Easemob chat manager the activity is active.
 * A receiver owned by each activity stops the application's location client on a Home press.
 * Subclasses can call showMessageNotification to post a short chat alert while the app is in the
 * foreground.
 */
package com.solteto.wozaijinan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.Window;

import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.solteto.wozaijinan.service.TimeCountService;
import com.solteto.wozaijinan.ui.center.MyMessageActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EasyUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * activity基类,用于统一处理activity启动时的页面形式
 * 
 */
public class BaseActivity extends FragmentActivity {
	public BaseApplication application;
	HomeKeyReceiver homeKeyReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any content view is set, which holds for subclasses that call
		// super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		application = BaseApplication.getInstance();
		application.addActivity(this);
		homeKeyReceiver = new HomeKeyReceiver();
		// Each live activity registers its own receiver, so one Home press reaches all of them;
		// onDestroy unregisters it.
		registerReceiver(homeKeyReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
		// showMessageNotification uses this manager, so it must not run before onCreate.
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	public void onBackPress(View v) {
		super.onBackPressed();
	}
	public void onBackPress() {
		super.onBackPressed();
	}

	/**
	 * Without a call to super, the framework's default saving of view and fragment state is
	 * skipped.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Runs on every resume; starting a service that is already running only hands it a new start
	 * command and does not create a second instance.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//打开timecount服务
		startService(new Intent ( getApplicationContext(), TimeCountService.class ));
		//恢复环信消息推送
		EMChatManager.getInstance().activityResumed(); 
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		// unregister home key receiver
		unregisterReceiver(homeKeyReceiver);
		super.onDestroy();
	}

	/**
	 * 监听Home事件
	 */
	class HomeKeyReceiver extends BroadcastReceiver {
		static final String REASON_HOME_KEY = "homekey";
		static final String REASON_RECENT_APPS = "recentapps";
		static final String EXTRA_REASON = "reason";
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(EXTRA_REASON);
				// The reason extra can be absent, hence the null check; only the home-key reason
				// stops location, and other reasons are ignored.
				if (reason != null) {
					if (reason.equals(REASON_HOME_KEY)) {
						BaseApplication.getInstance().locationClient.stop();
					}
				}
			}
		}
	}
	
	//--------------------------环信----------------------------------
	// 通知栏id
	private static final int NOTIFICATION_ID = 11;
	private ChatHelper contactManager = null;
	protected	NotificationManager notificationManager;
	/**
	 * 显示通知栏提示
	 * 
	 * @param message
	 */
	protected boolean showMessageNotification(EMMessage message) {
		
		// When the app is not in the foreground or the message is null, nothing is posted and the
		// method returns false.
		if (EasyUtils.isAppRunningForeground(this)&&message!=null) {
			// 创建Notification.Builder对象
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);
			// 设置图标和时间
			builder.setSmallIcon(getApplicationInfo().icon);
			builder.setWhen(System.currentTimeMillis());
			// 设置点击通知后，自动删除 
			builder.setAutoCancel(true);
			// 消息摘要,文本消息中的表情替换为[表情]
			String friendMsg = CommonTools.getMessageSummary(message, this);
			if(message.getType()==EMMessage.Type.TXT){
				// Any bracketed run of two or three characters is replaced: "hi[微笑]" becomes
				// "hi[表情]", while "[a]" and "[abcd]" stay.
				friendMsg = friendMsg.replaceAll("\\[.{2,3}\\]", "[表情]");
			}
			contactManager = ChatHelper.getInstance(this);
			UserInfo user = contactManager.getUserInfo(message.getFrom());
			if (user == null) {
				return false;
			}
			String nickName = user.getNickName();

			// Written this way round so that a null nickname does not throw; only an empty one
			// returns false.
			if ("".equals(nickName)) {
				return false;
			}
			// 设置【通知内容文字】
			builder.setContentText(nickName + ": " + friendMsg);
			Intent intent = new Intent(this,
					MyMessageActivity.class);
			// NOTIFICATION_ID doubles as the request code, and FLAG_ONE_SHOT lets this intent fire
			// only once.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT);
			// 设置通知PendingIntent
			builder.setContentIntent(pendingIntent);
			 Notification notification = builder.getNotification();
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
	        notificationManager.notify(NOTIFICATION_ID, notification);
	        // Cancelled right after posting under the same id, so the entry does not stay in the
	        // bar; true means only that it was posted.
	        notificationManager.cancel(NOTIFICATION_ID);
			return true;
		}
		return false;
	}
	

}
