/*
 * Fills list rows from a list of PostItem objects, using one row layout that holds both an ad
 * section and a post section. getView shows only the ad title for items of type "1"; for any other
 * type it shows the post section with avatar, image thumbnails, nickname, title, description,
 * counts and an elapsed-time label. The fields holder, imageUrls and postTime are working state
 * that getView overwrites for the current row before reading them, so they only hold meaning
 * during one call. The mode given to the constructor decides whether the left border layout is
 * shown.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.RoundedClickImageView;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.util.List;

public class JinanbaPostAdapter extends BaseAdapter {
	/**
	 * 展现模式1：宫格模式，不含最左侧的边框
	 * 其他模式：列表模式，含有最左侧的边框
	 */
	private Context context;
	/**
	 * Replaced on every getView call, either with a new holder or with the tag of the recycled
	 * row.
	 */
	private PostViewHolder holder;
	private int mode;// 1表示宫格类型
	private ImageLoaderHelper imageLoader;// 图片加载器
	private List<PostItem> items;// 类型数据 集合
	/**
	 * Set by each post-type row in getView; 0 means the item had no time, and the row then shows a
	 * placeholder text instead of an elapsed time.
	 */
	long postTime = 0;// 发表时间
	/**
	 * Filled by setImageUrls just before getView reads it; null when the item has no image string.
	 */
	private String[] imageUrls;// 帖子图片地址

	/**
	 * showflag is kept as mode; only the value 1 hides the left layout in getView.
	 */
	public JinanbaPostAdapter(Context context, List<PostItem> items,
			int showflag) {
		this.context = context;
		this.items = items;
		this.mode = showflag;
		// 初始化图片缓存器
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		
	}

	@Override
	public int getCount() {
		// The list must not be null; setItems swaps it without notifying, so the caller has to
		// call notifyDataSetChanged to redraw.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setItems(List<PostItem> items) {
		this.items = items;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostItem item = items.get(position);
		// A row is inflated only when there is no recycled view; its child lookups are cached in
		// the holder stored as the view tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_life_jinanba_item, null);
			holder = new PostViewHolder();
			holder.avatar = (RoundedClickImageView) convertView
					.findViewById(R.id.listview_image);
			holder.upImage=(RoundedImageView) convertView.findViewById(R.id.listview_up_image);
			
			// 名字
			holder.userName = (TextView) convertView.findViewById(R.id.user_name);
			holder.title = (TextView) convertView.findViewById(R.id.listview_title);
			// 描述
			holder.description = (TextView) convertView
					.findViewById(R.id.listview_description);
			// The emoji font is loaded for each newly inflated row; any failure is swallowed and
			// the description keeps its default typeface.
			try {
				Typeface typeFace = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/AndroidEmoji.ttf");
				holder.description.setTypeface(typeFace);
			} catch (Exception e) {
			}
			holder.brownText = (TextView) convertView
					.findViewById(R.id.txt_brown);
			// 评论数
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.txt_commentcount);
			//上----广告标题
			holder.upTitle=(TextView) convertView.findViewById(R.id.listview_up_title);
			// 时间（几分钟来自）
			holder.timeText = (TextView) convertView
					.findViewById(R.id.txt_time);
			//展示几张图片布局
			holder.postImageLayout=(LinearLayout) convertView.findViewById(R.id.post_img_layout);
			//广告信息布局
			holder.upLayout=(LinearLayout) convertView.findViewById(R.id.up_layout);
			holder.mainLayout=(LinearLayout) convertView.findViewById(R.id.main_layout);
			//最左边布局
			holder.leftLayout=(LinearLayout) convertView.findViewById(R.id.left_layout);
			
			
			
			convertView.setTag(holder);
		} else {
			holder = (PostViewHolder) convertView.getTag();
		}
		//去除左边边框
		if (1==mode) {
			holder.leftLayout.setVisibility(View.GONE);
		}else {
			holder.leftLayout.setVisibility(View.VISIBLE);
		}

		// Ad rows only set the ad title; the post-section views keep whatever a recycled row held,
		// but they are hidden together with mainLayout.
		if ("1".equals(items.get(position).getType())) 
		{//广告信息
			holder.upLayout.setVisibility(View.VISIBLE);
			holder.mainLayout.setVisibility(View.GONE);
			holder.upTitle.setText(items.get(position).getTitle());
		}else 
		{//普通帖子信息
			//清除图片
			holder.postImageLayout.removeAllViews();

			String thumbUrl;//头像缩略图地址
			
			holder.upLayout.setVisibility(View.GONE);
			holder.mainLayout.setVisibility(View.VISIBLE);
			//获取头像url
			items.get(position).getUser().getAvatar();
			try {
				// The thumbnail URL comes from inserting "-thumb" before the extension; an empty
				// result or any exception falls back to the plain avatar URL.
				thumbUrl=CommonTools.insertSuffixBeforeExtension(items.get(position).getUser().getAvatar(), "-thumb");
				if ("".equals(thumbUrl)) {
					thumbUrl=items.get(position).getUser().getAvatar();
				}
			} catch (Exception e) {
				thumbUrl=items.get(position).getUser().getAvatar();
			}
			// The full avatar URL is passed as the key alongside the thumbnail URL.
			imageLoader.displayImageWithKey(items.get(position).getUser().getAvatar(), thumbUrl, holder.avatar,"4");// 设置用户头像
			//获取图片链接
			setImageUrls(items.get(position).getImages());
				// Each URL gets a 50dp square ImageView, so three URLs produce three thumbnails
				// side by side.
				if (imageUrls!=null&&imageUrls.length>0) 
				{	
					holder.postImageLayout.setVisibility(View.VISIBLE);
					holder.postImageLayout.removeAllViews();
					for (int i = 0; i < imageUrls.length; i++) {
						ImageView img=new ImageView(context);
						img.setScaleType(ImageView.ScaleType.CENTER_CROP);
						LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(AppUtils.dipToPx(context, 50.0F), AppUtils.dipToPx(context, 50.0F));
						img.setLayoutParams(params);
						// The margin is set after setLayoutParams, but it still takes effect
						// because the view holds this same params object; the 5 is in raw pixels.
						params.leftMargin=5;
						holder.postImageLayout.addView(img);
						//异常处理
						StringBuilder builder;
						try 
						{
							//获取缩略图地址
							builder = new StringBuilder(imageUrls[i]);
							builder.insert(builder.lastIndexOf("."), "-thumb");
						} catch (Exception e) {
							builder = new StringBuilder(imageUrls[i]);
						}
						imageLoader.displayImageWithKey(imageUrls[i], builder.toString(), img,"0");//异步加载图片
					}				
				}else 
				{
					holder.postImageLayout.setVisibility(View.GONE);
				}
			
			// 用户昵称
			holder.userName.setText(items.get(position).getUser()
					.getNickname());
			// 标题
			holder.title.setText(items.get(position).getTitle());
			// 时间
			if("".equals(items.get(position).getTime())||items.get(position).getTime()==null){
				postTime=0;
			}else{
				postTime=AppUtils.parseTimeMillis(items.get(position).getTime());
			}
			
			// 详情
			String description = items.get(position).getDescription();
			
			
			// A description that is empty after trimming hides the view instead of leaving an
			// empty gap.
			if (!"".equals(description.trim())) {
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setText(description);
			}else {
				holder.description.setVisibility(View.GONE);
			}
			// 棕色信息
			holder.brownText.setText(items.get(position).getBrownText());
			
			// 评论次数
			holder.commentCount.setText(items.get(position).getCommentCount());
			
			Log.d("test", "mList.get(position).getTime()=="+items.get(position).getTime());
			Log.d("test", "miilins=="+postTime);
			Log.d("test", "mList.get(position).getTime()=="+AppUtils.formatElapsedTime(Math.abs(System.currentTimeMillis()- postTime)));
			// The absolute difference is used, so a post time later than the device clock still
			// shows as a positive span.
			if(postTime!=0){
				holder.timeText.setText(AppUtils.formatElapsedTime(Math.abs(System.currentTimeMillis()
						- postTime)));
			}else {
				holder.timeText.setText("暂无时间");
			}
		}

		// Runs for ad rows as well, so every item needs a user.
		holder.avatar.setTurnActivity(item.getUser().getTurnActivity());
		
		return convertView;
	}
	
	/** 视图载体 */
	private static class PostViewHolder {
		/** 头像 */
		private RoundedClickImageView avatar;
		private RoundedImageView upImage;//上
		/** 昵称 */	
		private TextView userName;
		/** 标题 */
		private TextView title;
		/** 详情 */	
		private TextView description;
		/** 棕色信息 */	
		private TextView brownText;
		/** 评论次数 */	
		private TextView commentCount;
		/** 时间 */	
		private TextView timeText;
		/** 广告题目 */	
		private TextView upTitle;//--------上t
		// 帖子图片
        private LinearLayout postImageLayout;
		//广告
		private LinearLayout upLayout;
		//帖子主体布局
		private LinearLayout mainLayout;
		//最左边布局
		private LinearLayout leftLayout;
	}
	/**
	 * 将图片链接以,分割
	 * @param ur
	 */
	public void setImageUrls(String ur){
		// split drops trailing empty strings, so "a.jpg,b.jpg," gives two URLs, and a null or
		// empty string gives null, which getView treats as no images.
		if (ur==null||"".equals(ur)) {
			imageUrls=null;
		}else {
			imageUrls=ur.split(",");
		}
	}

}
