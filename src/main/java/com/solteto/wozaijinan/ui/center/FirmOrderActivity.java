/*
 * Builds an order-confirmation screen from the serialized cart items in the launching intent. It
 * groups goods under their shop's order header and totals the quantity and price. The consignee
 * name, phone and address fields in the list footer are prefilled from comma-separated history
 * that SharedPreferences stores per user id. On submit, the adapter saves its inputs and the
 * fields are validated; then an AsyncTask records new history, posts every shop order with its
 * goods as JSON, and on success opens the payment screen.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CartGoods;
import com.solteto.wozaijinan.data.CartItem;
import com.solteto.wozaijinan.data.FirmOrder;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.FirmOrderListAdapter;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单
 * 
 */

public class FirmOrderActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ListView listView;
	private TextView countView;
	private TextView priceView;
	private FirmOrderListAdapter orderAdapter = null;
	private View footerView = null;
	private Context context;
	AutoCompleteTextView consignerNameInput = null;
	AutoCompleteTextView consignerPhoneInput = null;
	AutoCompleteTextView addressInput = null;
	LinearLayout addressLayer = null;
	TextView phoneLine = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Sum of every goods item's amount, including items whose price is missing.
	 */
	private int totalCount = 0;
	/**
	 * Sum of price times amount over goods with a price, rounded once all items are read.
	 */
	private double totalPrice = 0;
	private double totalFee;
	private double discount = 0;
	/**
	 * Set by updateAddressVisibility; it decides whether validateInputs requires an address and
	 * whether the request sends one.
	 */
	boolean needDeliver = false;
	private static final String SHIPPING_ADDRESS_KEY = "shippingAddress";
	private static final String RECEIVER_KEY = "receiver";
	private static final String PHONE_KEY = "phone";
	private ArrayAdapter addressAdapter = null;
	private ArrayAdapter phoneAdapter = null;
	private ArrayAdapter receiverAdapter = null;
	/**
	 * Parsed from the stored history in loadSavedInputs and left null when none is stored;
	 * isNewEntry checks against them so repeated values are not saved again.
	 */
	private String[] shippingAddresses;
	private String[] receivers;
	private String[] phones;
	// 所有订单
	private List<FirmOrder> shopOrders = new ArrayList<FirmOrder>();
	// 索引商品
	private HashMap<String, List<CartGoods>> goodsByShop = new HashMap<String, List<CartGoods>>();
	/**
	 * Handed to the list adapter in initViews.
	 */
	private Handler handler = new FirmOrderHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: initViews creates the adapter over shopOrders and the footer before
		// loadOrderData fills the list, loadSavedInputs looks its fields up in that footer, and
		// updateAddressVisibility needs the orders already built.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firm_order);
		context = this;
		initViews();
		loadOrderData();
		loadSavedInputs();
		updateAddressVisibility();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("确认订单");
		listView = (ListView) findViewById(R.id.firm_order_listview);
		countView = (TextView) findViewById(R.id.firm_order_prodt_count_tv);
		priceView = (TextView) findViewById(R.id.firm_order_prodt_price_tv);
		findViewById(R.id.firm_order_submit).setOnClickListener(this);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.foot_firm_order, null);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		phoneLine = (TextView) footerView.findViewById(R.id.foot_firm_order_phone_line);
		addressLayer = (LinearLayout) footerView.findViewById(R.id.foot_firm_order_address_layer);
		orderAdapter = new FirmOrderListAdapter(context, shopOrders, handler);
		listView.setAdapter(orderAdapter);
	}

	/**
	 * 订单初始化
	 */
	private void loadOrderData() {
		@SuppressWarnings("unchecked")
		List<CartItem> items = (List<CartItem>) getIntent()
				.getSerializableExtra("list");
		// Items of type 0 are shop headers and become FirmOrder entries; every other item is a
		// goods line that gets grouped by shop id.
		if (items != null && items.size() > 0) {
			for (int i = 0, length = items.size(); i < length; i++) {
				CartItem item = items.get(i);
				if (item.getType() == 0) {
					FirmOrder order = new FirmOrder();
					order.setShopId(item.getShopId());
					order.setShopName(item.getShopName());
					order.setNeedDeliver(item.getNeedDeliver());
					order.setShopLogo(item.getShopLogo());
					shopOrders.add(order);
				} else {
					CartGoods goods = new CartGoods();
					goods.setShopId(item.getShopId());
					goods.setShoppingCartId(item.getShoppingCartId());
					goods.setGoodsId(item.getGoodsId());
					goods.setGoodsName(item.getGoodsName());
					goods.setGoodsImage(item.getGoodsImage());
					goods.setColor(item.getColor());
					goods.setSpecification(item.getSpecification());
					goods.setAmount(item.getAmount());
					// Quantity is counted before the price check, so a goods line with no price
					// still adds to totalCount but not to totalPrice.
					totalCount += item.getAmount();
					String price = item.getPrice();
					if(price!=null && !"".equals(price)){
						BigDecimal priceBig = new BigDecimal(price);
						// BigDecimal keeps the product exact before converting back, e.g. price
						// "12.30" with amount 3 multiplies by "3.0" and gives 36.9.
						double goodsTotal = priceBig.multiply(new BigDecimal( Double.toString(item.getAmount()) )).doubleValue();
						goods.setPrice(priceBig.doubleValue());
						totalPrice += goodsTotal;
					}
					// Goods are collected per shop id; goods whose shop has no header item never
					// get attached to an order and are not submitted.
					if (goodsByShop.containsKey(item.getShopId())) {
						goodsByShop.get(item.getShopId()).add(goods);
					} else {
						List<CartGoods> goodsList = new ArrayList<CartGoods>();
						goodsList.add(goods);
						goodsByShop.put(item.getShopId(), goodsList);
					}
				}
			}
			totalPrice = AppUtils.roundPrice(totalPrice);
			priceView.setText(getResources().getString(
					R.string.factory_details_price, AppUtils.formatPrice(AppUtils.roundPrice(totalPrice))));
			// Links each order to its goods list by shop id; an order with no matching goods keeps
			// whatever list FirmOrder starts with.
			if (shopOrders.size() > 0 && goodsByShop.size() > 0) {
				for(FirmOrder order : shopOrders) {
					String shopId = order.getShopId();
					if(goodsByShop.containsKey(shopId)) {
						order.setGoodsList(goodsByShop.get(shopId));
					}
				}
			}
		}
		if (shopOrders != null) {
			orderAdapter.notifyDataSetChanged();
			countView.setText(getResources().getString(R.string.total_amount,
					totalCount));
		} else {
			Toast.makeText(context, "无数据", Toast.LENGTH_SHORT).show();
		}
	}

	private void loadSavedInputs() {
		consignerNameInput = (AutoCompleteTextView) footerView
				.findViewById(R.id.foot_firm_order_consigner_name);
		consignerNameInput
				.setOnTouchListener(new FirmOrderFirstDropTouchListener(this));
		consignerPhoneInput = (AutoCompleteTextView) footerView
				.findViewById(R.id.foot_firm_order_consigner_phone);
		consignerPhoneInput
				.setOnTouchListener(new FirmOrderSecondDropTouchListener(this));
		addressInput = (AutoCompleteTextView) footerView
				.findViewById(R.id.foot_firm_order_consigner_address);
		addressInput
				.setOnTouchListener(new FirmOrderThirdDropTouchListener(this));
		// 从本地保存的记录中读取历史输入数据
		UserInfo user = BaseApplication.getInstance().getUserInfo();
		if (user != null) {
			// History keys are the user id, '#', and the field key; each value is a
			// comma-separated list with the newest entry first, because saveInputHistory prepends.
			SharedPreferences pre = getSharedPreferences("user_pre", MODE_PRIVATE);
			String addresses = pre.getString(user.getUid() + "#"
					+ SHIPPING_ADDRESS_KEY, null);
			if (addresses != null) {
				// String.split drops trailing empty strings, so a stored "A," yields just ["A"].
				shippingAddresses = addresses.split(",");
				// The adapter is built only once and wraps the array given at creation.
				if (addressAdapter == null) {
					addressAdapter = new ArrayAdapter(this,
							android.R.layout.simple_dropdown_item_1line,
							shippingAddresses);
					addressInput.setAdapter(addressAdapter);

				} else {
					addressAdapter.notifyDataSetChanged();
				}
				if (shippingAddresses != null && shippingAddresses.length > 0) {
					// Prefills the field with the most recent entry.
					addressInput.setText(shippingAddresses[0]);
				}
			}
			String phoneList = pre.getString(user.getUid() + "#" + PHONE_KEY,
					null);
			// When there is no per-user phone history, falls back to a plain "telephone"
			// preference.
			if (phoneList == null) {
				phoneList = pre.getString(
						"telephone", null);
				if (phoneList != null) {
					phones = phoneList.split(",");
					if (phoneAdapter == null) {
						phoneAdapter = new ArrayAdapter(this,
								android.R.layout.simple_dropdown_item_1line,
								phones);
						consignerPhoneInput.setAdapter(phoneAdapter);

					} else {
						phoneAdapter.notifyDataSetChanged();
					}
					if (phones != null && phones.length > 0) {
						consignerPhoneInput.setText(phones[0]);
					}
				}
			} else {
				phones = phoneList.split(",");
				if (phoneAdapter == null) {
					phoneAdapter = new ArrayAdapter(this,
							android.R.layout.simple_dropdown_item_1line, phones);
					consignerPhoneInput.setAdapter(phoneAdapter);

				} else {
					phoneAdapter.notifyDataSetChanged();
				}
				if (phones != null && phones.length > 0) {
					consignerPhoneInput.setText(phones[0]);
				}
			}
			String receiver = pre.getString(user.getUid() + "#"
					+ RECEIVER_KEY, null);
			if (receiver != null) {
				receivers = receiver.split(",");
				if (receiverAdapter == null) {
					receiverAdapter = new ArrayAdapter(this,
							android.R.layout.simple_dropdown_item_1line,
							receivers);
					consignerNameInput.setAdapter(receiverAdapter);

				} else {
					receiverAdapter.notifyDataSetChanged();
				}
				if (receivers != null && receivers.length > 0) {
					consignerNameInput.setText(receivers[0]);
				}
			}
		}
	}

	/**
	 * 更新配送地址输入框显示
	 */
	private void updateAddressVisibility() {
		// needDeliver becomes true if any order has needDeliver 1; with no orders, the rows keep
		// their layout defaults.
		if (shopOrders != null && shopOrders.size() > 0) {
			for (FirmOrder order : shopOrders) {
				if (order.getNeedDeliver() == 1) {
					needDeliver = true;
					break;
				}
			}
			if (needDeliver) {
				phoneLine.setVisibility(View.VISIBLE);
				addressLayer.setVisibility(View.VISIBLE);
			} else {
				phoneLine.setVisibility(View.GONE);
				addressLayer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.firm_order_submit:
			if (orderAdapter != null) {
				// Called before validation and submission; the task later reads each order's
				// remark.
				orderAdapter.saveInputs();
				// A logged-out user is sent to login instead of submitting.
				if (BaseApplication.getInstance().getUserInfo() != null) {
					if (validateInputs()) {
						new SubmitOrderTask().execute();
					}
				} else {
					AppUtils.toLogin(this);
				}
			}
			break;
		}
	}

	/**
	 * 下单前输入验证
	 * 
	 */
	private boolean validateInputs() {
		// Checks run in order and stop at the first empty field. setSelection(getCount()) scrolls
		// to the footer, because the footer sits right after the adapter's items.
		boolean validated = false;
		if (consignerNameInput.getText().toString().trim().length() == 0) {
			consignerNameInput.setError("收件人不能为空");
			consignerNameInput.requestFocus();
			listView.setSelection(orderAdapter.getCount());
		} else if (consignerPhoneInput.getText().toString().trim().length() == 0) {
			consignerPhoneInput.setError("收件人联系电话不能为空");
			consignerPhoneInput.requestFocus();
			listView.setSelection(orderAdapter.getCount());
		} else if (needDeliver
				&& addressInput.getText().toString().trim().length() == 0) {
			addressInput.setError("收货地址不能为空");
			addressInput.requestFocus();
			listView.setSelection(orderAdapter.getCount());
		} else {
			validated = true;
		}
		return validated;
	}

	/**
	 * Runs from onPreExecute on the UI thread after onClick has confirmed a user exists. It
	 * prepends each value that isNewEntry reports as new, e.g. stored "A,B" plus "C" becomes
	 * "C,A,B", and a first entry "C" is stored as "C," with the empty default.
	 */
	private void saveInputHistory() {
		SharedPreferences pre = getSharedPreferences("user_pre", MODE_PRIVATE);
		SharedPreferences.Editor editor = pre.edit();
		UserInfo user = BaseApplication.getInstance().getUserInfo();
		// Only the address needs an emptiness check here; it may be hidden, while name and phone
		// were already required by validateInputs.
		if (addressInput.getText().toString().trim().length() > 0
				&& isNewEntry(shippingAddresses, addressInput.getText().toString())) {
			String addresses = pre.getString(user.getUid() + "#"
					+ SHIPPING_ADDRESS_KEY, "");
			editor.putString(user.getUid() + "#" + SHIPPING_ADDRESS_KEY,
					addressInput.getText().toString() + "," + addresses);
		}
		if (isNewEntry(receivers, consignerNameInput.getText().toString())) {
			String receiver = pre.getString(user.getUid() + "#"
					+ RECEIVER_KEY, "");
			editor.putString(user.getUid() + "#" + RECEIVER_KEY,
					consignerNameInput.getText().toString() + "," + receiver);
		}
		if (isNewEntry(phones, consignerPhoneInput.getText().toString())) {
			String phone = pre.getString(user.getUid() + "#"
					+ PHONE_KEY, "");
			editor.putString(user.getUid() + "#" + PHONE_KEY,
					consignerPhoneInput.getText().toString() + "," + phone);
		}
		editor.commit();
	}

	/**
	 * Compares trimmed strings, so " A" matches "A "; a null array means no history, so every
	 * value counts as new.
	 */
	private boolean isNewEntry(String[] arr, String val) {
		if (arr != null) {
			for (int i = 0; i < arr.length; i++) {
				if (val.trim().equals(arr[i].trim())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Posts the order on a background thread and reacts to the JSON reply on the UI thread.
	 */
	private class SubmitOrderTask extends AsyncTask<Void, Integer, JSONObject> {

		@Override
		protected void onPreExecute() {
			// The dialog is created once and reused on later submits.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(true);
				progressDialog.setTitle("请稍等...");
				progressDialog.setMessage("正在加载数据...");
			}
			saveInputHistory();
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			try {
				UserInfo user = BaseApplication.getInstance().getUserInfo();
				// Returns null if the user logged out meanwhile; handleResult then shows the
				// empty-result toast.
				if (user == null) {
					return null;
				}
				List<NameValuePair> request = new ArrayList<NameValuePair>();
				request.add(new BasicNameValuePair("sblx", "1"));
				request.add(new BasicNameValuePair("ver", "5.4"));
				request.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				request.add(new BasicNameValuePair("uid", user.getUid()));
				request.add(new BasicNameValuePair("token", user.getToken()));
				request.add(new BasicNameValuePair("receiver", consignerNameInput
						.getText().toString()));
				request.add(new BasicNameValuePair("phone", consignerPhoneInput
						.getText().toString()));
				// The address is sent only when some order needs delivery.
				if (needDeliver) {
					request.add(new BasicNameValuePair("address", addressInput
							.getText().toString()));
				}
				// Each non-null order becomes an object with shopId, needDeliver, remark and a
				// goodsList array; an order without goods gets an empty array.
				JSONArray orderArr = new JSONArray();
				for(FirmOrder order : shopOrders) {
					if(order!=null) {
						JSONObject orderObj = new JSONObject();
						orderObj.put("shopId", order.getShopId());
						orderObj.put("needDeliver", order.getNeedDeliver());
						orderObj.put("remark", order.getRemark());
						JSONArray goodsArr = new JSONArray();
						List<CartGoods> goodsList = order.getGoodsList();
						if(goodsList!=null && goodsList.size()>0) {
							for(CartGoods goods : goodsList) {
								JSONObject goodsObj = new JSONObject();
								goodsObj.put("shoppingCartId", goods.getShoppingCartId());
								goodsObj.put("goodsId", goods.getGoodsId());
								goodsObj.put("specification", goods.getSpecification());
								goodsObj.put("color", goods.getColor());
								goodsObj.put("amount", goods.getAmount());
								goodsObj.put("price", goods.getPrice());
								goodsArr.put(goodsObj);
							}
						}
						orderObj.put("goodsList", goodsArr);
						orderArr.put(orderObj);
					}
				}
				request.add(new BasicNameValuePair("ordetList", orderArr.toString()));
				result = HttpJsonClient.requestJsonPost(
						AppConfig.shoppingCarOrderSubmitApi, request);
			} catch (Exception e) {

			}
			// Stays null if building or sending the request throws, since the catch does nothing.
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleResult(result);
			super.onPostExecute(result);
		}

		/**
		 * Retcode 1 toasts the payment deadline, opens the pay screen with payId passed as
		 * "logicOrderId", and closes this screen. Retcode 401 goes to login. Any other retcode
		 * toasts retmsg, and a null reply toasts result_null.
		 */
		protected void handleResult(JSONObject json) {
			if (context == null) {
				return;
			}
			progressDialog.dismiss();
			if (json != null) {
				int retcode = json.optInt("retcode");
				switch (retcode) {
				case 1:
					Toast.makeText(context, "下单成功，请在"+json.optString("orderPastDueTime")+"内完成支付",
							Toast.LENGTH_LONG).show();
					Intent intent_pay = new Intent(context, WXPayEntryActivity.class);
					intent_pay.putExtra("logicOrderId", json.optString("payId"));
					startActivity(intent_pay);
					finish();
					break;
				case 401:
					AppUtils.toLogin(FirmOrderActivity.this);
					break;
				default:
					String retmsg = json.optString("retmsg");
					Toast.makeText(context, retmsg, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
