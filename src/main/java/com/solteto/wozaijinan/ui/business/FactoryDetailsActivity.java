/*
 * Shows one product's details, loaded by the id passed in the launching intent, and lets the user
 * share it, buy it, open its shop, and read or post comments. onCreate builds the views and then
 * starts FactoryLoadTask. On a successful result, that task stores factoryDetail, fills the list
 * header with prices, stock, a buy state worked out from start, end and server times, gallery and
 * description images, and then starts CommentLoadTask. Comments are paged through commentStart,
 * commentTotal and the loadingMore flag. CommentPostTask posts the typed text and reloads the
 * first page. Every touch also passes through a GestureDetector, so a vertical fling hides or
 * shows the footer.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CommentListParser;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.api.GoodsDetailParser;
import com.solteto.wozaijinan.api.SafeResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentPage;
import com.solteto.wozaijinan.data.FactoryDetail;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.TimeTextView;
import com.solteto.wozaijinan.widget.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Acts as its own click listener, touch listener and XListView listener, so the callbacks below
 * are wired with "this" in initViews and initHeader.
 */
public class FactoryDetailsActivity
  extends BaseActivity
  implements View.OnClickListener, View.OnTouchListener, XListView.XListViewListener
{
  private TextView numForEachText;
  private LinearLayout numForEachLayout;
  private TextView limitText;
  private TextView limitNumText;
  private TimeTextView limitTimeText;
  private TextView amountText;
  private TextView remainNumText;
  private TextView colorsText;
  private TextView sizesText;
  private TextView descriptionText;
  private LinearLayout imageContainer;
  private LinearLayout footerLayout;
  private Button shareButton;
  private Button commentButton;
  private LinearLayout goShopLayout;
  
  // Hides the footer on an upward fling and shows it again on a downward fling
  class FlingListener
    extends GestureDetector.SimpleOnGestureListener
  {
    FlingListener() {}
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
      // The threshold is 100 pixels of vertical travel between the down and up events. Returning
      // false leaves the fling unconsumed, so the list still scrolls.
      int minDistance = 100;
      if (e1.getY() - e2.getY() > minDistance)
      {
        if (footerLayout != null) {
          footerLayout.setVisibility(View.GONE);
        }
      }
      else if (e2.getY() - e1.getY() > minDistance)
      {
        if (footerLayout != null) {
          footerLayout.setVisibility(View.VISIBLE);
        }
      }
      return false;
    }
  }
  
  private TextView upTimeText;
  private TextView viewCountText;
  private XListView commentListView;
  private Button sendButton;
  private EditText commentEdit;
  private RelativeLayout sendCommentLayout;
  private PromoteGalleryAdapter galleryAdapter;
  private String[] detailImageUrls;
  /**
   * This list is the one PromoteGalleryAdapter is built on, so adding URLs and notifying the
   * adapter updates the gallery.
   */
  ArrayList<String> galleryUrls;
  private String[] descImageUrls;
  private String factoryId;
  private String factoryImg;
  private ShareHelper shareHelper = null;
  private String shopId;
  private ProgressDialog progressDialog = null;
  String placeholderText = "";
  /**
   * These hold the detail's start and end times in "yy-MM-dd HH:mm:ss" form and the server time
   * with milliseconds added, as the comparison helpers parse them.
   */
  private String startTime;
  private String endTime;
  private String serverTime;
  /**
   * Set by computeCountdown and returned by it. It keeps its previous value, which is null at
   * first, when parsing fails.
   */
  private String countdownText;
  private UserInfo currentUser = null;
  
  /**
   * Stays null until a load returns code "1". The share and buy handlers check it before use.
   */
  private FactoryDetail factoryDetail = null;
  
  /**
   * Replaced by a fresh first page and appended to while loadingMore is true.
   */
  private List<CommentItem3> comments = new ArrayList();
  private boolean isUpcoming = false;
  
  List<ImageView> dots = new ArrayList();
  /**
   * Passed to ShareHelper when sharing starts.
   */
  private Handler handler = new FactoryDetailsHandler(this);
  private View.OnClickListener imageClickListener = new ImageViewClickListener(this);
  
  ArrayList<String> descImageUrlList = new ArrayList();
  
  private ImageLoaderHelper imageLoader;
  private CommentAdapter commentAdapter;
  /**
   * commentStart is sent as "start" and then overwritten by the start value of each returned page.
   * commentTotal is the server's total, and onLoadMore compares the two.
   */
  private int commentStart;
  private int commentTotal;
  private boolean loadingMore;
  private GestureDetector gestureDetector;
  private LinearLayout headerView;
  private LinearLayout dotContainer;
  private TextView titleText;
  private ZqGallery gallery;
  private TextView buyButton;
  private TextView factoryNameText;
  private TextView priceText;
  private TextView originalPriceText;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_factory_details);
    Intent intent = getIntent();
    // factoryId is sent as "id" in the detail request and as "goodsId" in both comment requests.
    // factoryImg is the image handed to the share call.
    factoryId = intent.getStringExtra("factoryId");
    factoryImg = intent.getStringExtra("factoryImg");
    
    imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
    gestureDetector = new GestureDetector(new FlingListener());
    initViews();
    // The load starts only after initViews, because its result is written into views created
    // there.
    new FactoryLoadTask().execute(new Void[0]);
  }
  
  private void initViews()
  {
    titleText = ((TextView) findViewById(R.id.titlename_txt));
    titleText.setText("商品详情");
    shareButton = ((Button) findViewById(R.id.share_btn));
    shareButton.setOnClickListener(this);
    commentButton = ((Button) findViewById(R.id.comment_btn));
    commentButton.setOnClickListener(this);
    footerLayout = ((LinearLayout) findViewById(R.id.factory_details_footer_layout));
    sendButton = ((Button) findViewById(R.id.btn_send));
    sendButton.setOnClickListener(this);
    commentEdit = ((EditText) findViewById(R.id.edittext));
    sendCommentLayout = ((RelativeLayout) findViewById(R.id.send_comment_layout));
    
    initHeader();
    commentListView = ((XListView) findViewById(R.id.factory_comment_list));
    // The whole product header is a list header, so details and comments scroll as one list.
    commentListView.addHeaderView(headerView);
    // Pull-to-load-more starts enabled and pull-to-refresh disabled. onRefresh restores this pair,
    // and onLoadMore turns both off once every comment is loaded.
    commentListView.setPullLoadEnable(true);
    commentListView.setPullIsEnable(false);
    commentListView.setXListViewListener(this);
    commentAdapter = new CommentAdapter(this, comments);
    commentListView.setAdapter(commentAdapter);
  }
  
  private void initHeader()
  {
    headerView = ((LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_factory_details_header, null));
    dotContainer = ((LinearLayout) headerView.findViewById(R.id.gallery_bottom));
    gallery = ((ZqGallery) headerView.findViewById(R.id.promote_gallery));
    gallery.setOnItemClickListener(new ImageItemClickListener(this));
    gallery.setOnItemSelectedListener(new ImageIndicatorListener(this));
    
    // The gallery starts empty and gets its URLs after the detail loads.
    galleryUrls = new ArrayList();
    galleryAdapter = new PromoteGalleryAdapter(this, getApplicationContext(), galleryUrls);
    gallery.setAdapter(galleryAdapter);
    
    factoryNameText = ((TextView) headerView.findViewById(R.id.factory_name));
    priceText = ((TextView) headerView.findViewById(R.id.price));
    originalPriceText = ((TextView) headerView.findViewById(R.id.originalPrice));
    // The strike-through flag is added to the paint's existing flags.
    originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    buyButton = ((TextView) headerView.findViewById(R.id.buy_btn));
    buyButton.setOnClickListener(this);
    numForEachText = ((TextView) headerView.findViewById(R.id.num_for_each_txt));
    numForEachLayout = ((LinearLayout) headerView.findViewById(R.id.num_for_each_layout));
    limitText = ((TextView) headerView.findViewById(R.id.limit_txt));
    limitNumText = ((TextView) headerView.findViewById(R.id.limit_num_txt));
    limitTimeText = ((TimeTextView) headerView.findViewById(R.id.limit_time_txt));
    amountText = ((TextView) headerView.findViewById(R.id.amount_txt));
    remainNumText = ((TextView) headerView.findViewById(R.id.factory_remain_num_txt));
    colorsText = ((TextView) headerView.findViewById(R.id.colors_txt));
    sizesText = ((TextView) headerView.findViewById(R.id.sizes_txt));
    descriptionText = ((TextView) headerView.findViewById(R.id.description_txt));
    imageContainer = ((LinearLayout) headerView.findViewById(R.id.image_container));
    goShopLayout = ((LinearLayout) headerView.findViewById(R.id.layout_go_shop));
    goShopLayout.setOnClickListener(this);
    upTimeText = ((TextView) headerView.findViewById(R.id.factory_up_time));
    viewCountText = ((TextView) headerView.findViewById(R.id.factory_view_count));
  }
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.share_btn: 
      // This variable holds first the share URL, then the share message, and in later cases an
      // Intent.
      Object localObject;
      // Before the detail loads, an empty share URL is used. The message is built from whatever
      // name text is showing at the moment.
      if (factoryDetail != null) {
        localObject = factoryDetail.getShareUrl();
      } else {
        localObject = "";
      }
      shareHelper = new ShareHelper(this, this, (String)localObject, handler);
      localObject = String.format(getResources().getString(R.string.share_note), new Object[] {factoryNameText.getText().toString() });
      
      shareHelper.share(this, (String)localObject, factoryImg);
      if (factoryDetail != null)
      {
        // Runs only once the detail exists, with its id and the fixed arguments 1 and 2 as they
        // stand.
        new FetchCategoryTask(
          getApplicationContext(), factoryDetail.getId(), 1, 2).execute(new Void[0]);
      }
      break;
    case R.id.comment_btn: 
      showCommentInput();
      break;
    case R.id.btn_send: 
      // Posting needs a logged-in user. With none, the auth dialog is shown and no request is
      // made.
      if (BaseApplication.getInstance().getUserInfo() == null)
      {
        AppUtils.showAuthDialog(this);
      }
      else
      {
        new CommentPostTask().execute(new Void[0]);
      }
      break;
    case R.id.layout_go_shop: 
      // shopId is set only when the detail has a non-empty shop id, and only then is this layout
      // made visible.
      localObject = new Intent(this, StoreActivity.class);
      ((Intent)localObject).putExtra("shopid", shopId);
      startActivity((Intent)localObject);
      break;
    case R.id.buy_btn: 
      // Buying needs both a logged-in user and a loaded detail. The whole FactoryDetail object
      // goes to the buy screen as an extra.
      if (BaseApplication.getInstance().getUserInfo() == null)
      {
        AppUtils.showAuthDialog(this);
      }
      else
      {
        if (factoryDetail != null)
        {
          localObject = new Intent(this, FactoryStoreBuyActivity.class);
          ((Intent)localObject).putExtra("FactoryDetailData", factoryDetail);
          startActivity((Intent)localObject);
        }
      }
      break;
    default: 
      break;
    }
  }
  
  private void showCommentInput()
  {
    sendCommentLayout.setVisibility(View.VISIBLE);
    // The edit text is made visible and focused before the keyboard is requested, because
    // showSoftInput acts on the focused view.
    commentEdit.requestFocus();
    commentEdit.requestFocusFromTouch();
    commentEdit.setFocusable(true);
    InputMethodManager imm = (InputMethodManager)commentEdit
      .getContext()
      .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(commentEdit, 0);
  }
  
  private void hideCommentInput()
  {
    sendCommentLayout.setVisibility(View.GONE);
  }
  
  /**
   * Returns true only when the first time, read at second precision, is later than the second,
   * read with milliseconds. For example, a start 500 ms after server time gives a difference of
   * 500 and true. A parse failure, or a null argument caught as an Exception, gives false.
   */
  private boolean isStartAfter(String paramString1, String paramString2)
  {
    boolean bool = false;
    try
    {
      SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
      SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
      
      Date localDate1 = localSimpleDateFormat1.parse(paramString1);
      Date localDate2 = localSimpleDateFormat2.parse(paramString2);
      long l = localDate1.getTime() - localDate2.getTime();
      if (l > 0L) {
        bool = true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return bool;
  }
  
  /**
   * Uses the same comparison as isStartAfter but stores the result in isUpcoming. On a parse
   * failure the flag keeps its previous value.
   */
  private void updateUpcomingFlag(String paramString1, String paramString2)
  {
    try
    {
      SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
      SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
      
      Date localDate1 = localSimpleDateFormat1.parse(paramString1);
      Date localDate2 = localSimpleDateFormat2.parse(paramString2);
      long l = localDate1.getTime() - localDate2.getTime();
      if (l > 0L) {
        isUpcoming = true;
      } else {
        isUpcoming = false;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * Uses the same comparison and also prints the remaining whole seconds. Only ParseException is
   * caught here, so a null argument throws out of the method.
   */
  private boolean hasTimeLeft(String paramString1, String paramString2)
  {
    boolean bool = false;
    try
    {
      SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
      SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
      
      Date localDate2 = localSimpleDateFormat2.parse(paramString2);
      Date localDate1 = localSimpleDateFormat1.parse(paramString1);
      long l = localDate1.getTime() - localDate2.getTime();
      System.out.println(l / 1000L + "秒");
      if (l > 0L) {
        bool = true;
      }
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
    }
    return bool;
  }
  
  /**
   * The millisecond difference is divided by 1000 and cast to int before formatting. A past end
   * time gives a negative count, which formatDuration turns into "00:00:00".
   */
  private String computeCountdown(String paramString1, String paramString2)
  {
    try
    {
      SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
      SimpleDateFormat localSimpleDateFormat2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
      
      Date localDate2 = localSimpleDateFormat2.parse(paramString2);
      Date localDate1 = localSimpleDateFormat1.parse(paramString1);
      long l = localDate1.getTime() - localDate2.getTime();
      System.out.println(l / 1000L + "秒");
      countdownText = formatDuration((int)(l / 1000L));
    }
    catch (ParseException localParseException)
    {
      localParseException.printStackTrace();
    }
    return countdownText;
  }
  
  /**
   * Zero or negative gives "00:00:00". For 125 seconds, minutes is 2, below 60, so the result is
   * "00:02:05". For 3725 seconds, minutes is 62, hours is 1 and k is 2, leaving 3725-3600-120=5,
   * so the result is "01:02:05". Hours are not capped: 360000 gives "100:00:00".
   */
  public static String formatDuration(int seconds)
  {
    String result;
    if (seconds <= 0)
    {
      result = "00:00:00";
    }
    else
    {
      int minutes = seconds / 60;
      int k;
      if (minutes < 60)
      {
        k = seconds % 60;
        result = padTwo(0) + ":" + padTwo(minutes) + ":" + padTwo(k);
      }
      else
      {
        int hours = minutes / 60;
        k = minutes % 60;
        result = padTwo(hours) + ":" + padTwo(k) + ":" + padTwo(seconds - hours * 3600 - k * 60);
      }
    }
    return result;
  }
  
  /**
   * Pads only 0 to 9, so 7 gives "07" and 12 gives "12". A negative value such as -3 stays "-3".
   */
  public static String padTwo(int value)
  {
    if ((value >= 0) && (value < 10)) {
      return "0" + Integer.toString(value);
    }
    return value + "";
  }
  
  /**
   * Each string must parse as a long. A non-numeric entry throws NumberFormatException, and a null
   * array throws on its length.
   */
  public static long[] toLongArray(String[] values)
  {
    long[] result = new long[values.length];
    int i = 0;
    for (int j = values.length; i < j; i++) {
      result[i] = Long.valueOf(values[i]).longValue();
    }
    return result;
  }
  
  /**
   * Each URL is recorded in descImageUrlList before the empty check, so a trailing "" entry is
   * stored even though it stops the loop. Each ImageView's id is its index in the array, and all
   * of them share imageClickListener.
   */
  public void showDetailImages(String[] imageUrls)
  {
    int width = LinearLayout.LayoutParams.MATCH_PARENT;
    int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    // Each image fills the width and keeps its aspect ratio through setAdjustViewBounds.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    // Both the URL list and the container are cleared first, so a repeated load rebuilds the
    // images rather than adding to them.
    descImageUrlList.clear();
    imageContainer.removeAllViews();
    int k = 0;
    // An empty description image string split on "," yields [""], so the loop stores that one
    // empty entry, breaks, and adds no image views.
    for (int m = imageUrls.length; k < m; k++)
    {
      String url = imageUrls[k];
      descImageUrlList.add(url);
      
      if ("".equals(url)) {
        break;
      }
      ImageView imageView = new ImageView(this);
      imageView.setId(k);
      imageView.setOnClickListener(imageClickListener);
      
      imageView.setAdjustViewBounds(true);
      imageLoader.displayImage(url, imageView);
      
      imageContainer.addView(imageView, layoutParams);
    }
  }
  
  /**
   * Called at the end of every comment load, and when no more pages remain, so the list's refresh
   * and load-more indicators always stop.
   */
  private void resetCommentLoading()
  {
    loadingMore = false;
    commentListView.stopRefresh();
    commentListView.stopLoadMore();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // While the comment input is visible, Back only closes it and is consumed.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (sendCommentLayout.getVisibility() == View.VISIBLE))
    {
      hideCommentInput();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onBackPress()
  {
    if (sendCommentLayout.getVisibility() == View.VISIBLE) {
      hideCommentInput();
    } else {
      super.onBackPress();
    }
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    // Any view using this activity as its touch listener feeds the same fling detector that
    // dispatchTouchEvent feeds.
    return gestureDetector.onTouchEvent(event);
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Every touch reaches the detector before normal dispatch, so a fling anywhere on the screen
    // toggles the footer. The result of super.dispatchTouchEvent is discarded and false is
    // returned.
    gestureDetector.onTouchEvent(event);
    
    super.dispatchTouchEvent(event);
    
    return false;
  }
  
  /**
   * Builds one 10x10 pixel dot with 10-pixel margins per gallery image. Every dot starts with the
   * same drawable.
   */
  private void showGalleryDots(int count)
  {
    dots.clear();
    dotContainer.removeAllViews();
    for (int i = 0; i < count; i++)
    {
      ImageView dot = new ImageView(this);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
      layoutParams.setMargins(10, 10, 10, 10);
      dot.setLayoutParams(layoutParams);
      dot.setImageResource(R.drawable.tubiao_baidian);
      dot.setScaleType(ImageView.ScaleType.CENTER_CROP);
      
      dots.add(dot);
      dotContainer.addView(dot);
    }
  }
  
  @Override
  public void onRefresh()
  {
    // Resets paging and reloads the whole detail. That reload starts a comment load at start 0
    // with loadingMore false, so the comment list is replaced rather than appended to.
    commentStart = 0;
    loadingMore = false;
    commentListView.setPullLoadEnable(true);
    commentListView.setPullIsEnable(false);
    new FactoryLoadTask().execute(new Void[0]);
  }
  
  @Override
  public void onLoadMore()
  {
    // For example, with a total of 25, a returned start of 20 loads another page, while a start of
    // 25 disables both pull modes and shows the no-more-comments toast.
    if (commentStart >= commentTotal)
    {
      resetCommentLoading();
      commentListView.setPullLoadEnable(false);
      commentListView.setPullIsEnable(false);
      ToastUtils.showBottomToast(this, "无更多评论了");
    }
    else
    {
      // Setting loadingMore before the task starts makes onCommentsLoaded append the page rather
      // than replace the list.
      loadingMore = true;
      new CommentLoadTask().execute(new Void[0]);
    }
  }
  
  private class CommentPostTask
    extends AsyncTask<Void, Void, ApiResult2>
  {
    private CommentPostTask() {}
    
    /**
     * Read in onPreExecute on the main thread, because the EditText must not be touched from
     * doInBackground.
     */
    private String commentContent;
    
    @Override
    protected ApiResult2 doInBackground(Void... params)
    {
      // Any exception while building or sending the request leaves this null, which
      // onCommentPosted reports as a failed comment.
      Object result = null;
      try
      {
        ArrayList pairs = new ArrayList();
        pairs.add(new BasicNameValuePair("sblx", "1"));
        pairs.add(new BasicNameValuePair("ver", "5.4"));
        pairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
        
        // With no logged-in user, empty token and uid values are still sent.
        currentUser = BaseApplication.getInstance().getUserInfo();
        if (currentUser != null)
        {
          pairs.add(new BasicNameValuePair("token", currentUser.getToken()));
          pairs.add(new BasicNameValuePair("uid", currentUser.getUid()));
        }
        else
        {
          pairs.add(new BasicNameValuePair("token", ""));
          pairs.add(new BasicNameValuePair("uid", ""));
        }
        pairs.add(new BasicNameValuePair("goodsId", factoryId));
        pairs.add(new BasicNameValuePair("content", commentContent));
        
        result = SafeResultApi.getSafeResult(pairs);
      }
      catch (Exception e) {}
      return (ApiResult2)result;
    }
    
    @Override
    protected void onPostExecute(ApiResult2 result)
    {
      onCommentPosted(result);
    }
    
    @Override
    protected void onPreExecute()
    {
      commentContent = commentEdit.getText().toString();
      super.onPreExecute();
    }
    
    /**
     * Code "1" clears the input, hides it, closes the keyboard and reloads comments from the start
     * so the new comment shows. Code "401" opens the auth dialog. Any other code shows the
     * server's message.
     */
    protected void onCommentPosted(final ApiResult2 result)
    {
      if (FactoryDetailsActivity.this == null) {
        return;
      }
      if (isFinishing()) {
        return;
      }
      if (result == null) {
        Toast.makeText(FactoryDetailsActivity.this, "评论失败", Toast.LENGTH_LONG).show();
      } else if ("1".equals(result.getCode()))
      {
        commentEdit.setText("");
        Toast.makeText(FactoryDetailsActivity.this, "评论成功", Toast.LENGTH_LONG).show();
        
        hideCommentInput();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // This closes the keyboard opened by showSoftInput in showCommentInput.
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        
        // Resetting the start before the load fetches the first page again.
        commentStart = 0;
        new CommentLoadTask().execute(new Void[0]);
      }
      else if ("401".equals(result.getCode()))
      {
        AppUtils.showAuthDialog(FactoryDetailsActivity.this);
      }
      else
      {
        Toast.makeText(FactoryDetailsActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
      }
    }
  }
  
  private class CommentLoadTask
    extends AsyncTask<Void, Void, CommentPage>
  {
    private CommentLoadTask() {}
    
    @Override
    protected CommentPage doInBackground(Void... params)
    {
      // The request carries the current commentStart as a string. An exception while building or
      // sending it returns a null page.
      JSONObject request = new JSONObject();
      UserInfo user = BaseApplication.getInstance().getUserInfo();
      CommentPage page = null;
      try
      {
        request.put("sblx", "1");
        request.put("ver", "5.4");
        request.put("zone", AppConfig.cityZone);
        request.put("goodsId", factoryId);
        request.put("start", String.valueOf(commentStart));
        request.put("limit", "");
        if (user != null) {
          request.put("uid", user.getUid());
        } else {
          request.put("uid", "");
        }
        page = CommentListParser.requestCommentList(request);
      }
      catch (Exception e) {}
      return page;
    }
    
    @Override
    protected void onPostExecute(CommentPage page)
    {
      onCommentsLoaded(page);
    }
    
    /**
     * A null page only stops the loading indicators. Code "1" takes start and total from the page.
     * A non-"1" code shows a failure toast and leaves the list as it was.
     */
    protected void onCommentsLoaded(CommentPage page)
    {
      if (FactoryDetailsActivity.this == null) {
        return;
      }
      if (isFinishing()) {
        return;
      }
      if (page == null) {
        resetCommentLoading();
      } else {
        if ("1".equals(page.getCode()))
        {
          commentStart = page.getStart();
          commentTotal = page.getTotal();
          if (loadingMore)
          {
            comments.addAll(page.getComments());
          }
          else
          {
            // On a fresh load the field points to the new list, so setComments is called to hand
            // the adapter that list.
            comments = page.getComments();
            commentAdapter.setComments(comments);
          }
          commentAdapter.notifyDataSetChanged();
        }
        else
        {
          Toast.makeText(FactoryDetailsActivity.this, "获取评论失败", Toast.LENGTH_SHORT).show();
        }
        resetCommentLoading();
      }
    }
  }
  
  class FactoryLoadTask
    extends AsyncTask<Void, Void, FactoryDetail>
  {
    FactoryLoadTask() {}
    
    @Override
    protected FactoryDetail doInBackground(Void... paramVarArgs)
    {
      JSONObject localJSONObject = new JSONObject();
      currentUser = BaseApplication.getInstance().getUserInfo();
      // If an exception is thrown, null is returned. The field is assigned on the main thread
      // only after a successful load.
      FactoryDetail localFactoryDetail = null;
      try
      {
        localJSONObject.put("sblx", "1");
        localJSONObject.put("ver", "5.4");
        localJSONObject.put("zone", AppConfig.cityZone);
        localJSONObject.put("id", factoryId);
        if (currentUser != null) {
          localJSONObject.put("uid", currentUser.getUid());
        } else {
          localJSONObject.put("uid", "");
        }
        localFactoryDetail = GoodsDetailParser.fetchGoodsDetail(localJSONObject);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return localFactoryDetail;
    }
    
    @Override
    protected void onPreExecute()
    {
      // The dialog is created on first use and reused if it still exists. onFactoryDetailLoaded
      // dismisses it and sets it to null, so the next load builds a new one.
      if (progressDialog == null)
      {
        progressDialog = new ProgressDialog(FactoryDetailsActivity.this);
        // A non-cancelable dialog blocks Back while the load runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载数据...");
      }
      progressDialog.show();
      super.onPreExecute();
    }
    
    @Override
    protected void onPostExecute(FactoryDetail paramFactoryDetail)
    {
      onFactoryDetailLoaded(paramFactoryDetail);
    }
    
    protected void onFactoryDetailLoaded(FactoryDetail paramFactoryDetail)
    {
      if (FactoryDetailsActivity.this == null) {
        return;
      }
      if (isFinishing()) {
        return;
      }
      if ((progressDialog != null) && (progressDialog.isShowing()))
      {
        progressDialog.dismiss();
        progressDialog = null;
      }
      // A null result or a null code shows the generic result_null toast. Any other code that is
      // not "1" only dismisses the dialog.
      if ((paramFactoryDetail == null) || (paramFactoryDetail.getCode() == null))
      {
        Toast.makeText(FactoryDetailsActivity.this, R.string.result_null, Toast.LENGTH_LONG)
          .show();
      }
      else if ("1".equals(paramFactoryDetail.getCode()))
      {
        factoryDetail = paramFactoryDetail;
        // Comments are fetched only after the detail succeeds, so a failed detail never shows
        // comments.
        new CommentLoadTask().execute(new Void[0]);
        if (1 == paramFactoryDetail.getType())
        {
          factoryNameText.setText(paramFactoryDetail.getName());
        }
        else if (2 == paramFactoryDetail.getType())
        {
          factoryNameText.setText(paramFactoryDetail.getName());
        }
        else
        {
          factoryNameText.setText(paramFactoryDetail.getName());
        }
        String str;
        // When there are SKUs, the first SKU's price is shown. Otherwise the detail's own price is
        // shown.
        if (paramFactoryDetail.getSkus().size() > 0)
        {
          str = getResources().getString(R.string.factory_details_price, new Object[] {paramFactoryDetail.getSkus().get(0).getPrice() });
          priceText.setText(str);
        }
        else
        {
          str = getResources().getString(R.string.factory_details_price, new Object[] {paramFactoryDetail.getPrice() });
          priceText.setText(str);
        }
        str = getResources().getString(R.string.factory_details_price, new Object[] {paramFactoryDetail.getOriginalPrice() });
        originalPriceText.setText(str);
        
        startTime = paramFactoryDetail.getStartTime();
        endTime = paramFactoryDetail.getEndTime();
        serverTime = paramFactoryDetail.getServerTime();
        
        // Every time comparison passes startTime or endTime as the first argument and serverTime
        // as the second, matching the two date patterns used by these helpers.
        updateUpcomingFlag(startTime, serverTime);
        
        // The button has three states. If stock remains and the end time is later than server
        // time, a start still ahead gives a gray, disabled "coming soon" button, and a start
        // already reached gives a red, enabled buy button. Otherwise, with zero stock or a passed
        // end time, the button is gray, disabled and "sold out".
        if ((paramFactoryDetail.getRemainCount() > 0) && (hasTimeLeft(endTime, serverTime)))
        {
          if (isStartAfter(startTime, serverTime))
          {
            buyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_buy_gray));
            buyButton.setText("即将开抢");
            buyButton.setEnabled(false);
          }
          else
          {
            buyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_buy_red));
            buyButton.setText("立即抢购");
            buyButton.setEnabled(true);
          }
        }
        else
        {
          buyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_buy_gray));
          buyButton.setText("抢完了");
          buyButton.setEnabled(false);
        }
        // A per-user limit of zero or less hides the limit row.
        if (paramFactoryDetail.getLimitPerUser() > 0)
        {
          numForEachLayout.setVisibility(View.VISIBLE);
          numForEachText.setText("" + paramFactoryDetail.getLimitPerUser());
        }
        else
        {
          numForEachLayout.setVisibility(View.GONE);
        }
        // When the start is still ahead, the limit label shows the start time. Otherwise only the
        // label is hidden, and limitNumText keeps its layout visibility.
        if (isUpcoming)
        {
          limitText.setText("开始时间 : ");
          limitNumText.setVisibility(View.VISIBLE);
          limitNumText.setText(paramFactoryDetail.getStartTime());
        }
        else
        {
          limitText.setVisibility(View.GONE);
        }
        str = getResources().getString(R.string.factory_amount, new Object[] { Integer.valueOf(paramFactoryDetail.getAmount()) });
        
        amountText.setText(str);
        remainNumText.setText("" + paramFactoryDetail.getRemainCount());
        
        colorsText.setText(paramFactoryDetail.getColors());
        sizesText.setText(paramFactoryDetail.getSizes());
        // The gallery images come as one comma-separated string. Each URL is appended to the
        // adapter's list, and one indicator dot is made per URL.
        detailImageUrls = paramFactoryDetail.getImages().split(",");
        for (int j = 0; j < detailImageUrls.length; j++)
        {
          galleryUrls.add(detailImageUrls[j]);
        }
        showGalleryDots(detailImageUrls.length);
        galleryAdapter.notifyDataSetChanged();
        if ((paramFactoryDetail.getDescription() == null) || (paramFactoryDetail.getDescription().trim().length() == 0))
        {
          descriptionText.setVisibility(View.GONE);
        }
        else
        {
          descriptionText.setVisibility(View.VISIBLE);
          descriptionText.setText(paramFactoryDetail.getDescription());
        }
        // The description images are a separate comma-separated string, rebuilt by
        // showDetailImages.
        descImageUrls = paramFactoryDetail.getDescImages().split(",");
        showDetailImages(descImageUrls);
        // The empty-string check calls equals on the literal, so a null shop id reaches the second
        // test without throwing.
        if (("".equals(paramFactoryDetail.getShopId())) || (paramFactoryDetail.getShopId() == null))
        {
          goShopLayout.setVisibility(View.GONE);
        }
        else
        {
          shopId = paramFactoryDetail.getShopId();
          goShopLayout.setVisibility(View.VISIBLE);
        }
        upTimeText.setText(paramFactoryDetail.getUpTime());
        viewCountText.setText("" + paramFactoryDetail.getViewCount());
      }
    }
  }
}
