/*
 * Lists requirement notices with the poster's photo, name, relative time, reward, title and
 * content. The photo is loaded as a thumbnail when a thumbnail URL can be derived, and falls back
 * to the full URL otherwise. Tapping the photo hands the notice to a user click listener that
 * reads the adapter's context. setData swaps the list by reference.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

/**
 * 
* 类描述:需求列表 
 */
public class RequirementAdapter extends BaseAdapter {

	private List<Notice> requirements;
	Context context = null;
	private ImageLoaderHelper imageLoader;
	/**
	 * Kept as a field and overwritten on every getView call, so it only holds the current row's
	 * holder between the branches below.
	 */
	RequirementViewHolder viewHolder = null;

	public RequirementAdapter(Context context, List<Notice> requirements) {
		super();
		this.context = context;
		this.requirements = requirements;
		this.imageLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	/**
	 * @param requirements
	 */
	public void setData(List<Notice> requirements) {
		this.requirements = requirements;
	}

	@Override
	public int getCount() {
		return requirements.size();
	}

	@Override
	public Object getItem(int position) {
		return requirements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	* 方法名：getView 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_requirement_item, null);
			viewHolder = new RequirementViewHolder();
			viewHolder.photo = (RoundedImageView) convertView
					.findViewById(R.id.requ_item_user_photo);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.requ_item_name_tv);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.requ_item_time_tv);
			viewHolder.moneyText = (TextView) convertView
					.findViewById(R.id.requ_item_money_tv);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.requ_item_title);
			viewHolder.contentText = (TextView) convertView
					.findViewById(R.id.requ_item_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RequirementViewHolder) convertView.getTag();
		}

		final Notice requirmentData = requirements.get(position);
		// A new listener is made on each bind so a recycled row always points at its current
		// notice.
		viewHolder.photo.setOnClickListener(new RequirementUserClickListener(this,requirmentData));
		String CommentPhoto = requirmentData.getMemberPhoto();
		try {
			// When the helper yields a non-empty thumbnail URL, the loader gets both URLs and the
			// key "4"; a null or empty result loads the full photo instead.
			String CommentPhotoThumb = CommonTools
					.insertSuffixBeforeExtension(
							CommentPhoto, "-thumb");
			if (CommentPhotoThumb == null
					|| "".equals(CommentPhotoThumb)) {
				imageLoader.displayImage(
						requirmentData.getMemberPhoto(),
						viewHolder.photo);
			} else {
				imageLoader
						.displayImageWithKey(
								requirmentData
										.getMemberPhoto(),
								CommentPhotoThumb,
								viewHolder.photo,
								"4");
			}
		} catch (Exception e) {
			// Any exception while deriving or loading the thumbnail falls back to the full photo
			// URL.
			imageLoader.displayImage(requirmentData.getMemberPhoto(),
					viewHolder.photo);
		}
		viewHolder.nameText.setText(requirmentData.getMemberName());
		viewHolder.timeText.setText(AppUtils
				.formatTimeAgoFromString(requirmentData.getCreateTime()));
		// Reward type 1 shows the fixed negotiable text; any other type prints the amount, for
		// example reward 50 gives "赏金:50元".
		if (requirmentData.getRewardType() == 1) {
			viewHolder.moneyText.setText("赏金:面议");
		} else {
			viewHolder.moneyText.setText("赏金:"
					+ requirmentData.getReward() + "元");
		}
		viewHolder.titleText.setText(requirmentData.getTitle());
		viewHolder.contentText.setText(requirmentData.getContent());
		return convertView;
	}

	class RequirementViewHolder {
		RoundedImageView photo;
		TextView nameText;
		TextView timeText;
		TextView moneyText;
		TextView titleText;
		TextView contentText;
	}

}
