/*
 * Order form for buying one product. The product details come from the launching intent.
 * Comma-separated color and size lists become two selectable grids with the first entry
 * preselected. For a logged-in user, recipient names, phones and addresses used before are
 * restored from SharedPreferences under per-uid keys and offered as drop-down suggestions. The
 * minus and plus buttons keep the quantity between 1 and 99. On submit the code checks login, then
 * validateInput. It then runs SubmitOrderTask, which saves the recipient history on the UI thread
 * and posts the order through OrderParser in the background. On success it opens
 * WXPayEntryActivity with the returned logicOrderId and closes the form. Several fields are
 * package-visible so the listener objects given this activity can read and update them.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.custom.vg.list.CustomListView;
import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.OrderParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.OrderResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ColorMenuAdapter;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShopStoreBuyActivity extends BaseActivity implements
		OnClickListener {

	private TextView titleView;

	// 购买商品Id
	private String productId;
	
	// 商品规格
	private String productSize;

	// 颜色选择列表
	private CustomListView colorGrid;

	// 规格选择列表
	private CustomListView specGrid;

	// 商品颜色
	private String productColor;

	// 商品名称
	private String productName;

	// 商品图片
	private String productImageUrl;

	private ImageView productImage;

	private TextView productNameView;

	private TextView productValueView;

	String productPrice;

	private String productGetAddr;
	
	// 获取方式
	private int deliverType;

	/**
	 * Working copy of the quantity; each minus or plus click reloads it from buyNumEdit first.
	 */
	private int quantity = 1;

	EditText buyNumEdit;

	private TextView increaseButton;

	private TextView decreaseButton;

	TextView totalPriceView;

	// 是否自己去取货按钮
	private RadioButton getBySelfRadio;

	// 快递按钮
	private RadioButton getByExpressRadio;

	private LinearLayout getBySelfLayout;

	private LinearLayout getByExpressLayout;

	// 自己去取货的地址
	private TextView getBySelfAddressView;

	// 自己去取货联系方式
	private TextView getBySelfInfoView;

	// 自己去取货联系方式标志
	private TextView getBySelfInfoSignView;

	// 收货人
	AutoCompleteTextView recipientNameEdit;

	// 收货人联系方式
	AutoCompleteTextView recipientPhoneEdit;

	// 收货地址
	AutoCompleteTextView recipientAddressEdit;

	// 买家留言
	private EditText remarkEdit;

	// 提交订单
	private Button submitButton;

	// 商品总价
	TextView totalNumView;

	// 颜色适配器
	ColorMenuAdapter colorAdapter;

	ColorMenuAdapter specAdapter;
	
	// 可选商品颜色
	String[] colors;

	// 可选商品规格
	String[] specs;

	// 当前选择的商品颜色
	String selectedColor;

	// 当前选择的商品规格
	String selectedSpec;
	
	// 商品金额
	String productValue;

	/**
	 * Created empty by initSpecs and not read in this class.
	 */
	private Map<String, String> colorCache;

	private Map<String, String> specCache;
	
	private String[] savedAddresses;
	
	private String[] savedReceivers;
	
	private String[] savedPhones;
	
	/**
	 * Stored keys are the user's uid, "#", then one of these suffixes, e.g. uid "42" gives
	 * "42#phone".
	 */
	private static final String SHIPPING_ADDRESS_KEY = "shippingAddress";
	
	private static final String RECEIVER_KEY = "receiver";
	
	private static final String PHONE_KEY = "phone";
	
	ImageLoaderHelper imageLoader;

	/**
	 * Created at field initialisation with this activity and attached to buyNumEdit in initViews.
	 */
	private TextWatcher priceTextWatcher = new PriceTextWatcher(this);
	
	private OnCheckedChangeListener checkedChangeListener = new ShopCheckedChangeListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_factory_store_buy);

		// 获取参数
		productId = getIntent().getStringExtra("productId");
		productSize = getIntent().getStringExtra("size");
		productColor = getIntent().getStringExtra("color");
		productImageUrl = getIntent().getStringExtra("smallimg");
		productName = getIntent().getStringExtra("productName");
		productPrice = getIntent().getStringExtra("productPrice");
		productGetAddr = getIntent().getStringExtra("productGetAddr");
		// Defaults to 0 when the extra is absent; only 1 offers express delivery alongside self
		// pickup.
		deliverType = getIntent().getIntExtra("deliver", 0);

		//初始化商品规格
		initSpecs(productSize, productColor);
		
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		// 初始化界面
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("立即购买");
		
		// 商品图片
		productImage = (ImageView) findViewById(R.id.product_img);
		imageLoader.displayImage(productImageUrl, productImage);
		
		// 商品名称
		productNameView = (TextView) findViewById(R.id.product_name);
		productNameView.setText(productName);

		// 商品金额
		productValueView = (TextView) findViewById(R.id.product_value);
		productValueView.setText(productPrice);
		// The unit price is kept separately from the shown text so a quantity change can be priced
		// from it.
		productValue = productPrice;

		// 购买数量
		buyNumEdit = (EditText) findViewById(R.id.buy_num);
		buyNumEdit.addTextChangedListener(priceTextWatcher);

		// 增加按钮
		increaseButton = (TextView) findViewById(R.id.txt_zengjia);
		increaseButton.setOnClickListener(this);

		// 减少按钮
		decreaseButton = (TextView) findViewById(R.id.txt_jianshao);
		decreaseButton.setOnClickListener(this);

		// 收货人
		recipientNameEdit = (AutoCompleteTextView) findViewById(R.id.recipient_name);
		recipientNameEdit.setOnTouchListener(new LeftDropDownTouchListener(this));
		
		// 收货人联系方式
		recipientPhoneEdit = (AutoCompleteTextView) findViewById(R.id.recipient_contact);
		recipientPhoneEdit.setOnTouchListener(new MiddleDropDownTouchListener(this));
		
		// 收货地址
		recipientAddressEdit = (AutoCompleteTextView) findViewById(R.id.recipient_address);
		recipientAddressEdit.setOnTouchListener(new RightDropDownTouchListener(this));
		
		// 获取之前提交过收货人的信息
		UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		// History is keyed by uid, so users who are not logged in see empty fields with no
		// suggestions.
		if (userInfo != null) {
			SharedPreferences prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
			
			String historyAddresses = prefs.getString(userInfo.getUid() + "#" + SHIPPING_ADDRESS_KEY, null);
			if (historyAddresses != null) {
				// split drops trailing empty strings, so a stored "A,B," gives the two entries "A"
				// and "B".
				savedAddresses = historyAddresses.split(",");
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line, savedAddresses);
				recipientAddressEdit.setAdapter(adapter);
				// An empty stored string still splits to one empty entry, so this check alone does
				// not rule out a blank first suggestion.
				if (savedAddresses != null && savedAddresses.length > 0) {
					recipientAddressEdit.setText(savedAddresses[0]);
				}
			}
			
			String historyReceivers = prefs.getString(userInfo.getUid() + "#" + RECEIVER_KEY, null);
			if (historyReceivers != null) {
				savedReceivers = historyReceivers.split(",");
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
						android.R.layout.simple_dropdown_item_1line, savedReceivers);
				recipientNameEdit.setAdapter(adapter);
				if (savedReceivers != null && savedReceivers.length > 0) {
					recipientNameEdit.setSelection(0);
				}
			}
			
			String historyPhones = prefs.getString(userInfo.getUid() + "#" + PHONE_KEY, null);
			if (historyPhones != null) {
				savedPhones = historyPhones.split(",");
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
						android.R.layout.simple_dropdown_item_1line, savedPhones);
				recipientPhoneEdit.setAdapter(adapter);
				if (savedPhones != null && savedPhones.length > 0) {
					recipientPhoneEdit.setText(savedPhones[0]);
				}
			} else {
				// With no phone history the login telephone saved in the same preferences file is
				// offered instead.
				String loginPhone = prefs.getString("telephone", null);
				if (loginPhone != null) {
					savedPhones = loginPhone.split(",");
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
							android.R.layout.simple_dropdown_item_1line, savedPhones);
					recipientPhoneEdit.setAdapter(adapter);
					if (savedPhones != null && savedPhones.length > 0) {
						recipientPhoneEdit.setText(savedPhones[0]);
					}
				}
			}
		}

		// 买家留言
		remarkEdit = (EditText) findViewById(R.id.recipient_remark);

		// 自己去取货的地址
		getBySelfAddressView = (TextView) findViewById(R.id.get_by_self_address);
		getBySelfAddressView.setText(productGetAddr);

		// 自己去取货联系方式
		getBySelfInfoView = (TextView) findViewById(R.id.get_by_self_info);
		getBySelfInfoView.setVisibility(View.GONE);

		// 自己去取货联系方式标志
		getBySelfInfoSignView = (TextView) findViewById(R.id.get_by_self_info_sign);
		getBySelfInfoSignView.setVisibility(View.GONE);
		
		// 订单金额
		totalPriceView = (TextView) findViewById(R.id.total_price);
		// The order total starts as the single unit price, matching the default quantity of 1.
		totalPriceView.setText(getResources().getString(R.string.factory_details_price, productPrice));
		
		// 获取方式
		getBySelfRadio = (RadioButton) findViewById(R.id.get_by_self_radio);
		getByExpressRadio = (RadioButton) findViewById(R.id.get_by_express_radio);
		getBySelfRadio.setOnCheckedChangeListener(checkedChangeListener);
		getByExpressRadio.setOnCheckedChangeListener(checkedChangeListener);
		
		// 用户自取布局
		getBySelfLayout = (LinearLayout) findViewById(R.id.get_by_self_layout);
		// 快递配送布局
		getByExpressLayout = (LinearLayout) findViewById(R.id.get_by_express_layout);
		
		// 获取方式可选
		if (1 == deliverType) {
			getBySelfRadio.setVisibility(View.VISIBLE);
			getByExpressRadio.setVisibility(View.VISIBLE);
		} else { // 仅自取
			getBySelfRadio.setVisibility(View.VISIBLE);
			// The checked-change listener was registered above, so it also receives this
			// programmatic check.
			getBySelfRadio.setChecked(true);
		}

		// 提交订单按钮
		submitButton = (Button) findViewById(R.id.order_submit);
		submitButton.setOnClickListener(this);

		// 商品总金额
		totalNumView = (TextView) findViewById(R.id.total_num);

		// 商品颜色列表
		colorGrid = (CustomListView) findViewById(R.id.color_grid);
		colorGrid.setDividerHeight(10);
		colorGrid.setDividerWidth(10);
		colorAdapter = new ColorMenuAdapter(this, colors);
		colorGrid.setAdapter(colorAdapter);
		// The first color and spec are preselected both in the adapter and in the selected fields,
		// so an order sent without touching the grids uses them.
		selectedColor = colors[0];
		colorAdapter.setSelectedIndex(0);

		colorGrid.setOnItemClickListener(new ShopAttrSelectListener(this));
		colorGrid.setOnItemLongClickListener(new ShopAttrNoOpListener(this));

		// 商品规格列表
		specGrid = (CustomListView) findViewById(R.id.specification_grid);
		specGrid.setDividerHeight(10);
		specGrid.setDividerWidth(10);
		specAdapter = new ColorMenuAdapter(this, specs);
		specGrid.setAdapter(specAdapter);
		specAdapter.setSelectedIndex(0);
		selectedSpec = specs[0];
		
		specGrid.setOnItemClickListener(new ShopSpecSelectListener(this));
		specGrid.setOnItemLongClickListener(new ShopSpecNoOpListener(this));
	}
	
	private void initSpecs(String size, String color) {
		colorCache = new HashMap<String, String>();
		specCache = new HashMap<String, String>();
		if (color != null) {
			colors = color.split(",");
		}
		if (size != null) {
			specs = size.split(",");
		}
	}

	/**
	 * Package-visible and final so the checked-change listener object can call it; exactly one of
	 * the two layouts is visible afterwards.
	 */
	final void updateDeliveryLayout() {
		if (getBySelfRadio.isChecked()) {
			getBySelfLayout.setVisibility(View.VISIBLE);
			getByExpressLayout.setVisibility(View.GONE);
		} else {
			getBySelfLayout.setVisibility(View.GONE);
			getByExpressLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 提交订单
		case R.id.order_submit:
			// 检查用户登录
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			// Without a login only the auth dialog is shown and nothing is submitted.
			if (userInfo == null) {
				// 显示登录对话框
				AppUtils.showAuthDialog(this);
				break;
			}
			// 检查用户输入
			if (!validateInput()) {
				break;
			}
			//进行数据请求
			new SubmitOrderTask().execute();
			break;
		// 减号
		case R.id.txt_jianshao:
			// An empty field counts as 1. E.g. "3" becomes 2 and is written back. At "1" a toast
			// is shown and the text is left unchanged.
			String buyNum = buyNumEdit.getText().toString();
			if ("".equals(buyNum)) {
				quantity = 1;
			} else {
				quantity = Integer.parseInt(buyNum);
			}
			if (quantity > 1) {
				quantity--;
			} else {
				Toast.makeText(this, "购买数量不能低于1件", Toast.LENGTH_SHORT).show();
				break;
			}

			buyNumEdit.setText("" + quantity);
			// Keeps the cursor after the last digit once the text is replaced.
			buyNumEdit.setSelection(buyNumEdit.getText().length());
			break;
		// 加号
		case R.id.txt_zengjia:
			buyNum = buyNumEdit.getText().toString();
			if ("".equals(buyNum)) {
				quantity = 1;
			} else {
				quantity = Integer.parseInt(buyNum);
			}
			// E.g. "98" becomes 99, while "99" only shows the toast, so the upper bound is 99.
			if (quantity < 99) {
				quantity++;
			} else {
				Toast.makeText(this, "购买数量不能高于100件", Toast.LENGTH_SHORT).show();
				break;
			}
			
			buyNumEdit.setText("" + quantity);
			buyNumEdit.setSelection(buyNumEdit.getText().length());
			break;
		}
	}
	
    /**
     * 检查商品是否可以购买
     * 
     * @return 可以购买,返回true; 否则false
     */
    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure. The failing field gets an
        // error message and focus. The address is required only when express delivery is checked.
        boolean result = false;
        // 校验购买数量
        String buyNum = buyNumEdit.getText().toString();
        if (buyNum.length() == 0) {
            buyNumEdit.setError("请输入购买数量");
            buyNumEdit.requestFocus();
        } else {
            try {
                int num = Integer.parseInt(buyNum);
                // Zero is rejected here; a value that fails to parse is caught below with its own
                // message.
                if (num == 0) {
                    buyNumEdit.setError("购买数量不能为0");
                    buyNumEdit.requestFocus();
                    return result;
                }
            } catch (Exception e) {
                buyNumEdit.setError("请输入正确的购买数量");
                buyNumEdit.requestFocus();
                return result;
            }
            // 校验收货人信息
            if (recipientNameEdit.getText().toString().trim().length() == 0) {
                recipientNameEdit.setError("收件人不能为空");
                recipientNameEdit.requestFocus();
            } else if (recipientPhoneEdit.getText().toString().trim().length() == 0) {
            	recipientPhoneEdit.setError("收件人联系电话不能为空");
            	recipientPhoneEdit.requestFocus();
            } else if (getByExpressRadio.isChecked()) {
            	if (recipientAddressEdit.getText().toString().trim().length() == 0) {
                    recipientAddressEdit.setError("收货地址不能为空");
                    recipientAddressEdit.requestFocus();
                } else {
                	result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }
    
    /**
     * Each new entry is prepended to the stored list. E.g. new name "X" with stored "A,B" becomes
     * "X,A,B". A first save gives "X,", which splits back to just "X".
     */
    private void saveRecipientHistory() {
    	SharedPreferences prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	UserInfo userInfo = BaseApplication.getInstance().getUserInfo();

    	// Only the address is checked for blank, since validateInput already requires a name and
    	// phone.
    	if (recipientAddressEdit.getText().toString().trim().length() > 0
    			&& isNewEntry(savedAddresses, recipientAddressEdit.getText().toString())) {
    		String addresses = prefs.getString(userInfo.getUid() + "#" + SHIPPING_ADDRESS_KEY, "");
    		editor.putString(userInfo.getUid() + "#" + SHIPPING_ADDRESS_KEY, 
    				recipientAddressEdit.getText().toString() + "," + addresses);
    	}

		if (isNewEntry(savedReceivers, recipientNameEdit.getText().toString())) {
			String receivers = prefs.getString(userInfo.getUid() + "#" + RECEIVER_KEY, "");
			editor.putString(userInfo.getUid() + "#" + RECEIVER_KEY, 
					recipientNameEdit.getText().toString() + "," + receivers);
		}

		if (isNewEntry(savedPhones, recipientPhoneEdit.getText().toString())) {
			String phones = prefs.getString(userInfo.getUid() + "#" + PHONE_KEY, "");
			editor.putString(userInfo.getUid() + "#" + PHONE_KEY, 
					recipientPhoneEdit.getText().toString() + "," + phones);
		}

    	// All three keys are written in one commit.
    	editor.commit();
    }
    
    /**
     * Comparison trims both sides, so " B Rd" in the list matches "B Rd " typed; with no saved
     * list every text counts as new.
     */
    private boolean isNewEntry(String[] entries, String text) {
    	boolean isNew = false;
    	if (entries != null) {
    		for (int i = 0; i < entries.length; i++) {
    			if (text.trim().equals(entries[i].trim())) {
    				return isNew;
    			}
    		}
    		isNew = true;
    	} else {
    		isNew = true;
    	}
    	return isNew;
    }
	
private class SubmitOrderTask extends AsyncTask<Void, Void, OrderResult> {
		
		ProgressDialog progressDialog;

		@Override
		protected OrderResult doInBackground(Void... params) {
			return submitOrder(params);
		}

		@Override
		protected void onPostExecute(OrderResult result) {
			handleResult(result);
		}

		@Override
		protected void onPreExecute() {
			// Shown before the background work starts and closed in handleResult.
			progressDialog = new ProgressDialog(ShopStoreBuyActivity.this);
			progressDialog.setMessage("正在提交订单，请稍后");
			progressDialog.show();

	    	// 保存收货人相关信息
	    	saveRecipientHistory();
		}
		
		/**
		 * Runs on the background thread. Any exception yields null, which handleResult reports
		 * with the result_null toast.
		 */
		protected OrderResult submitOrder(Void... params) {
			OrderResult result = null;
			try {
				List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
				nameValuePairList.add(new BasicNameValuePair("sblx", "1"));
				// 接口版本号
				nameValuePairList.add(new BasicNameValuePair("ver", "5.4"));
				nameValuePairList.add(new BasicNameValuePair("zone", AppConfig.cityZone));

				// 获取用户信息
				UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
				if (userInfo != null) {
					// 用户唯一标识
					nameValuePairList.add(new BasicNameValuePair("uid", userInfo.getUid()));
					// 用户Token验证
					nameValuePairList.add(new BasicNameValuePair("token", userInfo.getToken()));
					// 商品Id
					nameValuePairList.add(new BasicNameValuePair("goodsId", productId));
					// 商品规格
					nameValuePairList.add(new BasicNameValuePair("specification", selectedSpec));
					// 商品颜色
					nameValuePairList.add(new BasicNameValuePair("color", selectedColor));
					// 商品数量
					nameValuePairList.add(new BasicNameValuePair("amount", buyNumEdit.getText().toString()));
					// 是否需要配送 0 -- 不需要 1 -- 需要
					nameValuePairList.add(new BasicNameValuePair("needDeliver", getBySelfRadio.isChecked() ? "0" : "1"));
					// 收货人联系电话
					nameValuePairList.add(new BasicNameValuePair("phone", recipientPhoneEdit.getText().toString()));
					// 收货人地址
					nameValuePairList.add(new BasicNameValuePair("address", recipientAddressEdit.getText().toString()));
					// 收货人姓名
					nameValuePairList.add(new BasicNameValuePair("receiver", recipientNameEdit.getText().toString()));
					// 备注
					nameValuePairList.add(new BasicNameValuePair("remark", remarkEdit.getText().toString()));

					result = OrderParser.submitOrder(nameValuePairList);
				} else {
					// 401表示用户未登录
					result = new OrderResult();
					result.setStatus("401");
				}
			} catch (Exception e) {
				result = null;
			}
			return result;
		}
		
		protected void handleResult(OrderResult result) {
			// If the activity is finishing, nothing is shown and the progress dialog is left as
			// is.
			if (ShopStoreBuyActivity.this == null || ShopStoreBuyActivity.this.isFinishing()) {
				return;
			}
			
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result == null) { // 返回值为空
				Toast.makeText(ShopStoreBuyActivity.this, R.string.result_null, 
						Toast.LENGTH_LONG).show();
			} else { // 返回值不为空
				// 1表示成功
				if ("1".equals(result.getStatus())) {
					Toast.makeText(ShopStoreBuyActivity.this, 
							"下单成功，请在" + result.getPayTimeLimit() + "内完成支付", 
							Toast.LENGTH_LONG).show();
					
					Intent intent = new Intent(ShopStoreBuyActivity.this, 
							WXPayEntryActivity.class);
					intent.putExtra("logicOrderId", result.getLogicOrderId());
					startActivity(intent);
					finish();
				} else if ("401".equals(result.getStatus())) {
					AppUtils.showAuthDialog(ShopStoreBuyActivity.this);
				} else {
					Toast.makeText(ShopStoreBuyActivity.this, 
							"请求失败 : " + result.getMessage(), 
							Toast.LENGTH_LONG).show();
				}
				super.onPostExecute(result);
			}
		}
	}
}
