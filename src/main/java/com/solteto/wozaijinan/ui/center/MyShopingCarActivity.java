/*
 * Shows the user's shopping cart as a paged, swipeable list of header rows (type 0), each followed
 * by its product rows, and keeps the select-all box and the checked total in step with that list.
 * onResume resets paging and starts ShopCarLoadTask, which requests ten rows in the background.
 * The task then either replaces cartItems or appends to it before handing the list to the adapter.
 * onLoadMore asks for further pages until startIndex reaches totalCount. Deletion goes through
 * removeItem, which also drops a header left with no products, and refreshAll then recomputes the
 * select-all state and the price.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ShoppingCartParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.data.CartList;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ShopCartAdapter;
import com.solteto.wozaijinan.util.ScreenMetrics;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own XListView listener for load-more; onItemClick is left empty, and row
 * taps go to the CartItemClickListener set in initListeners.
 */
public class MyShopingCarActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, XListView.XListViewListener {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;

    private TextView titleText;
    private TextView rightTitleText;
    private LinearLayout settlementLayout;
    CheckBox selectAllBox;
    private TextView totalPriceText;
    private Button settlementButton;
    private ImageView emptyImage;
    ShopCartAdapter cartAdapter;
    /**
     * Total row count reported by the server; onLoadMore stops requesting once startIndex reaches
     * it.
     */
    private int totalCount;
    /**
     * When true the next load result is appended to cartItems, when false it replaces them;
     * onResume and onRefresh clear it and onLoadMore sets it.
     */
    private boolean loadingMore;
    Context context;
    Resources resources;
    private SwipeMenuListView cartListView;
    /**
     * Backing list handed to the adapter; removeItem reassigns it to the adapter's own list so
     * later reads see the deletion.
     */
    ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
    /**
     * Filled by collectSelected with checked product rows and the headers that own them.
     */
    ArrayList<CartItem> selectedItems = new ArrayList<CartItem>();
    int itemCount = 0;
    /**
     * Paging cursor sent as "start"; each successful load replaces it with the start the server
     * returns.
     */
    private int startIndex = 0;
    int cartCount = 0;
    int selectedCount = 0;
    private boolean allSelected = true;
    UserInfo currentUser = null;

    /**
     * Given to the adapter in initViews; the load task posts message 457 to it after a successful
     * load.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new CartHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_my_shopingcar);

        context = this;
        resources = context.getResources();

        ScreenMetrics.initScreenMetrics(this);

        initViews();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page and replaces the list instead of
        // appending.
        startIndex = 0;
        loadingMore = false;
        new ShopCarLoadTask().execute();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText(getResources().getString(R.string.my_shopingcar));
        rightTitleText = (TextView) findViewById(R.id.title_right_text);
        rightTitleText.setText(getResources().getString(R.string.edit));
        rightTitleText.setVisibility(View.VISIBLE);
        cartListView = (SwipeMenuListView) findViewById(R.id.listview);
        // Only pull-up load-more is enabled; pull refresh is switched off, so the list itself does
        // not normally call onRefresh.
        cartListView.setPullLoadEnable(true);
        cartListView.setPullIsEnable(false);
        cartListView.setXListViewListener(this);
        cartListView.setPullRefreshEnable(false);
        emptyImage = (ImageView) findViewById(R.id.nulldata_img);
        settlementLayout = (LinearLayout) findViewById(R.id.jiesuanLy);
        selectAllBox = (CheckBox) findViewById(R.id.all_select);
        selectAllBox.setChecked(false);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        // Shows zero before any load; updateTotalPrice later fills in the real sum.
        totalPriceText.setText(getResources().getString(
                R.string.factory_details_price, String.valueOf(0)));
        settlementButton = (Button) findViewById(R.id.btn_settlement);
        // The swipe menu is built with the delete label; clicks on it are handled by the
        // CartSwipeMenuListener set in initListeners.
        CartSwipeMenuCreator creator = new CartSwipeMenuCreator(this, getResources().getString(R.string.delete));

        // set creator
        cartListView.setMenuCreator(creator);
        cartAdapter = new ShopCartAdapter(this, cartItems);
        cartListView.setAdapter(cartAdapter);
        cartAdapter.setHandler(handler);
    }

    /**
     * 绑定事件监听
     */
    private void initListeners() {
        cartListView.setOnItemClickListener(new CartItemClickListener(this));
        /* 设置侧边按钮 */
        cartListView.setOnMenuItemClickListener(new CartSwipeMenuListener(this));

        rightTitleText.setOnClickListener(new CartEditClickListener(this));
        settlementButton.setOnClickListener(new CartSettleClickListener(this));
        selectAllBox.setOnClickListener(new CartSelectAllClickListener(this));
    }

