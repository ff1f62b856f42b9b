/*
 * Groups stateless helpers the screens call: login redirection and a re-login dialog, splitting
 * content with embedded [img:...] and [mid:...] tags into typed parts, dialing, and network and
 * same-server checks. It also holds unit and text-length helpers, price rounding and formatting,
 * time parsing with relative or chat-style display, stream reading, location saving and WebView
 * setup. Several public methods are aliases that only forward to another. The three message
 * builders share buildMessageItems, which turns NotifyRecord pages into chat rows using the user
 * id kept in user_pre.
 */
package com.solteto.wozaijinan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyDetail;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.data.ContentItem;
import com.solteto.wozaijinan.data.MessageSegment;
import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.util.CustomDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 程序通用工具：登录跳转、拨号、尺寸换算、时间格式化、字符长度等
 */
public class AppUtils {

	/**
	 * The only pattern parseDateToMillis accepts, so every time-string helper built on it needs
	 * this format.
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 跳转至登录页面
	 */
	public static void toLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		// NEW_TASK lets a non-Activity context, such as the application, start the login screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 需要登录才能继续的操作，跳转至登录页面
	 */
	public static void requireLogin(Context context) {
		toLogin(context);
	}

	/**
	 * 登录信息失效(401)：提示后询问是否重新登录
	 */
	public static void handleUnauthorized(Context context, String msg) {
		// A null or empty message skips the toast, but the dialog is still shown.
		if (msg != null && msg.length() > 0) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
		showAuthDialog(context);
	}

