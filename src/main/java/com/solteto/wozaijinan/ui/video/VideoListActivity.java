/*
 * Shows a paged grid of videos fetched from the server, filtered by the category, search keyword
 * and recommended flag taken from the launching intent. Every load runs through VideoListTask:
 * onCreate, pull-down refresh and a search reset the offset and replace the list, while pull-up
 * sets loadingMore and appends the next page. The server's reply supplies the next offset and the
 * total, which decide whether the footer stays visible and whether another page is requested.
 * ItemClickListener and SearchClickListener read and write the package-private fields directly, so
 * those fields are state shared among the three classes.
 */
package com.solteto.wozaijinan.ui.video;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.WeishiListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.data.VideoListResult;
import com.solteto.wozaijinan.ui.adapter.VideoGridAdapter;
import com.solteto.wozaijinan.ui.center.PullToRefreshView;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {
    // 标题
    private String title;
    TextView titleText;
    private TextView searchButton;
    EditText searchEdit;


    private String categoryId;
    /**
     * Also set from the search box by SearchClickListener; when it is null, no keywords key is
     * sent.
     */
    String searchKey;// 搜索关键字
    /**
     * Sent as ifrecomment; stays 0 when the intent carries no value.
     */
    private int recommended = 0;// 是否推荐
    /**
     * Total reported by the last successful reply; it is 0 until then, so a pull-up before any
     * reply only shows the end toast.
     */
    private int total = 0;
    /**
     * Start index sent with the next request; after each successful reply it holds the offset the
     * server returned, not a locally counted value.
     */
    int offset = 0;// 偏移量
    private PullToRefreshView refreshView;
    private GridView gridView;
    /**
     * Changed only in place with clear and addAll, never replaced, because the adapter was given
     * this instance.
     */
    List<VideoInfo> videoList = new ArrayList<VideoInfo>();
    private VideoGridAdapter adapter;

    /**
     * true means the running request appends a page without a dialog; false means it replaces the
     * list and shows the dialog.
     */
    boolean loadingMore = false;// 是否为加载更多数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list_layout);
        categoryId = getIntent().getStringExtra("categoryId");
        searchKey = getIntent().getStringExtra("searchkey");
        recommended = getIntent().getIntExtra("recommended", 0);
        title = getIntent().getStringExtra("title");
        initViews();

        // The first request starts only after initViews, because showResult uses refreshView and
        // the adapter created there.
        new VideoListTask().execute();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText(title);
        searchButton = (TextView) findViewById(R.id.search_txt);
        searchButton.setVisibility(View.VISIBLE);
        initSearchListener();
        searchEdit = (EditText) findViewById(R.id.search_edit);
        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        // The footer stays hidden until a reply shows that more rows remain.
        refreshView.setFootVisibility(View.GONE);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        gridView = (GridView) findViewById(R.id.grid);
        adapter = new VideoGridAdapter(this, videoList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * 初始化搜索监听
     */
    private void initSearchListener() {
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this));
        }
    }

    /**
     * 上拉加载更多回调
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The flag is set before the check so that any fetch runs in append mode; for example,
        // offset 20 with total 45 fetches another page, while offset 45 with total 45 only resets
        // the footer and shows the end toast.
        loadingMore = true;
        if (offset >= total) {
            refreshView.resetFooter();
            ToastUtils.showBottomToast(this, "已经到最后了");
        } else {
            new VideoListTask().execute();
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefresh() {
        refreshView.resetFooter();
        refreshView.resetHeader();
    }

    /**
     * 下拉刷新数据回调
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down starts over from offset 0 in replace mode.
        loadingMore = false;
        offset = 0;
        new VideoListTask().execute();
    }

    /**
     * 请求列表数据的异步操作
     */
    class VideoListTask extends AsyncTask<Void, VideoListResult, Object> {
        /**
         * Each task has its own dialog; it is created for every request but shown only in replace
         * mode.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(VideoListActivity.this);
            progressDialog.setMessage("正在加载数据...");
            if (!loadingMore) {
                progressDialog.show();
            }
        }

        @Override
        protected Object doInBackground(Void... params) {
            return requestVideos(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((VideoListResult) result);
        }

        /**
         * 请求列表数据
         */
        protected VideoListResult requestVideos(Void... params) {
            JSONObject object = new JSONObject();
            try {
                // Builds the JSON request body; a guest sends uid and token as empty strings, so
                // both keys are always present.
                object.put("sblx", "1");
                object.put("ver", "5.4");
                object.put("zone", AppConfig.cityZone);
                UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    object.put("uid", userInfo.getUid());
                    object.put("token", userInfo.getToken());
                } else {
                    object.put("uid", "");
                    object.put("token", "");
                }
                if (categoryId != null) {
                    object.put("categoryid", categoryId);
                }
                if (searchKey != null) {
                    object.put("keywords", searchKey);
                }
                object.put("ifrecomment", recommended);
                object.put("start", offset);
                // Any JSON or network error is caught below and becomes null, which showResult
                // reports with a toast.
                VideoListResult result = WeishiListApi.fetchWeishiList(object);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * 显示结果
         */
        protected void showResult(VideoListResult result) {
            // Header and footer are reset before anything else, so the refresh indicator stops
            // even when the request failed.
            finishRefresh();
            if (VideoListActivity.this != null && !VideoListActivity.this.isFinishing()) {
                progressDialog.dismiss();
                if (result == null) {
                    Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
                    return;
                }
                // Only status "1" counts as success; any other status shows the server's message
                // instead.
                if ("1".equals(result.getStatus())) {
                    offset = result.getOffset();
                    total = result.getTotal();
                    // For example, offset 40 with total 40 hides the footer, while offset 20 with
                    // total 40 shows it.
                    if (offset >= total) {
                        refreshView.setFootVisibility(View.GONE);
                    } else {
                        refreshView.setFootVisibility(View.VISIBLE);
                    }
                    // A successful reply with a null list leaves the grid as it is.
                    if (result.getVideoList() != null) {
                        // In replace mode the old rows are cleared first; in append mode the new
                        // page goes after them.
                        if (!loadingMore) {
                            videoList.clear();
                        }
                        videoList.addAll(result.getVideoList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(BaseApplication.getInstance().getApplicationContext(),
                            "" + result.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

}
