/*
 * Shows the signed-in user's message notifications in a swipeable, pageable list and lets the user
 * open or delete them. LoadMessagesTask fetches one page from the server starting at pageStart;
 * its result either replaces the shared messages list (on resume or refresh) or appends to it (on
 * load-more), as chosen by loadingMore. DeleteMessageTask, started from the swipe menu listener,
 * posts one message id and on success removes that item locally. The messages list is created once
 * in createContentView and handed to the adapter, so every change is followed by
 * notifyDataSetChanged.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MessageListParser;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.data.MessageListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.MessageCommentAdapter;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息通知
 */
public class PersonalMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener {
    private SwipeMenuListView menuListView;

    private UserInfo user = null;

    /**
     * Offset of the next page to request; reset to 0 for a fresh load and replaced by the start
     * value the server returns after each successful page.
     */
    private int pageStart = 0;
    /**
     * True while the current load should append to messages rather than replace them.
     */
    private boolean loadingMore;
    /**
     * Total item count reported by the server; it stays -1 until the first successful page, so an
     * early onLoadMore stops at once because 0 < -1 is false.
     */
    private int totalCount = -1;

    private MessageCommentAdapter adapter = null;
    /**
     * Package-visible so the swipe menu listener can read items by position; this same list object
     * is given to the adapter.
     */
    List<MessageItem> messages = null;

    /**
     * Created lazily by DeleteMessageTask and set back to null after each delete finishes.
     */
    private ProgressDialog progressDialog = null;


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment restarts from the first page in replace mode, so the list is
        // rebuilt rather than appended to.
        pageStart = 0;
        loadingMore = false;