    /**
     * Adds each checked non-header row, plus each header that has at least one checked row before
     * the next header, so a header always comes before its own rows; selectedCount counts only the
     * non-header rows. Example: [H0, C1 checked, C2, H3, C4] adds H0 and C1 and gives
     * selectedCount 1, while H3 is left out because C4 is unchecked.
     */
    final void collectSelected() {
        selectedCount = 0;
        cartCount = cartAdapter.getCount();
        for (int i = 0; i < cartCount; i++) {
            // 父级下有选中的子级时，把父级也加入进去
            if (cartAdapter.getItems().get(i).getType() == 0) {
                boolean isSelected = false;
                // The scan stops at the next header, so only this header's own rows decide whether
                // it is added.
                for (int j = i + 1; j < cartCount; j++) {
                    if (cartAdapter.getItems().get(j).getType() != 0) {
                        if (cartAdapter.getItems().get(j).isChecked()) {
                            isSelected = true;
                        }
                    } else {
                        break;
                    }
                }
                if (isSelected) {
                    selectedItems.add(cartAdapter.getItems().get(i));
                }
            } else {
                if (cartAdapter.getItems().get(i).isChecked()) {
                    selectedItems.add(cartAdapter.getItems().get(i));
                    selectedCount++;
                }
            }

        }
    }

    /**
     * Removes the row at position, then finds the nearest header above it; that header is removed
     * too if it is now the last row or is directly followed by another header. Example: [H0, C1,
     * H2, C3] with position 1 becomes [H0, H2, C3]; H0 is found at 0 and is followed by H2, so it
     * goes as well, leaving [H2, C3]. When no header is found above position, index stays 0.
     */
    public void removeItem(int position) {
        cartAdapter.removeItem(position);
        // Re-read after the removal so the header check below works on the shortened list.
        cartItems = cartAdapter.getItems();
        int index = 0;
        for (int i = (position - 1); i >= 0; i--) {
            if (cartItems.get(i).getType() == 0) {
                index = i;
                break;
            }
        }
        // 如果该父级没有子集了，同时删除父级
        if (index != (cartAdapter.getCount() - 1)) {
            if (cartItems.get(index + 1).getType() == 0) {
                cartAdapter.removeItem(index);
            }
        } else {
            cartAdapter.removeItem(index);
        }

        // The box and the price are recomputed from the changed list.
        refreshAll();

        // A cart emptied by this removal hides the settlement bar and shows the empty image.
        if (cartAdapter.getCount() > 0) {
            emptyImage.setVisibility(View.GONE);
            settlementLayout.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            settlementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest whole pixel: at
     * density 1.5, 15 dp gives 22.5 + 0.5 = 23 px.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    /**
     * Only resets the append flag; no load is started here.
     */
    @Override
    public void onRefresh() {
        loadingMore = false;
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // Once the cursor reaches the reported total, the all-loaded toast is shown, the indicator
        // is stopped and no request is made.
        if (startIndex >= totalCount) {
            Toast.makeText(context, resources.getString(R.string.all_data_search_ok), Toast.LENGTH_SHORT).show();
            stopLoading();
        } else {
            new ShopCarLoadTask().execute();
        }

    }

    /**
     * Ends both the refresh and load-more indicators on the list and stamps the refresh time.
     */
    final void stopLoading() {
        cartListView.stopRefresh();
        cartListView.stopLoadMore();
        cartListView.setRefreshTime();
    }

    /**
     * The box is checked only when every row, headers included, is checked; an empty cart leaves
     * allSelected true, so the box shows as checked.
     */
    private void updateSelectAllState() {
        allSelected = true;
        cartCount = cartAdapter.getCount();
        for (int i = 0; i < cartCount; i++) {
            if (!cartAdapter.getItems().get(i).isChecked()) {
                allSelected = false;
                break;
            }
        }

        selectAllBox.setChecked(allSelected);
    }

    // 获取总价格
    final void updateTotalPrice() {
        // Multiplies price by amount for each checked product row (type 1) in BigDecimal and skips
        // headers. Example: checked rows 12.50 x 3 and 4.00 x 2 give 37.50 + 8.00 = 45.50.
        List<BigDecimal> totalPriceList = new ArrayList<BigDecimal>();
        cartCount = cartAdapter.getCount();
        for (int i = 0; i < cartCount; i++) {
            if (cartAdapter.getItems().get(i).getType() == 1
                    && cartAdapter.getItems().get(i).isChecked()) {
                BigDecimal price = new BigDecimal(
                        cartAdapter.getItems().get(i).getPrice());
                BigDecimal number = new BigDecimal(cartAdapter.getItems()
                        .get(i).getAmount());
                totalPriceList.add(price.multiply(number));
            }
        }
        // BigDecimal.add keeps the larger scale, so starting from a two-decimal zero means an
        // empty selection prints 0.00 and a sum never shows fewer than two decimals.
        BigDecimal balance = new BigDecimal("0.00");
        for (int i = 0; i < totalPriceList.size(); i++) {
            balance = balance.add(totalPriceList.get(i));
        }

        totalPriceText.setText(getResources().getString(
                R.string.factory_details_price, balance));

    }

    /**
     * The adapter is notified first, then the box and the total are recomputed from its rows.
     */
    final void refreshAll() {
        cartAdapter.notifyDataSetChanged();
        updateSelectAllState();
        updateTotalPrice();
    }

    /**
     * A new task is created for every load, so its dialog is built fresh each time;
     * setCancelable(false) keeps it up until handleCartResult dismisses it.
     */
    class ShopCarLoadTask extends AsyncTask<Void, Void, CartList> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(resources.getString(R.string.is_loading_data));
            }

            progressDialog.show();
        }

