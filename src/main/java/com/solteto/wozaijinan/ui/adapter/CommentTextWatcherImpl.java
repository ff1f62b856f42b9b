/*
 * Stores a comment row's typed text on the order item tagged on that row's EditText.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.text.Editable;

class CommentTextWatcherImpl extends CommentAdapter2.CommentTextWatcher{
    final CommentAdapter2 adapter ;
    CommentTextWatcherImpl(CommentAdapter2 commentAdapter , CommentAdapter2.ViewHolder holder){
        // The qualified super call supplies the enclosing adapter that the inner
        // CommentTextWatcher class needs.
        commentAdapter.super(holder);
        adapter = commentAdapter ;
    }

    @Override
    public void updateComment(Editable s, CommentAdapter2.ViewHolder holder) {
        int position = (Integer) holder.commentEdit.getTag();
        String comment = s.toString();
        if (!"".equals(comment)) {
            adapter.orders.get(position).setComment(comment);
        } else {
            adapter.orders.get(position).setComment("");
        }
    }
}
