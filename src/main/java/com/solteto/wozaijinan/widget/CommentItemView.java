/*
 * Builds one comment row by inflating its layout into itself, then lets callers fill it:
 * setImageBitmap loads the avatar through ImageLoaderHelper, bindData sets name, time and body,
 * and setFloor shows and stores the floor number. Both constructors run initViews, so every child
 * lookup is done before any setter can be called.
 */
package com.solteto.wozaijinan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

/**
 * 留言控件
 */
public class CommentItemView extends LinearLayout {

	private RoundedImageView headImage; // 头像
	private TextView nameText; // 用户名称
	private TextView timeText; // 发布时间
	private TextView floorText; // 楼层显示  3楼
	private PostContentLayout contentLayout; // 内容

	Context context;
	DisplayImageOptions imageOptions;
	private ImageLoaderHelper imageLoader;
	/**
	 * Kept apart from floorText so getFloor returns the value last passed to setFloor, even when
	 * floorText was not found in the layout.
	 */
	private int floor;

	public CommentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public CommentItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren_shangpinxiangqingtu).showImageForEmptyUri(R.drawable.moren_shangpinxiangqingtu).showImageOnFail(R.drawable.moren_shangpinxiangqingtu)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		
		this.imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		// Inflating with attachToRoot true makes the layout's views children of this row, which
		// the findViewById calls below depend on.
		LayoutInflater.from(context).inflate(R.layout.activity_life_jinanba_comment, this, true);
		headImage = (RoundedImageView) findViewById(R.id.comment_image);
		nameText = (TextView) findViewById(R.id.comment_name);
		floorText = (TextView) findViewById(R.id.floor);
		contentLayout = (PostContentLayout) findViewById(R.id.comment_content);
		timeText = (TextView) findViewById(R.id.comment_time);
	}

	/**
	 * 设置用户头像
	 * 
	 * @param headimage
	 */
	public void setImageBitmap(String headimage) {
		imageLoader.displayImage(headimage, headImage);
	}

	/**
	 * 设置Tag
	 */
	@Override
	public void setTag(Object object) {
		super.setTag(object);
	}

	/**
	 * 设置楼层
	 */
	public void setFloor(int aFoor) {
		
		floor = aFoor;
		
		if (floorText != null) {
			// For example setFloor(3) shows "  3楼"; the two leading spaces are part of the text.
			floorText.setText("  " + aFoor + "楼");
		}
	}

	/**
	 * 获取当前楼层
	 */
	public int getFloor() {

		return floor;
	}

	/**
	 * 绑定数据
	 */
	public void bindData(String userName, String postContent, String updateTime) {
		
		nameText.setText(userName);
		
		timeText.setText(updateTime);
		
		contentLayout.setContent(postContent, 68);
	}

	/**
	 * 设置监听事件
	 * 
	 * @param onClickListener
	 */
	public void setOnClickListner(OnClickListener onClickListener) {

		setOnClickListener(onClickListener);
	}

	/**
	 * 获得图像显示的view
	 */
	public View getHeadView() {

		// Returns the avatar view itself, so listeners set on it apply to this row's avatar.
		return headImage;
	}
}
