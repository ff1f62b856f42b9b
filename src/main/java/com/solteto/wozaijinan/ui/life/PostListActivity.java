/*
 * Shows the posts of one category, passed in through the launching Intent, as a paged, searchable
 * list with a category header; the activity finishes at once if that category is missing.
 * LoadPostsTask is the only loader: its background half builds the JSON request and stores the
 * server's timeLimit and pagecount, and its main-thread half merges the result into postList and
 * updates the list view. The activity callbacks share state with the task through pageNumber,
 * timeLimit, refreshing, loadingMore and hasMorePages. Search, pull refresh and a successful
 * return from posting all reset to page 1, while load-more advances the page and appends.
 */
package com.solteto.wozaijinan.ui.life;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.PostListJson;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.JinanbaPostAdapter;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRound;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListActivity extends BaseActivity implements View.OnClickListener,
        XListView.XListViewListener {
    /**
     * Backing list handed to the adapter; LoadPostsTask clears or extends it in place and also
     * stores it in the application cache under "jinanbalist".
     */
    List<PostItem> postList = new ArrayList<PostItem>();
    private ImageLoaderHelper imageLoader;

    /**
     * When refreshing and loadingMore are both false, a task shows a blocking progress dialog.
     * loadingMore also decides whether results are appended.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Taken from the server's "pagecount" and compared with pageNumber to set hasMorePages.
     */
    private int pageCount = 0;
    private int pageNumber = 1;
    /**
     * Cursor value returned by the server; it is sent back only when appending a page and is empty
     * for a first-page load.
     */
    private String timeLimit = "";

    private EditText searchEdit;
    private JinanbaPostAdapter adapter;
    private XListView listView;
    ImageView goToTopButton;
    Button postButton;
    private int categoryId;
    private String categoryType;

    private Category categoryData;
    private RelativeLayout headerView;
    /**
     * Copied from the category: mode 1 hides the post button, and the adapter also receives it.
     */
    int listMode;

    private ImageView emptyImage;
    private Context context;
    /**
     * Set by showPosts after a non-empty load; onLoadMore reads it to choose between fetching the
     * next page and closing the footer.
     */
    private boolean hasMorePages;
    private Button backButton;
    private TextView searchTextView;

    // headerView
    private ScaleImageViewRound categoryImage;
    private TextView categoryNameView;
    private TextView categoryDescView;
    private TextView postCountView;
    private TextView commentCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_post_list1);

        context = this;
        Log.d("PostListActivity", "onCreate()");
        imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        categoryData = (Category) getIntent().getSerializableExtra(
                "PostCategoryData");

        // Every later step reads categoryData, so without it the activity ends before any view is
        // built.
        if (categoryData == null) {
            finish();
            return;
        }

        categoryType = categoryData.getCategoryType();
        Log.d("PostListActivity", "categoryType == "
                + categoryType);
        // Must be read before initViews, which uses it for the post button and the adapter.
        listMode = categoryData.getListMode();
        // 添加控件
        initViews();

        // First load: both flags are false, so a progress dialog appears, page 1 is requested and
        // timeLimit is empty.
        new LoadPostsTask().execute(new String[0]);
    }

    @Override
    protected void onPostResume() {
        Log.d("PostListActivity", "onResumeFragments()");
        super.onPostResume();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchTextView = (TextView) findViewById(R.id.search_txt);
        postButton = (Button) findViewById(R.id.post_btn);
        if (listMode == 1) {
            postButton.setVisibility(View.GONE);
        } else {
            postButton.setVisibility(View.VISIBLE);
            postButton.setOnClickListener(this);
        }

        goToTopButton = (ImageView) findViewById(R.id.go_to_top);
        goToTopButton.setOnClickListener(this);

        emptyImage = (ImageView) findViewById(R.id.nulldata_img);

        listView = (XListView) findViewById(R.id.life_listview);
        // The footer load-more is on, while pull refresh stays off here and is switched off again
        // after each refresh.
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        listView.setXListViewListener(this);
        adapter = new JinanbaPostAdapter(this, postList, listMode);
        // Fills the header fields that are set from categoryData a few lines below.
        initHeaderView();
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PostListScrollListener(this));
        listView.setOnTouchListener(new PostListTouchListener(this));
        listView.setOnItemClickListener(new PostListItemClickListener(this));

        categoryNameView.setText(categoryData.getName());
        categoryDescView.setText(categoryData.getDescription());
        postCountView.setText(getApplicationContext().getString(
                R.string.post_count, categoryData.getPostCount()));
        commentCountView.setText(getApplicationContext().getString(
                R.string.post_comment_count, categoryData.getCommentCount()));

        imageLoader.displayImage(categoryData.getImageUrl(), categoryImage);

        searchTextView.setOnClickListener(this);
    }

    private void initHeaderView() {
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.activity_life_post_list_header, null);

        categoryImage = (ScaleImageViewRound) headerView
                .findViewById(R.id.category_image);
        categoryNameView = (TextView) headerView
                .findViewById(R.id.category_name);
        categoryDescView = (TextView) headerView
                .findViewById(R.id.category_des);
        postCountView = (TextView) headerView.findViewById(R.id.post_count);
        commentCountView = (TextView) headerView
                .findViewById(R.id.comment_count);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
            Intent Data) {
        // Request code 1 matches the startActivityForResult call from the post button. A result of
        // 1 reloads page 1 without the append flag and scrolls to the top.
        if (resultCode == 1
                && requestCode == 1) {
            pageNumber = 1;
            timeLimit = "";
            loadingMore = false;
            new LoadPostsTask().execute(new String[0]);
            listView.setSelection(0);
        }
        super.onActivityResult(requestCode, resultCode, Data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PostListActivity", "onResume()");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:

                onBackPress();
                break;
            case R.id.search_txt:
                // An empty keyword is rejected with a toast. Otherwise page 1 is reloaded, and
                // loadPosts sends the search box text as "keywords".
                if ("".equals(searchEdit.getText().toString())) {
                    Toast.makeText(PostListActivity.this, R.string.search_null,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                pageNumber = 1;
                timeLimit = "";
                loadingMore = false;
                new LoadPostsTask().execute(new String[0]);
                break;
            case R.id.go_to_top:
                listView.setSelection(0);
                listView.resetHeader();
                break;
            case R.id.post_btn:
                Intent intent = new Intent(PostListActivity.this, PostingActivity.class);
                // The new post goes to this category's type, and request code 1 is checked in
                // onActivityResult.
                intent.putExtra("categoryType", categoryType);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        AppUtils.saveLocation(this);
        // 刷新时重新定位
        if (BaseApplication.getInstance().locationClient != null) {
            if (BaseApplication.getInstance().locationClient.isStarted()) {
                BaseApplication.getInstance().locationClient.requestLocation();
            } else {
                BaseApplication.getInstance().locationClient.start();
            }
        } else {
            BaseApplication.getInstance().initLocation(getApplicationContext());
        }

        // Setting refreshing to true keeps the progress dialog hidden during a pull refresh. Page
        // 1 and an empty timeLimit make the results replace the list.
        refreshing = true;
        loadingMore = false;
        pageNumber = 1;
        timeLimit = "";
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        new LoadPostsTask().execute(new String[0]);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        // Example: with pageCount 3 and pageNumber 2, hasMorePages is true, so page 3 is
        // requested. After it loads, 3 >= 3 sets hasMorePages to false, and the next pull shows
        // the end-of-data toast.
        if (hasMorePages) {
            pageNumber++;
            new LoadPostsTask().execute(new String[0]);
        } else {
            listView.setPullLoadEnable(false);
            listView.setPullIsEnable(false);
            resetListState();
            // 已无更多数据可展示
            ToastUtils.showBottomToast(PostListActivity.this, context
                    .getResources().getString(R.string.all_data_search_ok));
        }
    }

    private void resetListState() {
        // 重置pullLoad和pullRefresh View状态
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetState();
        loadingMore = false;
        refreshing = false;
    }

    /**
     * Raw AsyncTask whose parameters are ignored. Each instance keeps its own dialog, append flag
     * and result.
     */
    class LoadPostsTask extends AsyncTask {

        ProgressDialog progressDialog;
        String extraText;
        boolean appending;
        List<PostItem> loadedPosts;

        @Override
        protected void onPreExecute() {
            // Records the append decision at start, so the merge in showPosts follows the mode the
            // request was made in.
            appending = loadingMore;
            if (!refreshing && !loadingMore && PostListActivity.this != null
                    && !PostListActivity.this.isFinishing()) {
                progressDialog = new ProgressDialog(PostListActivity.this);
                progressDialog.setMessage(context.getResources().getString(
                        R.string.is_loading_data));
                progressDialog.show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return loadPosts((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {

            showPosts((List<PostItem>) result);

        }

        /**
         * Returns null when the server gives no response or any exception occurs, since
         * loadedPosts is set only after a successful parse. As a side effect it updates the
         * activity's timeLimit and pageCount.
         */
        protected List<PostItem> loadPosts(String... args) {
            new PostListJson();

            JSONObject para = new JSONObject();

            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();

            try {
                para.put("sblx", "1");
                para.put("ver", "5.4");
                para.put("zone", AppConfig.cityZone);
                if (userInfo != null) {
                    para.put("uid", userInfo.getUid());
                } else {
                    para.put("uid", "");
                }
                // Coordinates are sent as the stored strings, defaulting to "0.0" when none are
                // saved.
                para.put("latitude",
                        getSharedPreferences("user_pre",
                                Context.MODE_PRIVATE).getString("latitude",
                                "0.0"));
                para.put("longitude",
                        getSharedPreferences("user_pre",
                                Context.MODE_PRIVATE).getString("longitude",
                                "0.0"));
                para.put("page", String.valueOf(pageNumber));
                // The server's timeLimit goes out only with follow-up pages. Page 1 always sends
                // an empty value.
                para.put("timeLimit", appending ? timeLimit
                        : "");
                para.put("type", categoryType);
                para.put("isGood", 0);
                para.put("keywords", searchEdit.getText().toString());
                JSONObject response = PostListJson.fetchPostList(para);
                if (response != null) {
                    if (response.has("timeLimit")) {
                        timeLimit = response.getString("timeLimit");
                    }
                    if (response.has("pagecount")) {
                        // A non-numeric pagecount throws, is caught below, and leaves the result
                        // null, so the load counts as empty.
                        pageCount = Integer.parseInt(response
                                .getString("pagecount"));
                    }

                    loadedPosts = PostListJson.parsePostList(response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return loadedPosts;
        }

        protected void showPosts(List<PostItem> list) {
            // 关闭加载进度框
            if (!refreshing && !loadingMore && PostListActivity.this != null
                    && !PostListActivity.this.isFinishing()
                    && progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // A first-page load replaces the list and an appending load extends it. The adapter is
            // re-pointed at the same list and refreshed either way.
            if (list != null && list.size() > 0) {
                if (!appending) {
                    postList.clear();
                    postList.addAll(list);
                } else {
                    postList.addAll(list);
                }
                adapter.setItems(postList);
                adapter.notifyDataSetChanged();
                BaseApplication.getInstance().putCachedValue("jinanbalist", postList);

                // 判断总页码是否大于当前页码
                if (pageNumber >= pageCount || pageCount == 1) {
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
                emptyImage.setVisibility(View.GONE);

            } else {
                // An empty or failed first-page load clears the list, while an empty appended page
                // keeps what is already shown. In both cases further load-more pulls are disabled.
                if (!appending) {
                    postList.clear();
                }

                adapter.setItems(postList);
                adapter.notifyDataSetChanged();
                listView.setPullLoadEnable(false);
                listView.setPullIsEnable(false);
            }

            // Depends on the whole list, not on this page's result, so an empty appended page does
            // not show the empty image.
            if (postList == null || postList.size() == 0) {
                emptyImage.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
            }

            // Runs last on every path, ending the refresh or load-more indicator that started this
            // task.
            resetListState();

        }

    }

}
