/*
 * Shows one logical order, identified by the "logicOrderId" intent extra, and lets the user act on
 * it depending on its status. onCreate builds a ListView whose header holds shop and status views
 * and whose footer holds totals, delivery and action views, then starts LoadOrderDetailTask. That
 * task fills the product list and footer, derives totals, joins the supply order ids into orderId
 * and wires the action buttons for the status. The cancel, delete and confirm-receipt tasks reuse
 * logicOrderId and that joined orderId, so they depend on the detail having loaded first. All four
 * tasks share one lazily created ProgressDialog and the same request fields (sblx, ver, zone, uid,
 * token), and treat retcode "1" as success and "401" as an auth prompt.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.OrderDetailApi;
import com.solteto.wozaijinan.api.PostFormRequester2;
import com.solteto.wozaijinan.api.SubmitApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.OrderProductAdapter;
import com.solteto.wozaijinan.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 *订单详情
 */
public class MyCenterOrderDetailActivity extends BaseActivity {
    
    private TextView titleTxt;
    private OrderProductAdapter productAdapter;
    private ListView productListView;
    private View headerView;
    private ImageView consortiumImg;//联盟
    private ImageView recommendationImg;//推荐
    private TextView shopNameTxt;//店铺名称
    private TextView orderStatusTxt;//订单状态
    private TextView orderStatusTimeTxt;//状态时间
    
