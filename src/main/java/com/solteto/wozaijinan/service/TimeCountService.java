/*
 * Runs a repeating report on its own HandlerThread: once started it reports the signed-in user as
 * online and adds to their online time, then reschedules itself every 60 seconds until the service
 * is destroyed.
 */
package com.solteto.wozaijinan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.api.OnlineApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

/**
 * 在线计时：登录用户在前台期间，每隔一段时间向服务器报告在线，并累加在线时长。
 * 页面 onResume 时启动，退出程序时停止。
 */
public class TimeCountService extends Service {
	private static final String TAG = "TimeCountService";

	/**
	 * 报告间隔(毫秒)
	 */
	private static final long INTERVAL = 60 * 1000;

	private HandlerThread thread;
	private Handler handler;
	/**
	 * Guards the schedule so repeated start commands do not post reportTask a second time.
	 */
	private boolean started = false;

	private final Runnable reportTask = new Runnable() {
		@Override
		public void run() {
			report();
			// Rescheduled after each report, including when no user is signed in or the request
			// throws, so the loop keeps running.
			handler.postDelayed(this, INTERVAL);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		thread = new HandlerThread(TAG);
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 每个页面 onResume 都会启动本服务，只开始一次计时
		if (!started) {
			started = true;
			handler.post(reportTask);
		}
		// START_STICKY lets the system recreate the service after it is killed; the new instance
		// has started false and begins reporting at its next onStartCommand.
		return START_STICKY;
	}

	private void report() {
		UserInfo user = BaseApplication.getInstance().getUserInfo();
		if (user == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("sblx", "1");
			json.put("ver", AppConfig.appVersion);
			json.put("zone", AppConfig.cityZone);
			json.put("uid", user.getUid());
			json.put("token", user.getToken());
			OnlineApi.getKeepOnline(json);
			OnlineApi.incrementOnlineDuration(json);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage() + "");
		}
	}

	@Override
	public void onDestroy() {
		// Removing the pending task before quitting the thread ends the loop.
		handler.removeCallbacks(reportTask);
		thread.quit();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
