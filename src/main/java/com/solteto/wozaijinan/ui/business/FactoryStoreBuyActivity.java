/*
 * Lets the user buy one product passed in as a FactoryDetail extra: pick a color and spec, a
 * quantity, self-pickup or express delivery, and receiver details, then place an order.
 * bindProductData fills colors, specs and two maps keyed by color + "#" + spec (price and product
 * id); initViews reads them, so it must run after. Receiver name, phone and address fields get
 * dropdowns from comma-joined history kept per user id in the "user_pre" preferences. Submitting
 * validates the form, then OrderSubmitTask saves that history, posts the order in the background,
 * and on success opens WXPayEntryActivity with the returned logic order id.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.solteto.wozaijinan.data.FactoryDetail;
import com.solteto.wozaijinan.data.GoodsSku;
import com.solteto.wozaijinan.data.OrderResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ColorMenuAdapter;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 商品购买界面
 */
public class FactoryStoreBuyActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Suffixes for the history preference keys; the stored key is the user's uid, "#", then the
     * suffix, so uid 42 stores phones under "42#phone".
     */
    private static final String SHIPPING_ADDRESS_KEY = "shippingAddress";
    private static final String RECEIVER_KEY = "receiver";
    private static final String PHONE_KEY = "phone";
    private FactoryDetail productDetail = null;
    private ImageLoaderHelper imageLoader;
    /**
     * Scratch value only: each +/- click reparses it from quantityInput, so the text field is the
     * real quantity.
     */
    private int quantity = 1;
    private TextView increaseButton,decreaseButton;
    /**
     * One watcher instance is attached to both the price text and the quantity input, so a change
     * to either one triggers it.
     */
    private TextWatcher quantityWatcher = new PriceTextWatcher2(FactoryStoreBuyActivity.this);
    private RadioButton selfPickupRadio,expressRadio;
    private LinearLayout selfPickupLayout, expressLayout;
    private CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(FactoryStoreBuyActivity.this);
    AutoCompleteTextView receiverNameInput,receiverPhoneInput,addressInput;
    /**
     * Parsed history lists, newest first. Each stays null when no history is stored, and
     * isNewEntry then treats any input as new.
     */
    private String[] shippingAddresses,receivers,phones;
    private Button submitButton;
    private EditText remarkInput;
    private TextView selfAddressText,selfInfoText;
    TextView totalPriceText, totalNumText;
    TextView productPriceText;
    EditText quantityInput;
    String [] colors, specs;
    /**
     * Both maps use color + "#" + spec as the key, e.g. "red#XL"; refreshPrice looks up the
     * current pair in them.
     */
    private Map<String, String> priceMap,productIdMap;
    private CustomListView colorGrid,specGrid;
    ColorMenuAdapter colorAdapter, specAdapter;
    String selectedColor, selectedSpec, selectedKey;
    /**
     * SKU id sent as "productId" with the order; refreshPrice sets it from productIdMap whenever
     * the color or spec changes.
     */
    private String productId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_store_buy);
        productDetail = (FactoryDetail) getIntent().getSerializableExtra(
                "FactoryDetailData");
        // When the extra is missing, bindProductData shows a toast and calls finish(), but
        // finish() does not stop onCreate, so the return below is what keeps initViews from
        // running without data.
        bindProductData(productDetail);
        if (productDetail == null) {
            return;
        }
        imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("购买");
        // 商品图片
        productImage = (ImageView) findViewById(R.id.product_img);
        String images = productDetail.getImages();
        if (images != null) {
            // The images field is a comma-separated list; only the first entry is shown.
            String[] imgStrings = images.split(",");
            imageLoader.displayImage(imgStrings[0], productImage);
        }
        productNameText = (TextView) findViewById(R.id.product_name);
        productNameText.setText(productDetail.getName());
        productPriceText = (TextView) findViewById(R.id.product_value);
        productPriceText.addTextChangedListener(quantityWatcher);
        quantityInput = (EditText) findViewById(R.id.buy_num);
        quantityInput.addTextChangedListener(quantityWatcher);
        increaseButton = (TextView) findViewById(R.id.txt_zengjia);
        increaseButton.setOnClickListener(this);
        decreaseButton = (TextView) findViewById(R.id.txt_jianshao);
        decreaseButton.setOnClickListener(this);
        // 收货人信息
        // 收货人
        receiverNameInput = (AutoCompleteTextView) findViewById(R.id.recipient_name);
        receiverNameInput.setOnTouchListener(new FirstDropDownTouchListener(FactoryStoreBuyActivity.this));
        // 收货人联系电话
        receiverPhoneInput = (AutoCompleteTextView) findViewById(R.id.recipient_contact);
        receiverPhoneInput.setOnTouchListener(new SecondDropDownTouchListener(FactoryStoreBuyActivity.this));
        // 收货人详细地址
        addressInput = (AutoCompleteTextView) findViewById(R.id.recipient_address);
        addressInput.setOnTouchListener(new ThirdDropDownTouchListener(FactoryStoreBuyActivity.this));
        UserInfo user = BaseApplication.getInstance().getUserInfo();
        if (user != null) {
            SharedPreferences sp = getSharedPreferences("user_pre",
                    Context.MODE_PRIVATE);
            String shipping = sp.getString(
                    user.getUid() + "#" + SHIPPING_ADDRESS_KEY, null);
            if (shipping != null) {
                // saveInputHistory prepends each new value, so index 0 is the most recently used
                // address, which becomes the prefilled text.
                shippingAddresses = shipping.split(",");
                // 将历史输入
                ArrayAdapter<String> shippingAdapter = new ArrayAdapter<String>(
                        this, android.R.layout.simple_dropdown_item_1line, shippingAddresses);
                addressInput.setAdapter(shippingAdapter);
                if (shippingAddresses != null && shippingAddresses.length > 0) {
                	addressInput.setText(shippingAddresses[0]);
                }
            }
            // 获取收货人历史
            String receiver = sp.getString(
                    user.getUid() + "#" + RECEIVER_KEY, null);
            if (receiver != null) {
                receivers = receiver.split(",");
                // 将历史输入
                ArrayAdapter<String> receiverAdapter = new ArrayAdapter<String>(
                        this, android.R.layout.simple_dropdown_item_1line, receivers);
                receiverNameInput.setAdapter(receiverAdapter);
                if (receivers != null && receivers.length > 0) {
                	// Unlike address and phone, the receiver name gets no prefilled text here;
                	// only the dropdown adapter and a cursor position are set.
                	receiverNameInput.setSelection(0);
                }
            }
            
            //获取收货人联系方式
            String phone = sp.getString(user.getUid() + "#" + PHONE_KEY, null);
            // With no per-user phone history, the shared "telephone" preference is used as the
            // only suggestion source.
            if (phone == null) {
            	phone = sp.getString("telephone", null);
                if (phone != null) {
                    phones = phone.split(",");
                    // 将历史输入
                    ArrayAdapter<String> phoneAdapter = new ArrayAdapter<String>(
                            this, android.R.layout.simple_dropdown_item_1line, phones);
                    receiverPhoneInput.setAdapter(phoneAdapter);
                    if (phones != null && phones.length > 0) {
                    	receiverPhoneInput.setText(phones[0]);
                    }
                }
            }else {
	                phones = phone.split(",");
	                // 将历史输入
	                ArrayAdapter<String> phoneAdapter = new ArrayAdapter<String>(
	                        this, android.R.layout.simple_dropdown_item_1line, phones);
	                receiverPhoneInput.setAdapter(phoneAdapter);
	                if (phones != null && phones.length > 0) {
	                	receiverPhoneInput.setText(phones[0]);
	                }
            }
        }
        // 收货人留言
        remarkInput = (EditText) findViewById(R.id.recipient_remark);
        // 自提地址
        selfAddressText = (TextView) findViewById(R.id.get_by_self_address);
        selfAddressText.setText(productDetail.getSelfPickupAddress());
        // 自提信息
        selfInfoText = (TextView) findViewById(R.id.get_by_self_info);
        selfInfoText.setText(productDetail.getSelfPickupInfo());
        // 总价
        totalPriceText = (TextView) findViewById(R.id.total_price);
        // 是否需要配送
        selfPickupRadio = (RadioButton) findViewById(R.id.get_by_self_radio);
        expressRadio = (RadioButton) findViewById(R.id.get_by_express_radio);
        selfPickupRadio.setOnCheckedChangeListener(checkedListener);
        expressRadio.setOnCheckedChangeListener(checkedListener);
        selfPickupLayout = (LinearLayout) findViewById(R.id.get_by_self_layout);
        expressLayout = (LinearLayout) findViewById(R.id.get_by_express_layout);
        // Delivery type 0 allows self-pickup only and checks that radio; any other value except 2
        // checks express. Type 2 shows both radios with neither checked, so updateDeliveryLayout
        // is not called and both layouts keep their layout-file visibility until the user picks
        // one.
        if (productDetail.getDeliveryType() != 2) {
            if (productDetail.getDeliveryType() == 0) {
                selfPickupRadio.setChecked(true);
                selfPickupRadio.setVisibility(View.VISIBLE);
            }else {
                expressRadio.setChecked(true);
                expressRadio.setVisibility(View.VISIBLE);
            }
            updateDeliveryLayout();
        }else {
            selfPickupRadio.setVisibility(View.VISIBLE);
            expressRadio.setVisibility(View.VISIBLE);
        }
        submitButton = (Button)findViewById(R.id.order_submit);
        submitButton.setOnClickListener(this);
        
        totalNumText = (TextView) findViewById(R.id.total_num);
        
        colorGrid = (CustomListView)findViewById(R.id.color_grid);
        colorGrid.setDividerHeight(10);
        colorGrid.setDividerWidth(10);
        // Color and spec both default to index 0. refreshPrice follows each default, so price and
        // productId track the pair. The first call runs while selectedSpec is still null, giving a
        // key like "red#null"; the call after the spec default gives the real key "red#XL".
        colorAdapter = new ColorMenuAdapter(this, colors);
        colorGrid.setAdapter(colorAdapter);
        colorAdapter.setSelectedIndex(0);
        selectedColor = colors[0];
        refreshPrice(0);
        colorGrid.setOnItemClickListener(new FirstOptionClickListener(FactoryStoreBuyActivity.this));
        colorGrid.setOnItemLongClickListener(new FirstOptionLongClickListener(FactoryStoreBuyActivity.this));
        
        specGrid = (CustomListView) findViewById(R.id.specification_grid);
        specGrid.setDividerHeight(10);
        specGrid.setDividerWidth(10);
        specAdapter = new ColorMenuAdapter(this, specs);
        specGrid.setAdapter(specAdapter);
        specAdapter.setSelectedIndex(0);
        selectedSpec = specs[0];
        refreshPrice(0);
        specGrid.setOnItemClickListener(new SecondOptionClickListener(FactoryStoreBuyActivity.this));
        specGrid.setOnItemLongClickListener(new SecondOptionLongClickListener(FactoryStoreBuyActivity.this));
    }

    private ImageView productImage;
    private TextView productNameText,titleText;

    /**
     * 绑定数据
     */
    private void bindProductData(FactoryDetail product) {
        // finish() only schedules closing; the caller must still check for null itself.
        if (product == null) {
            Toast.makeText(FactoryStoreBuyActivity.this, "未获取到商品数据",
                    Toast.LENGTH_LONG).show();
            finish();
        } else {
        	String colorsString = product.getColors();
        	priceMap = new HashMap<String, String>();
        	productIdMap = new HashMap<String, String>();
        	// colors and specs stay null when the product has no such string.
        	if (colorsString != null) {
        		colors = colorsString.split(",");
        	}
        	
        	String specsString = product.getSpecs();
        	if (specsString != null) {
        		specs =  specsString.split(",");
        	}
        	List<GoodsSku> skuList = product.getSkuList();
        	if (skuList != null) {
	        	for(int i = 0 ; i < skuList.size() ; i++) {
	        		GoodsSku sku = skuList.get(i);
	        		// When two SKUs share a color and spec, the later one in the list overwrites
	        		// the earlier one in both maps.
	        		priceMap.put(sku.getColor() + "#" + sku.getSpec(), sku.getPrice());
	        		productIdMap.put(sku.getColor() + "#" + sku.getSpec(), sku.getProductId());
	        	}
        	}
        }
    }

    /**
     * 更改配送方式界面
     */
    final void updateDeliveryLayout() {
        // Exactly one of the two detail layouts is visible, chosen by whether self-pickup is
        // checked.
        if (selfPickupRadio.isChecked()) { // 到店自取
            selfPickupLayout.setVisibility(View.VISIBLE);
            expressLayout.setVisibility(View.GONE);
        } else {// 快递配送
            selfPickupLayout.setVisibility(View.GONE);
            expressLayout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Decrease: empty text counts as 1. Values above 1 drop by one, e.g. "3" becomes "2"; at 1
        // a toast is shown and the value stays. The cursor is moved to the end of the new text.
        case R.id.txt_jianshao:
        	String quantityString = quantityInput.getText().toString();
            if ("".equals(quantityString)) {
                quantity = 1;
            } else {
                quantity = Integer.parseInt(quantityString);
            }
            if (quantity > 1) {
                quantity = quantity - 1;
                quantityInput.setText(quantity + "");
                quantityInput.setSelection(quantityInput.getText().length());
            } else {
                Toast.makeText(FactoryStoreBuyActivity.this, "购买数量不能低于1件",
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.txt_zengjia:
        	quantityString = quantityInput.getText().toString();
            if ("".equals(quantityString)) {
                quantity = 1;
            } else {
                quantity = Integer.parseInt(quantityString);
            }
            // Increase stops at 99: "98" becomes "99", and at 99 the click shows a toast instead.
            if (quantity < 99) {
                quantity = quantity + 1;
                quantityInput.setText(quantity + "");
                quantityInput.setSelection(quantityInput.getText().length());
            } else {
                Toast.makeText(FactoryStoreBuyActivity.this, "购买数量不能高于100件",
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.order_submit: // 订单提交
            // Ordering needs a signed-in user; otherwise the auth dialog is shown and no
            // validation runs.
            if (BaseApplication.getInstance().getUserInfo() != null) {
                // 提交订单
            	if (validateOrderInput()) {
                    new OrderSubmitTask().execute();
            	}
            }else {
                AppUtils.showAuthDialog(this);
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * 提交订单异步任务
     */
    private class OrderSubmitTask extends AsyncTask<Void, Void, OrderResult> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FactoryStoreBuyActivity.this);
            progressDialog.setMessage("正在提交订单，请稍后");
            progressDialog.show();
            // History is saved on the UI thread before the request starts, so it is kept even when
            // the order later fails.
            saveInputHistory();
        }

        @Override
        protected OrderResult doInBackground(Void... params) {
            return requestOrder(params);
        }

        @Override
        protected void onPostExecute(OrderResult result) {
            handleOrderResult(result);
        }

        /**
         * 请求订单提交
         */
        protected OrderResult requestOrder(Void... params) {
            // Returns null on any exception, and a result with status "401" when the user signed
            // out before the request was built; handleOrderResult handles both.
            OrderResult orderResult = null;
            try {
                List<BasicNameValuePair> reqParams = new ArrayList<BasicNameValuePair>();
                // Fixed request fields come first, then user credentials and the order fields
                // taken from the widgets.
                reqParams.add(new BasicNameValuePair("sblx", "1"));
                reqParams.add(new BasicNameValuePair("ver", "5.4"));
                reqParams.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    reqParams.add(new BasicNameValuePair("uid", user.getUid()));
                    reqParams.add(new BasicNameValuePair("token", user
                            .getToken()));
                    reqParams.add(new BasicNameValuePair("productId", productId));
                    reqParams.add(new BasicNameValuePair("amount",
                    		quantityInput.getText().toString()));
                    // "0" means self-pickup and "1" means express delivery.
                    reqParams.add(new BasicNameValuePair("needDeliver",
                            selfPickupRadio.isChecked() ? "0" : "1"));
                    reqParams.add(new BasicNameValuePair("phone",
                    		receiverPhoneInput.getText().toString()));
                    reqParams.add(new BasicNameValuePair("address",
                            addressInput.getText().toString()));
                    reqParams.add(new BasicNameValuePair("receiver",
                    		receiverNameInput.getText().toString()));
                    reqParams.add(new BasicNameValuePair("remark",
                    		remarkInput.getText().toString()));
                    orderResult = OrderParser.requestOrder(new ArrayList<org.apache.http.NameValuePair>(reqParams));
                }else {
                    orderResult = new OrderResult();
                    orderResult.setStatus("401");
                }
            } catch (Exception e) {
                orderResult = null;
            }
            return orderResult;
        }

        /**
         * 对订单提交结果进行处理
         */
        protected void handleOrderResult(OrderResult orderResult) {
            // Skips all UI work when the activity is already finishing, e.g. after the user left
            // during the request.
            if (FactoryStoreBuyActivity.this != null && !FactoryStoreBuyActivity.this.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (orderResult == null) {
                    Toast.makeText(FactoryStoreBuyActivity.this,
                            R.string.result_null, Toast.LENGTH_LONG).show();
                } else {
                    // Status "1" is success and moves on to payment, closing this screen. "401"
                    // asks the user to sign in again. Any other status shows the server message.
                    if ("1".equals(orderResult.getStatus())) {
                        Toast.makeText(
                                FactoryStoreBuyActivity.this,
                                "下单成功，请在" + orderResult.getPayDeadline()
                                        + "内完成支付", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(FactoryStoreBuyActivity.this,
                                WXPayEntryActivity.class);
                        intent.putExtra("logicOrderId",
                                orderResult.getLogicOrderId());
                        startActivity(intent);
                        finish();
                    }else if ("401".equals(orderResult.getStatus())) {
                        AppUtils.showAuthDialog(FactoryStoreBuyActivity.this);
                    }else {
                        Toast.makeText(FactoryStoreBuyActivity.this,
                                "请求失败 : " + orderResult.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                    super.onPostExecute(orderResult);
                }
            }
        }
    }
    
    /**
     * 更新价格显示
     */
    void refreshPrice(int index) {
    	// If no SKU matches the current color and spec, both lookups give null, so the price text
    	// and productId are set to null.
    	productPriceText.setText(priceMap.get(selectedColor + "#" + selectedSpec));
    	if (productId != productIdMap.get(selectedColor + "#" + selectedSpec)) {
    		productId = productIdMap.get(selectedColor + "#" + selectedSpec);
    	}
    }
    
    /**
     * 校验订单输入
     */
    private boolean validateOrderInput() {
        // Checks run in order: quantity, receiver name, phone, then address only when express is
        // chosen. The first failure puts an error on its field, focuses it and yields false.
        boolean flag = false;
        //验证购买数量是否合法
        String quantityStr = quantityInput.getText().toString();
        if (quantityStr.length() == 0) {
        	quantityInput.setError("请输入购买数量");
        	quantityInput.requestFocus();
        }else {
            try {
            	int amount = Integer.parseInt(quantityStr);
            	// A parsable value of zero is rejected here; non-numeric text falls into the catch
            	// below.
            	if (amount == 0) {
            	    quantityInput.setError("购买数量不能为0");
                	quantityInput.requestFocus();
                    return flag;
            	}
            } catch (Exception e) {
                quantityInput.setError("请输入正确的购买数量");
            	quantityInput.requestFocus();
                return flag;
            }
            //是否输入收货人姓名
            if (receiverNameInput.getText().toString().trim().length() == 0) {
            	receiverNameInput.setError("收件人不能为空");
            	receiverNameInput.requestFocus();
            }else if (receiverPhoneInput.getText().toString().trim().length() == 0) {
            	receiverPhoneInput.setError("收件人联系电话不能为空");
            	receiverPhoneInput.requestFocus();
            }else if(expressRadio.isChecked() && addressInput.getText().toString().trim().length() == 0) {
            	addressInput.setError("收货地址不能为空");
            	addressInput.requestFocus();
            }else {
            	flag = true;
            }
        }
        return flag;
    }
    
    /**
     * 保存收货人、联系电话、地址的历史记录
     */
    private void saveInputHistory() {
        SharedPreferences sp = getSharedPreferences("user_pre",
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        UserInfo user = BaseApplication.getInstance().getUserInfo();
        // The address is saved only when it is non-blank and new. Name and phone have no blank
        // check here because validation has already required them before the task starts.
        if (addressInput.getText().toString().trim().length() > 0
                && isNewEntry(shippingAddresses, addressInput.getText().toString())) {
            String exit = sp.getString(user.getUid() + "#"
                    + SHIPPING_ADDRESS_KEY, "");
            // The new value is prepended: stored "A,B" plus new "C" becomes "C,A,B", so "C" is
            // prefilled next time. With no stored value the result is "C,", and split drops the
            // trailing empty entry.
            exit = addressInput.getText().toString() + ","+exit;
            editor.putString(user.getUid() + "#" + SHIPPING_ADDRESS_KEY, exit);
        }
        if (isNewEntry(receivers, receiverNameInput.getText().toString())) {
            String exit = sp.getString(user.getUid() + "#"
                    + RECEIVER_KEY, "");
            exit = receiverNameInput.getText().toString() + ","+exit;
            editor.putString(user.getUid() + "#" + RECEIVER_KEY, exit);
        }
        if (isNewEntry(phones, receiverPhoneInput.getText().toString())) {
            String exit = sp.getString(user.getUid() + "#"
                    + PHONE_KEY, "");
            exit = receiverPhoneInput.getText().toString() + ","+exit;
            editor.putString(user.getUid() + "#" + PHONE_KEY, exit);
        }
        // commit() writes synchronously, so the history is on disk before the request is sent.
        editor.commit();
    }
    
    /**
     * 判断输入是否不在历史记录中
     */
    private boolean isNewEntry(String [] arr, String entry){
        // Matches after trimming both sides, so " Wang " counts as a repeat of "Wang". A null
        // history array means nothing is stored yet, so the entry is new.
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                if (entry.trim().equals(arr[i].trim())) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
