/*
 * Shows a paged list of factory stores from FactoryListParser, filtered by a category spinner in
 * the list header. onActivityCreated reads the cached location and starts a refresh. onRefresh
 * clears the list, sets offset to 0 and total to -1, and runs LoadShopTask, whose result
 * showResult applies on the UI thread. A response with code "1" replaces or extends shops and
 * stores the next offset, the total and the cursor. onLoadMore compares offset with total to
 * decide whether another page exists, and stopLoading clears both mode flags after each shown
 * result.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FactoryListParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.FactoryListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.FactoryStoreListAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShoppingFragment extends BaseFragment implements XListView.XListViewListener {

    private static final String TAG = ShoppingFragment.class.getName();

    XListView listView;
    RadioGroup tabGroup;
    private FactoryStoreListAdapter adapter;
    ImageView goToTopButton;

    private LinearLayout headerView;
    private TextView searchText = null;
    private Spinner categorySpinner = null;

    private UserInfo userInfo;
    private int offset = 0;
    private int total;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Cursor string from the last successful response, passed to the adapter as its server time;
     * it is null until then.
     */
    private String cursor;
    private boolean refreshing;
    private boolean loadingMore;
    String selectedType = "";
    /**
     * List handed to the adapter at creation; refreshes clear it and results fill it, each time
     * followed by notifyDataSetChanged.
     */
    ArrayList<BaseBusinessData> shops = new ArrayList<BaseBusinessData>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_shopping, container, false);
        listView = (XListView) rootView.findViewById(R.id.list);
        // 去掉下拉刷新
        listView.setPullLoadEnable(true);
        // onRefresh restores these settings after a load-more has turned pulling off.
        listView.setPullIsEnable(false);
        listView.setXListViewListener(this);

        initHeader();
        // The header is added before setAdapter, which older Android versions require.
        listView.addHeaderView(headerView);
        adapter = new FactoryStoreListAdapter(getActivity(), shops, cursor);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FactoryItemClickListener(this));
        listView.setOnTouchListener(new FactoryTouchListener(this));
        goToTopButton = (ImageView) rootView.findViewById(R.id.go_to_top);
        goToTopButton.setOnClickListener(new FactoryTopClickListener(this));
        listView.setOnScrollListener(new FactoryScrollListener(this));
        return rootView; 
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @SuppressLint("NewApi")
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the first cached location entry; its "lati" and "longi" values are unboxed, so they
        // must be non-null Double objects or the cast throws. With no entry, a toast reports that
        // location failed and both coordinates stay at 0.0.
        ArrayList<HashMap<String, Object>> bdLocationList = (ArrayList<HashMap<String, Object>>) BaseApplication.getInstance().getCachedValue("locData");
        if (bdLocationList != null && bdLocationList.size() >= 1) {
            HashMap<String, Object> tempHash = bdLocationList.get(0);
            latitude = (double) tempHash.get("lati");
            longitude = (double) tempHash.get("longi");
        } else {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
            latitude = 0.0;
            longitude = 0.0;
        }

        listView.startRefresh();
    }

    private void initHeader() {
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.search_header, null);
        searchText = (TextView) headerView.findViewById(R.id.search_txt);
        categorySpinner = (Spinner) headerView.findViewById(R.id.search_spi);
        searchText.setVisibility(View.GONE);
        categorySpinner.setVisibility(View.VISIBLE);
        fillSpinner(categorySpinner, BaseApplication.getInstance().getFactoryNames());
        categorySpinner.setSelection(0, true);
        categorySpinner.setOnItemSelectedListener(new FactorySpinnerListener(this));
    }

    private void fillSpinner(Spinner spinner, String[] names) {
        // A null or empty name array leaves the spinner without an adapter.
        if (names != null && names.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
    }

    public void setTabGroup(RadioGroup group) {
        this.tabGroup = group;
    }


    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.setRunning(false);
        }

        super.onDestroy();
    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetFooter();
        // Both flags are cleared, so after each shown result neither mode stays active until the
        // next pull callback.
        loadingMore = false;
        refreshing = false;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadingMore = false;
        offset = 0;
        // -1 marks the total as unknown; a load-more before any result then sees offset 0 >= -1
        // and ends at once.
        total = -1;
        // The list empties at once, before the new page arrives.
        shops.clear();
        adapter.notifyDataSetChanged();
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        new LoadShopTask().execute();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        // All rows are loaded once the next offset reaches the total, for example offset 60 with
        // total 60; pull-up is then disabled until the next refresh.
        if (offset >= total) {
            ToastUtils.showBottomToast(getActivity(), "已经到最后了");
            listView.setPullLoadEnable(false);
            listView.setPullIsEnable(false);
            stopLoading();
        } else {
            new LoadShopTask().execute();
        }
    }

    private class LoadShopTask extends AsyncTask<Void, Integer, FactoryListResult> {

        @Override
        protected FactoryListResult doInBackground(Void... params) {
            FactoryListResult result = null;
            try {
                // The user id is sent as "uid", or an empty string when no user info is stored.
                userInfo = BaseApplication.getInstance().getUserInfo();
                new FactoryListResult();
                JSONObject js = new JSONObject();
                js.put("sblx", "1");
                js.put("ver", "5.4");
                js.put("zone", AppConfig.cityZone);
                if (userInfo != null) {
                    js.put("uid", userInfo.getUserId());
                } else {
                    js.put("uid", "");
                }
                js.put("start", offset);
                js.put("limit", "");
                js.put("type", selectedType);
                // Any exception while building or fetching leaves result null, and showResult
                // reports that with the generic toast.
                result = FactoryListParser.fetchFactoryList(js);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        protected void onPostExecute(final FactoryListResult result) {
            // Nothing is shown once the activity is gone or finishing, and stopLoading is then not
            // called either.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            showResult(result);
        }

        /**
         * 展示请求结果
         *
         * @param result
         */
        protected void showResult(FactoryListResult result) {

            if (result != null) {
                if ("1".equals(result.getCode())) { //请求成功
                    // A refresh with shops replaces the list and a load-more appends to it; a
                    // refresh that returns no shops appends nothing, leaving the list that
                    // onRefresh cleared.
                    if (!loadingMore && result.getShops().size() > 0) {
                        shops.clear();
                        shops.addAll(result.getShops());
                    } else {
                        shops.addAll(result.getShops());
                    }
                    adapter.notifyDataSetChanged();
                    // These drive paging: the next load-more starts at nextOffset and stops once
                    // it reaches total.
                    offset = result.getNextOffset();
                    total = result.getTotal();
                    cursor = result.getCursor();
                    adapter.setServerTime(cursor);
                } else { //请求失败
                    // Code "401" opens the auth dialog; other failure codes show the server's
                    // message.
                    if ("401".equals(result.getCode())) {
                        AppUtils.showAuthDialog(getActivity());
                    } else {
                        ToastUtils.showBottomToast(BaseApplication.getInstance().getApplicationContext(), "请求失败 : " + result.getMessage());
                    }

                }
            } else {
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
            }

            // Runs for every shown result, success or failure, so the pull indicators stop and
            // both flags reset.
            stopLoading();
        }
    }

}
