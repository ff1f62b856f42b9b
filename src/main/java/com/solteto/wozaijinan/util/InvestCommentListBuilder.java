/*
 * Builds a vertical LinearLayout holding one inflated comment row per Comment, in list order,
 * filling avatar, user name, time and content. A null or empty list returns the empty container.
 * avatarLoader and currentComment are overwritten on every call and keep only the latest loader
 * and the last comment handled.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Comment;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

/**
 * 创投页，投资人评论列表构造器
 * 
 */
public class InvestCommentListBuilder {

	private ImageLoaderHelper avatarLoader = null; // 图片加载器
	private Comment currentComment = null; // 当前评论

	/**
	 * 构造评论列表
	 * 
	 * @param con
	 * @param dataList
	 * @return
	 */
	public View buildCommentList(Context con, List<Comment> dataList) {
		LinearLayout listContainer = new LinearLayout(con); // 容器
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		listContainer.setLayoutParams(lp);
		listContainer.setOrientation(LinearLayout.VERTICAL);

		if (dataList != null && dataList.size() > 0) {
			// The loader is created only when there is at least one comment, with R.drawable.icon
			// passed in.
			avatarLoader = new ImageLoaderHelper(R.drawable.icon);

			LayoutInflater inflater = LayoutInflater.from(con);
			View v = null;
			int size = dataList.size();
			for (int i = 0; i < size; i++) {
				currentComment = dataList.get(i);
				// Inflating with a null parent drops the row layout's root layout params, so the
				// container supplies default params when the row is added.
				v = inflater.inflate(R.layout.adapter_invest_comment_item, null);

				RoundedImageView portrait = (RoundedImageView) v
						.findViewById(R.id.invest_comment_head_iv);
				TextView normalComName = (TextView) v
						.findViewById(R.id.invest_comment_user_name_tv);
				TextView createTime = (TextView) v
						.findViewById(R.id.invest_comment_time_tv);
				TextView commentContent = (TextView) v
						.findViewById(R.id.invest_comment_content_tv);

				avatarLoader.displayImage(currentComment.getAvatarUrl(), portrait);

				normalComName.setText(currentComment.getUserName());
				createTime.setText(currentComment.getCreateTime());
				commentContent.setText(currentComment.getContent());

				listContainer.addView(v);
			}
		}
		return listContainer;
	}

}
