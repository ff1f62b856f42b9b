/*
 * Lists the signed-in user's orders in one XListView using offset paging. Each resume asks the
 * list to auto-refresh. onRefresh resets offset to 0 and onLoadMore keeps it; both start
 * LoadOrdersTask, which sends offset as "start" to OrderListApi off the main thread. On success,
 * onOrdersLoaded replaces the list for a refresh or appends to it for load-more, takes the next
 * offset and the total from the response, and toggles the empty image. Every finished load calls
 * stopListRefresh unless the activity is finishing.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.OrderListApi;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.data.OrderListResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.OrderListAdapter;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCenterOrderActivity extends BaseActivity implements XListView.IXListViewListener
{
    private TextView titleText;
    private ImageView emptyView;
    private XListView orderList;
    private List<OrderItem2> orders;
    private OrderListAdapter adapter;

    /**
     * Sent as "start". After each success it becomes result.getStart(), so the server decides
     * where the next page begins. Load-more stops once it reaches totalCount, for example offset
     * 20 with totalCount 20.
     */
    private int offset = 0;
    private int totalCount;
    private boolean isRefresh;
    /**
     * Chooses append over replace in onOrdersLoaded; stopListRefresh clears it after every load,
     * and onRefresh clears it as well.
     */
    private boolean isLoadMore = false;
    private UserInfo user;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_myorder);

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews()
    {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("我的订单");

        emptyView = (ImageView) findViewById(R.id.img_null);
        orderList = (XListView) findViewById(R.id.listview_order);
        orders = new ArrayList<OrderItem2>();
        adapter = new OrderListAdapter(this, orders);
        orderList.setAdapter(adapter);
        orderList.setXListViewListener(this);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Placed in onResume, so the list is asked to refresh on every return to the screen, not
        // only on first display.
        orderList.autoRefresh(); // 自动刷新列表
    }
    @Override
    public void onRefresh()
    {
        orderList.setPullLoadEnable(true);
        orderList.setPullIsEnable(false);
        isRefresh = true;
        isLoadMore = false;
        offset = 0;
        new LoadOrdersTask().execute();
    }

    @Override
    public void onLoadMore()
    {
        // Once offset has caught up with totalCount, no request is sent, and pulling is turned off
        // until the next refresh turns pull-load back on.
        if (offset >= totalCount)
        {
            stopListRefresh();
            orderList.setPullIsEnable(false);
            orderList.setPullLoadEnable(false);
            ToastUtils.showBottomToast(this, "已经到最后了");
            return;
        }
        isRefresh = false;
        isLoadMore = true;
        new LoadOrdersTask().execute();
    }

    // 刷新和加载更多后，停止刷新
    private void stopListRefresh()
    {
        // Stops both indicators whichever one ran and clears isLoadMore, so a later load replaces
        // the list unless onLoadMore sets the flag again.
        orderList.stopRefresh();
        orderList.stopLoadMore();
        orderList.resetState();
        isLoadMore = false;
    }

    class LoadOrdersTask extends AsyncTask<Void, Void, OrderListResult>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected OrderListResult doInBackground(Void... params)
        {
            return fetchOrders(params);
        }

        @Override
        protected void onPostExecute(OrderListResult result)
        {
            onOrdersLoaded(result);
        }

        protected OrderListResult fetchOrders(Void... params)
        {
            JSONObject json = new JSONObject();
            user = BaseApplication.getInstance().getUserInfo();
            OrderListResult result = null;
            try
            {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if (user != null)
                {
                    json.put("uid", user.getUid());
                    json.put("token", user.getToken());
                }
                else
                {
                    json.put("uid", "");
                    json.put("token", "");
                }
                json.put("start", offset);
                // limit is sent as an empty string. Any exception while building or fetching is
                // swallowed and leaves result null, which shows the result_null toast.
                json.put("limit", "");
                result = OrderListApi.getOrderList(json);
            }
            catch (Exception e)
            {
            }
            return result;
        }

        protected void onOrdersLoaded(OrderListResult result)
        {
            // When the activity is finishing, every view update is skipped, including stopping the
            // list indicators.
            if (MyCenterOrderActivity.this == null || MyCenterOrderActivity.this.isFinishing())
            {
                return;
            }
            if (result != null)
            {
                if ("1".equals(result.getCode()))// 获取数据成功
                {
                    // Offset and total come only from a successful response; failures leave them
                    // as they were.
                    offset = result.getStart();
                    totalCount = result.getTotal();
                    if (!isLoadMore)
                    {
                        orders.clear();
                        orders.addAll(result.getOrders());
                    }
                    else
                    {
                        orders.addAll(result.getOrders());
                    }
                    adapter.notifyDataSetChanged();
                    if (orders.size() == 0)
                    {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                else if ("401".equals(result.getCode())) // 用户过期
                {
                    AppUtils.showAuthDialog(MyCenterOrderActivity.this);
                }
                else
                {
                    ToastUtils.showBottomToast(MyCenterOrderActivity.this, "请求失败 : " + result.getMessage());
                }
                // The indicators stop for every non-null result, whatever its code.
                stopListRefresh();
                super.onPostExecute(result);
            }
            else
            {
                Toast.makeText(MyCenterOrderActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
                stopListRefresh();
            }
        }
    }
}
