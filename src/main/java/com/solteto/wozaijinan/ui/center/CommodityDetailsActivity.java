/*
 * Shows one commodity's details and its first comments. onCreate reads the "merchanid" extra and
 * the current user, then initViews binds the views and starts two AsyncTasks. LoadDetailTask
 * fetches the goods detail behind a non-cancelable progress dialog and fills the gallery and text
 * fields. CommentsLoadTask requests the first three comments and fills the embedded list and its
 * footer. Both tasks build a JSON request with the same "sblx", "ver" and "zone" fields and
 * swallow exceptions, so a failed request reaches onPostExecute as null and is reported as a toast
 * or a footer message.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.api.ReplyListJson;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.data.CommentList;
import com.solteto.wozaijinan.data.FileResult;
import com.solteto.wozaijinan.data.GoodsDetailResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.ui.adapter.CommentListAdapter;
import com.solteto.wozaijinan.ui.adapter.ProductCommendAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommodityDetailsActivity extends BaseActivity {

	Context context = null;
	String merchantId;
	private List<FileResult> goodsImages;
	private ZqGallery gallery;
	private Button backButton;
	private Button editButton;
	private TextView titleText;
	private TextView nameText;
	private TextView priceText;
	private TextView oldPriceText;
	private TextView oldPriceSignText;
	private TextView stockCountText;
	private TextView propertyText;
	private TextView colorsText;
	private TextView sizeText;
	private TextView descriptionText;
	private BackClickListener backListener;
	private ProductCommendAdapter productAdapter;
	private ListViewInScrollView messageListView;
	/**
	 * Screen width in pixels; each gallery image is laid out as a square of this size.
	 */
	private int imageSize;
	private CommentListAdapter commentAdapter;		
	private TextView commentFooter;	
	private List<CommentItem2> comments;
	private List<NotifyRecord> pendingItems = new ArrayList<NotifyRecord>();	
	private TextView messageCountText = null;
	private UserInfo userInfo = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_manage_store_commdity_details);
		context= CommodityDetailsActivity.this;
		merchantId=this.getIntent().getStringExtra("merchanid");
		userInfo = BaseApplication.getInstance().getUserInfo();
		initViews();
		// This is set after initViews starts the tasks, but it still precedes every getView call.
		// The gallery adapter is attached in onPostExecute, which runs on the main thread only
		// after onCreate returns.
		imageSize = AppUtils.getDisplayMetrics2(this).widthPixels;
	}

	public void initViews() {
		goodsImages = new ArrayList<FileResult>();
		backListener = new BackClickListener();
		gallery = (ZqGallery) findViewById(R.id.commodityDetails_gallery);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("商品详情");
		editButton = (Button) findViewById(R.id.edit_btn);
		nameText = (TextView) findViewById(R.id.commodityDetails_name);
		priceText = (TextView) findViewById(R.id.commodityDetails_price);
		oldPriceSignText = (TextView) findViewById(R.id.commodityDetails_oldpricesign);
		oldPriceText = (TextView) findViewById(R.id.commodityDetails_oldprice);
		// The strike-through flag is OR-ed into the existing paint flags, so the other flags stay
		// set while the old price and its sign are crossed out.
		oldPriceSignText.getPaint().setFlags(oldPriceSignText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		stockCountText = (TextView) findViewById(R.id.commodityDetails_product_count);
		propertyText = (TextView) findViewById(R.id.product_property);
		colorsText = (TextView) findViewById(R.id.commodityDetails_product_colors);
		sizeText = (TextView) findViewById(R.id.product_size);
		descriptionText = (TextView) findViewById(R.id.commodityDetails_product_description);
		
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(backListener);
		editButton.setOnClickListener(new CommodityDetailsEditClickListener(CommodityDetailsActivity.this));
		
		// The detail load runs alongside the comment load started below; neither task waits for
		// the other.
		new LoadDetailTask().execute();
		
		messageListView=(ListViewInScrollView) findViewById(R.id.message_list);
		messageCountText=(TextView) findViewById(R.id.message_count);
		comments=new ArrayList<CommentItem2>();
		commentAdapter=new CommentListAdapter(context, comments);
		commentAdapter.setShowRating(false);
		// The footer is built in code and doubles as a status line: loading, no comments, or a
		// link to more comments.
		commentFooter=new TextView(this);
		commentFooter.setPadding(0, 10, 0, 10);
		commentFooter.setGravity(Gravity.CENTER);
		messageListView.addFooterView(commentFooter);
		commentFooter.setText("评论加载中");
		commentFooter.setOnClickListener(new CommodityDetailsCommentClickListener(CommodityDetailsActivity.this));
		// This has to come after setOnClickListener, because Android makes a view clickable when a
		// click listener is set. The footer becomes clickable only when a non-empty comment page
		// arrives.
		commentFooter.setClickable(false);
		
		messageListView.setAdapter(commentAdapter);
		new CommentsLoadTask().execute();
		
	}
	
	/**
	 * Written by layoutImageGrid; they hold the grid row count and the number of images in the
	 * last row.
	 */
	int rowCount;
	int remainderCount;	
	
	// Two images per row: rows needed and the number of images in the last row
	public void layoutImageGrid(int count){
		if (count==0) {
			rowCount=0;
			remainderCount=0;
			return;
		}
		// For 5 images, rowCount = 2 + 1 = 3 and remainderCount = 1. For 4 images, rowCount = 2
		// and the remainder of 0 is turned into 2, meaning the last row is full.
		rowCount=count/2+count%2;		
		remainderCount=count%2;
		if(remainderCount==0)
			remainderCount=2;
	}	
	
	/**
	 * Splits on commas and joins the parts with 、, but puts a line break instead after every
	 * second part. For example, "a,b,c" gives "a、b\nc、". String.split drops trailing empty
	 * strings, so only a string made of commas alone reaches the else branch and comes back
	 * unchanged.
	 */
	public String formatLines(String str){
		StringBuilder sb=new StringBuilder();
		String[] strSet=str.split(",");
		if(strSet.length>0){
			int count=0;
			for(int r=0;r<strSet.length;r++){
				count++;
				sb.append(strSet[r]);
				if(count%2!=0||count==0)
					sb.append("、");	
				if(count!=0&&count%2==0)
					sb.append("\n");	
			}
		}else{
			sb.append(str);
		}
		return sb.toString();
	}
	
	/**
	 * Joins comma-separated parts with 、 and leaves no separator after the last one: count runs
	 * alongside r, so "red,blue" becomes "red、blue".
	 */
	public String formatColors(String str){
		StringBuilder sb=new StringBuilder();
		String[] strSet=str.split(",");
		if(strSet.length>0){
			int count=0;
			for(int r=0;r<strSet.length;r++){
				sb.append(strSet[r]);
				if(count!=strSet.length-1)
					sb.append("、");
				count++;
			}
		}else{
			sb.append(str);
		}
		return sb.toString();
	}	
	
	/**
	 * Gallery adapter that reads the activity's goodsImages field on every call. showDetail
	 * therefore replaces that list before it creates and attaches the adapter. The placeholder
	 * drawable is handed to ImageLoaderHelper once, when the adapter is constructed.
	 */
	class ImageAdapter extends BaseAdapter {

		private Context context;
		private ImageLoaderHelper imageLoader;
		private ViewHolder viewHolder;
		
		public ImageAdapter(Context context){
			this.context=context;
			imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
	    }
		
		@Override
		public int getCount() {
			return goodsImages.size();
		}

		@Override
		public Object getItem(int position) {
			return goodsImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi") 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled through the tag, so inflation and the findViewById lookups
			// happen only for fresh views.
			if(convertView==null){
				viewHolder=new ViewHolder();
				convertView=LayoutInflater.from(context).inflate(R.layout.activity_add_commodity_gallery, null);
				viewHolder.image=(ImageView) convertView.findViewById(R.id.image_promote);
				viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.image_layout);					
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder) convertView.getTag();
			}
			
			// Layout params are reset on every bind, so recycled views also get the square,
			// screen-width size.
			LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(imageSize, imageSize);
			viewHolder.image.setLayoutParams(param);
			imageLoader.displayImage(goodsImages.get(position).getUrl(), viewHolder.image);
			
			return convertView;
		}
		
		class ViewHolder{
			ImageView image;	
			LinearLayout layout;
		}
	}
	
	/**
	 * Fetches the goods detail off the main thread, then fills the views in onPostExecute.
	 */
	class LoadDetailTask extends AsyncTask<Void, GoodsDetailResult, GoodsDetailResult> {

		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// The dialog is created lazily; showDetail dismisses it and sets it to null.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(CommodityDetailsActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		@Override
		protected GoodsDetailResult doInBackground(Void... params) {

			GoodsDetailResult vResult = null;
			try {
				JSONObject json = new JSONObject();
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				// The id is read from the intent again here rather than from merchantId, which
				// holds the same extra.
				json.put("merchanid", getIntent().getStringExtra("merchanid"));
				vResult = MerchantParser.getMerchant(json);
			} catch (Exception e) {
			}
			return vResult;
		}

		@Override
		protected void onPostExecute(GoodsDetailResult vResult) {
			showDetail(vResult);
		}

		protected void showDetail(GoodsDetailResult vResult) {

			// The dialog is dismissed before the result is checked, so it closes on every outcome,
			// including a null result.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (vResult != null) {
				if ("1".equals(vResult.getStatus())) {
					goodsImages = vResult.getImages();
					ImageAdapter adapter = new ImageAdapter(	CommodityDetailsActivity.this);
					gallery.setAdapter(adapter);
					nameText.setText(vResult.getName());
					priceText.setText(vResult.getPrice());
					oldPriceText.setText(vResult.getOldPrice());
					stockCountText.setText(vResult.getStock());
					// getProperty is parsed as an int and used directly as an index into
					// categoryNames.
					propertyText.setText(AppConfig.categoryNames[Integer.parseInt(vResult.getProperty())]);
					// Updates rowCount and remainderCount from the image count string.
					layoutImageGrid(AppUtils.parseInteger(vResult.getImageCount()));
					colorsText.setText(formatColors(vResult.getColors()));
					sizeText.setText(vResult.getSize());
					descriptionText.setText(vResult.getDescription());
				} else {
					Toast.makeText(getApplicationContext(),
							"暂无数据", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A null result means the request threw an exception or the parser returned
				// nothing.
				Toast.makeText(getApplicationContext(),
						"网络异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Handles clicks from the back button only; clicks with any other view id do nothing.
	 */
	private class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				onBackPress();
				break;

			}
		}
	}	
	
	/**
	 * Fetches the first page of comments and updates the list, the total count and the footer.
	 */
	class CommentsLoadTask extends AsyncTask<Void, CommentList, CommentList> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected CommentList doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			CommentList vResult = null;
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				// Without a logged-in user, the request is still sent, with empty uid and token
				// values.
				if (userInfo != null) {
					json.put("uid", userInfo.getUid());
					json.put("token", userInfo.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("goodsId", merchantId);
				// Requests offset 0 with a limit of 3, so at most the three newest entries the
				// service returns are shown here.
				json.put("start", "0");
				json.put("limit", "3");

				vResult = ReplyListJson.fetchReplyList(json);

			} catch (Exception e) {
			}
			return vResult;
		}

		@Override
		protected void onPostExecute(CommentList vResult) {
			showComments(vResult);
		}
	
		
		protected void showComments(CommentList vResult){
			if (vResult != null) {
				if ("1".equals(vResult
						.getStatus())){
					
					// Shows the total comment count from the response, not the size of the
					// returned page.
					messageCountText.setText(getResources()
							.getString(R.string.comment_num,
									vResult.getTotal()));
					
					List<CommentItem2> commentsPage = vResult
							.getComments();
					if(commentsPage!=null&&commentsPage.size()>0){
						// The list is cleared and refilled in place because the adapter holds this
						// same list instance; notifyDataSetChanged then redraws the rows.
						comments.clear();
						comments.addAll(commentsPage);
						commentAdapter.notifyDataSetChanged();
						commentFooter.setText("查看更多评论");
						commentFooter.setClickable(true);
					}else{
						// The footer stays unclickable, as set in initViews, when there are no
						// comments or the request fails.
						commentFooter.setText("暂无评论");
					}
				}else{
					commentFooter.setText("暂无评论");
				}
			}else{
				commentFooter.setText("暂无评论");
			}
			super.onPostExecute(vResult);
		}
	}	
}
