/*
 * Shows one activity's detail screen, its comments, a coupon-claim dialog and comment posting, all
 * backed by network calls run in AsyncTasks. onCreate starts DetailLoadTask, and a successful
 * detail load fills the header and then starts CommentLoadTask. Comments are paged with
 * commentStart and commentTotal: refresh reloads the detail and replaces the list, and load-more
 * appends to it. Tapping the claim button loads the coupon list into a dialog, where each row
 * claims that coupon, while the send button posts a comment and then reloads the comments from the
 * start. Vertical flings seen by dispatchTouchEvent hide or show the bottom bar.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CommentApi2;
import com.solteto.wozaijinan.api.CommentPostApi;
import com.solteto.wozaijinan.api.CouponDetailApi;
import com.solteto.wozaijinan.api.CouponListApi;
import com.solteto.wozaijinan.api.ReceiveCouponApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentListResult;
import com.solteto.wozaijinan.data.CouponBusinessData;
import com.solteto.wozaijinan.data.CouponItem;
import com.solteto.wozaijinan.data.CouponListResult;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter;
import com.solteto.wozaijinan.ui.adapter.CouponListAdapter2;
import com.solteto.wozaijinan.ui.adapter.CouponGridAdapter;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.GridViewInScrollView;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class CouponsDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, XListView.OnXListViewListener {

    /**
     * Activity id read from the launching intent's "couponId" extra and sent as "activityId" by
     * the detail, coupon-list, comment-load and comment-post requests.
     */
    private String couponId;
    private UserInfo currentUser;
    private ImageLoaderHelper imageLoader;

    private LinearLayout bottomLayout;
    private RelativeLayout sendCommentLayout;
    private XListView commentList;
    private CommentAdapter commentAdapter;
    /**
     * Paging offset for the next comment request; set from the server's start value after each
     * successful load and reset to 0 on refresh or after a comment is posted.
     */
    private int commentStart;
    /**
     * Total comment count reported by the server; onLoadMore stops paging once commentStart
     * reaches it.
     */
    private int commentTotal;

    private GestureDetector gestureDetector;

    private LinearLayout headerLayout;
    private LinearLayout imageContainer;
    private TextView titleText;
    private TextView getButton;
    private TextView activityTimeText;
    private TextView addressText;
    private TextView activityTypeText;
    private TextView descLabelText;
    private TextView descText;
    private TextView upTimeText;
    private TextView viewCountText;

    private EditText commentEdit;

    private Button sendButton;
    private Button commentButton;
    private Button shareButton;

    private GridViewInScrollView goodsGrid;
    private CouponGridAdapter goodsAdapter;
    private List<GoodsItem> goodsList;
    private LinearLayout goShopLayout;
    private Button goShopButton;
    private String shopId;

    private ListView dialogCouponList;
    private CouponListAdapter2 couponListAdapter;
    private TextView cancelText;
    /**
     * Written by DetailLoadTask on its background thread; the share button does nothing while it
     * is still null.
     */
    CouponBusinessData couponDetail = null;
    private CouponListResult couponList = null;
    List<CommentItem3> comments = new ArrayList<CommentItem3>();
    /**
     * Holds the URLs handed to the image viewer, indexed the same way as the image view ids set in
     * showImages.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();

    private ShareHelper shareHelper = null;

    String commentText = "";
    /**
     * Chooses whether CommentLoadTask appends to the current list (true) or replaces it (false).
     */
    private boolean isLoadingMore = false;
    private boolean isRefreshing = false;

    /**
     * Created lazily by DetailLoadTask and set back to null once dismissed, so each later detail
     * load builds a new dialog.
     */
    ProgressDialog progressDialog = null;

    /**
     * Image URL from the launching intent, used only as the image passed to the share call.
     */
    private String couponImg;

    /**
     * Reads the intent extras before initViews, so couponId is set by the time DetailLoadTask
     * runs; comments are not requested here but only after the detail loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_details);

        couponId = getIntent().getStringExtra("couponId");
        couponImg = getIntent().getStringExtra("couponImg");

        imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
        // The same detector serves dispatchTouchEvent and onTouch, and FlingListener acts on
        // vertical flings.
        gestureDetector = new GestureDetector(new FlingListener());

        initViews();
        new DetailLoadTask().execute();
    }

    /**
     * Finds the main views, builds the header via initHeaderViews and wires the comment list and
     * buttons, with this activity as the click and XListView listener.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        getButton = (TextView) findViewById(R.id.get_txt);

        initHeaderViews();

        commentEdit = (EditText) findViewById(R.id.edittext);
        sendCommentLayout = (RelativeLayout) findViewById(R.id.send_comment_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.coupons_buttom_layout);
        commentList = (XListView) findViewById(R.id.coupons_comment_List);
        // The header layout built in initHeaderViews is the first row of the comment list, so the
        // detail and the comments scroll together.
        commentList.addHeaderView(headerLayout);
        commentList.setPullLoadEnable(true);
        commentList.setPullIsEnable(false);
        // Routes the list's pull callbacks to onRefresh and onLoadMore below.
        commentList.setXListViewListener(this);
        // The adapter starts with the empty comments list; showComments later gives it the
        // server's list.
        commentAdapter = new CommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);

        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        commentButton = (Button) findViewById(R.id.comment_btn);
        commentButton.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(this);

        getButton.setOnClickListener(this);
    }

    /**
     * Inflates the detail header, caches its text views and sets up the goods grid, whose adapter
     * shares goodsList with showDetail.
     */
    private void initHeaderViews() {
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_coupons_details_header, null);
        activityTimeText = (TextView) headerLayout.findViewById(R.id.activity_time);
        addressText = (TextView) headerLayout.findViewById(R.id.addr_txt);
        activityTypeText = (TextView) headerLayout.findViewById(R.id.activity_type);
        descLabelText = (TextView) headerLayout.findViewById(R.id.coupons_des_lable);
        descText = (TextView) headerLayout.findViewById(R.id.coupons_des);
        upTimeText = (TextView) headerLayout.findViewById(R.id.coupons_up_time);
        viewCountText = (TextView) headerLayout.findViewById(R.id.coupons_view_count);
        imageContainer = (LinearLayout) headerLayout.findViewById(R.id.image_container);
        goodsGrid = (GridViewInScrollView) headerLayout.findViewById(R.id.grid_shop_goods);
        goodsList = new ArrayList<GoodsItem>();
        goodsAdapter = new CouponGridAdapter(this, goodsList);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is taken straight from goodsList, which showDetail keeps in step
                // with the grid adapter.
                GoodsItem goodsItem = goodsList.get(position);
                Intent intent = new Intent(CouponsDetailActivity.this, ProductDetailsStoreActivity.class);
                // The product screen receives a one-element list holding just the tapped goods id.
                intent.putStringArrayListExtra("MerchanIds", new ArrayList<String>(java.util.Collections.singletonList(goodsItem.getGoodsId())));
                startActivity(intent);
            }
        });
        goShopLayout = (LinearLayout) headerLayout.findViewById(R.id.layout_go_shop);
        goShopButton = (Button) headerLayout.findViewById(R.id.btn_go_shop);
        goShopButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the comment panel, gives the edit box focus and asks for the soft keyboard on it.
     */
    private void showCommentInput() {
        sendCommentLayout.setVisibility(View.VISIBLE);
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEdit, 0);
    }

    /**
     * Only hides the panel; the keyboard is closed separately after a successful post.
     */
    private void hideCommentInput() {
        sendCommentLayout.setVisibility(View.GONE);
    }

    /**
     * Back first closes an open comment panel and only otherwise falls through to the base
     * handling.
     */
    @Override
    public void onBackPress() {
        if (sendCommentLayout.getVisibility() == View.VISIBLE) {
            hideCommentInput();
        } else {
            super.onBackPress();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                // Share runs only after a detail load has stored couponDetail; the note is
                // formatted from the title shown on screen.
                if (null != couponDetail) {
                    shareHelper = new ShareHelper(CouponsDetailActivity.this, CouponsDetailActivity.this, couponDetail != null ? couponDetail.getRemark() : "", handler);
                    String shareNote = String.format(getResources().getString(R.string.share_note), titleText.getText().toString());
                    shareHelper.share(CouponsDetailActivity.this, shareNote, couponImg);
                }
                break;

            case R.id.comment_btn:
                showCommentInput();
                break;

            case R.id.btn_send:
                // Posting needs a logged-in user; without one the user is sent to login and
                // nothing is posted.
                if (null != BaseApplication.getInstance().getUserInfo()) {
                    new CommentPostTask().execute();
                } else {
                    AppUtils.toLogin(this);
                }
                break;

            case R.id.get_txt:
                // Each tap fetches the coupon list again and opens a new dialog when it succeeds.
                new CouponListLoadTask().execute();
                break;

            case R.id.btn_go_shop:
                Intent intent = new Intent(this, StoreActivity.class);
                // shopId is assigned only in showDetail, in the branch that makes the go-shop
                // layout visible.
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 图片点击事件
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        // The tapped view's id is the image index that showImages gave it, and it is passed as the
        // start position in the full URL list.
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CouponsDetailActivity.this, com.solteto.wozaijinan.ui.center.DragImageActivity.class);
            intent.putStringArrayListExtra("imgList", imageUrls);
            intent.putExtra("selectPosition", v.getId());
            startActivity(intent);
        }
    };

    /**
     * Rebuilds the image strip from the array, which must not be null. Each URL is added to
     * imageUrls before its check, and the loop stops at the first empty one: for ["a","b","","c"]
     * imageUrls becomes [a,b,""] and only two views are added, with ids 0 and 1.
     */
    private void showImages(String[] imgUrlArray) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageUrls.clear();
        imageContainer.removeAllViews();
        for (int i = 0; i < imgUrlArray.length; i++) {
            String url = imgUrlArray[i];
            imageUrls.add(url);
            if (!("".equals(url))) {
                ImageView imgView = new ImageView(this);
                // The id doubles as the index into imageUrls that imageClickListener reads.
                imgView.setId(i);
                imgView.setOnClickListener(imageClickListener);
                imgView.setAdjustViewBounds(true);
                imageLoader.displayImage(url, imgView);
                imageContainer.addView(imgView, layoutParams);
            } else {
                break;
            }
        }
    }

    /**
     * Opens a custom dialog listing the coupons; it also replaces dialogCouponList and
     * couponListAdapter with this dialog's views on each call.
     */
    public void showCouponDialog(final List<CouponItem> couponList) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_coupons, null);
        final CustomDialog dialog = new CustomDialog(this, view, R.style.dialog_style);
        dialog.show();
        dialogCouponList = (ListView) view.findViewById(R.id.coupons_list);
        cancelText = (TextView) view.findViewById(R.id.cancel_txt);

        couponListAdapter = new CouponListAdapter2(this, couponList);
        dialogCouponList.setAdapter(couponListAdapter);

        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogCouponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row tap sends its own claim request and leaves the dialog open, so several
                // coupons can be claimed from one dialog.
                new ReceiveCouponTask().execute(couponList.get(position).getCouponId());
            }
        });
    }

    /**
     * 领取优惠券结果
     */
    class ReceiveCouponTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            return requestReceive(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            showReceiveResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Builds form pairs with the user's uid and token, or empty strings when nobody is logged
         * in, and posts them; any exception leaves the result null.
         */
        protected JSONObject requestReceive(String... params) {
            JSONObject result = null;
            try {
                currentUser = BaseApplication.getInstance().getUserInfo();
                List<BasicNameValuePair> postData = new ArrayList<BasicNameValuePair>();
                postData.add(new BasicNameValuePair("sblx", "1"));
                postData.add(new BasicNameValuePair("ver", "1.1"));
                postData.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if (currentUser != null) {
                    postData.add(new BasicNameValuePair("uid", currentUser.getUid()));
                    postData.add(new BasicNameValuePair("token", currentUser.getToken()));
                } else {
                    postData.add(new BasicNameValuePair("uid", ""));
                    postData.add(new BasicNameValuePair("token", ""));
                }
                postData.add(new BasicNameValuePair("couponId", params[0]));

                result = ReceiveCouponApi.request(postData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Retcode "1" reports success, "401" sends the user to login, any other code shows the
         * server's retmsg, and a null result shows the generic empty-result message.
         */
        protected void showReceiveResult(JSONObject result) {
            super.onPostExecute(result);
            if (null != result) {
                if ("1".equals(result.optString("retcode"))) {
                    ToastUtils.showToast(CouponsDetailActivity.this, "恭喜您已经成功领取优惠券");
                } else if ("401".equals(result.optString("retcode"))) {
                    AppUtils.toLogin(CouponsDetailActivity.this);
                } else {
                    ToastUtils.showToast(CouponsDetailActivity.this, result.optString("retmsg"));
                }
            } else {
                Toast.makeText(CouponsDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the activity detail while a non-cancelable progress dialog is shown, then fills the
     * header and starts the first comment load.
     */
    private class DetailLoadTask extends AsyncTask<Void, Void, CouponBusinessData> {

        /**
         * Sends the JSON body with uid but no token. The response is stored in couponDetail as
         * well as returned, so if the request throws, whatever was stored by an earlier load is
         * returned instead.
         */
        protected CouponBusinessData fetchDetail(Void... params) {
            JSONObject postData = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                postData.put("sblx", "1");
                postData.put("ver", "1.1");
                postData.put("zone", AppConfig.cityZone);
                if (currentUser != null) {
                    postData.put("uid", currentUser.getUid());
                } else {
                    postData.put("uid", "");
                }
                postData.put("activityId", couponId);

                couponDetail = CouponDetailApi.request(postData);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return couponDetail;
        }

        @Override
        protected void onPostExecute(CouponBusinessData result) {
            showDetail(result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is built once and reused only until showDetail nulls it.
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(CouponsDetailActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        @Override
        protected CouponBusinessData doInBackground(Void... params) {
            return fetchDetail(params);
        }

        /**
         * A finishing activity returns before the dialog or any view is touched. Otherwise the
         * dialog is dismissed, and a null result shows a toast and stops.
         */
        protected void showDetail(CouponBusinessData result) {
            super.onPostExecute(result);

            if (isFinishing()) {
                return;
            }
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (null == result) {
                Toast.makeText(CouponsDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
                return;
            }

            // The outcome code is read from the shop-name field: "1" fills the screen, "401" goes
            // to login, and anything else shows a toast built from the shop-id field.
            if ("1".equals(result.getShopName())) {
                /*
                 * 加载数据成功之后加载评论
                 */
                new CommentLoadTask().execute();

                titleText.setText(result.getTitle());
                activityTimeText.setText(result.getStartTime());
                // The address view is filled from the end-time field, and the up-time view below
                // from the address field.
                addressText.setText(result.getEndTime());
                if (null != result.getDescription() && result.getDescription().trim().length() > 0) {
                    descLabelText.setVisibility(View.VISIBLE);
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(result.getDescription());
                } else {
                    descLabelText.setVisibility(View.GONE);
                    descText.setVisibility(View.GONE);
                }
                upTimeText.setText(result.getAddress());
                viewCountText.setText(result.getCount() + "");

                // Status 1 shows the claim button and the coupon-claim label; any other status
                // hides the button and shows the in-store label.
                if (1 == result.getStatus()) {
                    activityTypeText.setText("领券优惠");
                    getButton.setVisibility(View.VISIBLE);
                    getButton.setText("领券");
                } else {
                    getButton.setVisibility(View.GONE);
                    activityTypeText.setText("到店优惠");
                }

                showImages(result.getAttachments());

                // goodsList is cleared and refilled rather than replaced, because the grid's click
                // listener reads from this same list.
                if (result.getItems().size() > 0) {
                    goodsGrid.setVisibility(View.VISIBLE);
                    goodsList.clear();
                    goodsList.addAll(result.getItems());
                    goodsAdapter.setCoupons(goodsList);
                } else {
                    goodsGrid.setVisibility(View.GONE);
                }

                // A non-empty image-url field is treated as the shop id and turns on the go-shop
                // button, whose text comes from the extra field.
                if (!("".equals(result.getImageUrl())) && result.getImageUrl() != null) {
                    goShopLayout.setVisibility(View.VISIBLE);
                    goShopButton.setText(result.getExtra());
                    shopId = result.getImageUrl();
                } else {
                    goShopLayout.setVisibility(View.GONE);
                }

            } else if ("401".equals(result.getShopName())) {
                AppUtils.toLogin(CouponsDetailActivity.this);
            } else {
                ToastUtils.showToast(CouponsDetailActivity.this, "请求失败:" + result.getShopId());
            }
        }
    }

    /**
     * 领券
     */
    private class CouponListLoadTask extends AsyncTask<Void, Void, CouponListResult> {

        @Override
        protected CouponListResult doInBackground(Void... params) {
            return fetchCouponList(params);
        }

        @Override
        protected void onPostExecute(CouponListResult result) {
            showCouponList(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Same request shape as the detail load plus the token. The result is stored in
         * couponList, so on an exception the list from any earlier successful request is returned.
         */
        protected CouponListResult fetchCouponList(Void... params) {
            JSONObject postData = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                postData.put("sblx", "1");
                postData.put("ver", "1.1");
                postData.put("zone", AppConfig.cityZone);
                if (currentUser != null) {
                    postData.put("uid", currentUser.getUid());
                    postData.put("token", currentUser.getToken());
                } else {
                    postData.put("uid", "");
                    postData.put("token", "");
                }
                postData.put("activityId", couponId);

                couponList = CouponListApi.request(postData);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return couponList;
        }

        /**
         * Retcode "1" opens the coupon dialog, "401" goes to login, and other codes show retmsg; a
         * finishing activity is ignored.
         */
        protected void showCouponList(CouponListResult result) {
            super.onPostExecute(result);
            if (isFinishing()) {
                return;
            }
            if (null == result) {
                Toast.makeText(CouponsDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
                return;
            }

            if (("1").equals(result.getRetcode())) {
                showCouponDialog(result.getCoupons());
            } else if ("401".equals(result.getRetcode())) {
                AppUtils.toLogin(CouponsDetailActivity.this);
            } else {
                ToastUtils.showToast(CouponsDetailActivity.this, "请求失败:" + result.getRetmsg());
            }
        }
    }

    /**
     * Feeds the event to the fling detector and returns whether the detector consumed it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Turns vertical flings into showing or hiding the bottom bar.
     */
    class FlingListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum vertical travel in pixels before a fling counts.
         */
        final int flingDistance = 100;

        public FlingListener() {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Upward travel above the threshold hides the bar and downward travel shows it: a
            // fling from y=500 to y=350 moves 150 up and hides it, while one from 500 to 560 moves
            // 60 and changes nothing.
            if (e1.getY() - e2.getY() > flingDistance) {
                // 上滑隐藏底部栏
                if (null != bottomLayout) {
                    bottomLayout.setVisibility(View.GONE);
                }
            } else if (e2.getY() - e1.getY() > flingDistance) {
                // 下滑显示底部栏
                if (null != bottomLayout) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
            // Returning false lets the event carry on to the normal handling.
            return false;
        }
    }

    /**
     * Every touch goes to the fling detector first and then through normal dispatch, so flings are
     * seen even when the list consumes the touch; the method then returns false whatever super
     * returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    /**
     * The back key closes an open comment panel and consumes the press; any other key, or back
     * with the panel hidden, goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (View.VISIBLE == sendCommentLayout.getVisibility()) {
                hideCommentInput();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches one page of comments starting at commentStart and either replaces or extends the
     * shown list.
     */
    private class CommentLoadTask extends AsyncTask<Void, Void, CommentListResult> {

        protected CommentListResult fetchComments(Void... params) {
            JSONObject postData = new JSONObject();
            CommentListResult result = null;

            try {
                postData.put("sblx", "1");
                postData.put("ver", "1.1");
                postData.put("zone", AppConfig.cityZone);
                postData.put("activityId", couponId);
                // The offset is sent as a string; the paging fields in the reply decide the next
                // offset.
                postData.put("start", String.valueOf(commentStart));
                postData.put("limit", "");
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (null != user) {
                    postData.put("uid", user.getUid());
                } else {
                    postData.put("uid", "");
                }

                // A failed request leaves the result null, and showComments then only resets the
                // loading state.
                result = CommentApi2.request(postData);

            } catch (Exception e) {
                // a null result is handled in onPostExecute
            }
            return result;
        }

        @Override
        protected CommentListResult doInBackground(Void... params) {
            return fetchComments(params);
        }

        @Override
        protected void onPostExecute(CommentListResult result) {
            showComments(result);
        }

        /**
         * Does nothing if the activity is finishing. On retcode "1" it stores the server's start
         * and total for onLoadMore, and any other code shows a failure toast; both cases end with
         * finishCommentLoad.
         */
        protected void showComments(CommentListResult result) {
            if (isFinishing()) {
                return;
            }
            if (null == result) {
                finishCommentLoad();
            } else {
                if ("1".equals(result.getRetcode())) {
                    commentStart = result.getStart();
                    commentTotal = result.getTotal();

                    // With isLoadingMore the new page is appended to the current list; otherwise
                    // comments is pointed at the returned list and handed to the adapter, so later
                    // appends go into that list.
                    if (isLoadingMore) {
                        comments.addAll(result.getComments());
                    } else {
                        comments = result.getComments();
                        commentAdapter.setComments(comments);
                    }

                    commentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CouponsDetailActivity.this, "获取评论失败", Toast.LENGTH_SHORT).show();
                }
                finishCommentLoad();
            }
        }
    }

    /**
     * Posts the text in the comment box for this activity and, on success, reloads the comments
     * from the first page.
     */
    private class CommentPostTask extends AsyncTask<Void, Void, ApiResult> {
        @Override
        protected ApiResult doInBackground(Void... params) {
            return submitComment(params);
        }

        @Override
        protected void onPostExecute(ApiResult result) {
            onCommentSubmitted(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads commentEdit on the background thread. Token and uid fall back to empty strings
         * when nobody is logged in, and any exception yields a null result.
         */
        protected ApiResult submitComment(Void... params) {
            ApiResult result = null;

            try {

                List<BasicNameValuePair> postData = new ArrayList<BasicNameValuePair>();
                postData.add(new BasicNameValuePair("sblx", "1"));
                postData.add(new BasicNameValuePair("ver", "1.1"));
                postData.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                currentUser = BaseApplication.getInstance().getUserInfo();
                if (currentUser != null) {
                    postData.add(new BasicNameValuePair("token", currentUser.getToken()));
                    postData.add(new BasicNameValuePair("uid", currentUser.getUid()));
                } else {
                    postData.add(new BasicNameValuePair("token", ""));
                    postData.add(new BasicNameValuePair("uid", ""));
                }
                postData.add(new BasicNameValuePair("activityId", couponId));
                postData.add(new BasicNameValuePair("content", commentEdit.getText().toString()));

                result = CommentPostApi.request(postData);

            } catch (Exception e) {
                // a null result is handled in onPostExecute
            }
            return result;
        }

        /**
         * A null result shows a failure toast, "401" goes to login, and other codes show the
         * server's retmsg.
         */
        protected void onCommentSubmitted(ApiResult result) {
            if (isFinishing()) {
                return;
            }
            if (null == result) {
                Toast.makeText(CouponsDetailActivity.this, "评论失败", Toast.LENGTH_LONG).show();
            } else {
                // Code = 1 成功 401 token失败
                if ("1".equals(result.getRetcode())) {
                    commentEdit.setText("");
                    Toast.makeText(CouponsDetailActivity.this, "评论成功", Toast.LENGTH_LONG).show();
                    hideCommentInput();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                    // Resetting the offset and re-enabling load-more makes the following
                    // CommentLoadTask replace the list from the start, unless isLoadingMore is
                    // still set.
                    commentStart = 0;
                    commentList.setPullLoadEnable(true);
                    new CommentLoadTask().execute();
                } else if ("401".equals(result.getRetcode())) {
                    AppUtils.toLogin(CouponsDetailActivity.this);
                } else {
                    Toast.makeText(CouponsDetailActivity.this, result.getRetmsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Callback given to ShareHelper: message code 0 shows the authorization-failure toast, other
     * codes show nothing, and every message counts as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = "";
            switch (message.what) {

                case 0:
                    result = "授权失败";
                    break;

                default:
                    break;
            }
            if (!("".equals(result))) {
                ToastUtils.showToast(CouponsDetailActivity.this, result);
            }
            return true;
        }
    });

    /**
     * Clears both loading flags and ends the list's refresh and load-more states; runs after every
     * comment response, including a failed one.
     */
    private void finishCommentLoad() {
        isLoadingMore = false;
        isRefreshing = false;
        commentList.stopRefresh();
        commentList.stopLoadMore();
    }

    /**
     * Resets paging and reloads the whole detail; the fresh comment page then arrives through
     * showDetail's CommentLoadTask and replaces the list because isLoadingMore is false.
     */
    @Override
    public void onRefresh() {
        commentStart = 0;
        isLoadingMore = false;
        isRefreshing = true;
        commentList.setPullLoadEnable(true);
        commentList.setPullIsEnable(false);
        new DetailLoadTask().execute();
    }

    @Override
    public void onLoadMore() {
        // When the offset has reached the total, for example start 20 with total 20, load-more is
        // turned off, an end-of-comments toast is shown and no request is sent.
        if (commentStart >= commentTotal) {
            commentList.setPullLoadEnable(false);
            commentList.setPullIsEnable(false);
            ToastUtils.showToast(this, "无更多评论了");
            finishCommentLoad();
        } else {
            // Otherwise the next page is requested from commentStart and appended in showComments.
            isLoadingMore = true;
            isRefreshing = false;
            new CommentLoadTask().execute();
        }
    }
}
