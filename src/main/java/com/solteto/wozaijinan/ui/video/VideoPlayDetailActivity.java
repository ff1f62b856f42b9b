/*
 * Shows one video's detail screen from a "videoId" intent extra: it fetches the video's details,
 * then its comments, and lets the user play, share or comment on the video and open recommended
 * videos. onCreate starts LoadVideoTask, and only a detail response with code "1" starts
 * LoadCommentsTask and fills the header views and the recommended strip. The comment list is an
 * XListView whose first row is the inflated detail header. Its refresh and load-more callbacks
 * share commentStart, commentTotal and loadingMore with LoadCommentsTask, which replaces or
 * appends the comment list depending on loadingMore. SendCommentTask posts a comment and, on
 * success, puts a locally built entry at the top instead of reloading.
 */
package com.solteto.wozaijinan.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.CommentApi;
import com.solteto.wozaijinan.api.VideoApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.Comment;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.VideoDetailResult;
import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.ui.adapter.CommentAdapter;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.widget.XListView;
import com.letv.android.sdk.main.BDVideoPartner;
import com.letv.android.sdk.utp.PlayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情
 */
public class VideoPlayDetailActivity extends BaseActivity implements View.OnClickListener, XListView.OnXListViewListener {
    private TextView publishTimeText;
    private TextView descText;
    private TextView commentCountText;
    private TextView sourceText;

    private RelativeLayout commentLayout;
    private LinearLayout bottomLayout;

    private Button sendButton;
    private Button commentButton;
    private Button shareButton;
    private EditText commentInput;

    private ImageLoaderHelper imageLoader;
    private XListView commentList;
    private CommentAdapter commentAdapter;

    private View headerView;
    private ImageView backButton;
    private ImageView playView;
    private FrameLayout playFrame;
    private LinearLayout recommendedLayout;
    private LinearLayout recommendedContainer;

    /**
     * Shared with CommentAdapter. A non-paging load replaces this reference with the server's list
     * and passes it to the adapter through setComments, so the field and the adapter keep pointing
     * at the same list.
     */
    List<CommentItem3> comments = new ArrayList<CommentItem3>();
    /**
     * Null until LoadVideoTask succeeds; share and play clicks do nothing while it is null.
     */
    VideoInfo videoDetail;
    private String videoId;
    /**
     * Paging offset sent as "start". onRefresh resets it to 0, and each successful comment load
     * overwrites it with the server's start value.
     */
    private int commentStart;
    /**
     * Server's total comment count; onLoadMore stops paging once commentStart reaches it.
     */
    private int commentTotal;
    /**
     * Decides whether onCommentsLoaded appends (true) or replaces (false); finishLoad clears it
     * after every load.
     */
    private boolean loadingMore = false;
    private boolean refreshing = false;

    /**
     * Built anew on each share click; the handler forwards messages to it only while it is
     * non-null.
     */
    private ShareHelper shareHelper = null;

