/*
 * Static helpers for Android views and text: measuring a view or a ListView's full content height,
 * reading screen size and splitting it into columns, checking phone numbers and nicknames, turning
 * names into pinyin, and summarising a chat message as one line. Only the constructor uses
 * instance state: it parses a JSON asset into the json field. insertSuffixBeforeExtension reuses
 * one static StringBuilder across calls, and getMessageSummary takes its labels from string
 * resources through getStringRes.
 */
package com.solteto.wozaijinan.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solteto.wozaijinan.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.HanziToPinyin;
import com.easemob.util.HanziToPinyin.Token;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonTools {
	private final static String LOG_TAG = "MethodTools";

	// 资源文件流
	private InputStream inputStream = null;
	// 数组缓冲
	private byte[] data = null;

	private JSONObject json = null; // json
	private JSONArray jsonList = null;
	private JSONArray jsonItems = null;

	private String[] names = null; // 字符串数组

	private HashMap<String, String> cache = null; // hash队

	/**
	 * Reads the named asset through the application context and parses it as a JSON object; any
	 * read or parse error is only logged, which leaves json null.
	 */
	public CommonTools(Context con, String assetJsonFileName) {

		try {

			String content = AssetReader.readAssetFile(con.getApplicationContext(),
					assetJsonFileName);
			json = new JSONObject(content);

		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage() + "");
		}
	}

	/**
	 * 计算view尺寸
	 * 
	 * @param view
	 */
	public static void measureView(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int height = lp.height;
		int heightSpec;

		// A positive fixed height is measured exactly. Zero or below, which includes the negative
		// MATCH_PARENT and WRAP_CONTENT constants, becomes UNSPECIFIED, so the view reports its
		// natural height after measure.
		if (height > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(height,
					View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}

		view.measure(width, heightSpec);
	}

	/**
	 * 获取当前屏幕宽度
	 * 
	 * @param mActivity
	 * @return
	 */
	public static int getScreenWidth(Activity mActivity) {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	/**
	 * 获取当前屏幕高度
	 * 
	 * @param mActivity
	 * @return
	 */
	public static int getScreenHeight(Activity mActivity) {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public static int computeColumnWidth(Context context, int coloum,
			int margin_left_pixels) {

		// The context is cast to Activity, so it must be one, and coloum must not be zero.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		
		//密度
		float scale = dm.density;
		Log.d("test", " scale === " + scale);
		// Treats margin_left_pixels as dp and converts it to pixels, rounding to nearest. At
		// density 2.0 a margin of 10 becomes 20 px, and a 1080 px screen with 3 columns gives
		// (1080 - 20) / 3 = 353 after integer division.
		int margin_left = (int) (margin_left_pixels * scale + 0.5f);
		
		
		
		int width = (dm.widthPixels - margin_left) / coloum;
		System.out.println("-----" + dm.widthPixels);
		System.out.println("-----" + width);
		return width;
	}

	/**
	 * 检测手机号码长度是否为11位
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean isValidPhoneNumber(String phone) {
		// Only the trimmed length is checked, so any 11 characters pass, digits or not, and
		// surrounding spaces are ignored.
		return (phone != null && phone.trim().length() == 11);
	}

	/**
	 * 在文件扩展名前插入字符串，源字符串为空时返回""
	 * 
	 * @param src
	 *            文件路径
	 * @param insert
	 *            要插入的字符串
	 * @return 插入后的文件路径
	 */
	private static StringBuilder insertBuilder = null;

	public static String insertSuffixBeforeExtension(String src, String insert) {
		// src must contain a dot, because the text goes in front of the last one: "a/b.jpg" with
		// "_s" gives "a/b_s.jpg".
		if (src == null || "".equals(src)) {
			return "";
		} else {
			insertBuilder = new StringBuilder(src);
			insertBuilder.insert(insertBuilder.lastIndexOf("."), insert);
			return insertBuilder.toString();
		}
	}
	
	
   /**
    * 用于对ListViw针对ScorllView的高度适配，让ScollView的高度与ListView的高度一致，避免嵌套滑动情况会出现的问题。
    * @param listView
    */
	public static  void setListViewHeightBasedOnChildren(ListView listView) {  
	    if (listView == null) {  
	        return;  
	    }  
	    // 获取ListView对应的Adapter  
	    ListAdapter listAdapter = listView.getAdapter();   
	    if (listAdapter == null) {  
	        return;  
	    }  
	  
	    // Each row comes from the adapter and is measured with unspecified width and height, so it
	    // reports its natural height. The list must already have layout params. Three 100 px rows
	    // with a 2 px divider give 300 + 2 * 2 = 304.
	    int totalHeight = 0;  
	    for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目  
	        View listItem = listAdapter.getView(i, null, listView);  
	        listItem.measure(0, 0); // 计算子项View 的宽高  
	        totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
	    }  
	  
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
	    // listView.getDividerHeight()获取子项间分隔符占用的高度  
	    // params.height最后得到整个ListView完整显示需要的高度  
	    listView.setLayoutParams(params);  
	}  
	
	
	
	
	/**
	 * 获取拼音信息
	 * 
	 * @param nickName
	 * @return
	 */
	public static String toPinyin(String nickName) {
		ArrayList<Token> tokens = HanziToPinyin.getInstance().get(nickName);
		StringBuilder sb = new StringBuilder();
		// PINYIN tokens add their romanised target, and every other token adds its source text
		// unchanged. A null or empty token list yields an empty string, and the result is
		// lower-cased.
		if (tokens != null && tokens.size() > 0) {
			for (Token token : tokens) {
				if (Token.PINYIN == token.type) {
					sb.append(token.target);
				} else {
					sb.append(token.source);
				}
			}
		}
		return sb.toString().toLowerCase();
	}

	/**
	 * 获取消息摘要
	 * 
	 * @param message
	 * @return
	 */
	public static String getMessageSummary(EMMessage message, Context con) {
		String ctrlMessage = "";
		if (message != null) {
			switch (message.getType()) {
			case LOCATION: // 位置消息
				// A received location is formatted with an empty argument and returned at once; a
				// sent one uses the location prefix.
				if (message.direct == EMMessage.Direct.RECEIVE) {
					ctrlMessage = String.format(
							getStringRes(con, R.string.location_recv), "");
					return ctrlMessage;
				} else {
					ctrlMessage = getStringRes(con, R.string.location_prefix);
				}
				break;
			case IMAGE: // 图片消息
				ctrlMessage = getStringRes(con, R.string.picture);
				break;
			case VOICE:// 语音消息
				ctrlMessage = getStringRes(con, R.string.voice);
				break;
			case VIDEO: // 视频消息
				ctrlMessage = getStringRes(con, R.string.video);
				break;
			case TXT: // 文本消息
				// Text messages whose is_voice_call attribute is true get the voice call label in
				// front of their body text.
				if (message.getBooleanAttribute("is_voice_call",
						false)) {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					ctrlMessage = getStringRes(con, R.string.voice_call)
							+ txtBody.getMessage();
				} else {
					TextMessageBody txtBody = (TextMessageBody) message.getBody();
					ctrlMessage = txtBody.getMessage();
				}
				break;
			case FILE: // 普通文件消息
				ctrlMessage = getStringRes(con, R.string.file);
				break;
			default:
				// Unknown types return an empty string, as does a null message.
				System.err.println("error, unknow type");
				return "";
			}

		}
		return ctrlMessage;
	}

	static String getStringRes(Context con, int resId) {
		return con.getResources().getString(resId);
	}
	
	/**
     * 判断昵称是否符合规制
     * @param username
     * @return
     */
 	public static boolean isValidNickname(String username){
 		// username must not be null. Each char needing 3 bytes in UTF-8, such as a CJK character,
 		// weighs 2, and any other weighs 1. A total of 2 to 16 passes: one Latin letter (1) fails,
 		// two CJK characters (4) pass, and at most eight CJK characters fit.
 		int length = username.length();
 		int weight = 0;
 		for( int i = 0; i < length; i++){//遍历
 			String s = username.substring(i, i+1);//截取单个字符
 			try {
				if(s.getBytes("utf-8").length == 3){//UTF-8下占3字节的字符(如中文)计为2
					weight = weight+2;
				}
				else{
					weight = weight+1;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
 		}
 		return (weight >= 2 && weight <= 16);
 	}
 	
 	
 	/**
 	 * 检测数组中是否包含某个字串
 	 * @param arr
 	 * @param targetValue
 	 * @return
 	 */
 	public static boolean containsSubstring(String[] arr, String targetValue) {
 		boolean found = false;
 		for( int i = 0; i < arr.length; i++){//遍历
 			// Matches when targetValue occurs anywhere inside an element, not only on equality.
 			// arr and its elements must be non-null, and an empty targetValue matches any
 			// non-empty array.
 			if(arr[i].indexOf(targetValue) != -1){
 				found = true;
 				break;
 			}
 		}
 		return found;
 	}
 	
 	
}
