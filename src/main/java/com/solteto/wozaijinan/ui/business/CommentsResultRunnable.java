package com.solteto.wozaijinan.ui.business;

import android.os.Message;

import com.solteto.wozaijinan.data.CommentItem3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a comment list answer off the main thread and hands the comments to the screen's
 * handler (what 2, arg1 the server's total; what 4 when the answer cannot be read). Items carry
 * id, uid, userName, image, content and time.
 */
class CommentsResultRunnable implements Runnable {

	final VentureInvestNewActivity activity;
	private final JSONObject json;

	CommentsResultRunnable(VentureInvestNewActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		try {
			List<CommentItem3> comments = new ArrayList<CommentItem3>();
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					CommentItem3 comment = new CommentItem3();
					comment.setId(obj.optString("id"));
					comment.setUid(obj.optString("uid"));
					comment.setUserName(obj.optString("userName"));
					comment.setImage(obj.optString("image"));
					comment.setContent(obj.optString("content"));
					comment.setCreateTime(obj.optString("time"));
					comment.setTime(obj.optString("time"));
					comments.add(comment);
				}
			}
			msg.what = 2;
			msg.arg1 = json.optInt("total");
			msg.obj = comments;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 4;
		}
		activity.handler.sendMessage(msg);
	}
}
