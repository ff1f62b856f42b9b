/*
 * Edit screen for the shopping cart: it receives the cart rows as the serializable "data" extra,
 * lists them through ShopCartAdapter2, and shows the number of checked product units instead of a
 * price. Rows are removed locally, one at a time with removeItem or by cart id with removeByIds.
 * Each removal also drops a header left with no products, then refreshes the select-all box and
 * the unit total. ShopCarEditTask sends every remaining product row's id, color, specification and
 * amount to the server as one JSON array and, on success, posts message 462 to the handler that
 * the adapter also holds.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ShoppingCartParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ShopCartAdapter2;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyShopingCarEditActivity extends BaseActivity {

    private TextView titleText;
    private TextView rightTitleText;
    private LinearLayout bottomLayout;
    CheckBox selectAllBox;
    private TextView totalText;
    private Button deleteButton;
    private ImageView emptyImage;
    ShopCartAdapter2 editAdapter;
    private ListView listView;

    Resources resources;
    String pendingIds;
    String selectedText;
    int pendingCount;
    Context context = null;
    /**
     * Replaced by the intent extra in onCreate, and later by the adapter's list after each
     * removal.
     */
    private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
    int cartCount = 0;
    String idBuffer = "";
    boolean changed = false;
    private boolean allSelected = true;

    /**
     * Passed to the adapter in initViews; the edit task posts message 462 to it after a successful
     * submit.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ShopingCarEditHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_my_shopingcar_edit);

        context = this;
        resources = context.getResources();
        loadIntentData();

        initViews();
        initListeners();

    }

    /**
     * Has to run before initViews, because the adapter is built from this list; the unchecked cast
     * assumes the sender put an ArrayList of CartItem under "data".
     */
    public void loadIntentData() {
        cartItems = (ArrayList<CartItem>) getIntent().getSerializableExtra(
                "data");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText(getResources().getString(R.string.my_shopingcar));
        rightTitleText = (TextView) findViewById(R.id.title_right_text);
        rightTitleText.setText(getResources().getString(R.string.confirm));
        rightTitleText.setVisibility(View.VISIBLE);

        emptyImage = (ImageView) findViewById(R.id.nulldata_img);
        bottomLayout = (LinearLayout) findViewById(R.id.jiesuanLy);
        listView = (ListView) findViewById(R.id.listview);
        selectAllBox = (CheckBox) findViewById(R.id.all_select);
        selectAllBox.setChecked(false);
        totalText = (TextView) findViewById(R.id.total_product);
        deleteButton = (Button) findViewById(R.id.btn_del);

        editAdapter = new ShopCartAdapter2(this, cartItems);
        listView.setAdapter(editAdapter);
        // The box and unit total start from the checked flags the rows arrived with.
        updateSelectAllState();
        updateTotal();
        editAdapter.setHandler(handler);
    }

    private void initListeners() {

        rightTitleText.setOnClickListener(new ShopingCarEditCheckoutListener(this));

        deleteButton.setOnClickListener(new ShopingCarEditDeleteListener(this));

        selectAllBox.setOnClickListener(new ShopingCarEditSelectAllListener(this));
    }

    /**
     * Same header clean-up as the cart screen: after the row at position is removed, the nearest
     * header above it goes too if it is now last or directly followed by another header. Example:
     * [H0, C1, C2] minus position 2 gives [H0, C1]; H0 is not last and C1 is not a header, so it
     * stays.
     */
    public void removeItem(int position) {
        editAdapter.removeItem(position);
        cartItems = editAdapter.getItems();
        int index = 0;
        for (int i = (position - 1); i >= 0; i--) {
            if (cartItems.get(i).getType() == 0) {
                index = i;
                break;
            }
        }
        // 如果该父级没有子集了，同时删除父级
        if (index != (editAdapter.getCount() - 1)) {
            if (cartItems.get(index + 1).getType() == 0) {
                editAdapter.removeItem(index);
            }
        } else {
            editAdapter.removeItem(index);
        }

        refreshAll();

        if (editAdapter.getCount() > 0) {
            emptyImage.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    final void refreshAll() {
        editAdapter.notifyDataSetChanged();
        updateSelectAllState();
        updateTotal();
    }

    /**
     * Splits a comma-separated id string and makes one pass over the rows per id. Each pass
     * removes the product rows (type 1) whose shoppingCartId CommonTools.containsSubstring matches
     * against the whole id array. Example: "5,9" gives two passes. Headers are never matched
     * directly, but removeItem can take one away with its last product.
     */
    public void removeByIds(String id) {
        String[] arr = id.split(",");
        for (int j = 0; j < arr.length; j++) {
            // The count is re-read at the start of each pass because the previous pass may have
            // shortened the list.
            cartCount = editAdapter.getCount();
            for (int i = 0; i < cartCount; i++) {
                if (editAdapter.getItems().get(i).getType() == 1) {

                    if (CommonTools.containsSubstring(arr, editAdapter
                            .getItems().get(i).getShoppingCartId())) {
                        removeItem(i);
                    }
                }
            }
        }
    }

    /**
     * Checked only if every row, headers included, is checked; an empty list counts as all
     * selected.
     */
    private void updateSelectAllState() {
        allSelected = true;
        cartCount = editAdapter.getCount();
        for (int i = 0; i < cartCount; i++) {
            if (!editAdapter.getItems().get(i).isChecked()) {
                allSelected = false;
                break;
            }
        }

        selectAllBox.setChecked(allSelected);
    }

    /**
     * Adds up the amounts of checked product rows and skips headers. Example: checked rows with
     * amounts 2 and 3 show 5.
     */
    final void updateTotal() {
        cartCount = editAdapter.getCount();
        int totalProducut = 0;
        for (int i = 0; i < cartCount; i++) {
            if (editAdapter.getItems().get(i).getType() == 1
                    && editAdapter.getItems().get(i).isChecked()) {
                totalProducut += editAdapter.getItems().get(i).getAmount();
            }
        }

        totalText.setText(getResources().getString(R.string.total_amount, String.valueOf(totalProducut)));

    }

    /**
     * Builds the list payload in onPreExecute on the main thread, reading the adapter there, and
     * only the submit itself runs in the background.
     */
    class ShopCarEditTask extends AsyncTask<String, Void, JSONObject> {

        private String listJson;

        @Override
        protected void onPreExecute() {
            try {
                JSONArray jsonArray = new JSONArray();
                cartCount = editAdapter.getItems().size();
                int k = 0;
                // Every product row is sent, checked or not; k keeps the array dense because
                // headers are skipped. Example: [H0, C1, C2] puts C1 at 0 and C2 at 1.
                for (int i = 0; i < cartCount; i++) {
                    if (editAdapter.getItems().get(i).getType() == 1) {
                        JSONObject product = new JSONObject();
                        product.put("shoppingCartId",
                                editAdapter.getItems().get(i).getShoppingCartId());
                        product.put("color", editAdapter.getItems().get(i)
                                .getColor());
                        product.put("specification", editAdapter.getItems()
                                .get(i).getSpecification());
                        product.put("amount", editAdapter.getItems().get(i)
                                .getAmount());
                        jsonArray.put(k, product);
                        k++;
                    }
                }
                listJson = jsonArray.toString();
            } catch (Exception e) {

            }
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONObject result = null;
            try {

                // Unlike the cart load, this request goes as form name/value pairs, with the
                // product array as a JSON string under "list".
                List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
                requestParams.add(new BasicNameValuePair("sblx", "1"));
                requestParams.add(new BasicNameValuePair("ver", "5.4"));
                requestParams.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                // A user who is not logged in sends empty uid and token.
                if (user != null) {
                    requestParams.add(new BasicNameValuePair("uid", user.getUid()));
                    requestParams.add(new BasicNameValuePair("token", user.getToken()));
                } else {
                    requestParams.add(new BasicNameValuePair("uid", ""));
                    requestParams.add(new BasicNameValuePair("token", ""));
                }
                requestParams.add(new BasicNameValuePair("list", listJson));

                result = ShoppingCartParser.submitShoppingCart(requestParams);
            } catch (Exception e) {

            }
            // Any exception leaves result null, which handleDeleteResult reports with the
            // result_null toast.
            return result;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handleDeleteResult(result);
        }

        protected void handleDeleteResult(JSONObject result) {
            if (context != null && !MyShopingCarEditActivity.this.isFinishing()) {
                if (result != null) {
                    // optInt gives 0 when retcode is missing or not numeric, which falls to the
                    // default branch; optString then gives an empty message if retmsg is absent.
                    switch (result.optInt("retcode")) {
                        case 1:
                            // The handler is told about the success before the toast is shown.
                            handler.sendEmptyMessage(462);
                            ToastUtils.showCenterToast(context, resources.getString(R.string.modify_suc));
                            break;
                        case 401:
                            // 没有登录拦截
                            AppUtils.showAuthDialog(context);
                            break;
                        default:
                            String retmsg = result.optString("retmsg");
                            Toast.makeText(context, retmsg,
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    ToastUtils.showCenterToast(
                            context,
                            resources.getString(R.string.result_null));
                }

            }
        }
    }

}
