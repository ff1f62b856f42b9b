package com.solteto.wozaijinan.ui.business;

import android.os.Message;

import com.solteto.wozaijinan.api.CommentApi;
import com.solteto.wozaijinan.data.CommentListResult;

import org.json.JSONObject;

/**
 * Parses a comment list answer off the main thread and hands the comments to the screen's
 * handler (what 2, arg1 the server's total; what 4 when the answer cannot be read).
 */
class CommentsResultRunnable extends DetailResultRunnable {

	CommentsResultRunnable(VentureInvestNewActivity activity, JSONObject json) {
		super(activity, json);
	}

	@Override
	void read(Message msg) throws Exception {
		CommentListResult comments = CommentApi.parseComments(json);
		msg.what = 2;
		msg.arg1 = comments.getTotal();
		msg.obj = comments.getComments();
	}

	@Override
	int failed() {
		return 4;
	}
}
