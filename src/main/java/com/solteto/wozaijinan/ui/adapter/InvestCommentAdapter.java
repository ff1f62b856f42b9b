/*
 * Binds a list of Comment objects to rows showing the author's avatar, name, time and text.
 * getView recycles rows through a CommentViewHolder tag and gives the avatar a new
 * CommentHeadClickListener, which reads this adapter's context to open the author's page.
 * setComments swaps the list and refreshes the view in the same call.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Comment;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class InvestCommentAdapter extends BaseAdapter {

	// 上下文容器
	Context context = null;

	// 评论集合
	private List<Comment> comments = new ArrayList<Comment>();

	// 自定义图片导入类
	private ImageLoaderHelper imageLoader;

	public InvestCommentAdapter(Context context, List<Comment> comments) {
		// The context is package-private so CommentHeadClickListener can start activities with it.
		this.context = context;
		this.comments = comments;
		// The app icon is passed as the loader's default image for avatars.
		imageLoader = new ImageLoaderHelper(R.drawable.icon);
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
		// Notifying here makes the attached list ask getCount again and redraw its rows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int index) {
		return getComment(index);
	}

	public Comment getComment(int index) {
		return comments.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommentViewHolder holder;
		View v = convertView;

		// The row is inflated with a null parent, so the inflater does not apply layout params
		// from the XML root.
		if (v == null) {
			holder = new CommentViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.adapter_invest_comment_item, null);
			holder.headView = (RoundedImageView) v.findViewById(R.id.invest_comment_head_iv);
			holder.userNameText = (TextView) v.findViewById(R.id.invest_comment_user_name_tv);
			holder.timeText = (TextView) v.findViewById(R.id.invest_comment_time_tv);
			holder.contentText = (TextView) v.findViewById(R.id.invest_comment_content_tv);

			v.setTag(holder);
		} else {
			holder = (CommentViewHolder) v.getTag();
		}

		Comment cComment = getComment(position);
		// For a null entry nothing is bound, so a recycled row keeps its previous content and
		// listener.
		if (cComment != null) {
			// The avatar is loaded and then given a listener bound to this comment, so a recycled
			// row opens the right author.
			imageLoader.displayImage(cComment.getHeadUrl(), holder.headView);
			// 头像点击事件的监听
			holder.headView.setOnClickListener(new CommentHeadClickListener(
					this, cComment));
			holder.userNameText.setText(cComment.getUserName());
			holder.timeText.setText(cComment.getTime());
			holder.contentText.setText(cComment.getContent());
		}

		return v;
	}

	static class CommentViewHolder {
		// 评论发布者头像
		RoundedImageView headView;

		// 评论发布者昵称
		TextView userNameText;

		// 评论内容
		TextView contentText;

		// 评论时间戳
		TextView timeText;
	}
}