        new LoadMessagesTask().execute();
    }


    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_center_personal_message, container, false);

        menuListView = (SwipeMenuListView) view
                .findViewById(R.id.listview);

        //Swipe menu listview
        MessageMenuCreator creator = new MessageMenuCreator(this);
        menuListView.setMenuCreator(creator);

        menuListView.setOnMenuItemClickListener(new MessageMenuItemClickListener(this));

        menuListView.setPullLoadEnable(true);
        // setPullIsEnable is switched on only in onRefresh, and off again in stopListLoading and
        // when the last page is reached.
        menuListView.setPullIsEnable(false);
        menuListView.setXListViewListener(this);

        menuListView.setOnItemClickListener(this);

        emptyImage = (ImageView) view.findViewById(R.id.data_null);

        // 初始化adapter
        messages = new ArrayList<MessageItem>();
        // The adapter and both tasks share this list, so the tasks mutate it in place rather than
        // replacing it.
        adapter = new MessageCommentAdapter(getActivity(), messages);
        menuListView.setAdapter(adapter);

        return view;
    }

    private ImageView emptyImage;

    @Override
    public void onRefresh() {
        // A refresh fetches the first page again and replaces the current items.
        loadingMore = false;
        pageStart = 0;
        menuListView.setPullIsEnable(true);
        new LoadMessagesTask().execute();
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // Another page is requested only while the server's next start is below its total; e.g.
        // start 20 with total 45 fetches again, while start 45 ends loading.
        if (pageStart < totalCount) {
            new LoadMessagesTask().execute();
        } else {
            menuListView.setPullIsEnable(false);
            stopListLoading();
        }
    }

    /**
     * Ends both the refresh and load-more indicators; called after each load that reaches
     * onPostExecute with a live activity, and when no further page exists.
     */
    private void stopListLoading() {
        menuListView.stopRefresh();
        menuListView.stopLoadMore();
        menuListView.setRefreshTime();
        menuListView.setPullIsEnable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List position 1 maps to messages index 0 here; message types other than the three
        // checked below open nothing.
        MessageItem msg = messages.get(position - 1);
        if ("0".equals(msg.getMessageType())) {// 集娜吧
            Intent intent = new Intent(getActivity(), JiNanbaActivityDetils.class);
            intent.putExtra("postid", msg.getTargetId());
            startActivity(intent);
        } else if ("11".equals(msg.getMessageType())) {//商品
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            intent.putExtra("productId", msg.getTargetId());
            startActivity(intent);
        } else if ("10".equals(msg.getMessageType())) {//微视
            Intent intent = new Intent(getActivity(), VideoWebViewActivity.class);
            // The video screen gets a URL built from the server base, the target id and the fixed
            // sblx value, plus the message title.
            intent.putExtra("viewUrl", AppConfig.serverBaseUrl + "/weishi/?id=" + msg.getTargetId() + "&sblx=1");
            intent.putExtra("title", msg.getTitle());
            startActivity(intent);
//            meassageType 0:集娜吧  11：商品   10：为视；
        }
    }

    /**
     * 获取消息列表数据
     */
    private class LoadMessagesTask extends AsyncTask<Void, Void, MessageListResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MessageListResult doInBackground(Void... params) {
            MessageListResult messageListResult;
            // The user is read again on each run, so a login change between pages is picked up; a
            // null user sends an empty uid and token.
            user = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject postParams = new JSONObject();
                postParams.put("sblx", "1");
                postParams.put("ver", "5.4");
                postParams.put("zone", AppConfig.cityZone);
                if (user != null) {
                    postParams.put("uid", user.getUid());
                    postParams.put("token", user.getToken());
                } else {
                    postParams.put("uid", "");
                    postParams.put("token", "");
                }
                // Only the page offset varies between calls; the other fields are fixed for every
                // request.
                postParams.put("start", pageStart);
                messageListResult = MessageListParser
                        .fetchMessageListPage(postParams);
            } catch (Exception e) {
                // Any failure returns null, which onPostExecute treats as no result and simply
                // stops the loading indicators.
                e.printStackTrace();
                return null;
            }
            return messageListResult;
        }

        @Override
        protected void onPostExecute(MessageListResult result) {
            // All UI work is skipped once the fragment has lost its activity, including stopping
            // the loading indicators.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (result != null) {
                if ("1".equals(result.getStatus())) {
                    // The server's start is stored as the next offset; once it reaches the total,
                    // loading more is switched off.
                    pageStart = result.getStart();
                    totalCount = result.getTotal();
                    if (pageStart >= totalCount) {
                        menuListView.setPullIsEnable(false);
                    }
                    List<MessageItem> msgList = result.getMessageList();
                    // A missing or empty page shows the empty image in place of the list when no
                    // earlier items are kept.
                    if (msgList == null || msgList.size() <= 0) {
                        if (!loadingMore || messages.isEmpty()) {
                            menuListView.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        emptyImage.setVisibility(View.GONE);
                        menuListView.setVisibility(View.VISIBLE);
                        // Refresh and resume replace the items, while load-more appends them after
                        // the existing ones.
                        if (!loadingMore) {
                            messages.clear();
                            messages.addAll(msgList);
                        } else {
                            messages.addAll(msgList);
                        }
                        adapter.setMessages(messages);
                        adapter.notifyDataSetChanged();
                    }
                    // A successful load marks messages as read by zeroing the stored user's unread
                    // count and saving that user back to the application.
                    if (user != null) {
                        user.setUnreadMessageCount(0);
                    }
                    BaseApplication.getInstance().setUserInfo(user);
                } else if ("401".equals(result.getStatus())) {
                    AppUtils.showAuthDialog(getActivity(), "");
                } else {
                    ToastUtils.showBottomToast(BaseApplication.getInstance().getApplicationContext(), "请求失败 : " + result.getMessage());
                }
            }
            stopListLoading();
        }
    }


    /**
     * Deletes one message on the server, identified by the id passed in, while a blocking progress
     * dialog is shown.
     */
    class DeleteMessageTask extends AsyncTask<Void, Void, ApiResult2> {
        private String messageId;

        public DeleteMessageTask(String messageId) {
            this.messageId = messageId;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is built once per delete cycle and is not cancelable, so the user waits
            // for the result before doing anything else.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在删除数据...");
            }
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected ApiResult2 doInBackground(Void... arg) {
            ApiResult2 apiResult = null;
            user = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject postParams = new JSONObject();
                postParams.put("sblx", "1");
                postParams.put("ver", "5.4");
                postParams.put("zone", AppConfig.cityZone);
                if (user != null) {
                    postParams.put("uid", user.getUid());
                    postParams.put("token", user.getToken());
                } else {
                    postParams.put("uid", "");
                    postParams.put("token", "");
                }
                // The id is sent as a one-element JSON array under msgid.
                JSONArray msgId = new JSONArray();
                msgId.put(messageId);
                postParams.put("msgid", msgId);
                apiResult = ResultStatusParser.fetchResultStatus(AppConfig.msgDelApi, postParams);

            } catch (Exception e) {
                // A failure leaves apiResult null, which the result handler reports with a generic
                // error toast.
                Log.e("CollectDataTask", String.valueOf(e.getMessage()));
            }
            return apiResult;
        }

        @Override
        protected void onPostExecute(ApiResult2 result) {
            handleDeleteResult(result);
        }

        /**
         * Runs on the UI thread after the request; it dismisses and clears the progress dialog so
         * the next delete creates a fresh one.
         */
        protected void handleDeleteResult(ApiResult2 result) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                if ("1".equals(result.getStatus())) {
                    // Only the first item with the matching id is removed before the loop stops;
                    // the list is updated locally rather than reloaded from the server.
                    for (int i = 0; i < messages.size(); i++) {
                        MessageItem msg = messages.get(i);
                        if (messageId.equals(msg.getMessageId())) {
                            messages.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if ("401".equals(result.getStatus())) {
                    AppUtils.showAuthDialog(getActivity(), "");
                } else {
                    ToastUtils.showBottomToast(BaseApplication.getInstance().getApplicationContext(), "请求失败 : " + result.getMessage());
                }
            } else {
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
            }
            super.onPostExecute(result);
        }
    }
}
