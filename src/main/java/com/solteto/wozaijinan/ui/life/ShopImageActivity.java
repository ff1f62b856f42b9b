/*
 * Screen that lets a merchant pick goods from a grid and send their details back to the posting
 * screen. initViews connects the grid and the upload button to their listeners, then starts
 * LoadShopsTask, which fetches the goods in the background and hands them to the adapter. Grid
 * taps update selectedItems through the adapter. The submit listener then reads selectedItems and
 * shops to fill the six result lists.
 */
package com.solteto.wozaijinan.ui.life;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MerchantApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ShopImageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopImageActivity extends BaseActivity {
	private TextView titleView;
	private GridView shopImageGrid;
	private Button uploadButton;

    /**
     * Built over the initial empty shops list; after a successful load, setItems gives it the
     * fetched list.
     */
    ShopImageAdapter adapter;

    /**
     * Replaced on the background thread by the parsed list whenever the request returns a result.
     */
    List<GoodsItem> shops;

    /**
     * Null until the first grid tap; it maps a grid position to its checked state.
     */
    Map<Integer,Boolean> selectedItems;


    /**
     * Filled only by the submit listener, with one entry per checked item in position order.
     */
    ArrayList<String> shopImageUrls;
    ArrayList<String> commodities;
    ArrayList<String> commodityPrices;
    ArrayList<String> commodityOldPrices;
    ArrayList<String> commodityImgUrls;
    ArrayList<String> commodityNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_image);
		initViews();
	}
	
	public void initViews(){
        shops = new ArrayList<GoodsItem>();
        shopImageUrls = new ArrayList<String>();

        commodities = new ArrayList<String>();
        commodityPrices = new ArrayList<String>();
        commodityOldPrices = new ArrayList<String>();
        commodityImgUrls = new ArrayList<String>();
        commodityNames = new ArrayList<String>();

        adapter = new ShopImageAdapter(this,shops);
        titleView = (TextView) findViewById(R.id.titlename_txt);
        uploadButton = (Button) findViewById(R.id.upload_btn);
        shopImageGrid = (GridView) findViewById(R.id.shop_image_grid);
        titleView.setText("商品图片链接添加");
        shopImageGrid.setAdapter(adapter);
        shopImageGrid.setOnItemClickListener(new ShopImageItemClickListener(this));
        uploadButton.setOnClickListener(new ShopImageSubmitListener(this));
		new LoadShopsTask().execute();
	}


    /**
     * A result of "1" means goods were found, and "0" means an error or an empty list. That code
     * decides the toast and whether the adapter is updated.
     */
    class LoadShopsTask extends AsyncTask<Void, Void, String>{
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(Void... params) {
            String resultCode = "0";
            MerchantApi api = new MerchantApi();
            JSONObject requestJSON = new JSONObject();
            UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
            try {
                api = new MerchantApi();
                requestJSON.put("sblx", "1");
                requestJSON.put("ver", "5.4");
                requestJSON.put("zone", AppConfig.cityZone);
                // Without a signed-in user, uid and shopid are sent as empty strings.
                if (userInfo != null) {
                    requestJSON.put("uid", userInfo.getUserId());
                    requestJSON.put("shopid", userInfo.getShopId());
                } else {
                    requestJSON.put("uid", "");
                    requestJSON.put("shopid","");
                }

                JSONObject result = MerchantApi.requestMerchantRaw(requestJSON);
                // A null result leaves shops unchanged, so the outcome then depends on its earlier
                // size.
                if (result != null) {

                    shops = MerchantApi.parseMerchanGoods(result);
                }
            } catch (Exception e) {
                // Any exception, logged here, returns "0" at once without looking at shops.
                Log.e("ShopImageActivity----->GetStoreListViewAsync", e.getMessage()+ "");
                return resultCode;
            }
            if (shops != null && shops.size() > 0) {
                resultCode = "1";
            }


            return resultCode;
        }

        @Override
        protected void onPostExecute(String resultCode) {

            showResult(resultCode);
        }


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ShopImageActivity.this);
            progressDialog.setMessage("正在加载数据...");

            progressDialog.show();

        }


        /**
         * Runs on the UI thread; the dialog closes before the result is examined, whatever the
         * outcome.
         */
        protected void showResult(String resultCode) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (resultCode.equals("1")) {
                Toast.makeText(getApplicationContext(), "加载完毕", Toast.LENGTH_SHORT).show();
                adapter.setItems(shops);
                adapter.notifyDataSetChanged();


            } else {
                Toast.makeText(getApplicationContext(), "没有符合条件的结果", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
