/*
 * Searches products inside one shop by keyword and lists the results. The view setup binds an
 * XListView to GoodsAdapter over goodsList and wires the back and search buttons. SearchTask shows
 * a progress dialog, then on a background thread builds a JSON request from fixed fields, the
 * "inshopid" and "category" intent extras and the edit text, fetches it through ProductListRequest
 * and parses the reply into goodsList. On the UI thread it hands the list to the adapter and
 * installs the item click listener, or clears the list and shows a toast when nothing matched.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ProductListRequest;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ProductItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.ui.business.waterfall.XListView;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchGoodsResultInshopActivity extends BaseActivity {
	private ImageView backButton;
	private ImageLoaderHelper imageLoader;
	GoodsAdapter adapter;
	private String keyword;
	
	/**
	 * 搜索编辑框
	 */
	EditText searchEdit;
	
	/**
	 * 点击搜索的按钮
	 */
	private TextView searchButton;	
	/**
	 * 查询到的商品列表
	 */
	private XListView listView = null;
	/**
	 * SearchTask replaces this reference on each run, so the adapter only sees new results after
	 * setGoods is called.
	 */
	List<ProductItem> goodsList = new ArrayList<ProductItem>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchgoodsresult);
		initViews();
	}
	
	private void initViews() {
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		//搜索框上的返回按钮
		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new SearchGoodsBackClickListener(this));
		
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setHint("寻找您想要的宝贝");	
		
		searchButton = (TextView) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new SearchGoodsClickListener(this));
		
		//查询结果的商品列表
		listView = (XListView) findViewById(R.id.list);
		// The adapter starts out holding this same empty list.
		adapter = new GoodsAdapter(getApplicationContext(), goodsList);
		listView.setAdapter(adapter);
	}
	
	public class GoodsAdapter extends BaseAdapter {
		private XListView listView;
		/**
		 * The constructor always overwrites this initial list.
		 */
		private List<ProductItem> goods = new ArrayList<ProductItem>();
		private Context context;

		public GoodsAdapter(Context context, List<ProductItem> goods) {
			this.context = context;
			this.goods = goods;
		}

		@Override
		public int getCount() {
			
			return goods.size();
		}

		@Override
		public Object getItem(int position) {
			
			return goods.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		/**
		 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to
		 * redraw.
		 */
		public void setGoods(List<ProductItem> goods) {
			this.goods = goods;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are inflated once and then recycled, with the holder cached in the view's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.fragment_secondhand_item, null);
				ViewHolder holder = new ViewHolder();
				holder.image = (ScaleImageViewRoundUP) convertView
						.findViewById(R.id.secondhand_image);
				holder.name = (TextView) convertView
						.findViewById(R.id.secondhand_name_txt);
				holder.price = (TextView) convertView
						.findViewById(R.id.secondhand_price_txt);
				holder.oldPrice = (TextView) convertView
						.findViewById(R.id.secondhand_oldprice_txt);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// The row image is given the same width and height, 462, for every item.
			holder.image.setImageWidth(462);
			holder.image.setImageHeight(462);
			imageLoader
					.displayImage(goods.get(position).getImageUrl().toString(), holder.image);
			holder.name.setText(goods.get(position).getName());
			holder.price.setText(goods.get(position).getPrice());
			holder.oldPrice.setText(goods.get(position).getOldPrice());
			return convertView;
		}

		class ViewHolder {
			ScaleImageViewRoundUP image;
			TextView name;
			TextView price;
			TextView oldPrice;
		}
	}
	
	/**
	 * 查询
	 * 
	 */
	class SearchTask extends AsyncTask<Void, Integer, String> {
		final SearchGoodsResultInshopActivity activity = SearchGoodsResultInshopActivity.this;

		ProgressDialog progressDialog;

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the UI thread; the String it returns is passed to onPostExecute.
			return searchGoods(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is created lazily and nulled again by handleResult after it is dismissed.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(SearchGoodsResultInshopActivity.this);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		protected String searchGoods(Void... params) {
			new ProductListRequest();
			JSONObject object = new JSONObject();
			// The list is reset first, so a failed or empty request leaves an empty list and
			// yields "0".
			goodsList = new ArrayList<ProductItem>();
			try {
				new ProductListRequest();
				object.put("sblx", "1");
				object.put("ver", "5.4");
				object.put("zone", AppConfig.cityZone);
				object.put("type", "2");
				object.put("inshopid",getIntent().getStringExtra("inshopid"));
				object.put("category", getIntent().getStringExtra("category"));
				object.put("keyword", searchEdit.getText().toString());
				

				JSONObject jsonArray = ProductListRequest
						.fetchRawProducts(object);
				// A null response leaves goodsList empty.
				if (jsonArray != null) {
					goodsList = ProductListRequest.parseProductList(jsonArray);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// "1" means at least one product was parsed and "0" means none; handleResult branches
			// on this flag.
			return goodsList != null && (goodsList.size() > 0) ? "1" : "0";
		}

		protected void handleResult(String result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if ("1".equals(result)) {
				adapter.setGoods(goodsList);
				adapter.notifyDataSetChanged();
				//设置商品列表监听器
				listView.setOnItemClickListener(new SearchGoodsItemClickListener(this));
				
				
			} else {
				// Clears the list shared with the adapter so any earlier results disappear.
				goodsList.clear();
				adapter.setGoods(goodsList);
				adapter.notifyDataSetChanged();			
				Toast.makeText(getApplicationContext(), "没有符合条件的结果",
						Toast.LENGTH_SHORT).show();			
			}
		}
		
	
	}
}
