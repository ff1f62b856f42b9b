/*
 * Shows a paged list of product messages. A fresh first page loads on each resume and on refresh,
 * and pulling up fetches the next page. LoadProductMessagesTask builds a JSON request off the main
 * thread, calls MessageApi, and on the main thread either replaces or appends to items, the list
 * shared with the adapter and the row click listener. pageOffset and totalCount come from the last
 * page returned, and the isRefreshing and isLoadingMore flags must be set before a task is
 * created, because the task reads them when it is built.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MessageApi;
import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.MessageBoardAdapter3;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductMessageListFragment extends BaseFragment
        implements XListView.XListViewListener {

    private XListView listView;
    private ImageView dataNullView;
    private boolean isRefreshing;
    private boolean isLoadingMore;

    private MessageBoardAdapter3 adapter;

    /**
     * ProductMessageItemClickListener reads rows from this list by position, and the adapter is
     * built on this same list.
     */
    List<NotifyRecord> items = new ArrayList<NotifyRecord>();


    /**
     * Sent as "start" in the next request and then replaced by the offset the returned page
     * reports.
     */
    private int pageOffset = 0;
    /**
     * Total reported by the last page; it stays -1 until a page arrives.
     */
    private int totalCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at offset 0 as a non-append load, so coming back to the screen
        // replaces the rows instead of adding to them.
        pageOffset = 0;
        isRefreshing = false;
        isLoadingMore = false;

        new LoadProductMessagesTask().execute();

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.activity_center_my_product_message, container, false);

        listView = (XListView) rootView.findViewById(R.id.listview);
        // Pull-up loading stays on. setPullIsEnable is turned on only in onRefresh and off again
        // here and in stopListLoading.
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        listView.setXListViewListener(this);

        dataNullView = (ImageView) rootView.findViewById(R.id.data_null);

        adapter = new MessageBoardAdapter3(getActivity(), items);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ProductMessageItemClickListener(this));

        return rootView;
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the load, so one
     * call serves every completion path.
     */
    private void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetFooter();
        listView.setPullIsEnable(false);
    }

    @Override
    public void onRefresh() {
        // Clearing isLoadingMore and the offset before the task is built makes that task replace
        // items.
        isLoadingMore = false;
        isRefreshing = true;

        pageOffset = 0;


        listView.setPullIsEnable(true);
        new LoadProductMessagesTask().execute();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        isRefreshing = false;

        // Stops once the offset reaches the total. For example, offset 20 with total 20 stops,
        // while offset 20 with total 35 fetches the next page. Before any page arrives, totalCount
        // is -1, so a load-more stops at once.
        if (pageOffset >= totalCount) {
            listView.setPullIsEnable(false);
            stopListLoading();
        } else {
            new LoadProductMessagesTask().execute();
        }
    }

    class LoadProductMessagesTask extends
            AsyncTask<Void, Void, MessagePage> {
        /**
         * Captured when the task object is built, so a flag changed after that does not affect a
         * task already running.
         */
        private final boolean append = isLoadingMore;

        protected void onPreExecute() {
            super.onPreExecute();

        }

        ;

        /**
         * Runs on a worker thread. With no logged-in user, uid and token are sent as empty
         * strings. Any exception is printed and null is returned, which showProducts treats as no
         * page.
         */
        protected MessagePage doInBackground(Void... params) {
            MessagePage messagePage = null;

            JSONObject jobj = new JSONObject();
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();

            try {
                jobj.put("sblx", "1");
                jobj.put("ver", "5.4");
                jobj.put("zone", AppConfig.cityZone);
                if (userInfo != null) {
                    jobj.put("uid", userInfo.getUid());
                    jobj.put("token", userInfo.getToken());
                } else {
                    jobj.put("uid", "");
                    jobj.put("token", "");
                }
                // pageOffset is read here off the main thread. It is written only on the main
                // thread, in onResume, onRefresh and showProducts.
                jobj.put("start", pageOffset);

                String userId = getActivity().getSharedPreferences("user_pre", Activity.MODE_PRIVATE).getString("userid", "");
                messagePage = MessageApi.getMessageList(jobj, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return messagePage;
        }

        protected void onPostExecute(MessagePage page) {

            showProducts(page);
        }

        ;

        /**
         * Does no UI work once the fragment has no activity or the activity is finishing. A null
         * page leaves items and both counters unchanged but still stops the loading indicators.
         */
        protected void showProducts(MessagePage msgPage) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (msgPage != null) {
                    pageOffset = msgPage.getOffset();
                    totalCount = msgPage.getTotal();

                    // This local hides the field of the same name, so the fragment's list is
                    // reached through ProductMessageListFragment.this.
                    List<NotifyRecord> items = msgPage.getList();

                    if (items != null && items.size() > 0) {
                        dataNullView.setVisibility(View.GONE);

                        // A non-append load replaces the rows, and a load-more adds the new ones
                        // after the existing rows.
                        if (!append) {
                            ProductMessageListFragment.this.items.clear();
                            ProductMessageListFragment.this.items.addAll(items);
                        } else {
                            ProductMessageListFragment.this.items.addAll(items);
                        }

                        // setData is given the same list object the adapter was created with.
                        adapter.setData(ProductMessageListFragment.this.items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the empty image; on resume or refresh it also
                        // clears the existing rows.
                        if (!append) {
                            ProductMessageListFragment.this.items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        dataNullView.setVisibility(View.VISIBLE);

                    }
                }

                stopListLoading();
            }

        }

    }
}