    String draft = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_detail_layout);
        // Read once; every request built by the tasks below sends this value as "id".
        videoId = getIntent().getStringExtra("videoId");
        imageLoader = new ImageLoaderHelper(R.drawable.shangpingmorentu1);
        // Must run before LoadVideoTask starts, because the task's result handler writes into the
        // views looked up here.
        initViews();
        new LoadVideoTask().execute();
    }

    private void initViews() {
        // The header views have to exist before addHeaderView below uses headerView.
        this.initHeaderViews();

        commentList = (XListView) findViewById(R.id.video_detail_comment_List);
        // The detail header becomes the list's first row, so the video details and the comments
        // scroll together.
        commentList.addHeaderView(headerView);
        // Load-more starts enabled. onLoadMore turns it off once every comment is fetched, and
        // onRefresh turns it back on.
        commentList.setPullLoadEnable(true);
        commentList.setPullIsEnable(false);
        commentList.setXListViewListener(this);
        commentAdapter = new CommentAdapter(this, comments);
        commentList.setAdapter(commentAdapter);

        commentInput = (EditText) findViewById(R.id.edittext);
        commentLayout = (RelativeLayout) findViewById(R.id.send_comment_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.coupons_bottom_layout);

        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        commentButton = (Button) findViewById(R.id.comment_btn);
        commentButton.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(this);
    }

    private void initHeaderViews() {
        // Inflated without a parent, because it is attached to the list as a header row rather
        // than to a layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_video_play_detail_header_layout, null);
        backButton = (ImageView) headerView.findViewById(R.id.go_back);
        backButton.setOnClickListener(this);
        playFrame = (FrameLayout) headerView.findViewById(R.id.play_frame);
        playFrame.setOnClickListener(this);
        playView = (ImageView) headerView.findViewById(R.id.play_view);
        sourceText = (TextView) headerView.findViewById(R.id.video_source);
        publishTimeText = (TextView) headerView.findViewById(R.id.video_publish_time);
        descText = (TextView) headerView.findViewById(R.id.video_desc);
        recommendedLayout = (LinearLayout) headerView.findViewById(R.id.recommended_layout);
        recommendedLayout.setOnClickListener(this);
        recommendedContainer = (LinearLayout) headerView.findViewById(R.id.container);
        commentCountText = (TextView) headerView.findViewById(R.id.comment_count);
    }

    /**
     * Rebuilds the recommended strip, one tile per video. A null list leaves the old tiles in
     * place, and any other list clears them first, so repeated loads do not stack tiles.
     */
    private void showRecommended(List<VideoInfo> datas) {
        if (datas == null)
            return;
        recommendedContainer.removeAllViews();
        // Three tiles share this width. For example, on a 1080-px screen where dpToPx returns 60,
        // width is 1020, each tile is 340 px wide, and its image is 340 x 255.
        int width = this.getScreenWidth() - AppUtils.dpToPx(this, 20.0f);
        for (int i = 0; i < datas.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.video_detail_recommended_layout, null);
            ImageView videoImage = (ImageView) view.findViewById(R.id.video_img);
            videoImage.setLayoutParams(new FrameLayout.LayoutParams(width / 3, width / 4));
            TextView playCountText = (TextView) view.findViewById(R.id.play_count);
            TextView videoTitleText = (TextView) view.findViewById(R.id.video_title);
            view.setLayoutParams(new LinearLayout.LayoutParams(width / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            VideoInfo video = datas.get(i);
            imageLoader.displayImage(video.getImageUrl(), videoImage);
            playCountText.setText(video.getPlayCount() + "");
            videoTitleText.setText(video.getTitle());
            // The tag carries the VideoInfo to itemClickListener, which reads it back to get the
            // id to open.
            view.setTag(video);
            view.setOnClickListener(itemClickListener);
            recommendedContainer.addView(view);
        }
    }

    /**
     * Returns the default display's width in pixels; used only to size the recommended tiles.
     */
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * This handler is passed to ShareHelper on each share click. It maps what-codes 31 and 32 to
     * the helper's two keyboard methods and ignores any other code or a null helper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 31) {
                if (shareHelper != null) {
                    shareHelper.oksclosekeyboard();
                }
            } else if (msg.what == 32) {
                if (shareHelper != null) {
                    shareHelper.snskeyboard();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_btn:
            if (videoDetail != null) {
                String videotitle = "";
                // videoDetail is already known to be non-null inside this branch, so the id comes
                // from the loaded video.
                String videoid = videoDetail != null ? videoDetail.getId() : "";
                shareHelper = new ShareHelper(this, this, videoid, handler);
                // The video title is formatted into the share_note string resource to make the
                // share text.
                videotitle = String.format(getResources().getString(R.string.share_note), videoDetail.getTitle().toString());
                shareHelper.share(this, videotitle, videoDetail.getImageUrl());
            }
            break;
        case R.id.comment_btn:
            showCommentInput();
            break;
        case R.id.btn_send:
            // The login check comes first, so a logged-out user is sent to login even if they
            // typed text.
            if (BaseApplication.getInstance().getUserInfo() == null)
                AppUtils.toLogin(this);
            else if (commentInput.getText().toString().trim().equals("")) {
                Toast.makeText(this, "\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9", Toast.LENGTH_LONG).show();
                commentInput.requestFocus();
            } else
                new SendCommentTask().execute();
            break;
        case R.id.play_frame:
            // Playback passes the video's play id, not its detail id, together with the app key,
            // secret and playerCallback.
            if (videoDetail != null)
                PlayUtils.playVideo(this, FREE_APP_KEY, FREE_APP_SECRET, videoDetail.getPlayId(), "", playerCallback, false, 0,
                        "", "");
            break;
        case R.id.go_back:
            this.finish();
            break;
        case R.id.recommended_layout:
            // Opens the video list in recommended mode, with the "recommended" flag set to 1.
            Intent intent = new Intent(VideoPlayDetailActivity.this, VideoListActivity.class);
            intent.putExtra("title", "\u63a8\u8350");
            intent.putExtra("recommended", 1);
            this.startActivity(intent);
            break;
        default:
            break;
        }
    }

    /**
     * Opens the tapped recommended video in a new instance of this activity and finishes the
     * current one, so back returns past both.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VideoInfo info = (VideoInfo) v.getTag();
            Intent intent = new Intent(VideoPlayDetailActivity.this, VideoPlayDetailActivity.class);
            intent.putExtra("videoId", info.getId());
            VideoPlayDetailActivity.this.startActivity(intent);
            finish();
        }
    };

    /**
     * Makes the input box visible and focusable and gives it focus before asking for the keyboard,
     * since the input method shows the keyboard for the focused view.
     */
    private void showCommentInput() {
        commentLayout.setVisibility(View.VISIBLE);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentInput, 0);
    }

    /**
     * Hides only the input box; onCommentSent hides the keyboard separately.
     */
    private void hideCommentInput() {
        commentLayout.setVisibility(View.GONE);
    }

    /********************************************* Play video ***********************************************/
    private static final String FREE_APP_KEY = "YOUR_APP_KEY";
    private static final String FREE_APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Callback handed to the player with each play request; it is built with this activity.
     */
    private BDVideoPartner.Callback playerCallback = new VideoPlayCallback(this);

    class LoadVideoTask extends AsyncTask<Void, Void, VideoDetailResult> {
        @Override
        protected VideoDetailResult doInBackground(Void... params) {
            // Common request fields plus uid and token. A guest sends an empty uid and no token.
            JSONObject p = new JSONObject();
            try {
                p.put("sblx", "1");
                p.put("ver", "1.1");
                p.put("zone", AppConfig.cityZone);

                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    p.put("uid", user.getUid());
                    p.put("token", user.getToken());
                } else {
                    p.put("uid", "");
                }
                p.put("id", videoId);
                // Any exception is printed and turns into a null result, which onVideoDetailLoaded
                // reports with the result_null toast.
                return VideoApi.getVideoDetail(p);
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(VideoDetailResult result) {
            onVideoDetailLoaded(result);
        };

        /**
         * Returns without touching views if the activity is finishing. A non-"1" code shows the
         * server message instead.
         */
        protected void onVideoDetailLoaded(VideoDetailResult result) {
            if (VideoPlayDetailActivity.this == null || VideoPlayDetailActivity.this.isFinishing())
                return;
            if (result == null)
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG)
                        .show();
            else {
                if ("1".equals(result.getCode())) {
                    // Comments load only after a successful detail response. Since onRefresh
                    // zeroes commentStart before this, a refresh reloads comments from the first
                    // page.
                    new LoadCommentsTask().execute();
                    videoDetail = result.getVideo();
                    if (videoDetail != null) {
                        imageLoader.displayImage(videoDetail.getImageUrl(), playView);
                        sourceText.setText(videoDetail.getSource());
                        publishTimeText.setText(videoDetail.getPublishTime());
                        descText.setText(videoDetail.getDescription());
                    }
                    // Recommended tiles are refreshed even when the response carried no video
                    // object.
                    VideoPlayDetailActivity.this.showRecommended(result.getRecommendedList());
                } else
                    Toast.makeText(BaseApplication.getInstance().getApplicationContext(), result.getMessage() + "", Toast.LENGTH_LONG).show();
                super.onPostExecute(result);
            }
        }
    }

    private class SendCommentTask extends AsyncTask<Void, Void, ApiResult> {
        /**
         * Holds the text actually sent, so the inserted comment shows it even though the input is
         * cleared on success.
         */
        private String content;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ApiResult doInBackground(Void... params) {
            ApiResult result = null;
            try {
                List<NameValuePair> nVPairs = new ArrayList<NameValuePair>();
                nVPairs.add(new BasicNameValuePair("sblx", "1"));
                nVPairs.add(new BasicNameValuePair("ver", "1.1"));
                nVPairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    nVPairs.add(new BasicNameValuePair("token", user.getToken()));
                    nVPairs.add(new BasicNameValuePair("uid", user.getUid()));
                } else {
                    nVPairs.add(new BasicNameValuePair("token", ""));
                    nVPairs.add(new BasicNameValuePair("uid", ""));
                }
                nVPairs.add(new BasicNameValuePair("id", videoId));
                nVPairs.add(new BasicNameValuePair("bussType", "1"));
                // Empty parent fields send this as a top-level comment on the video ("bussType"
                // 1).
                nVPairs.add(new BasicNameValuePair("parentId", ""));
                nVPairs.add(new BasicNameValuePair("parentUid", ""));
                String content = commentInput.getText().toString();
                this.content = content;
                nVPairs.add(new BasicNameValuePair("content", content));
                // Exceptions are swallowed, leaving result null; onCommentSent then shows the
                // failure toast.
                result = CommentApi.sendComment(nVPairs);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResult result) {
            onCommentSent(result);
        }

        protected void onCommentSent(ApiResult result) {
            if (VideoPlayDetailActivity.this == null || VideoPlayDetailActivity.this.isFinishing())
                return;
            if (result == null)
                Toast.makeText(VideoPlayDetailActivity.this, "\u8bc4\u8bba\u5931\u8d25", Toast.LENGTH_LONG).show();
            else if ("1".equals(result.getCode())) {
                // On success the input is cleared, the box and keyboard are hidden, and the
                // comment is shown at once without a server reload.
                commentInput.setText("");
                Toast.makeText(VideoPlayDetailActivity.this, "\u8bc4\u8bba\u6210\u529f", Toast.LENGTH_LONG).show();
                hideCommentInput();

                InputMethodManager imm = (InputMethodManager) VideoPlayDetailActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                // The inserted comment is stamped with device time in this format, not a time
                // returned by the server.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String datime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                Comment comment = new Comment();
                comment.setContent(content);
                comment.setTime(datime);
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    comment.setNickName(user.getNickName());
                    comment.setAvatar(user.getAvatar());
                }
                // Placed at index 0 so the new comment appears first. commentTotal and the count
                // text stay unchanged until the next load.
                comments.add(0, comment);
                commentAdapter.notifyDataSetChanged();
            } else if ("401".equals(result.getCode()))
                AppUtils.toLogin(VideoPlayDetailActivity.this);
            else
                Toast.makeText(VideoPlayDetailActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private class LoadCommentsTask extends AsyncTask<Void, Void, CommentListResult> {
        @Override
        protected CommentListResult doInBackground(Void... params) {
            JSONObject p = new JSONObject();
            CommentListResult listResult = null;
            try {
                p.put("sblx", "1");
                p.put("ver", "1.1");
                p.put("zone", AppConfig.cityZone);
                p.put("id", videoId);
                p.put("bussType", "1");
                // The paging offset is sent as a string with an empty "limit", so the page size
                // comes from the server.
                p.put("start", String.valueOf(commentStart));
                p.put("limit", "");
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    p.put("uid", user.getUid());
                } else {
                    p.put("uid", "");
                }
                listResult = CommentApi.getComments(p);
            } catch (Exception e) {
            }
            return listResult;
        }

        @Override
        protected void onPostExecute(CommentListResult result) {
            onCommentsLoaded(result);
        }

        protected void onCommentsLoaded(CommentListResult result) {
            if (VideoPlayDetailActivity.this == null || VideoPlayDetailActivity.this.isFinishing())
                return;
            // A null result only ends the refresh and load-more indicators; no message is shown.
            if (result == null)
                VideoPlayDetailActivity.this.finishLoad();
            else {
                if ("1".equals(result.getCode())) {
                    // The server's start value becomes the next offset. For example, start 20 with
                    // total 45 lets onLoadMore fetch again, while start 45 stops it.
                    commentStart = result.getStart();
                    commentTotal = result.getTotal();
                    commentCountText.setText(getString(R.string.video_comment_count, commentTotal));
                    // Load-more appends to the existing list. Any other load replaces it and
                    // rebinds the adapter to the new list.
                    if (loadingMore) {
                        comments.addAll(result.getComments());
                    } else {
                        comments = result.getComments();
                        commentAdapter.setComments(comments);
                    }
                    commentAdapter.notifyDataSetChanged();
                }
                // Runs for every non-null result, including failure codes, so the indicators
                // always stop.
                VideoPlayDetailActivity.this.finishLoad();
            }
        }
    }

    /**
     * Resets both load flags and stops both list indicators. Every load path ends here, even a
     * load-more that has no more pages.
     */
    private void finishLoad() {
        loadingMore = false;
        refreshing = false;
        commentList.stopRefresh();
        commentList.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        commentStart = 0;
        loadingMore = false;
        refreshing = true;
        commentList.setPullLoadEnable(true);
        commentList.setPullIsEnable(false);
        new LoadVideoTask().execute();
    }

    @Override
    public void onLoadMore() {
        // No request is made once the offset reaches the total. For example, start 45 with total
        // 45 disables load-more and shows a toast.
        if (commentStart >= commentTotal) {
            commentList.setPullLoadEnable(false);
            commentList.setPullIsEnable(false);
            Toast.makeText(this, "\u65e0\u66f4\u591a\u8bc4\u8bba\u4e86", Toast.LENGTH_SHORT).show();
            this.finishLoad();
        } else {
            loadingMore = true;
            refreshing = false;
            new LoadCommentsTask().execute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open comment box first and consumes the key; otherwise normal back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && commentLayout.getVisibility() == View.VISIBLE) {
            hideCommentInput();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
