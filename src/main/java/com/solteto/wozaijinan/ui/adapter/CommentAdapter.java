/*
 * Shows comments as rows of avatar, name, time and text, and makes the avatar open a user click
 * handler for that comment. Text that starts with "@" and has a ":" is split so the addressed name
 * and the rest are drawn in two colours through HTML. One holder field is reused across calls and
 * overwritten on every bind. The comment list is held by reference and replaced by setComments.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:评论列表适配器
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * Shared by all getView calls; it only ever points at the holder of the row being bound right
     * now.
     */
    private CommentViewHolder holder;

    Context                   context;
    List<CommentItem3> comments = new ArrayList<CommentItem3>();

    private ImageLoaderHelper imageLoader;

    /**
     * Keeps the caller's list itself, which replaces the empty list made by the field initializer.
     */
    public CommentAdapter(Context context, List<CommentItem3> comments) {
        super();
        this.context = context;
        this.comments = comments;
        this.imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);

    }

    /**
     * @Description getCount
     * @return int
     * @retrun int
     */
    @Override
    public int getCount() {
        return comments.size();
    }

    /**
     * @Description getItem
     * @param position --
     * @return Object
     * @retrun Object
     */
    @Override
    public Object getItem(final int position) {
        return comments.get(position);
    }

    /**
     * @Description getItemId
     * @param position --
     * @return long
     * @retrun long
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * @Description getView
     * @param position --
     * @param convertView --
     * @param parent --
     * @return View
     * @retrun View
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            this.holder = new CommentViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.activity_base_comment_list_item, null);
            this.holder.avatar = (ImageView) convertView
                    .findViewById(R.id.comment_user_image);
            this.holder.nameText = (TextView) convertView
                    .findViewById(R.id.comment_user_name);
            this.holder.timeText = (TextView) convertView
                    .findViewById(R.id.comment_time);
            this.holder.contentText = (TextView) convertView
                    .findViewById(R.id.comment_content);

            convertView.setTag(this.holder);
        } else {
            this.holder = (CommentViewHolder) convertView.getTag();
        }
        // Guards against a null list and a null entry; in either case the row keeps whatever text
        // it showed before.
        if (null != this.comments) {

            final CommentItem3 commentData = this.comments.get(position);
            if (null != commentData) {
            this.imageLoader.displayImage(commentData.getUserPhoto(),
                        (ImageView) this.holder.avatar);
            this.holder.avatar
                        .setOnClickListener(new UserClickListener(this, commentData));
            this.holder.nameText.setText(commentData.getUserName());
            this.holder.timeText.setText(commentData.getCommentTime());
            // Example: "@Tom: hi there" has ":" at index 4, so end is min(6, 14) = 6, toName is
            // "@Tom: " and the remaining text is "hi there". With no ":" at all, index is -1, end
            // is 1 and toName is just "@".
            if (null != commentData.getContent()
                        && commentData.getContent().startsWith("@")) {
                    final int index = commentData.getContent().indexOf(":");
                    final int end = Math.min(index + 2, commentData.getContent().length());
                    final String toName = commentData.getContent().substring(0,
                            end);
                    // index > 0 rejects the no-colon case and a colon directly after "@"; both
                    // fall back to the plain text below.
                    if (index > 0 && toName.startsWith("@")) {
                        final String content = commentData.getContent()
                                .substring(
                                        end,
                                        commentData.getContent()
                                                .length());
                    this.holder.contentText.setText(Html
                                .fromHtml("<font color=\"#65c300\">"
                                                + toName
                                                + "</font><font color=\"#565656\">"
                                                + content + "</font>"));
                } else {
                    this.holder.contentText.setText(commentData.getContent());
                }
            } else {
                this.holder.contentText
                        .setText(commentData
                                .getContent());
            }
        }
        }

        return convertView;
    }
    
    /**
     * @param comments comments
     */
    public void setComments(final List<CommentItem3> comments) {
    	// Swaps the reference only; notifyDataSetChanged is still needed to refresh the list.
    	this.comments = comments;
    }

    /**
     * @Description： CommentViewHolder
     */
    static class CommentViewHolder {
        private ImageView avatar;
        private TextView  nameText;
        private TextView  timeText;
        private TextView  contentText;
    }

}
