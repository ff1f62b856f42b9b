/*
 * Binds CommentItem2 reviews to list rows showing avatar, name, time, a coloured rating prefix
 * before the text, an optional shop-owner reply and a strip of comment images. The constructor
 * casts the context to Activity to read the screen width, and sizes each thumbnail as a square one
 * fifth of that width. getView reuses rows through ViewHolder and rebuilds the image strip on
 * every bind through addImages, which uses the same loader and placeholder as the avatars.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

/**
 * 评论列表 适配器
 * 
 */
public class CommentListAdapter extends BaseAdapter {

	private Context context;
	private List<CommentItem2> items;
	private ImageLoaderHelper avatarLoader;
	
	private int screenWidth;
	private int imageWidth;
	private int imageHeight;
	
	private boolean showRating;
	
	public CommentListAdapter(Context context,List<CommentItem2> items) {
		this.context = context;
		this.items = items;
		avatarLoader = new ImageLoaderHelper(R.drawable.user_female);
		// The context must be an Activity or this cast throws; a 1080-pixel-wide screen, for
		// example, gives 216 x 216 thumbnails.
		this.screenWidth = CommonTools.getScreenWidth((Activity)context);
		this.imageWidth = this.screenWidth / 5;
		this.imageHeight = this.imageWidth;		
	}
	
	@Override
	public int getCount() {
		// The list passed to the constructor must not be null, since the row count is read
		// straight from it.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2; // 两种类型的条目
	}
	
	public void setShowRating(boolean b)
	{
		this.showRating = b;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(this.context)
					.inflate(R.layout.activity_comment_list_item, null);

			// 1-1 components
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);			
			holder.contentText = (TextView) convertView.findViewById(R.id.txt_comment);
			holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.img_container);
			holder.replyText = (TextView) convertView.findViewById(R.id.txt_reply);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}	
		
		this.avatarLoader.displayImage(this.items.get(position).getAvatar(),holder.avatar);
		holder.nameText.setText(this.items.get(position).getUserName());
		holder.timeText.setText(this.items.get(position).getTime());
		
		String content = this.items.get(position).getContent();
		// RATE HTML
		if( 1== this.items.get(position).getRating()){  //好评
			holder.contentText.setText(Html.fromHtml("<b><font size=\"2\" color=\"#65c300\">好评！</font></b>" + content));
		}else if(2== this.items.get(position).getRating()){  //中评
			holder.contentText.setText(Html.fromHtml("<b><font size=\"2\" color=\"#65c300\">中评！</font></b>" + content));
		}else{
			holder.contentText.setText(Html.fromHtml("<b><font size=\"2\" color=\"#d00032\">差评！</font></b>" + content));
		}
		//回复部分
		if(this.items.get(position).getReply()!=null){
			String shopName=this.items.get(position).getReply().getName();
			String shopContent=this.items.get(position).getReply().getContent();
			holder.replyText.setVisibility(View.VISIBLE);
			holder.replyText.setText(Html.fromHtml("<b><font size=\"2\" color=\"#65c300\">店主 : </font></b>"+shopName+"  <small><font color=\"#848483\">"+shopContent+"</font></small>"));	
		}else{
			holder.replyText.setVisibility(View.GONE);
		}
				
		// Clearing first stops thumbnails of the previous item in a recycled row from piling up
		// with the new ones.
		holder.imageContainer.removeAllViews();				
		// Comment images		
		if (!"".equals(this.items.get(position).getImages())) {			
			String[] arrayPic = this.items.get(position).getImages().split(",");
			addImages(holder.imageContainer, arrayPic);	
		}
		
		return convertView;
	}
	
	private void addImages(LinearLayout container, String[] urls) {		
		// One LayoutParams object is shared by every thumbnail added in this call, all sized
		// imageWidth by imageHeight.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(this.imageWidth, this.imageHeight);		
		
		if (urls == null || urls.length == 0) {
			return;
		}
		
		for (int i = 0; i < urls.length; i++) {
			ImageView image = new ImageView(this.context);			
			image.setLayoutParams(lp);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The 5-pixel right padding spaces neighbouring thumbnails inside the horizontal
			// container.
			image.setPadding(0, 0, 5, 0);
			this.avatarLoader.displayImage(urls[i], image);
			container.addView(image);
		}
	}
	
	static class ViewHolder {
		public RoundedImageView avatar;		
		public TextView nameText;
		public TextView timeText;
		public TextView contentText;
		public LinearLayout imageContainer;
		public TextView replyText;
	}
}
