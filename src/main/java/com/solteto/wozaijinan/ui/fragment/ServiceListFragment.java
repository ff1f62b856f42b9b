/*
 * Shows a paged list of service entries, filtered by a category spinner in the list header.
 * onActivityCreated starts a refresh, and onRefresh resets the paging offset and the radius before
 * running LoadServicesTask. The task sends the offset, the selected type, the radius and the
 * coordinates saved in preferences, then keeps the response's offset and radius for the next page.
 * showServices replaces displayedItems on a refresh, appends to it on load-more, and sets hasMore
 * from the response's offset and total. The package-private listView, tabGroup, displayedItems and
 * selectedType are shared with the Service* listener classes.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.solteto.wozaijinan.api.ServiceListApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ServiceListResult;
import com.solteto.wozaijinan.ui.adapter.LifeServiceAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceListFragment extends BaseFragment implements XListView.XListViewListener {

    private static final String TAG = ServiceListFragment.class.getName();

    XListView listView;
    RadioGroup tabGroup;
    private LifeServiceAdapter adapter;
    ImageView goToTopButton;
    private LinearLayout headerView;
    private TextView searchText = null;
    private Spinner categorySpinner = null;
    /**
     * Holds only the items of the most recent page; the background task replaces or clears it.
     */
    private List<ServiceItem> serviceItems = new ArrayList<ServiceItem>();
    /**
     * All rows shown in the list; the adapter is pointed at this list after each successful load,
     * and item clicks index into it.
     */
    List<ServiceItem> displayedItems = new ArrayList<ServiceItem>();
    /**
     * Stays false until a response reports more rows, so a load-more before the first page arrives
     * ends at once.
     */
    private boolean hasMore = false;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Search radius returned by the server and sent back with the next page request; cleared on
     * refresh.
     */
    private String radius = "";
    String selectedType = "";
    private int offset = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_shopping, container, false);
        listView = (XListView) rootView.findViewById(R.id.list);
        // Pull-up loading is on and pull-down refresh is off.
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        listView.setXListViewListener(this);
        initHeader();
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        listView.addHeaderView(headerView);
        // Starts on serviceItems; showServices later switches the adapter to displayedItems.
        adapter = new LifeServiceAdapter(getActivity(), serviceItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ServiceItemClickListener(this));
        listView.setOnTouchListener(new ServiceTouchListener(this));
        goToTopButton = (ImageView) rootView.findViewById(R.id.go_to_top);
        goToTopButton.setOnClickListener(new ServiceScrollTopListener(this));
        listView.setOnScrollListener(new ServiceScrollListener(this));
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
        // Starts the first load once the hosting activity exists, since the task reads that
        // activity's preferences.
        listView.startRefresh();
    }

    private void initHeader() {
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.search_header, null);
        searchText = (TextView) headerView.findViewById(R.id.search_txt);
        categorySpinner = (Spinner) headerView.findViewById(R.id.search_spi);
        searchText.setVisibility(View.GONE);
        categorySpinner.setVisibility(View.VISIBLE);
        // Spinner positions must line up with the array from getServiceIds, which
        // ServiceSpinnerListener indexes by position.
        fillSpinner(categorySpinner, BaseApplication.getInstance().getServiceNames());
        categorySpinner.setSelection(0, true);
        categorySpinner.setOnItemSelectedListener(new ServiceSpinnerListener(this));
    }

    public void fillSpinner(Spinner spinner, String[] names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setTabGroup(RadioGroup group) {
        this.tabGroup = group;
    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.resetFooter();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadingMore = false;
        // A refresh restarts paging from the first row and drops the radius, so the request
        // carries an empty radius.
        offset = 0;
        radius = "";
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        new LoadServicesTask().execute();
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadingMore = true;
        // hasMore comes from the last response; when it is false, load-more is disabled until the
        // next refresh turns it back on.
        if (!hasMore) {
            listView.setPullLoadEnable(false);
            listView.setPullIsEnable(false);
            stopLoading();
            ToastUtils.showBottomToast(getActivity(), "已经到最后了");
        } else {
            new LoadServicesTask().execute();
        }
    }

    private class LoadServicesTask extends AsyncTask<String, Void, List<ServiceItem>> {
        ServiceListResult result;

        @Override
        protected List<ServiceItem> doInBackground(String... params) {
            ServiceListApi api = new ServiceListApi();
            JSONObject jsonParams = new JSONObject();
            result = new ServiceListResult();
            try {
                jsonParams.put("sblx", "1");
                jsonParams.put("ver", "5.4");
                jsonParams.put("zone", AppConfig.cityZone);
                // Coordinates are read as strings from the "user_pre" preferences and default to
                // "0.0" when absent.
                jsonParams.put("latitude", getActivity().getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("latitude", "0.0"));
                jsonParams.put("longitude", getActivity().getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("longitude", "0.0"));
                jsonParams.put("start", offset);
                jsonParams.put("type", selectedType);
                jsonParams.put("radius", radius);
                result = api.fetchServiceList(jsonParams);

                // A non-empty page replaces serviceItems and supplies the next start offset and
                // radius; for example, start 0 returning offset 20 makes the next load-more ask
                // for start 20. An empty or null response clears serviceItems and returns that
                // empty list, not null, so a refresh shows an empty list rather than the error
                // toast.
                if (result != null && result.getItems().size() > 0) {
                    serviceItems = result.getItems();
                    offset = result.getOffset();
                    radius = result.getRadius();
                } else {
                    if (serviceItems != null) {
                        serviceItems.clear();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                serviceItems.clear();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                serviceItems.clear();
                return null;
            }

            // On an exception serviceItems is cleared and null is returned, so the error is shown.
            return serviceItems;
        }

        protected void onPostExecute(final List<ServiceItem> result) {
            showServices(result);
        }

        /**
         * 展示具体服务
         *
         * @param items
         */
        protected void showServices(final List<ServiceItem> items) {
            // Skips all updates once the activity is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (items != null) {
                // A refresh replaces the shown rows, and a load-more appends the new page.
                if (!loadingMore) {
                    displayedItems.clear();
                    displayedItems.addAll(items);
                } else {
                    displayedItems.addAll(items);
                }
                if (displayedItems.size() == 0) {
                  // 可以显示空列表提示
                }
                adapter.setItems(displayedItems);
                adapter.notifyDataSetChanged();
                if (refreshing || loadingMore) {
                    stopLoading();
                }
                // Here result is the task's ServiceListResult field, not the items argument;
                // hasMore turns false once the returned offset reaches the total, for example
                // offset 45 with total 45.
                if (result != null) {
                    if (result.getOffset() >= result.getTotal()) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            } else {
                // On failure pulling is disabled. Outside load-more, the adapter is also shown the
                // now-cleared serviceItems, which leaves an empty list under the error toast.
                listView.setPullLoadEnable(false);
                listView.setPullIsEnable(false);
                stopLoading();
                if (!loadingMore) {
                    adapter.setItems(serviceItems);
                    adapter.notifyDataSetChanged();
                }
                Toast.makeText(BaseApplication.getInstance().getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }
    }

}