    private View footerView;
    private TextView totalNumTxt;//总计
    private TextView payTxt;//实付
    private TextView orderNumTxt;//订单交易号
    private TextView orderTimeTxt;//订单日期
    private TextView orderGetTxt;//配送
    private TextView addresseeTxt;//收件人
    private TextView telTxt;//电话
    private TextView addressTitleTxt;//地址标题
    private TextView addressTxt;//地址
    private TextView tipsTitleTxt;
    private TextView tipsTxt;
    private TextView remarkTxt;
    private TextView onlineTxt;
    private TextView contactTelTxt;
    private TextView cancelOrderTxt;
    private TextView operOrderTxt;
    /**
     * Shared by all four tasks: each creates it only when null, and each dismisses it and sets it
     * back to null when done, so the next task builds a fresh dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Re-read from BaseApplication at the start of each request's doInBackground; when null, uid
     * and token are sent as empty strings.
     */
    UserInfo user = null;//用户信息
    /**
     * Logical order id taken from the launching intent; it stays null if the extra is missing and
     * is sent as-is in every request.
     */
    private String logicOrderId = "";
    /**
     * Backing list that the adapter wraps; the load task appends to it in place, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    List<OrderItem> productList;
    Dialog confirmDialog;
    EditText passwordEdit;
    /**
     * Read by ConfirmReceiptTask but never assigned here, so it must be set before that task runs.
     */
    String password;
    String orderNote;
    Button confirmButton;
    Button submitButton;
    /**
     * Sum of item counts, rebuilt from zero by calculateTotals.
     */
    int totalCount = 0;
    OrderItem2 orderDetail;
    /**
     * Sum of item balances from calculateTotals; dueAmount is the price-times-count total minus
     * this sum and is what the footer shows as paid.
     */
    BigDecimal paidAmount;//已付金额
    BigDecimal dueAmount;//应付金额
    /**
     * Comma-joined supply order ids built once the detail loads; it starts empty and is only
     * appended to, so it stays correct only if the detail is loaded once.
     */
    private String orderId = "";
    /**
     * Copied from the loaded detail; 1 makes a successful receipt confirmation open the comment
     * screen instead of updating this one.
     */
    int commentFlag;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_myorderdetail);
        // Must be read before the load task starts, since the task sends it as the order key.
        logicOrderId = getIntent().getStringExtra("logicOrderId");
        // Views must exist before the load task runs, because its onPostExecute writes into the
        // header and footer fields.
        initViews();
        new LoadOrderDetailTask().execute();
    }
    
    private void initViews(){
        titleTxt = (TextView)findViewById(R.id.titlename_txt);
        titleTxt.setText("订单详情");
        initHeaderView();
        initFooterView();
        productListView = (ListView)findViewById(R.id.listview_product);
        // Header and footer are added before setAdapter, which older Android versions require;
        // they also shift item positions, so row 0 is the header.
        productListView.addHeaderView(headerView);
        productListView.addFooterView(footerView);
        productList = new ArrayList<OrderItem>();
        // The adapter is created over the still-empty list; rows appear only after the load task
        // fills productList.
        productAdapter = new OrderProductAdapter(this,productList);
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new MyCenterOrderDetailItemClickListener(this));
    }
    
    private void initHeaderView(){
        // Inflated with a null parent because ListView supplies its own layout params for header
        // rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_center_myorderdetail_header, null);
        consortiumImg = (ImageView)headerView.findViewById(R.id.consortium_img);
        recommendationImg = (ImageView)headerView.findViewById(R.id.recommendation_img);
        shopNameTxt = (TextView)headerView.findViewById(R.id.txt_shopname);
        orderStatusTxt = (TextView)headerView.findViewById(R.id.txt_order_status);
        orderStatusTimeTxt = (TextView)headerView.findViewById(R.id.txt_order_status_time);
        // The whole header row is clickable, not only the shop name.
        headerView.setOnClickListener(new MyCenterOrderDetailShopClickListener(this));
    }
    
    private void initFooterView(){
        // Only looks up the footer views; their text and click handlers are filled in by
        // LoadOrderDetailTask once the order is known.
        footerView = LayoutInflater.from(this).inflate(R.layout.activity_center_myorderdetail_footer, null);
        totalNumTxt = (TextView)footerView.findViewById(R.id.txt_total_num);
        payTxt = (TextView)footerView.findViewById(R.id.txt_pay);
        orderNumTxt = (TextView)footerView.findViewById(R.id.order_num_txt);
        orderTimeTxt = (TextView)footerView.findViewById(R.id.order_time_txt);
        orderGetTxt = (TextView)footerView.findViewById(R.id.order_get_txt);
        addresseeTxt = (TextView)footerView.findViewById(R.id.addressee_txt);
        telTxt = (TextView)footerView.findViewById(R.id.tel_txt);
        addressTitleTxt = (TextView)footerView.findViewById(R.id.address_title_txt);
        addressTxt = (TextView)footerView.findViewById(R.id.address_txt);
        tipsTitleTxt = (TextView)footerView.findViewById(R.id.tips_title_txt);
        tipsTxt = (TextView)footerView.findViewById(R.id.tips_txt);
        remarkTxt = (TextView)footerView.findViewById(R.id.remark_txt);
        onlineTxt = (TextView)footerView.findViewById(R.id.txt_online);
        contactTelTxt = (TextView)footerView.findViewById(R.id.txt_tel);
        cancelOrderTxt = (TextView)footerView.findViewById(R.id.txt_cancel_order);
        operOrderTxt = (TextView)footerView.findViewById(R.id.txt_oper_order);
    }

    
    /**
     * 格式化时间
     */
    private String formatTime(String timesTamp){
        // Parses a full "yyyy-MM-dd HH:mm:ss" stamp and keeps just the clock part, e.g. a stamp
        // ending in 14:05:30 yields "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfResult = new SimpleDateFormat("HH:mm");
        Date date = null;
        String result = null;
        // A string that does not match the input pattern lands in the catch, leaving result null.
        try {
            date = sdf.parse(timesTamp);
            result = sdfResult.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when parsing failed; the caller puts this straight into the status text for unpaid
        // orders.
        return result;
    }
    /**
     * 计算总数和总价格
     */
    private void calculateTotals(List<OrderItem> products){
            // Counters are reset on each call so totals never accumulate across calls.
            totalCount = 0;
            paidAmount = new BigDecimal("0");
            BigDecimal formTotal = new BigDecimal("0");
            OrderItem orderItem ;
            // Example: item A price 10.5, count 2, balance 3 and item B price 4, count 1, balance
            // 0 give totalCount 3, paidAmount 3, list total 25 and dueAmount 22.
            for(int i=0; i< products.size(); i++){
                orderItem = products.get(i);
                totalCount += orderItem.getCount();
                // The balance is turned into a string first so BigDecimal parses its decimal text
                // form.
                BigDecimal paidAmountTem = new BigDecimal(orderItem.getBalance() + "");
                paidAmount = paidAmount.add(paidAmountTem);
                BigDecimal price = new BigDecimal(orderItem.getPrice());
                // Line value is unit price times count, accumulated into the list total.
                BigDecimal formTotalTem = price.multiply(new BigDecimal(orderItem.getCount()));
                formTotal = formTotal.add(formTotalTem);
                // Recomputed on every pass, so only the value after the last item counts; with an
                // empty list the loop never runs and dueAmount keeps its previous value, null on
                // the first call.
                dueAmount = formTotal.subtract(paidAmount);
            }
    }
    
    /**
     * Builds a confirm dialog whose buttons get handler objects built from this activity.
     */
    protected void showDeleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new MyCenterOrderDetailConfirmListener(this));
        builder.setNegativeButton("取消",new MyCenterOrderDetailCancelListener(this));
        builder.create().show();
    }
    
    /**
     * Opens the comment screen for the current order and closes this one, so the detail must
     * already be loaded into orderDetail.
     */
    protected void goToComment(){
        Intent intent = new Intent(this, MyCenterOrderCommentActivity.class);
        // The whole loaded detail object is passed as the "logicArrayList" extra, which compiles
        // only because OrderItem2 is Serializable or Parcelable.
        intent.putExtra("logicArrayList", orderDetail);
        startActivity(intent);
        // Finishing here means returning from the comment screen does not come back to this detail
        // page.
        finish();
    }
    
    /**
     * 删除订单
     */
    class DeleteOrderTask extends AsyncTask<Void, Integer, ApiResult2> {
        
        /**
         * Sends the delete request for the logical order and its joined supply order ids through
         * SubmitApi.getSubmitResult, and closes the screen on success.
         */
        @Override
        protected void onPreExecute() {
            // Reuses the shared dialog if one exists, otherwise creates it; a running task is
            // therefore never given a second dialog.
            if(progressDialog == null){
                progressDialog = new ProgressDialog(MyCenterOrderDetailActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected ApiResult2 doInBackground(Void... params) {
            // Stays null if anything in the request throws, because the empty catch swallows the
            // exception; onPostExecute then shows the result_null toast.
            ApiResult2 deleteOrderResult = null;
            try {
                user = BaseApplication.getInstance().getUserInfo();
                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("sblx", "1"));
                parameters.add(new BasicNameValuePair("ver", "5.4"));
                parameters.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                // Without a logged-in user the request still goes out with empty uid and token,
                // and the server's answer decides what happens.
                if(user != null){
                    parameters.add(new BasicNameValuePair("uid", user.getUid()));
                    parameters.add(new BasicNameValuePair("token",user.getToken()));
                }else{
                    parameters.add(new BasicNameValuePair("uid",""));
                    parameters.add(new BasicNameValuePair("token",""));
                }
                parameters.add(new BasicNameValuePair("logicOrderId", logicOrderId));
                // orderId is the comma-joined list built by the load task; empty if the detail
                // never loaded.
                parameters.add(new BasicNameValuePair("orderId", orderId));
                deleteOrderResult = SubmitApi.getSubmitResult(parameters);
            } catch (Exception e) {}
            return deleteOrderResult;
        }
        
        @Override
        protected void onPostExecute(ApiResult2 result) {
            // Returns early when the activity is finishing, so no dialog or view is touched on a
            // closing screen.
            if(MyCenterOrderDetailActivity.this == null || MyCenterOrderDetailActivity.this.isFinishing()){
                return;
            }
            // Dismisses only if showing and then drops the reference so the next task builds its
            // own dialog.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                // "1" means success, "401" asks the user to sign in again, any other code shows
                // the server's message.
                if ("1".equals(result.getRetcode())) {
                    // Deleted orders leave this screen instead of changing it.
                    finish();
                }else if("401".equals(result.getRetcode())){
                    AppUtils.showAuthDialog(MyCenterOrderDetailActivity.this);
                }else{
                    ToastUtils.showBottomToast(MyCenterOrderDetailActivity.this, "请求失败:"+result.getRetmsg());
                }
                super.onPostExecute(result);
            } else {
                // A null result covers both a failed request and a swallowed exception.
                Toast.makeText(MyCenterOrderDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
            
        }
    }
    
    /**
     * 取消订单
     */
    class CancelOrderTask extends AsyncTask<Void, Integer, ApiResult2> {
        /**
         * Sends the cancel request through SubmitApi.getOperationResult with the same fields as
         * the delete task; on success it switches the screen to the failed state in place rather
         * than reloading.
         */
        final MyCenterOrderDetailActivity activity = MyCenterOrderDetailActivity.this;
        
        @Override
        protected void onPreExecute() {
            if(progressDialog == null){
                progressDialog = new ProgressDialog(MyCenterOrderDetailActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected ApiResult2 doInBackground(Void... params) {
            ApiResult2 cancelOrderResult = null;
            try {
                user = BaseApplication.getInstance().getUserInfo();
                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("sblx", "1"));
                parameters.add(new BasicNameValuePair("ver", "5.4"));
                parameters.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if(user != null){
                    parameters.add(new BasicNameValuePair("uid", user.getUid()));
                    parameters.add(new BasicNameValuePair("token",user.getToken()));
                }else{
                    parameters.add(new BasicNameValuePair("uid",""));
                    parameters.add(new BasicNameValuePair("token",""));
                }
                parameters.add(new BasicNameValuePair("logicOrderId", logicOrderId));
                parameters.add(new BasicNameValuePair("orderId", orderId));
                // Only the endpoint call differs from DeleteOrderTask; the parameter list is built
                // the same way.
                cancelOrderResult = SubmitApi.getOperationResult(parameters);
            } catch (Exception e) {}
            return cancelOrderResult;
        }
        
        @Override
        protected void onPostExecute(ApiResult2 result) {
            if(MyCenterOrderDetailActivity.this == null || MyCenterOrderDetailActivity.this.isFinishing()){
                return;
            }
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                if ("1".equals(result.getRetcode())) {
                    // Mirrors the status-4/5 branch of the load task so a cancelled order looks
                    // the same as one loaded in that state.
                    cancelOrderTxt.setVisibility(View.INVISIBLE);
                    orderStatusTimeTxt.setVisibility(View.GONE);
                    orderStatusTxt.setText("交易失败");
                    orderStatusTxt.setTextColor(getResources().getColor(R.color.little_color));
                    operOrderTxt.setBackgroundResource(R.drawable.btn_gray);
                    operOrderTxt.setText("删除订单");
                    // Here "this" is the task object, not the activity, so the listener is given
                    // the task.
                    operOrderTxt.setOnClickListener(new MyCenterOrderDetailBackListener(this));
                }else if("401".equals(result.getRetcode())){
                    AppUtils.showAuthDialog(MyCenterOrderDetailActivity.this);
                }else{
                    ToastUtils.showBottomToast(MyCenterOrderDetailActivity.this, "请求失败:"+result.getRetmsg());
                }
                super.onPostExecute(result);
            } else {
                Toast.makeText(MyCenterOrderDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
            
        }
    }
    
    /**
     * 确认收货
     */
    class ConfirmReceiptTask extends AsyncTask<Void, Integer, JSONObject> {
        /**
         * Confirms receipt of the order, sending the password through CryptoUtil.md5, and on
         * success either opens the comment screen or marks the order done in place.
         */
        final MyCenterOrderDetailActivity activity = MyCenterOrderDetailActivity.this;
        
        @Override
        protected void onPreExecute() {
            if(progressDialog == null){
                progressDialog = new ProgressDialog(MyCenterOrderDetailActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
            // Disabled to stop repeat submits while the request runs; onPostExecute enables it
            // again, so confirmButton must be set before this task starts.
            confirmButton.setEnabled(false);
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            // The parameter list is built outside the try, so user lookup failure is not caught
            // here while a failing request or hashing call yields null.
            JSONObject json = null;
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            user = BaseApplication.getInstance().getUserInfo();
            try {
                parameters.add(new BasicNameValuePair("sblx", "1"));
                parameters.add(new BasicNameValuePair("ver", "5.4"));
                parameters.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                parameters.add(new BasicNameValuePair("sblx", "1"));
                if(user != null){
                    parameters.add(new BasicNameValuePair("uid", user.getUid()));
                    parameters.add(new BasicNameValuePair("token",user.getToken()));
                }else{
                    parameters.add(new BasicNameValuePair("uid",""));
                    parameters.add(new BasicNameValuePair("token",""));
                }
                parameters.add(new BasicNameValuePair("logicOrderId",logicOrderId));
                parameters.add(new BasicNameValuePair("orderId",orderId));
                // password must already hold the user's input; only the value from CryptoUtil.md5
                // is sent.
                parameters.add(new BasicNameValuePair("password",CryptoUtil.md5(password)));
                // Returns raw JSON, so unlike the other tasks the retcode and retmsg are read with
                // optString, which gives "" when a key is missing.
                json = PostFormRequester2.postForm(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                json = null;
            }
            return json;
        }
        
        @Override
        protected void onPostExecute(JSONObject json) {
            if(MyCenterOrderDetailActivity.this == null || MyCenterOrderDetailActivity.this.isFinishing()){
                return;
            }
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Checked for null unlike in onPreExecute, where the button is used without a check.
            if(confirmButton != null){
                confirmButton.setEnabled(true);
            }
            if (json != null) {
                if("1".equals(json.optString("retcode"))){
                    ToastUtils.showBottomToast(getApplicationContext(), "确认收货成功");
                    // confirmDialog is dismissed only on success, so a failed attempt leaves it
                    // open for another try.
                    confirmDialog.dismiss();
                    // After goToComment calls finish, the lines below still run on this activity's
                    // views.
                    if(1 == commentFlag){
                        goToComment();
                    }else{
                        orderStatusTxt.setText("交易成功");
                        orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                        operOrderTxt.setBackgroundResource(R.drawable.btn_gray);
                        operOrderTxt.setText("删除订单");
                        // As in the other tasks, "this" is the task object that the listener
                        // receives.
                        operOrderTxt.setOnClickListener(new MyCenterOrderDetailRetryListener(this));
                    }
                    // Both outcomes hide the countdown time and the cancel button, since a
                    // received order can no longer be cancelled.
                    orderStatusTimeTxt.setVisibility(View.GONE);
                    cancelOrderTxt.setVisibility(View.INVISIBLE);
                }else if("401".equals(json.optString("retcode"))){
                    AppUtils.showAuthDialog(MyCenterOrderDetailActivity.this);
                }else{
                    ToastUtils.showBottomToast(MyCenterOrderDetailActivity.this,""+json.optString("retmsg"));
                }
                super.onPostExecute(json);
            } else {
                Toast.makeText(MyCenterOrderDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
            
        }

    }
    
    /**
     * Loads the order detail for logicOrderId and, on retcode "1", fills every header and footer
     * view and chooses the action buttons from the order status.
     */
    class LoadOrderDetailTask extends AsyncTask<Void, Integer, OrderItem2> {
        final MyCenterOrderDetailActivity activity = MyCenterOrderDetailActivity.this;
        
        @Override
        protected void onPreExecute() {
            if(progressDialog == null){
                progressDialog = new ProgressDialog(MyCenterOrderDetailActivity.this);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        @Override
        protected OrderItem2 doInBackground(Void... params) {
            OrderItem2 orderDetailResult = null;
            try {
                List<NameValuePair> parameters = new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("sblx", "1"));
                parameters.add(new BasicNameValuePair("ver", "5.4"));
                parameters.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                // The user is fetched on the worker thread each time, so a login change since
                // onCreate is picked up.
                user = BaseApplication.getInstance().getUserInfo();
                if(user != null){
                    parameters.add(new BasicNameValuePair("token", user.getToken()));
                    parameters.add(new BasicNameValuePair("uid",user.getUid()));
                }else{
                    parameters.add(new BasicNameValuePair("token", ""));
                    parameters.add(new BasicNameValuePair("uid",""));
                }
                parameters.add(new BasicNameValuePair("logicOrderId", logicOrderId));
                // Only logicOrderId identifies the order here; orderId is not sent because it is
                // built from this response.
                orderDetailResult = OrderDetailApi.getOrderDetail(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return orderDetailResult;
        }
        
        @Override
        protected void onPostExecute(OrderItem2 orderDetail) {
            // Skips all view work if the activity is finishing.
            if(MyCenterOrderDetailActivity.this == null || MyCenterOrderDetailActivity.this.isFinishing()){
                return;
            }
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
            // The parameter shadows the orderDetail field; the field is set later from it.
            if (orderDetail != null) {
                if ("1".equals(orderDetail.getRetcode())) {
                    if(productAdapter != null){
                        // Items are appended, so a second successful load would list each product
                        // twice.
                        productList.addAll(orderDetail.getOrderItems());
                        productAdapter.notifyDataSetChanged();
                    }else{
                        productAdapter = new OrderProductAdapter(MyCenterOrderDetailActivity.this,productList);
                        productListView.setAdapter(productAdapter);
                    }
                    // Each badge is shown only when its flag is exactly 1; any other value hides
                    // it.
                    if(1 == orderDetail.getIsConsortium()){
                        consortiumImg.setVisibility(View.VISIBLE);
                    }else{
                        consortiumImg.setVisibility(View.GONE);
                    }
                    if(1 == orderDetail.getIsRecommend()){
                        recommendationImg.setVisibility(View.VISIBLE);
                    }else{
                        recommendationImg.setVisibility(View.GONE);
                    }
                    // The literal text "null" as well as an empty name fall back to the platform's
                    // own label.
                    if("null".equals(orderDetail.getShopName()) || "".equals(orderDetail.getShopName())){
                        shopNameTxt.setText("平台自营");
                    }else{
                        shopNameTxt.setText(orderDetail.getShopName());
                    }
                    //总计
                    calculateTotals(orderDetail.getOrderItems());
                    //是否评论
                    commentFlag = orderDetail.getCommentFlag();
                    //更新
                    totalNumTxt.setText(getResources().getString(R.string.total_amount, totalCount));
                    // dueAmount is what calculateTotals left, which is the list total minus the
                    // summed balances.
                    payTxt.setText(getResources().getString(R.string.factory_details_price, dueAmount));
                    orderNumTxt.setText(getResources().getString(R.string.order_deliver_num,orderDetail.getLogicOrderId()));
                    orderTimeTxt.setText(getResources().getString(R.string.order_create_time,orderDetail.getCreateTime()));
                    addresseeTxt.setText(getResources().getString(R.string.order_addressee,orderDetail.getReceiver()));
                    telTxt.setText(getResources().getString(R.string.order_tel,orderDetail.getPhone()));
                    // Only an exactly empty remark hides the row; a null remark takes the else
                    // branch.
                    if("".equals(orderDetail.getRemark())){
                        remarkTxt.setVisibility(View.GONE);
                    }else{
                        remarkTxt.setVisibility(View.VISIBLE);
                        remarkTxt.setText(getResources().getString(R.string.order_remark, orderDetail.getRemark()));
                    }
                    // Stored so goToComment and the other tasks can use the loaded detail later.
                    MyCenterOrderDetailActivity.this.orderDetail = orderDetail;
                    OrderItem orderItem ;
                    //拼接逻辑订单中的所有供货订单号
                    for(int i = 0; i < orderDetail.getOrderItems().size(); i++){
                        // Example: two items with ids 101 and 102 produce "101,102"; only the last
                        // id has no trailing comma.
                        if(i == orderDetail.getOrderItems().size() -1){
                            orderItem = (OrderItem) orderDetail.getOrderItems().get(i);
                            orderId += orderItem.getOrderId();
                        }else{
                            orderItem = (OrderItem) orderDetail.getOrderItems().get(i);
                            orderId += (orderItem.getOrderId() + ",");
                        }
                    }
                    // Both contact listeners get the task object and the loaded detail.
                    contactTelTxt.setOnClickListener(new MyCenterOrderDetailShareListener(this,orderDetail));
                    onlineTxt.setOnClickListener(new MyCenterOrderDetailChatListener(this,orderDetail));
                    // needDeliver 0 means pickup, which shows the prompt tips and the pickup
                    // address; any other value is treated as shipping.
                    if(0 == orderDetail.getNeedDeliver()){//自取件
                        tipsTitleTxt.setVisibility(View.VISIBLE);
                        tipsTxt.setVisibility(View.VISIBLE);
                        tipsTxt.setText(orderDetail.getPrompt());
                        orderGetTxt.setText(getResources().getString(R.string.order_get_type, "自取件"));
                        addressTitleTxt.setText("取件地址 : ");
                        addressTxt.setText(orderDetail.getGetAddress());
                    }else{//邮寄
                        tipsTitleTxt.setVisibility(View.GONE);
                        tipsTxt.setVisibility(View.GONE);
                        // Before shipping (status 0 or 1) only the shipping method is shown; later
                        // statuses show carrier name joined with the tracking number.
                        if(0 == orderDetail.getStatus() || 1 == orderDetail.getStatus()){
                            orderGetTxt.setText(getResources().getString(R.string.order_get_type, "快递邮寄"));
                        }else{
                            orderGetTxt.setText(getResources().getString(R.string.order_get_type, orderDetail.getDeliverCompany() + orderDetail.getDeliverNo()));
                        }
                        addressTitleTxt.setText("收货地址 : ");
                        addressTxt.setText(orderDetail.getAddress());
                    }
                    // Status decides the screen: 0 unpaid, 1 paid, 2 shipped, 3 complete, 4 or 5
                    // failed; any other value leaves the status views and action button untouched.
                    if(0 == orderDetail.getStatus()){//待支付
                        // For unpaid orders the status line shows the due time cut to hours and
                        // minutes, and the extra status-time row becomes visible.
                        String txtTime = formatTime(orderDetail.getDueTime());
                        orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                        orderStatusTxt.setText(txtTime);
                        orderStatusTimeTxt.setVisibility(View.VISIBLE);
                        cancelOrderTxt.setVisibility(View.VISIBLE);
                        // Only unpaid orders get a visible cancel button with a click handler.
                        cancelOrderTxt.setOnClickListener(new MyCenterOrderDetailRefreshListener(this));
                        operOrderTxt.setBackgroundResource(R.drawable.btn_orange);
                        operOrderTxt.setText("立即支付");
                        operOrderTxt.setOnClickListener(new MyCenterOrderDetailPayListener(this,orderDetail));
                    }else if(1 == orderDetail.getStatus() || 2 == orderDetail.getStatus()){//已发货、已付款
                        orderStatusTimeTxt.setVisibility(View.GONE);
                        orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                        if(2 == orderDetail.getStatus()){//已发货
                            orderStatusTxt.setText("已发货");
                        }else{//已支付
                            orderStatusTxt.setText("已付款");
                        }
                        cancelOrderTxt.setVisibility(View.INVISIBLE);
                        operOrderTxt.setBackgroundResource(R.drawable.btn_1_1);
                        operOrderTxt.setText("确认收货");
                        operOrderTxt.setOnClickListener(new MyCenterOrderDetailPasswordDialogListener(this,orderDetail));
                    }else if(3 == orderDetail.getStatus()){//交易成功
                        // For completed orders commentFlag 1 with type 1 still shows the delete
                        // button, while commentFlag 1 with any other type offers the comment
                        // button.
                        if(1 == orderDetail.getCommentFlag()){
                            if(1 == orderDetail.getType()){
                                orderStatusTxt.setText("交易成功");
                                orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                                operOrderTxt.setBackgroundResource(R.drawable.btn_gray);
                                operOrderTxt.setText("删除订单");
                                operOrderTxt.setOnClickListener(new MyCenterOrderDetailCloseListener(this));
                            }else{
                                operOrderTxt.setBackgroundResource(R.drawable.btn_orange);
                                operOrderTxt.setText("马上评价");
                                orderStatusTxt.setText("已收货");
                                orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                                operOrderTxt.setOnClickListener(new MyCenterOrderDetailPaySubmitListener(this));
                            }
                        }else{
                            orderStatusTxt.setText("交易成功");
                            orderStatusTxt.setTextColor(getResources().getColor(R.color.green));
                            operOrderTxt.setBackgroundResource(R.drawable.btn_gray);
                            operOrderTxt.setText("删除订单");
                            operOrderTxt.setOnClickListener(new MyCenterOrderDetailExitListener(this));
                        }
                        orderStatusTimeTxt.setVisibility(View.GONE);
                        cancelOrderTxt.setVisibility(View.INVISIBLE);
                    }else if(4 == orderDetail.getStatus() || 5 == orderDetail.getStatus()){//交易失败
                        orderStatusTimeTxt.setVisibility(View.GONE);
                        cancelOrderTxt.setVisibility(View.INVISIBLE);
                        orderStatusTxt.setText("交易失败");
                        orderStatusTxt.setTextColor(getResources().getColor(R.color.little_color));
                        operOrderTxt.setBackgroundResource(R.drawable.btn_gray);
                        operOrderTxt.setText("删除订单");
                        operOrderTxt.setOnClickListener(new MyCenterOrderDetailCancelOrderListener(this));
                    }
                }else if("401".equals(orderDetail.getRetcode())){
                    AppUtils.showAuthDialog(MyCenterOrderDetailActivity.this);
                }else{
                    ToastUtils.showBottomToast(MyCenterOrderDetailActivity.this, "请求失败 : "+orderDetail.getRetmsg());
                }
            } else {
                Toast.makeText(MyCenterOrderDetailActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
            }
            // Called for every outcome that reaches this point, unlike the other tasks, which skip
            // it on a null result.
            super.onPostExecute(orderDetail);
        }
    }
}
