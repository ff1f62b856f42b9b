/*
 * Asks the server, on the worker thread, to send a verification code to a phone number, by SMS
 * unless the intent names another way, and posts the outcome to the Handler set through
 * setHandler.
 */
package com.solteto.wozaijinan.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SimpleRequest;
import com.solteto.wozaijinan.common.AppConfig;

import org.json.JSONObject;

/**
 * 获取手机验证码(短信或语音)。
 * Intent 参数：phonenumber 手机号，type 1注册 2更换手机号 3找回密码，sendway 为"voice"时语音发送。
 * 结果交给页面设置的Handler：what 为1时发送成功(页面开始倒计时)，否则 obj 为失败提示。
 */
public class GetSmsService extends IntentService {

	/**
	 * Static and shared by every request; if no page has set it, results are built but dropped.
	 */
	private static Handler resultHandler;

	public GetSmsService() {
		super("GetSmsService");
	}

	/**
	 * 页面在创建时设置接收结果的Handler
	 */
	public static void setHandler(Handler handler) {
		resultHandler = handler;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Message msg = Message.obtain();
		msg.what = 0;
		try {
			JSONObject json = new JSONObject();
			json.put("sblx", "1");
			json.put("ver", AppConfig.appVersion);
			json.put("zone", AppConfig.cityZone);
			json.put("tel", intent.getStringExtra("phonenumber"));
			json.put("type", intent.getStringExtra("type"));
			String sendWay = intent.getStringExtra("sendway");
			// A missing sendway is sent as "sms".
			json.put("sendway", sendWay == null ? "sms" : sendWay);
			JSONObject result = SimpleRequest.send(json);
			// what stays 0 on any failure, with obj giving the reason: no response, the server's
			// retmsg (or a default) when retcode is not "1", or a thrown exception.
			if (result == null) {
				msg.obj = "获取验证码失败，请检查网络";
			} else if ("1".equals(result.optString("retcode"))) {
				msg.what = 1;
			} else {
				msg.obj = result.optString("retmsg", "获取验证码失败");
			}
		} catch (Exception e) {
			msg.obj = "获取验证码失败";
		}
		if (resultHandler != null) {
			resultHandler.sendMessage(msg);
		}
	}
}