        @Override
        protected CartList doInBackground(Void... params) {

            JSONObject requestParams = new JSONObject();
            CartList cartList = null;
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {

                requestParams.put("sblx", "1");
                requestParams.put("ver", "5.4");
                requestParams.put("zone", AppConfig.cityZone);
                // A user who is not logged in still sends uid and token, as empty strings.
                if (currentUser != null) {
                    requestParams.put("uid", currentUser.getUid());
                    requestParams.put("token", currentUser.getToken());
                } else {
                    requestParams.put("uid", "");
                    requestParams.put("token", "");
                }
                // Requests ten rows starting from the current cursor.
                requestParams.put("start", startIndex);
                requestParams.put("limit", 10);

                cartList = ShoppingCartParser.fetchShoppingCart(requestParams);
            } catch (Exception e) {
                // Any failure while building or fetching leaves cartList null, and the result
                // handler takes its null branch.
                Log.e("MyShopingCarActivity", "Failed to load shopping cart", e);
            }
            return cartList;
        }

        @Override
        protected void onPostExecute(CartList result) {

            handleCartResult(result);
        }

        protected void handleCartResult(CartList result) {
            // Once the activity is finishing, none of the UI work below runs.
            if (context != null && !MyShopingCarActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (result != null) {
                    if ("1".equals(result.getRetcode())) {
                        // Both paging values are taken from the reply, so the next onLoadMore
                        // continues from the returned start.
                        totalCount = result.getTotal();
                        startIndex = result.getStart();
                        if (!loadingMore) {
                            cartItems.clear();
                            cartItems.addAll(result.getItems());
                        } else {
                            cartItems.addAll(result.getItems());
                        }
                        // Emptiness is judged from the accumulated list, not this page's item
                        // count.
                        if (cartItems.size() > 0) {
                            emptyImage.setVisibility(View.GONE);
                            settlementLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyImage.setVisibility(View.VISIBLE);
                            settlementLayout.setVisibility(View.GONE);
                        }

                        // The adapter gets the same list object each time; message 457 then goes
                        // to the handler.
                        cartAdapter.setItems(cartItems);
                        handler.sendEmptyMessage(457);
                    } else if ("401".equals(result.getRetcode())) {
                        // Return code 401 opens the auth dialog instead of a failure toast.
                        AppUtils.showAuthDialog(context);
                    } else {
                        ToastUtils.showCenterToast(
                                context,
                                resources.getString(R.string.request_fail)
                                        + result.getRetmsg());
                    }

                } else {
                    // A null result empties the list but hides both the empty image and the
                    // settlement bar, unlike a successful load with no rows.
                    cartItems.clear();
                    cartAdapter.notifyDataSetChanged();
                    emptyImage.setVisibility(View.GONE);
                    settlementLayout.setVisibility(View.GONE);
                    ToastUtils.showCenterToast(
                            context,
                            resources.getString(R.string.result_null));
                }
            }

        }
    }
}
