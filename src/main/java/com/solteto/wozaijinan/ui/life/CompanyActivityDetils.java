/*
 * Shows a list of AdItem activities loaded through AdListParser in a background task. initViews
 * wires the views and starts a LoadActivitiesTask at once. onRefresh and onLoadMore set the
 * refreshing and loadingMore flags and start another task. Each task builds the request in
 * doInBackground and passes the parsed items to showActivities on the main thread. showActivities
 * reads those flags to decide whether to replace or append allActivities and whether to stop the
 * pull indicators.
 */
package com.solteto.wozaijinan.ui.life;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdListParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.ui.adapter.ActivitiesAdapter2;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyActivityDetils extends BaseActivity implements XListView.XListViewListener {

    private XListView listView;
    private Button backButton;
    private ActivitiesAdapter2 adapter;
    /**
     * Mode flags read by showActivities. The first load leaves both false, so it replaces the list
     * without stopping any indicator.
     */
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * startFlag is reset to "0" on refresh; when it equals endFlag, showActivities turns both pull
     * gestures off, and otherwise on.
     */
    private String endFlag, startFlag = "0";
    private List<AdItem> adapterItems;
    List<AdItem> allActivities;
    private TextView titleText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_activities_detils);
        initViews();
    }

    public void initViews() {
        titleText=(TextView)  findViewById(R.id.titlename_txt);
        titleText.setText("公司活动详情");
        adapterItems = new ArrayList<AdItem>();
        allActivities = new ArrayList<AdItem>();
        backButton = (Button) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new CompanyBackListener(this));
        listView = (XListView) findViewById(R.id.activities_listview);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        adapter = new ActivitiesAdapter2(this, adapterItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CompanyItemClickListener(this));
        LoadActivitiesTask loadActivitiesTask = new LoadActivitiesTask();
        loadActivitiesTask.execute();
    }


    private void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadingMore = false;
        startFlag = "0";
        LoadActivitiesTask loadActivitiesTask = new LoadActivitiesTask();
        loadActivitiesTask.execute();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        LoadActivitiesTask loadActivitiesTask = new LoadActivitiesTask();
        loadActivitiesTask.execute();
    }

    class LoadActivitiesTask extends AsyncTask<Void, Void, List<AdItem>> {


        List<AdItem> cachedItems;

        @Override
        protected List<AdItem> doInBackground(Void... params) {
            return fetchActivities(params);
        }

        @Override
        protected void onPostExecute(List<AdItem> result) {
            showActivities(result);
        }

        protected List<AdItem> fetchActivities(Void... params) {
            // Request body: fixed sblx, ver, start, location and isown values plus
            // AppConfig.cityZone, so every task sends the same start of "0".
            JSONObject obj = new JSONObject();
            try {
                obj.put("sblx", "1");
                obj.put("ver", "5.4");
                obj.put("zone", AppConfig.cityZone);
                obj.put("start","0");
                obj.put("location","2");
                obj.put("isown","1");

                return AdListParser.requestAdList(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any exception has been printed; the task then hands cachedItems to
            // showActivities.
            return cachedItems;
        }

        protected void showActivities(List<AdItem> result) {

            // A non-empty result replaces allActivities on the first load or on a refresh, and is
            // appended on load-more. The adapter is given only this batch.
            if (result != null && result.size() > 0) {
                if (!loadingMore) {
                    allActivities.clear();
                    allActivities.addAll(result);
                } else {
                    allActivities.addAll(result);
                }

                adapter.setActivities(result);
                adapter.notifyDataSetChanged();
                // Only user-started loads have an indicator to stop.
                if ((refreshing || loadingMore)) {
                    finishLoading();
                }
                if (startFlag.equals(endFlag)) {
                    listView.setPullLoadEnable(false);
                    listView.setPullIsEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                    listView.setPullIsEnable(true);
                }
            } else {
                // An empty or missing result still ends any pull in progress. It turns pulling off
                // if the pull was a load-more, and it always shows the no-data toast.
                if ((refreshing || loadingMore)) {
                    finishLoading();
                }
                if (loadingMore) {
                    listView.setPullLoadEnable(false);
                    listView.setPullIsEnable(false);
                }
                ToastUtils.showBottomToast(CompanyActivityDetils.this, "暂无数据");
            }
        }
    }
}
