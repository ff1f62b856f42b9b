/*
 * Lists the comments for one product, named by the "productId" extra, in a pageable XListView.
 * onResume and onRefresh reset the offset and replace the list, and onLoadMore appends the next
 * page until the offset reaches the server total. CommentLoadTask does each fetch off the main
 * thread. Each successful reply updates offset, totalCount and the count text, and the list's
 * loading indicators are stopped after every non-null reply.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ReplyListJson;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.data.CommentList;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentListAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductCommentActivity extends BaseActivity implements XListView.XListViewListener {
    /** 商品Id */
    private String productId;
    /**
     * Start value sent with each request; replaced by the start the server returns.
     */
    private int offset = 0;
    private int totalCount;
    private boolean refreshing;
    /**
     * Decides whether the next result is appended (true) or replaces the list (false).
     */
    private boolean loadingMore = false;
    private XListView listView;
    private TextView titleText;
    private TextView countText;
    private Button editButton;
    private ImageView emptyImage;
    private CommentListAdapter commentAdapter;
    /**
     * The same list object the adapter holds, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<CommentItem2> comments;
    UserInfo currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfactory_order);
        productId = getIntent().getStringExtra("productId");
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("评论");
        // The clear_txt view shows the comment count here, and edit_btn is hidden.
        countText = (TextView) findViewById(R.id.clear_txt);
        countText.setVisibility(View.VISIBLE);
        editButton = (Button) findViewById(R.id.edit_btn);
        editButton.setVisibility(View.INVISIBLE);
        emptyImage = (ImageView) findViewById(R.id.center_bill_null);
        listView = (XListView) findViewById(R.id.list);
        comments = new ArrayList<CommentItem2>();
        commentAdapter = new CommentListAdapter(this, comments);
        listView.setAdapter(commentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pull actions are switched back on here because onLoadMore switches them off when the end
        // is reached.
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(true);
        this.loadingMore = false;
        this.offset = 0;
        new CommentLoadTask().execute();
    }

    /**
     * A pull refresh restarts from offset 0 and replaces the list.
     */
    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(true);
        this.refreshing = true;
        this.loadingMore = false;
        this.offset = 0;
        new CommentLoadTask().execute();
    }

    @Override
    public void onLoadMore() {
        // At the end both pull actions are disabled until onResume or onRefresh enables them
        // again.
        if (this.offset >= this.totalCount) {
            stopLoading();
            listView.setPullIsEnable(false);
            listView.setPullLoadEnable(false);
            ToastUtils.showBottomToast(this, "已经到最后了");
        } else {
            this.refreshing = false;
            this.loadingMore = true;
            new CommentLoadTask().execute();
        }

    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetLoadState();
    }

    class CommentLoadTask extends AsyncTask<Void, Void, CommentList> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // A new task is created for each load, so the dialog is built every time; unlike the
            // cart screen, setCancelable is not called here.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ProductCommentActivity.this);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected CommentList doInBackground(Void... params) {
            JSONObject requestParams = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            CommentList comment = null;
            try {
                requestParams.put("sblx", "1");
                requestParams.put("ver", "5.4");
                requestParams.put("zone", AppConfig.cityZone);
                if (currentUser != null) {
                    requestParams.put("uid", currentUser.getUid());
                    // The token comes from getLoginToken, not getToken as on the cart screens.
                    requestParams.put("token", currentUser.getLoginToken());
                } else {
                    requestParams.put("uid", "");
                    requestParams.put("token", "");
                }
                requestParams.put("goodsId", productId);
                requestParams.put("start", offset);
                // limit is sent as an empty string rather than a number.
                requestParams.put("limit", "");
                comment = ReplyListJson.fetchReplyList(requestParams);
            } catch (Exception e) {
                // A failure leaves comment null, which the result handler shows as the result_null
                // toast.
                e.printStackTrace();
            }
            return comment;
        }

        @Override
        protected void onPostExecute(CommentList result) {
            handleCommentResult(result);
        }

        protected void handleCommentResult(CommentList result) {
            if (ProductCommentActivity.this != null && !ProductCommentActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (result != null) {
                    if ("1".equals(result.getRetcode())) {
                        // Paging values come from the server reply, so the next load-more
                        // continues from the returned start.
                        offset = result.getStart();
                        totalCount = result.getTotal();
                        countText.setText(getResources().getString(R.string.comment_num, result.getTotal()));
                        if (!loadingMore) {
                            comments.clear();
                            comments.addAll(result.getComments());

                        } else {
                            comments.addAll(result.getComments());
                        }
                        // The empty image follows the accumulated list, not this page's size.
                        if (comments.size() == 0) {
                            emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            emptyImage.setVisibility(View.GONE);
                        }
                    } else {
                        // A failed request shows the server's retmsg and leaves the current list
                        // as it was.
                        ToastUtils.showBottomToast(ProductCommentActivity.this, "请求失败 : " + result.getRetmsg());
                    }
                    // The list's loading state is reset for every result; a null result also
                    // shows a toast.
                    stopLoading();
                    super.onPostExecute(result);
                } else {
                    Toast.makeText(ProductCommentActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
                    stopLoading();
                }
            }
        }
    }

}
