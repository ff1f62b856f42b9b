/*
 * ContentObserver that, on each change notification, queries the SMS inbox newest first, reads the
 * first row's body, pulls a code out with extractCode and posts a setText to the handler's thread.
 * The handler is both the observer's callback thread and the place where the EditText is updated,
 * so it has to be a main-thread handler.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听收件箱，收到新短信时取出其中的验证码(4至6位数字)填入输入框
 */
public class SmsObserver extends ContentObserver {

	private static final Uri INBOX = Uri.parse("content://sms/inbox");
	/**
	 * Matches 4 to 6 digits with no digit on either side. "code 12345 valid" gives "12345", but a
	 * 7-digit run such as "1234567" gives no match.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

	private final Context context;
	private final Handler handler;
	private final EditText codeInput;

	public SmsObserver(Context context, Handler handler, EditText codeInput) {
		super(handler);
		this.context = context;
		this.handler = handler;
		this.codeInput = codeInput;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			// Only the body column of the newest inbox row is read. Every change notification
			// reads that row again, so the same code can be filled in more than once.
			cursor = context.getContentResolver().query(INBOX, new String[] { "body" }, null,
					null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				final String code = extractCode(cursor.getString(0));
				if (code != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							codeInput.setText(code);
						}
					});
				}
			}
		} catch (Exception e) {
			// 没有读短信权限时不自动填写
		} finally {
			// The cursor is closed on every path, including one where the query throws.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	static String extractCode(String body) {
		if (body == null) {
			return null;
		}
		Matcher matcher = CODE.matcher(body);
		// Only the first matching run is returned; "12345 then 6789" gives "12345".
		return matcher.find() ? matcher.group(1) : null;
	}
}
