/*
 * Builds a Dialog with one button for each of five platform string resources. Each button, like
 * each shareToX method, ends in shareTo. shareTo joins the text with the share URL when that URL
 * is non-empty, starts an ACTION_SEND chooser titled with the platform name, then sends MSG_SHARED
 * with that name to the page's Handler. share and showShareDialog store text and imageUrl in
 * fields that the dialog buttons read later, when clicked.
 */
package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solteto.wozaijinan.R;

/**
 * 分享：弹出平台选择框(新浪微博、腾讯微博、QQ、QQ空间、微信朋友圈)，把分享文字和链接交给系统的分享，
 * 分享后向页面的 Handler 发送 what 为 10086、obj 为平台名称的消息，页面据此提交分享记录。
 */
public class ShareHelper {

	/**
	 * The "what" of the message sent to the page's Handler. Its obj is the platform's display
	 * string from resources.
	 */
	public static final int MSG_SHARED = 10086;

	private final Context context;
	private final Activity activity;
	private final Handler handler;
	private String shareUrl;
	private String text = "";
	private String imageUrl = "";

	public ShareHelper(Context context, Activity activity, String shareUrl, Handler handler) {
		this.context = context;
		this.activity = activity;
		// A null URL is stored as "", so shareTo can call length() without a null check.
		this.shareUrl = shareUrl == null ? "" : shareUrl;
		this.handler = handler;
	}

	/**
	 * 不带链接，只分享文字
	 */
	public ShareHelper(Context context, Activity activity, boolean withUrl, Handler handler) {
		// Delegates with an empty URL whatever withUrl is, so shareTo appends no link.
		this(context, activity, "", handler);
	}

	/**
	 * 弹出平台选择框，选择后分享 text
	 */
	public void share(Activity owner, String text, String imageUrl) {
		// Kept in fields because the dialog buttons read them after this call returns. A null
		// value becomes "".
		this.text = text == null ? "" : text;
		this.imageUrl = imageUrl == null ? "" : imageUrl;
		// A new dialog is built on every call.
		onShareButtonClick().show();
	}

	public void showShareDialog(Activity owner, String text, String imageUrl) {
		share(owner, text, imageUrl);
	}

	/**
	 * 创建平台选择框
	 */
	public Dialog onShareButtonClick() {
		// Final so the anonymous button listeners can dismiss it.
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("分享到");
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		int[] names = { R.string.fengxiang_sina_weibo, R.string.fengxiang_qq_weibo,
				R.string.fengxiang_qq, R.string.fengxiang_qqkongjian,
				R.string.fengxiang_pengyouquan };
		for (int i = 0; i < names.length; i++) {
			// Resolved once per button and captured for its click. It becomes both the chooser
			// title and the message obj.
			final String platform = activity.getString(names[i]);
			Button button = new Button(activity);
			button.setText(platform);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed first. shareTo then runs with the field values as
					// they are at click time.
					dialog.dismiss();
					shareTo(platform, text, imageUrl);
				}
			});
			layout.addView(button);
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public void shareToSinaWeibo(String text, String imageUrl) {
		shareTo(activity.getString(R.string.fengxiang_sina_weibo), text, imageUrl);
	}

	public void shareToQqWeibo(String text, String imageUrl) {
		shareTo(activity.getString(R.string.fengxiang_qq_weibo), text, imageUrl);
	}

	public void shareToQq(String text, String imageUrl) {
		shareTo(activity.getString(R.string.fengxiang_qq), text, imageUrl);
	}

	public void shareToQqZone(String text, String imageUrl) {
		shareTo(activity.getString(R.string.fengxiang_qqkongjian), text, imageUrl);
	}

	public void shareToWechatMoments(String text, String imageUrl) {
		shareTo(activity.getString(R.string.fengxiang_pengyouquan), text, imageUrl);
	}

	/**
	 * 分享完成(消息 31)：收起软键盘
	 */
	public void oksclosekeyboard() {
		// With no focused view there is no window token, so the keyboard is left as it is.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 编辑分享文字(消息 32)：弹出软键盘
	 */
	public void snskeyboard() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * 通过系统分享发送文字和链接，并通知页面分享的平台
	 */
	private void shareTo(String platform, String text, String imageUrl) {
		StringBuilder content = new StringBuilder(text == null ? "" : text);
		// Example: text "hi" with URL "u" gives "hi u". An empty URL leaves "hi" with no trailing
		// space.
		if (shareUrl.length() > 0) {
			content.append(' ').append(shareUrl);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, content.toString());
		// The chooser is only titled with the platform name. It lists every app that accepts plain
		// text, so the platform does not choose the target app.
		Intent chooser = Intent.createChooser(send, platform);
		// NEW_TASK is needed when context is not an Activity.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
		// The message is sent as soon as the chooser starts, whether or not the user then shares
		// anything. A null handler skips it.
		if (handler != null) {
			Message msg = handler.obtainMessage(MSG_SHARED, platform);
			handler.sendMessage(msg);
		}
	}
}