	/**
	 * 登录信息失效时弹出对话框，"登录"跳转至登录页面，"取消"关闭对话框
	 */
	public static void showAuthDialog(Context context) {
		if (context == null) {
			return;
		}
		// The save-image dialog layout is reused, with its prompt and both buttons relabelled.
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_save_image, null);
		((TextView) layout.findViewById(R.id.delete_txt)).setText("登录信息已失效，请重新登录");
		Button cancel = (Button) layout.findViewById(R.id.save_cancle);
		cancel.setText("取消");
		Button login = (Button) layout.findViewById(R.id.save_enter);
		login.setText("登录");
		CustomDialog dialog = new CustomDialog(context, layout, R.style.dialog_style);
		cancel.setOnClickListener(new DismissClickListener(dialog));
		login.setOnClickListener(new LoginRedirectClickListener(context, dialog));
		dialog.show();
	}

	/**
	 * This overload goes through handleUnauthorized, so its message toast shows before the dialog.
	 */
	public static void showAuthDialog(Context context, String msg) {
		handleUnauthorized(context, msg);
	}

	/**
	 * 正文中的 "[img:图片地址]" 与 "[mid:商品id]" 之外都是文字，依次拆成类型为 txt、img、mid 的片段
	 */
	public static List<ContentItem> parseContentList(String content) {
		List<ContentItem> items = new ArrayList<ContentItem>();
		for (String[] part : splitContent(content)) {
			ContentItem item = new ContentItem();
			item.setType(part[0]);
			item.setValue(part[1]);
			items.add(item);
		}
		return items;
	}

	public static List<MessageSegment> parseMessageSegments(String content) {
		List<MessageSegment> segments = new ArrayList<MessageSegment>();
		for (String[] part : splitContent(content)) {
			MessageSegment segment = new MessageSegment();
			segment.setType(part[0]);
			segment.setValue(part[1]);
			segments.add(segment);
		}
		return segments;
	}

	private static List<String[]> splitContent(String content) {
		List<String[]> parts = new ArrayList<String[]>();
		// Null and "" both give an empty list, since an empty string yields no part.
		if (content == null) {
			return parts;
		}
		// Tags are matched left to right; the text before, between and after them becomes txt
		// parts, and empty text between adjacent tags is skipped. "a[img:x.png]b" gives txt "a",
		// img "x.png", txt "b", and "[mid:7][mid:8]" gives two mid parts. "[img:]" gives an img
		// part with "", and an unclosed "[img:x" stays text.
		Matcher matcher = Pattern.compile("\\[(img|mid):([^\\]]*)\\]").matcher(content);
		int start = 0;
		while (matcher.find()) {
			if (matcher.start() > start) {
				parts.add(new String[] { "txt", content.substring(start, matcher.start()) });
			}
			parts.add(new String[] { matcher.group(1), matcher.group(2) });
			start = matcher.end();
		}
		if (start < content.length()) {
			parts.add(new String[] { "txt", content.substring(start) });
		}
		return parts;
	}

	/**
	 * 拨打电话
	 */
	public static void dialPhone(Context context, String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager or no active network counts as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether the page is on the app's own server: the same scheme, host and port as serverBaseUrl.
	 * The page bridges give the user's id or token only to such a page.
	 */
	public static boolean isServerPage(String url) {
		if (url == null || AppConfig.serverBaseUrl == null) {
			return false;
		}
		Uri page = Uri.parse(url);
		Uri server = Uri.parse(AppConfig.serverBaseUrl);
		return page.getHost() != null && page.getHost().equalsIgnoreCase(server.getHost())
				&& page.getScheme() != null && page.getScheme().equalsIgnoreCase(server.getScheme())
				&& page.getPort() == server.getPort();
	}

	/**
	 * dp 转 px
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * scale + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dpToPx(context, dp);
	}

	/**
	 * 当前屏幕尺寸
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static DisplayMetrics getDisplayMetrics2(Activity activity) {
		return getDisplayMetrics(activity);
	}

	/**
	 * 以当前时间生成图片文件名，如 20150101_120000.jpg
	 */
	public static String generateImageFileName() {
		// The name has second resolution, so two calls in the same second give the same name.
		return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
	}

	/**
	 * 字符长度：中文等占3字节(UTF-8)的字符计2，其余计1
	 */
	public static int getCharLength(String text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			// Each char is encoded alone in the default charset, UTF-8 on Android: "ab中" gives 1 +
			// 1 + 2 = 4. A null text throws.
			length += String.valueOf(text.charAt(i)).getBytes().length == 3 ? 2 : 1;
		}
		return length;
	}

	/**
	 * GBK编码下的字节数：中文计2，英文数字计1
	 */
	public static int getGbkByteLength(String text) {
		try {
			// "ab中" gives 4 bytes in GBK; if GBK is unsupported, getCharLength's count is returned
			// instead.
			return text.getBytes("GBK").length;
		} catch (UnsupportedEncodingException e) {
			return getCharLength(text);
		}
	}

	/**
	 * 字符串转整数，空或非数字时为0
	 */
	public static int parseInteger(String value) {
		try {
			// trim lets " 42 " parse as 42; null, "", "4.2" and values past int range all reach
			// the catch and give 0.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 价格保留两位小数(四舍五入)
	 */
	public static double roundPrice(double price) {
		// String.valueOf uses the double's shortest decimal text, so 2.675 rounds HALF_UP to 2.68,
		// whereas new BigDecimal(2.675) from the binary value would give 2.67.
		return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	public static double roundTo2(double price) {
		return roundPrice(price);
	}

	/**
	 * 价格显示为两位小数，如 12.5 显示为 12.50
	 */
	public static String formatPrice(double price) {
		// DecimalFormat rounds HALF_EVEN by default, so 0.125 shows as "0.12" while roundPrice
		// gives 0.13; the decimal separator follows the default locale.
		return new DecimalFormat("0.00").format(price);
	}

	public static String formatMoney(double price) {
		return formatPrice(price);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 转毫秒数，空或格式错误时为0
	 */
	public static long parseDateToMillis(String time) {
		if (time == null || time.length() == 0) {
			return 0;
		}
		try {
			// Parsed in the device's default time zone; text after a valid prefix is ignored, so
			// extra trailing characters still parse.
			return new SimpleDateFormat(DATE_PATTERN).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public static long parseTimeMillis(String time) {
		return parseDateToMillis(time);
	}

	/**
	 * 时间间隔(毫秒)显示为"刚刚"、"x分钟前"、"x小时前"、"x天前"
	 */
	public static String formatTimeAgo(long interval) {
		// Integer division floors each unit, with months of 30 days and years of 365: 90 minutes
		// gives "1小时前" and 45 days gives "1个月前". A negative interval gives fewer than 1 minute and
		// so "刚刚".
		long minutes = interval / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 60 * 24) {
			return minutes / 60 + "小时前";
		} else if (minutes < 60 * 24 * 30) {
			return minutes / (60 * 24) + "天前";
		} else if (minutes < 60 * 24 * 365) {
			return minutes / (60 * 24 * 30) + "个月前";
		}
		return minutes / (60 * 24 * 365) + "年前";
	}

	public static String formatElapsedTime(long interval) {
		return formatTimeAgo(interval);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 显示为距今多久，无法解析时原样返回
	 */
	public static String formatTimeAgoFromString(String time) {
		long millis = parseDateToMillis(time);
		// 0 stands for an unparseable time, so a time that is exactly the epoch in the device zone
		// is also returned as text.
		if (millis == 0) {
			return time == null ? "" : time;
		}
		// abs makes a future time read as elapsed too, so one 5 minutes ahead shows "5分钟前".
		return formatTimeAgo(Math.abs(System.currentTimeMillis() - millis));
	}

	/**
	 * 聊天时间：今天只显示时分，今年显示月日时分，更早显示年月日
	 */
	public static String formatChatTime(Date date) {
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();
		// Same day and same year are judged by comparing the formatted strings in the default time
		// zone: a time earlier today shows like "09:30", an earlier one this year like "03-12
		// 09:30", and an older one as year-month-day.
		if (day.format(now).equals(day.format(date))) {
			return new SimpleDateFormat("HH:mm").format(date);
		} else if (new SimpleDateFormat("yyyy").format(now).equals(
				new SimpleDateFormat("yyyy").format(date))) {
			return new SimpleDateFormat("MM-dd HH:mm").format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 显示为聊天时间，无法解析时原样返回
	 */
	public static String formatTime(String time) {
		long millis = parseDateToMillis(time);
		if (millis == 0) {
			return time == null ? "" : time;
		}
		return formatChatTime(new Date(millis));
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 只显示日期部分
	 */
	public static String formatDateString(String time) {
		if (time == null) {
			return "";
		}
		// Keeps the first 10 characters, the yyyy-MM-dd part of the full pattern; shorter strings
		// are returned whole, with no validation.
		return time.length() > 10 ? time.substring(0, 10) : time;
	}

	/**
	 * 读取输入流全部内容
	 */
	public static byte[] readStream(InputStream input) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Only len bytes of each chunk are copied, since a read may fill just part of the buffer;
		// -1 marks the end of the stream.
		while ((len = input.read(buffer)) != -1) {
			output.write(buffer, 0, len);
		}
		// The input is closed here only after a full read; if read throws, closing is left to the
		// caller.
		input.close();
		return output.toByteArray();
	}

	/**
	 * 将定位得到的经纬度保存到 user_pre，供列表请求使用
	 */
	@SuppressWarnings("unchecked")
	public static void saveLocation(Context context) {
		Object cached = BaseApplication.getInstance().getCachedValue("locData");
		// Anything other than a non-empty List under "locData" leaves user_pre unchanged; the
		// unchecked casts assume its items are maps holding "lati" and "longi".
		if (!(cached instanceof List) || ((List<Map<String, Object>>) cached).isEmpty()) {
			return;
		}
		Map<String, Object> data = ((List<Map<String, Object>>) cached).get(0);
		SharedPreferences.Editor editor = context.getSharedPreferences("user_pre",
				Context.MODE_PRIVATE).edit();
		// Only the first entry is used, and String.valueOf turns a missing key into the text
		// "null".
		editor.putString("latitude", String.valueOf(data.get("lati")));
		editor.putString("longitude", String.valueOf(data.get("longi")));
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * 在WebView中显示html内容
	 */
	public static void setupWebView(WebView webView, String html, Context context) {
		// JavaScript is enabled before the null check, so it stays on even when no html is loaded.
		webView.getSettings().setJavaScriptEnabled(true);
		if (html == null) {
			Toast.makeText(context, R.string.result_null, Toast.LENGTH_SHORT).show();
			return;
		}
		// With serverBaseUrl as the base URL, relative links and images in the html resolve
		// against the server.
		webView.loadDataWithBaseURL(AppConfig.serverBaseUrl, html, "text/html", "utf-8", null);
	}

	/**
	 * 将留言记录转为聊天列表项：每条记录是一条留言，有回复时再加一条回复。
	 * The server sends the newest record first; unless oldestFirst is set, the page is turned so
	 * that the newest row comes last. A row is the user's own when its sender is the "userid"
	 * kept in user_pre.
	 */
	public static List<NotifyDetail> buildPrivateItems(Context context,
			List<? extends NotifyRecord> records, boolean oldestFirst) {
		return buildMessageItems(context, records, oldestFirst, NotifyDetail.class);
	}

	/** Same as buildPrivateItems, as a workroom's message rows. */
	public static List<com.solteto.wozaijinan.chat.bean.MessageItem> convertMessages(Context context,
			List<? extends NotifyRecord> records, boolean oldestFirst) {
		return buildMessageItems(context, records, oldestFirst,
				com.solteto.wozaijinan.chat.bean.MessageItem.class);
	}

	/** Same as buildPrivateItems, as a demand's message rows. */
	public static List<com.solteto.wozaijinan.message.model.MessageItem> toMessageItems(Context context,
			List<? extends NotifyRecord> records, boolean oldestFirst) {
		return buildMessageItems(context, records, oldestFirst,
				com.solteto.wozaijinan.message.model.MessageItem.class);
	}

	private static <T extends NotifyDetail> List<T> buildMessageItems(Context context,
			List<? extends NotifyRecord> records, boolean oldestFirst, Class<T> type) {
		// Read once per call; with the "" default, a reply row counts as the user's own only when
		// its reply user id is also "".
		String userId = context.getSharedPreferences("user_pre", Context.MODE_PRIVATE)
				.getString("userid", "");
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < records.size(); i++) {
			// The index turns the order: with 3 records and oldestFirst false, i = 0, 1, 2 reads
			// records 2, 1 and 0, so each record still yields its message row before its reply.
			NotifyRecord record = records.get(oldestFirst ? i : records.size() - 1 - i);
			T message = newItem(type);
			message.setId(record.getId());
			message.setType(0);
			message.setFromId(record.getUserId());
			message.setFrom(record.getUserName());
			message.setFromPic(record.getAvatar());
			message.setContent(record.getContent());
			message.setTime(record.getTime());
			message.setState(record.getReadState());
			// The message row's own-flag is taken from the record, set while parsing, while the
			// reply row's own-flag is compared with userId below.
			message.setFromMe(record.isReply());
			items.add(message);
			// A reply row is added only for non-empty reply content, and it shares the record id,
			// so only the type 0 or 1 tells the two rows apart.
			if (record.getReplyContent() != null && record.getReplyContent().length() > 0) {
				T reply = newItem(type);
				reply.setId(record.getId());
				reply.setType(1);
				reply.setFromId(record.getReplyUserId());
				reply.setFrom(record.getReplyUserName());
				reply.setFromPic(record.getReplyAvatar());
				reply.setContent(record.getReplyContent());
				reply.setTime(record.getReplyTime());
				reply.setState(record.getReplyReadState());
				reply.setFromMe(userId.equals(record.getReplyUserId()));
				items.add(reply);
			}
		}
		return items;
	}

	private static <T> T newItem(Class<T> type) {
		try {
			// Each type passed here needs a public no-argument constructor; any failure is
			// rethrown as an unchecked IllegalStateException.
			return type.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
