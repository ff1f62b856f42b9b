/*
 * Shows one post's detail screen. On creation it starts three background requests, all keyed by
 * the "postid" intent extra: one for the post body and author, one for a page of comments, and one
 * for the first users who liked the post. Each task draws its own part of the screen on the UI
 * thread. Comments build up in the comments list, which a header pull replaces (page reset to 1)
 * and a footer pull extends (next page), and showComments redraws every comment view from that
 * list. The like, dislike and favourite buttons share one VoteTask, told apart by the voteType
 * field set just before it runs. The share, comment, vote and friend actions read postInfo, which
 * is set only when the detail request returns.
 */
package com.solteto.wozaijinan.ui.life;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ContactApi;
import com.solteto.wozaijinan.api.CommentListJson;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.MemberListApi;
import com.solteto.wozaijinan.api.PostDetailJson;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CommentItem;
import com.solteto.wozaijinan.data.MemberList;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.ZanUser;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.ReportActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.center.PullToRefreshView;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.CommentItemView;
import com.solteto.wozaijinan.widget.PostContentLayout;
import com.solteto.wozaijinan.widget.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活页面 帖子详情页面
 */
public class JiNanbaActivityDetils extends BaseActivity implements
		View.OnTouchListener, PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	
	private TextView createTimeView;
	private TextView sourceFromView;
	private TextView userNameView;
	private TextView downCountView;
	private TextView brownCountView;
	private TextView collectCountView;
	private TextView upCountView;
	private TextView titleNameView;
	private TextView levelText;

	private ImageView sexImage;
	private ImageView levelImage;
	private ImageView vipImage;

	private RoundedImageView userPhoto;

	private LinearLayout commentLayout;
	private LinearLayout buttomLayout;
	private LinearLayout userInfoLayout;
	
	private Button zanButton;
	private Button caiButton;
	private Button collectButton;
	private Button commentButton;
	private Button shareButton;
	private Button backButton;

	/**
	 * The list that showComments draws. It is replaced or extended by CommentListTask, and
	 * onActivityResult appends a locally built comment to it.
	 */
	private List<CommentItem> comments;
	/**
	 * Holds the last page parsed on the background thread; doInBackground hands the same list to
	 * onPostExecute.
	 */
	private List<CommentItem> fetchedComments;
	private PostItem postInfo;
	/**
	 * "0" means up, "1" down and "2" collect. ActionClickListener sets it, and VoteTask reads it
	 * both when building the request and when handling the reply.
	 */
	private String voteType;
	private Context context;
	private Resources resources;

	private ProgressDialog progressDialog;
	private PullToRefreshView pullRefreshView;

	private GestureDetector gestureDetector;
	private ActionClickListener actionClickListener;
	private FloorClickListener floorClickListener;

	/**
	 * The comment page number, starting at 1. Header refresh resets it to 1, footer refresh
	 * increments it, and CommentListTask sends it as the "page" field.
	 */
	private int page;
	/**
	 * Taken from the "pagecount" field of each comment response and 0 until the first one arrives.
	 * A footer pull before then compares page 1 with 0 and takes the no-more branch.
	 */
	private int totalPages;
	private LinearLayout zanContainer = null;

	private PostContentLayout contentLayout;
	private ShareHelper shareHelper = null;
	/**
	 * Chooses append (true) or replace (false) when a comment page arrives.
	 */
	private boolean loadMore = false;
	private ImageLoaderHelper imageLoader;
	/**
	 * Maps comment id to author name, plus the post id to the post author, so a tapped floor can
	 * pass the name of the person replied to.
	 */
	private Map<String, String> userNames;
	private LinearLayout centerLayout = null;
	private View zanLine;
	
	String emptyText = "";

	/** 图片类型的后缀名称 **/
	public static final String[] imageSuffixes = new String[] { "jpg", "gif",
			"jpeg", "png" };

	private UserInfo userInfo = null;
	/**
	 * VIP level icons, read by index level minus one in PostDetailTask.
	 */
	private TypedArray vipIcons = null;

	public JiNanbaActivityDetils() {
		// Paging starts at the first comment page.
		page = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_life_jinanba_detils);
		context = this;
		resources = context.getResources();
		// Loaded once here so PostDetailTask can look up level icons by index.
		vipIcons = getResources().obtainTypedArray(R.array.vip_icons);
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
		
		// Must run after setContentView, because initViews looks up every view in that layout and
		// then starts the requests.
		initViews();
	}

	/**
	 * A field initializer, so it exists before onCreate. It is handed to ShareHelper when the
	 * share button is used.
	 */
	private Handler handler = new JiNanbaHandler(this);

	/**
	 * Creates the collections and listeners before the tasks start, because the task results write
	 * into comments, fetchedComments and userNames.
	 */
	public void initViews() {

		userNames = new HashMap<String, String>();
		fetchedComments = new ArrayList<CommentItem>();
		comments = new ArrayList<CommentItem>();
		
		// Receives every touch through dispatchTouchEvent, so a fling anywhere can toggle the
		// bottom bar.
		gestureDetector = new GestureDetector(new FlingListener());
		actionClickListener = new ActionClickListener();
		floorClickListener = new FloorClickListener();

		pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullRefreshView.setOnFooterRefreshListener(this);
		pullRefreshView.setOnHeaderRefreshListener(this);

		userPhoto = (RoundedImageView) findViewById(R.id.user_photo);
		userPhoto.setOnClickListener(actionClickListener);

		sexImage = (ImageView) findViewById(R.id.sex_img);
		titleNameView = (TextView) findViewById(R.id.titlename_txt);
		userNameView = (TextView) findViewById(R.id.usrname_txt);
		levelImage = (ImageView) findViewById(R.id.level_img);
		vipImage = (ImageView) findViewById(R.id.oran_vip);
		levelText = (TextView) findViewById(R.id.leveltxt);
		createTimeView = (TextView) findViewById(R.id.create_time);
		sourceFromView = (TextView) findViewById(R.id.source_from_text);

		upCountView = (TextView) findViewById(R.id.txt_up);
		downCountView = (TextView) findViewById(R.id.txt_down);
		brownCountView = (TextView) findViewById(R.id.txt_brown);
		collectCountView = (TextView) findViewById(R.id.txt_collect);

		contentLayout = (PostContentLayout) findViewById(R.id.content);

		commentButton = (Button) findViewById(R.id.pinglun_btn);
		zanButton = (Button) findViewById(R.id.zan_btn);
		caiButton = (Button) findViewById(R.id.cai_btn);
		shareButton = (Button) findViewById(R.id.fenxiang_btn);
		collectButton = (Button) findViewById(R.id.shoucang_btn);
		backButton = (Button) findViewById(R.id.back_btn);

		commentLayout = (LinearLayout) findViewById(R.id.jinanba_comment);
		buttomLayout = (LinearLayout) findViewById(R.id.jinanba_buttom_layout);
		userInfoLayout = (LinearLayout) findViewById(R.id.badetails_user_info_layout);
		centerLayout = (LinearLayout) findViewById(R.id.center_details_layout);
		zanContainer = (LinearLayout) findViewById(R.id.container);
		
		zanLine = findViewById(R.id.zan_line);

		zanButton.setOnClickListener(actionClickListener);
		caiButton.setOnClickListener(actionClickListener);
		shareButton.setOnClickListener(actionClickListener);
		collectButton.setOnClickListener(actionClickListener);
		backButton.setOnClickListener(actionClickListener);
		commentButton.setOnClickListener(actionClickListener);
		userInfoLayout.setOnClickListener(actionClickListener);
		userPhoto.setOnClickListener(actionClickListener);

		// Each task draws a different part of the screen and keeps no reference to the other
		// tasks.
		new PostDetailTask().execute();
		// 获取回复列表
		new CommentListTask().execute();
		new ZanListTask().execute();

	}
	
	/**
	 * 显示删除的dialog
	 */
	public void showDeleteDialog(String msg){
		
		// Skips the dialog when the activity is already finishing, so nothing is shown on a
		// closing window.
		if (this == null || isFinishing()) {
			return;
		}
		
		View view = LayoutInflater.from(JiNanbaActivityDetils.this).inflate(
				R.layout.dialog_post_delete, null);
		
		final CustomDialog dialog = new CustomDialog(this, view,
				R.style.dialog_style);
		// Not cancelable, so the back key can't close it. The OK button's listener is given both
		// the activity and the dialog.
		dialog.setCancelable(false);
		dialog.show();
		
		TextView deleteText = (TextView) view.findViewById(R.id.delete_post_text);
		deleteText.setText(msg);
		
		Button deleteButton = (Button) view.findViewById(R.id.is_delete);
		deleteButton.setText(resources.getString(R.string.ok));
		deleteButton
				.setOnClickListener(new JiNanbaDialogListener(this, dialog));
		
	}
	
	/**
	 * 显示赞列表信息
	 * @param zanList
	 */
	private void showZanList(MemberList zanList){
		
		// Draws one like icon, then an avatar for each member, then a text with the total count.
		// It is called only after ZanListTask has checked that the member list is non-null and not
		// empty.
		List<ZanUser> zanMembers = zanList.getMembers();
		if (zanMembers.size() == 0) {
			zanLine.setVisibility(View.GONE);
		}else{
			zanLine.setVisibility(View.VISIBLE);
			// Cleared first because ZanListTask runs again after every successful up-vote, and the
			// views would otherwise stack up.
			zanContainer.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View head = inflater.inflate(R.layout.jinanba_zan_image, null);
			final RoundedImageView roundedImageView = (RoundedImageView) head.findViewById(R.id.frend_photo);
			
			// Each avatar is 25dp square, and the same params object is set on the icon and on
			// every avatar.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					AppUtils.dpToPx(this, 25.0F), AppUtils.dpToPx(this,
							25.0F));
			params.leftMargin = 10;
			params.rightMargin = AppUtils.dpToPx(this, 10.0F);
			params.gravity = Gravity.CENTER_VERTICAL;
			roundedImageView.setLayoutParams(params);
			roundedImageView.setImageResource(R.drawable.tubiao_zan);
			zanContainer.addView(roundedImageView);
			// 设置params
			for (int i = 0; i < zanMembers.size(); i++) {
				ZanUser zanUser = zanMembers.get(i);
				View zanView = inflater.inflate(R.layout.jinanba_zan_image, null);
				final RoundedImageView zanImageView = (RoundedImageView) zanView.findViewById(R.id.frend_photo);
				zanImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
				params.rightMargin = AppUtils.dpToPx(this, 10.0F);
				params.gravity = Gravity.CENTER_VERTICAL;
				zanImageView.setLayoutParams(params);
				imageLoader.displayImage(zanUser.getPhoto(), zanImageView);
				zanContainer.addView(zanImageView);
			}
			
			TextView zanText = new TextView(this);
			LinearLayout.LayoutParams zanParams = new LinearLayout
					.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			zanParams.gravity = Gravity.CENTER_VERTICAL;
			zanParams.weight = 1.0F;
			zanText.setLayoutParams(zanParams);
			// Shows the server's total rather than the number of avatars. For example, six avatars
			// with a total of 40 show 40 followed by the label.
			zanText.setText(zanList.getTotal()+resources.getString(R.string.zan_str));
			zanText.setTextColor(getResources().getColor(R.color.grey));
			
			zanContainer.addView(zanText);
		}
	}
	
	/**
	 * 前往点赞列表页面
	 * @param v
	 */
	public void goZanListDetail(View v){
		// Reads the id under the key "postid" and passes it on under "postId".
		Intent intent = new Intent(this, ZanListDetailActivity.class);
		intent.putExtra("postId", getIntent().getStringExtra("postid"));
		startActivity(intent);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// The detector sees every event before normal dispatch, even one a child view consumes.
		// The result of super is discarded and false is returned.
		gestureDetector.onTouchEvent(event);
		super.dispatchTouchEvent(event);
		return false;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		loadMore = true;
		// Reaching or passing totalPages stops paging. loadMore is set before either branch so the
		// next result is appended.
		if (page >= totalPages) {
			// Ends the footer's loading state without sending a request.
			pullRefreshView.resetFooter();
			
			ToastUtils.showBottomToast(this,
					resources.getString(R.string.has_no_more_comment));
		} else {
			// Incremented before the task starts, because doInBackground reads page when it builds
			// the request.
			page++;
			new CommentListTask().execute();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// A header pull reloads page 1 and replaces the whole list when the result arrives.
		loadMore = false;
		page = 1;
		new CommentListTask().execute();
	}

	/**
	 * The clicked view's tag holds the shop id; String.valueOf turns a null tag into the text
	 * "null".
	 */
	private class ShopClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(JiNanbaActivityDetils.this,
					StoreActivity.class);
			intent.putExtra("shopid", String.valueOf(v.getTag()));
			startActivity(intent);
		}

	}

	/**
	 * The clicked view's tag holds the product id, passed on as "productId".
	 */
	private class ProductClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(JiNanbaActivityDetils.this,
					ProductDetailsActivity.class);
			intent.putExtra("productId", String.valueOf(v.getTag()));
			startActivity(intent);
		}

	}

	/**
	 * The tag is the comment id set in showComments, and v must be a CommentItemView because of
	 * the cast. Taps do nothing until postInfo has loaded.
	 */
	private class FloorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(JiNanbaActivityDetils.this,
					PostingBackActivity.class);
			if (postInfo != null) {
				intent.putExtra("postid", String.valueOf(v.getTag()));
				intent.putExtra("mainid", postInfo.getPostId());
				intent.putExtra("username",
						userNames.get(String.valueOf(v.getTag())));
				intent.putExtra("title", resources.getString(R.string.post_title));
				intent.putExtra("floor", ((CommentItemView) v).getFloor());
				// The reply comes back through onActivityResult, which checks only the result
				// code.
				startActivityForResult(intent, 123);
			}
		}

	}

	private class ActionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// The login flag is read again on each click, so logging in elsewhere takes effect
			// without recreating the screen.
			boolean isLogin = getSharedPreferences("user_pre", MODE_PRIVATE)
					.getBoolean("isLogin", false);
			int viewId = v.getId();

			// Only these actions need a login; back and the author profile work while logged out.
			if (!isLogin
					&& (viewId == R.id.zan_btn || viewId == R.id.cai_btn
							|| viewId == R.id.fenxiang_btn
							|| viewId == R.id.shoucang_btn
							|| viewId == R.id.toAddFrendsBtn || viewId == R.id.pinglun_btn)) {

				AppUtils.showAuthDialog(JiNanbaActivityDetils.this);
			} else {
				switch (v.getId()) {
				
				case R.id.back_btn:
					onBackPress();
					break;
				case R.id.user_photo:
				case R.id.badetails_user_info_layout:
					// Before the detail has loaded, postInfo is null, so the chain throws and the
					// catch turns the tap into a no-op.
					try {
						String userId = postInfo.getDetail().getUser().getUserId();
						SharedPreferences preferences = getSharedPreferences(
								"user_pre", MODE_PRIVATE);
						// With no stored id the default "0" is compared. Tapping your own post
						// opens nothing.
						String myUid = preferences.getString("userid", "0");
						
						if (!userId.equals(myUid)) {
							Intent intent = new Intent(JiNanbaActivityDetils.this,
									TAMovementActivity.class);
							intent.putExtra("userId", userId);
							startActivity(intent);	
						}
					} catch (Exception e) {
					}
					break;
				case R.id.zan_btn:
					// Set before execute because the task reads the field on its background
					// thread.
					voteType = "0";
					new VoteTask().execute();
					break;
				case R.id.cai_btn:
					voteType = "1";
					new VoteTask().execute();
					break;
				case R.id.fenxiang_btn:
					// Sharing waits for the detail because the share URL and the title text come
					// from it.
					if (postInfo != null) {
						shareHelper = new ShareHelper(JiNanbaActivityDetils.this,
								JiNanbaActivityDetils.this, postInfo.getShareUrl(), handler);
						String text = getResources().getString(R.string.share_note);
						String shareText = String.format(text,
								titleNameView.getText().toString());
						String imgPath = contentLayout.getShareImgUrl();
						shareHelper.share(JiNanbaActivityDetils.this, shareText, imgPath);
						
						// Started after the share sheet is opened, with the post id and fixed
						// arguments 1 and 0.
						new FetchCategoryTask(getApplicationContext(), postInfo.getPostId(),
								1, 0).execute();
					}
					break;
				case R.id.shoucang_btn:
					voteType = "2";
					new VoteTask().execute();
					break;
				case R.id.pinglun_btn:
					// The intent is always built, but it is started only once the detail has
					// loaded.
					Intent intent = new Intent(JiNanbaActivityDetils.this,
							PostingBackActivity.class);
					if (postInfo != null) {
						intent.putExtra("postid", postInfo.getPostId());
						intent.putExtra("mainid", postInfo.getPostId());
						intent.putExtra("username", postInfo.getDetail().getUser().getUserName());
						intent.putExtra("title",
								resources.getString(R.string.comment_txt));
						intent.putExtra("flagTitle", false);
						startActivityForResult(intent, 17);
					}
					break;
				case R.id.toShaopBtn:
					Intent shopIntent = new Intent(JiNanbaActivityDetils.this,
							StoreActivity.class);
					shopIntent.putExtra("shopid", postInfo.getDetail().getUser().getShopId());
					startActivity(shopIntent);
					break;
				case R.id.toAddFrendsBtn:
					new AddFriendTask().execute();
					break;

				default:
					break;
				}
			}
		}
	}

	private class FlingListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// Finger moving up by more than 100 pixels hides the bar, and moving down by more than
			// 100 shows it. For example, from y=500 to y=350 the difference is 150, so the bar
			// hides. Smaller moves change nothing.
			if ((e1.getY() - e2.getY()) > 100) {
				if (buttomLayout != null) {
					buttomLayout.setVisibility(View.GONE);
				}
			} else if ((e2.getY() - e1.getY()) > 100) {
				if (buttomLayout != null) {
					buttomLayout.setVisibility(View.VISIBLE);
				}
			}
			return false;
		}

	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any request code is accepted; what matters is result code 10 with isBackSuccess. The new
		// comment is built locally instead of reloading the page.
		if (resultCode == 10 && data != null) {
			if (data.getBooleanExtra("isBackSuccess", false)) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String createTime = sdf.format(
						new Date(System.currentTimeMillis()));
				String commentContent = data.getStringExtra("commentContent");
				String commentId = data.getStringExtra("commentId");
				// With no floor extra, 8 comments give 10. The view's floor number in showComments
				// comes from list position, not from this value.
				int floor = data.getIntExtra("floor", comments.size() + 2);
				CommentItem commendItem = new CommentItem();
				commendItem.setContent(commentContent);
				commendItem.setCommentId(commentId);
				commendItem.setFloor(floor);
				commendItem.setCreateTime(createTime);

				// The logged-in user from the application is shown as the comment's author.
				userInfo = BaseApplication.getInstance().getUserInfo();
				commendItem.setUser(userInfo);

				// Appended to the end and then fully redrawn, so it shows after any loaded pages.
				comments.add(commendItem);
				showComments();
			}
		}
	}

	@Override
	protected void onDestroy() {

		System.gc();
		super.onDestroy();
	}

	public void goReport(View v) {

		Intent intent = new Intent(this, ReportActivity.class);
		// The post id is sent as the report target, along with a fixed type "4".
		intent.putExtra("reportId", getIntent().getStringExtra("postid"));
		intent.putExtra("type", "4");
		startActivityForResult(intent, 1);
	}

	/**
	 * 回复列表加载
	 * 
	 */
	public void showComments() {

		// Redraws from scratch on every call, so the screen always mirrors comments exactly.
		if (commentLayout != null) {
			commentLayout.removeAllViews();
		}

		if (comments.size() > 0) {
			for (int i = 0; i < comments.size(); i++) {
				CommentItem commentItem = comments.get(i);
				CommentItemView commentView = new CommentItemView(this);
				commentView.bindData(
						commentItem.getUser() == null ? "" : commentItem.getUser().getUserName(),
						commentItem.getContent(), commentItem.getCreateTime());

				commentView.setImageBitmap(commentItem.getUser() == null ? ""
						: commentItem.getUser().getPhoto());
				// The floor is the list position plus one, so the first comment is floor 1.
				commentView.setFloor(i + 1);
				commentView.setTag(comments.get(i).getCommentId());
				// Recorded so FloorClickListener can look up the name by the view's tag.
				userNames.put(comments.get(i).getCommentId(),
						commentItem.getUser() == null ? "" : commentItem.getUser().getUserName());
				commentView.setOnClickListner(floorClickListener);

				// 评论用户头像监听
				View headView = commentView.getHeadView();
				// The head view's tag is the author id, or "" when the comment has no user.
				headView.setTag(commentItem.getUser() == null ? "" : commentItem.getUser().getUserId());
				if (headView != null) {
					headView.setOnClickListener(new UserProfileClickListener(
							this));
				}
				commentLayout.addView(commentView);
			}
		}
	}

	/**
	 * JINAN BA 回复列表请求
	 * 
	 * 
	 */
	class CommentListTask extends AsyncTask<Object, Integer, Object> {

		/**
		 * Any exception, or a null response, returns null, which showResult treats like an empty
		 * page.
		 */
		@Override
		protected Object doInBackground(Object... params) {

			List<CommentItem> comments = null;

			try {
				JSONObject json = new JSONObject();
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				json.put("postid", getIntent().getStringExtra("postid"));
				json.put("page", String.valueOf(page));
				JSONObject jObject = CommentListJson.fetchCommentPage(json);
				if (jObject != null) {
					// Updated on every page. A non-numeric "pagecount" throws into the catch, so
					// the page yields null.
					totalPages = Integer
							.parseInt(jObject.getString("pagecount"));
					fetchedComments = CommentListJson.parseCommentList(jObject);
				} else {
					return comments;
				}
			} catch (Exception e) {
				return comments;
			}
			// The local named comments hides the activity's field of the same name; only the
			// parsed page is returned.
			comments = fetchedComments;
			return comments;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(final Object result) {

			showResult((List<CommentItem>) result);
		}

		protected void showResult(List<CommentItem> result) {

			if (JiNanbaActivityDetils.this == null
					|| JiNanbaActivityDetils.this.isFinishing()) {
				return;
			}

			// The loading dialog that PostDetailTask shows is closed here, when the comment page
			// returns. PostDetailTask itself does not close it.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (page > 1) {

			}

			if (result != null && result.size() > 0) {

				// For example, a header refresh that returns 10 items leaves 10 in the list, and a
				// following footer page of 10 makes 20.
				if (!loadMore) {
					comments.clear();
					comments.addAll(result);
				} else {
					comments.addAll(result);
				}

				pullRefreshView.resetFooter();
				pullRefreshView.resetHeader();
				showComments();
			} else {
				// The pull indicators are reset even when nothing came back, so neither stays
				// spinning.
				pullRefreshView.resetFooter();
				pullRefreshView.resetHeader();
			}
		}

	}

	/**
	 * JINAN BA 详情信息请求
	 * 
	 * 
	 */
	class PostDetailTask extends AsyncTask<Object, Integer, Object> {

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before the request; the dialog is stored in the shared field
			// so CommentListTask can close it.
			progressDialog = new ProgressDialog(JiNanbaActivityDetils.this);
			progressDialog.setMessage(resources
					.getString(R.string.is_loading_data));
			progressDialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {

			new PostDetailJson();

			JSONObject jObject = new JSONObject();
			try {
				jObject.put("sblx", "1");
				jObject.put("ver", "5.4");
				jObject.put("zone", AppConfig.cityZone);
				jObject.put("postid",
						getIntent().getStringExtra("postid"));
				// Assigned on the background thread. It stays null if the request throws, which
				// onPostExecute reports as an empty result.
				postInfo = PostDetailJson.fetchPostDetail(jObject);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return postInfo;
		}

		@Override
		protected void onPostExecute(Object result) {
			showResult((PostItem) result);
		}

		protected void showResult(PostItem result) {

			if (JiNanbaActivityDetils.this == null
					|| JiNanbaActivityDetils.this.isFinishing()) {
				return;
			}

			if (result != null) {
				// Retcode "1" fills the screen. "0" shows the delete dialog with the server
				// message, and any other code shows a failure toast. postInfo and result are the
				// same object here.
				if ("1".equals(result.getRetcode())) {
					userNames.put(result.getPostId(), result
							.getDetail().getUser().getUserName());
					
					centerLayout.setVisibility(View.VISIBLE);
					// Post type 1 shows the author block; every other type shows the source text
					// instead.
					if (result.getPostType() == 1) {
						userInfoLayout.setVisibility(View.VISIBLE);
						sourceFromView.setVisibility(View.GONE);
						String key = "";
						// If the call throws, key stays empty and falls back to the full photo URL
						// below.
						try {
							key = CommonTools.insertSuffixBeforeExtension(result
									.getDetail().getUser().getPhoto(), "-thumb");
						} catch (Exception e) {
						}
						if ("".equals(key)) {
							key = result.getDetail().getUser().getPhoto();
						}
						imageLoader.displayImageWithKey(
								result.getDetail().getUser().getPhoto(), key, userPhoto, "4");
						
						userNameView.setText(result.getDetail().getUser()
								.getUserName());

						// Only "0" and "1" pick an icon; any other value leaves the sex icon
						// unchanged.
						if ("0"
								.equals(result.getDetail().getUser().getSex())) {
							sexImage.setVisibility(View.VISIBLE);
							sexImage.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.nanxing1080));
						} else if ("1".equals(result.getDetail().getUser()
								.getSex())) {
							sexImage.setVisibility(View.VISIBLE);
							sexImage.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.nvxing1080));
						}
					}else {
						userInfoLayout.setVisibility(View.GONE);
						sourceFromView.setVisibility(View.VISIBLE);
						sourceFromView.setText(result.getSource());
					}
					
					
					titleNameView
							.setText(result.getTitle());
					upCountView.setText(result.getUpCount());
					downCountView.setText(result.getDownCount());
					brownCountView.setText(result.getBrowseCount());
					collectCountView.setText(result.getCollectCount());

					if (result.getCreateTime() != null) {
						createTimeView.setText(getString(
								R.string.post_create_time, result.getCreateTime()));
						createTimeView.setVisibility(View.VISIBLE);
					}else {
						createTimeView.setVisibility(View.GONE);
					}   

					// The level selects its icon at index level minus one; for example, level 3
					// reads index 2. getResourceId returns 0 when that index has no resource.
					int level = result.getDetail()
							.getUser().getVipLevel();
					levelText.setText("VIP" + level);
					levelImage.setImageResource(vipIcons
							.getResourceId(level - 1, 0));

					// VIP type "1" and "2" each pick a badge; any other value hides it.
					if ("1".equals(result.getDetail().getUser().getVipType())) {
						vipImage.setVisibility(View.VISIBLE);
						vipImage.setImageDrawable(getResources().getDrawable(
								R.drawable.vvip));
					} else if ("2".equals(result.getDetail().getUser().getVipType())) {
						vipImage.setVisibility(View.VISIBLE);
						vipImage.setImageDrawable(getResources().getDrawable(
								R.drawable.lively_vip));
					} else {
						vipImage.setVisibility(View.GONE);
					}

					contentLayout.setContents(result.getDetail().getContents(),0);
				}else if("0".equals(postInfo.getRetcode())){
					showDeleteDialog(postInfo.getRetmsg());
				}else{
					ToastUtils.showCenterToast(JiNanbaActivityDetils.this, getResources()
							.getString(R.string.request_fail)
							+ postInfo.getRetmsg());
				}
			} else {
				Toast.makeText(JiNanbaActivityDetils.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}

		}

	}

	/**
	 * JINAN BA 赞 踩 或收藏请求
	 * 
	 * 
	 */
	class VoteTask extends AsyncTask<Object, Integer, Object> {

		/**
		 * Each click creates a new task, so this is always null in onPreExecute and is created
		 * there.
		 */
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			if (dialog == null) {
				dialog = new ProgressDialog(JiNanbaActivityDetils.this);
				dialog.setCancelable(false);
				dialog.setMessage(resources
						.getString(R.string.is_uploading_data));
			}
			dialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {
			JSONObject jObject = null;
			JSONObject json = new JSONObject();
			// Reads the current user on the background thread and stores it in the activity field
			// shared with the other tasks.
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (userInfo != null) {
					json.put("uid", userInfo.getUserId());
					json.put("token", userInfo.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				// If postInfo is still null, this throws into the empty catch and null is
				// returned, which handleResult reports as an empty result.
				json.put("id", postInfo.getPostId());
				// Maps voteType to the operation constant; any other value sends no "oper" field.
				if ("0".equals(voteType)) {
					json.put("oper", AppConfig.voteUp);
				} else if ("1".equals(voteType)) {
					json.put("oper", AppConfig.voteDown);
				} else if ("2".equals(voteType)) {
					json.put("oper", AppConfig.favType);
				}
				json.put("type", AppConfig.sortThree);
				jObject = MarkApi.submitMark(json);
			} catch (Exception e) {

			}

			return jObject;
		}

		@Override
		protected void onPostExecute(final Object result) {
			handleResult((JSONObject) result);
		}

		protected void handleResult(JSONObject result) {

			if (JiNanbaActivityDetils.this == null
					|| JiNanbaActivityDetils.this.isFinishing()) {
				return;
			}

			if (dialog != null) {
				dialog.dismiss();

				dialog = null;
			}

			if (result != null) {
				// On retcode "1" the shown count is the count loaded with the post plus one. For
				// example, "12" shows 13 no matter what the view displays.
				if ("1".equals(result.optString("retcode"))) {
					if ("0".equals(voteType)) {
						ToastUtils.showBottomToastWithIcon(JiNanbaActivityDetils.this, "赞",
								R.drawable.btn_zanyige);
						upCountView.setText(String.valueOf(Integer
								.parseInt(postInfo.getUpCount()) + 1));
						// Reloads the like avatars so the new like shows up.
						new ZanListTask().execute();
					} else if ("1".equals(voteType)) {
						ToastUtils.showBottomToastWithIcon(JiNanbaActivityDetils.this, "踩", R.drawable.btn_caiyijiao);
						downCountView.setText(String.valueOf(Integer
								.parseInt(postInfo.getDownCount()) + 1));
					} else if ("2".equals(voteType)) {
						ToastUtils.showBottomToastWithIcon(JiNanbaActivityDetils.this,
								resources.getString(R.string.collect_txt),
								R.drawable.btn_footershoucang);
						collectCountView.setText(String.valueOf(Integer
								.parseInt(postInfo.getCollectCount()) + 1));
					}
				} else if ("2".equals(result.optString("retcode"))) {
					if ("0".equals(voteType)) {
						ToastUtils.showBottomToast(JiNanbaActivityDetils.this,
								resources.getString(R.string.has_up));
					} else if ("1".equals(voteType)) {
						ToastUtils.showBottomToast(JiNanbaActivityDetils.this,
								resources.getString(R.string.has_down));
					} else if ("2".equals(voteType)) {
						ToastUtils.showBottomToast(JiNanbaActivityDetils.this,
								resources.getString(R.string.has_collect));
					}
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(JiNanbaActivityDetils.this);
				} else {

					ToastUtils.showCenterToast(JiNanbaActivityDetils.this, resources
							.getString(R.string.request_fail)
							+ result.optString("retmsg"));
				}
			} else {
				Toast.makeText(JiNanbaActivityDetils.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}

		}

	}
	
	/**
	 * JINAN BA 赞列表请求
	 * 
	 * 
	 */
	class ZanListTask extends AsyncTask<Object, Integer, Object> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... params) {

			JSONObject jobject = new JSONObject();
			MemberList memebers = null;
			// The uid is sent when a user is logged in, and an empty string otherwise.
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				jobject.put("sblx", "1");
				jobject.put("ver", "5.4");
				jobject.put("zone", AppConfig.cityZone);
				if (userInfo != null) {
					jobject.put("uid", userInfo.getUserId());
				} else {
					jobject.put("uid", "");
				}
				jobject.put("topicid", getIntent().getStringExtra("postid"));
				// Asks for the first six likers only, starting at offset 0.
				jobject.put("limit", "6");
				jobject.put("start", "0");
				memebers = MemberListApi.fetchMemberList(jobject);
			} catch (Exception e) {
			}

			return memebers;
		}

		@Override
		protected void onPostExecute(final Object result) {
			showResult((MemberList) result);
		}

		protected void showResult(MemberList result) {

			if (JiNanbaActivityDetils.this == null
					|| JiNanbaActivityDetils.this.isFinishing()) {
				return;
			}
			
			// Hides the divider line when there are no likers; otherwise showZanList draws them.
			if (result == null || result.getMembers() == null || result.getMembers().size() <= 0) {
				zanLine.setVisibility(View.GONE);
			}else{
				showZanList(result);
				zanLine.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * JINAN BA 好友添加
	 *
	 *
	 */
	class AddFriendTask extends AsyncTask<Object, Integer, Object> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			if (dialog == null) {
				dialog = new ProgressDialog(JiNanbaActivityDetils.this);
				dialog.setCancelable(false);
				dialog.setMessage(resources
						.getString(R.string.is_uploading_data));
			}
			dialog.show();
		}

		@Override
		protected Object doInBackground(Object... params) {
			JSONObject jObject = null;
			JSONObject json = new JSONObject();
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (userInfo != null) {
					json.put("uid", userInfo.getUserId());
					json.put("token", userInfo.getToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				// The friend request goes to the post's author, identified by user id only; phone
				// and name are sent empty.
				json.put("byuid", postInfo.getDetail().getUser().getUserId());
				json.put("byphone", "");
				json.put("byusername", "");
				jObject = ContactApi.fetchRawResponse(json);
			} catch (Exception e) {
				// Appending "" keeps the log call from getting a null message.
				Log.e("frendsList", e.getMessage() + "");
			}

			return jObject;
		}

		@Override
		protected void onPostExecute(final Object result) {

			handleResult((JSONObject) result);
		}

		protected void handleResult(JSONObject result) {

			if (JiNanbaActivityDetils.this == null
					|| JiNanbaActivityDetils.this.isFinishing()) {
				return;
			}

			if (dialog != null) {
				dialog.dismiss();

				dialog = null;
			}
			try {
				// Only three outcomes show a toast: success, already friends, and no such user.
				// The last two are found by comparing retmsg with local string resources, so any
				// other reply shows nothing.
				if ("1".equals(result.getString("retcode"))) {
					ToastUtils.showBottomToast(JiNanbaActivityDetils.this,
							resources
									.getString(R.string.good_friends_request_sended));
				} else if ("0".equals(result.getString("retcode"))
						&& resources
								.getString(R.string.has_been_good_friends)
								.equals(result.getString("retmsg"))) {
					ToastUtils
							.showBottomToast(
									JiNanbaActivityDetils.this,
									resources
											.getString(R.string.has_been_good_friends));
				} else if ("0".equals(result.getString("retcode"))
						&& resources
								.getString(R.string.has_no_this_user).equals(
										result.getString("retmsg"))) {
					ToastUtils
							.showBottomToast(
									JiNanbaActivityDetils.this,
									resources
											.getString(R.string.has_no_this_user_request_agina));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

}
