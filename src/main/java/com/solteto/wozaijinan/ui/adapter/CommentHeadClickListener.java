/*
 * Opens TAMovementActivity for the author of one comment when its avatar is clicked, passing the
 * comment's user id under the "userId" extra and starting it through the owning adapter's context.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.Comment;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

/**
 * 评论 头点击事件
 */
class CommentHeadClickListener implements View.OnClickListener {
	final InvestCommentAdapter adapter;
	final Comment comment;

	CommentHeadClickListener(InvestCommentAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,TAMovementActivity.class);
		intent.putExtra("userId", comment.getUserId());
		adapter.context.startActivity(intent);
	}
}
