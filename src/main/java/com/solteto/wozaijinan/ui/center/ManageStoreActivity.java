package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdDetailParser;
import com.solteto.wozaijinan.api.AdGoodsApi;
import com.solteto.wozaijinan.api.CoinParser;
import com.solteto.wozaijinan.api.FetchCategoryTask;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.JsonRequestApi;
import com.solteto.wozaijinan.api.MerchantApi;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.api.ReplyApi;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.AdGoodsCount;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.CoinInfo;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.GoodsPage;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.ManageStoreAdapter;
import com.solteto.wozaijinan.ui.business.listviewrefresh.PullToRefreshViewFooter;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.AdItemView;
import com.solteto.wozaijinan.widget.DragGridView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理我的店铺界面
 * */
public class ManageStoreActivity extends BaseActivity implements PullToRefreshViewFooter.OnFooterRefreshListener {

    /**
     * Opened on the "user_pre" preferences file; the delete tasks and UserInfoTask write the slot
     * counts and coin value through it.
     */
    private SharedPreferences userPrefs;
    //返回
    private Button backButton;
    //编辑
    Button editButton;
    //标题
    private TextView titleView;
    //头部视图
    private View headerView;
    /**
     * Holds the latest ManageStoreTask result, including null when that request failed, so it must
     * not be dereferenced before a successful load.
     */
    ShopInfo shopInfo;
    //店铺招牌
    private ImageView signsImage;
    //解锁布局
    private LinearLayout unlockLayout;
    //解锁按钮
    private Button unlockButton;
    //分享
    private LinearLayout shareLayout;
    //编辑招牌
    private LinearLayout editLayout;
    //广告容器
    private LinearLayout adContainer;
    //加广告按钮监听器
    private AddAdClickListener adButtonListener;
    //删除广告按钮监听器
    private DeleteProductClickListener deleteProductListener;
    //广告条目点击监听
    private AdItemClickListener adItemListener;
    //图片加载器
    private ImageLoaderHelper imageLoader;
    //广告列表
    private List<AdInfo> goodsList;
    //商品列表数据
    List<GoodsItem> goodsData;
    //适配器
    ManageStoreAdapter adapter;
    //上拉刷新控件
    PullToRefreshViewFooter pullRefreshView;
    //网格控件
    DragGridView productGrid;
    //是否编辑状态
    boolean editMode = false;
    //购买种类 1 商品  2 广告
    private String sellType;
    //编辑广告请求
    private int editAdRequest = 899;
    //添加广告请求
    private int addAdRequest = 991;
    //添加商品请求
    private int commodityRequest = 994;
    //待上传图片
    private Bitmap pendingBitmap = null;
    //图片名称
    private String imageFileName = "";
    /**
     * Activity-level dialog used only by UploadImageTask and UpdateShopTask, so the upload can
     * hand an open dialog to the shop update. The other tasks declare their own progressDialog
     * field, which hides this one inside them, and onDestroy dismisses only this one.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened on the same "user_pre" file as userPrefs; it stores the "shopname" key that
     * shareStore reads back.
     */
    private SharedPreferences sharedPrefs;
    String shopName = "";
    String pendingTag = "";
    //分享的店铺图片
    String shopImageUrl;
    /**
     * Each task reloads this from BaseApplication in doInBackground, so it always reflects the
     * user at the time of the most recent request.
     */
    UserInfo currentUser = null;
    /**
     * Passed to ShareHelper when a shop loads successfully.
     */
    private Handler handler = new ManageStoreHandler(this);
    AlertDialog.Builder dialogBuilder = null;

    /**
     * The shop data is not loaded here; onResume starts the loading chain, so it also reruns
     * whenever the screen comes back to the front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_manage_store);
        sharedPrefs = getSharedPreferences("user_pre", MODE_PRIVATE);
        // Views and listeners must exist before onResume starts tasks whose handlers write into
        // them.
        initViews();
    }

    /**
     * 初始化布局
     * */
    public void initViews(){
        // The drawable given here is the image the helper uses for the sign when it has no loaded
        // image.
        imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
        userPrefs = getSharedPreferences("user_pre", MODE_PRIVATE);
        adButtonListener = new AddAdClickListener();
        deleteProductListener = new DeleteProductClickListener();
        adItemListener = new AdItemClickListener();
        // Both lists start empty so refreshAdViews and the adapter work before any data arrives.
        // An empty ad list draws a single add-only item.
        goodsList = new ArrayList<AdInfo>();
        goodsData = new ArrayList<GoodsItem>();
        titleView = (TextView)findViewById(R.id.titlename_txt);
        titleView.setText("管理我的店铺");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.activity_center_manage_store_header, null);
        shareLayout = (LinearLayout)headerView.findViewById(R.id.share_layout);
        editLayout = (LinearLayout)headerView.findViewById(R.id.edit_layout);
        adContainer = (LinearLayout)headerView.findViewById(R.id.lin1);
        pullRefreshView = (PullToRefreshViewFooter)findViewById(R.id.main_pull_refresh_view);
        pullRefreshView.setOnFooterRefreshListener(this);
        productGrid = (DragGridView)findViewById(R.id.product_grid);
        // Drag is turned off for the goods grid; the change listener set below is still
        // registered.
        productGrid.setDragEnable(false);
        // The header holds the sign, unlock overlay, share and edit links and the ad row, and
        // scrolls with the goods grid.
        productGrid.addHeaderView(headerView);
        // The adapter is given the goodsData list that LoadGoodsTask later clears and refills
        // before calling updateItems.
        adapter = new ManageStoreAdapter(this, goodsData, editMode, this);
        productGrid.setColumNum(3);
        productGrid.setAdapter(adapter);
        productGrid.setOnChangeListener(new ManageStoreDragListener(this));
        backButton = (Button)findViewById(R.id.back_btn);
        editButton = (Button)findViewById(R.id.edit_btn);
        unlockButton = (Button)headerView.findViewById(R.id.request_unlock_btn);
        unlockButton.setOnClickListener(new ManageStoreUnlockClickListener(this));
        unlockLayout = (LinearLayout)headerView.findViewById(R.id.request_unlock_layout);
        signsImage = (ImageView)headerView.findViewById(R.id.signs_image);
        DisplayMetrics metrics = AppUtils.getDisplayMetrics2(this);
        int imageWidth = metrics.widthPixels;
        // The sign keeps a 2.67:1 ratio to screen width. For example, a width of 1080 gives 1080 /
        // 2.67 = 404.49, which rounds to 404.
        int imageHeight = (int) Math.round(imageWidth / 2.67);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        signsImage.setLayoutParams(params);
        // The unlock overlay gets the same size as the sign so it covers the sign exactly.
        unlockLayout.setLayoutParams(params);
        // Hidden until ManageStoreTask reports an unlock flag of 1.
        unlockLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new ManageStoreBackListener(this));
        editButton.setOnClickListener(new ManageStoreEditToggleListener(this));
        shareLayout.setOnClickListener(new ManageStoreAdClickListener(this));
        editLayout.setOnClickListener(new ManageStoreUpdateShopListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resetting paging makes the LoadGoodsTask at the end of the chain replace the goods list
        // instead of appending to it.
        isRefreshing = false;
        loadOffset = 0;
        ManageStoreTask manageStoreTask = new ManageStoreTask();
        manageStoreTask.execute();
    }

    @Override
    public void onDestroy(){
        // Only the activity-level dialog is closed here; dialogs owned by the tasks are dismissed
        // in their own result handlers.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }
    /**
     * 显示照片来源选择窗口
     * */
    public void showPicPopup(int index){
        // The chosen picture comes back to onActivityResult with resultCode 7 and its file path in
        // the "path" extra.
        Intent intent =new Intent(ManageStoreActivity.this,
                SelectPicPopupWindow.class);
        // The popup always receives 6 as its index; the index argument is not read.
        intent.putExtra("index", 6);
        startActivityForResult(intent,1);
    }
    /**
     * 绘制广告
     * */
    public void refreshAdViews(){
        // The ad row is rebuilt from scratch each time, so edit-mode changes and deletions show
        // only after another call.
        adContainer.removeAllViews();
        // Each ad view is tagged with its ad id. AdItemClickListener sends that tag as the "adid"
        // extra, and the delete listener passes it to the confirm dialog.
        if(goodsList != null && goodsList.size() > 0){
            for(int i=0;i<goodsList.size();i++){
                AdItemView adItem = new AdItemView(this);
                adItem.setAdPhoto(goodsList.get(i).getImg());
                adItem.setTag(goodsList.get(i).getId());
                // Each view copies editMode when it is built; a later change to editMode reaches
                // existing views only through a redraw.
                adItem.setEditable(editMode);
                adItem.setOnDeleteAdClickListner(deleteProductListener);
                adItem.setOnBtnClickListner(adButtonListener);
                adItem.setOnClickListener(adItemListener);
                adContainer.addView(adItem);
            }
        } else {
            // With no ads, one placeholder item carries only the add listener, so tapping it can
            // start a purchase or open the add screen.
            AdItemView adItem = new AdItemView(this);
            adItem.setOnBtnClickListner(adButtonListener);
            adContainer.addView(adItem);
        }
    }
    /**
     * 处理页面返回结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only; the request codes 899, 991 and 994 used when starting other
        // screens are not checked here.
        if(resultCode == 999){
            if(data!=null){
                boolean resultFlag = data.getBooleanExtra("resultFlag", false);
                // Any screen that returns 999 with resultFlag true triggers a full reload from the
                // shop info down to the first goods page.
                if(resultFlag){
                    loadOffset = 0;
                    isRefreshing = false;
                    ManageStoreTask manageTask = new ManageStoreTask();
                    manageTask.execute();
                }
            }
        }else{
            // Code 7 is the path result from the picture popup. A null data intent throws inside
            // the try and shows the generic picture error toast.
            if(resultCode==7){
                try {
                    String picDir = data.getStringExtra("path");
                    // The scaled bitmap is kept in pendingBitmap so UpdateShopTask can show it on
                    // the sign once the server accepts the new file name.
                    pendingBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(picDir, 200, 384000);
                    imageBytes = ImageUtils.bitmapToBytes(pendingBitmap);
                    UploadImageTask uploadTask = new UploadImageTask();
                    uploadTask.execute(imageBytes);
                } catch (OutOfMemoryError e) {
                    Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    //购买展位
    public void buyGoodsSlot(){
        // SlotCountTask sends the sellType field as the request type; the string passed to execute
        // is not read.
        sellType = "1";
        SlotCountTask slotCountTask = new SlotCountTask();
        slotCountTask.execute("1");
    }

    /**
     * 删除确认提示
     * @param type 0 删除广告 1 删除商品
     * */
    public void showDeleteConfirm(int type, String tag){
        // Builds a custom dialog for confirming a delete; type 0 shows the platform activity text
        // and any other value shows the goods text.
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View imgEntryView = inflater.inflate(
                R.layout.dialog_save_image, null);
        final CustomDialog dlg = new CustomDialog(ManageStoreActivity.this,
                imgEntryView, R.style.dialog_style);
        dlg.show();
        TextView deleteText = (TextView) imgEntryView
                .findViewById(R.id.delete_txt);
        if(type == 0){
            deleteText.setText("确定要删除此平台活动吗");
        } else {
            deleteText.setText("确定要删除此商品吗");
        }
        final Button cancleBtn = (Button) imgEntryView
                .findViewById(R.id.save_cancle);

        final Button enterBtn = (Button) imgEntryView
                .findViewById(R.id.save_enter);
        enterBtn.setText("确定");
        // The confirm listener receives the type, the tag of the item and the dialog, and acts on
        // the confirmation.
        enterBtn.setOnClickListener(new ManageStoreConfirmListener(this, type,  tag, dlg));
        cancleBtn.setOnClickListener(new ManageStoreCancelListener(this, dlg));
    }

    //未认证且未开店时，提示先去认证
    public void showVerifyPrompt(){
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage("请先完成认证")
                .setPositiveButton("马上认证", new ManageStoreVerifyListener(this))
                .setNegativeButton("以后再说", null).show();
    }

    //立即充值提示
    @SuppressLint("InflateParams")
	public void showRechargeDialog(){
        // Shown by SlotCountTask when the coin balance is below the slot limit.
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View imgEntryView = inflater.inflate(
                R.layout.dialog_buy_alert, null);
        final CustomDialog dlg = new CustomDialog(ManageStoreActivity.this,
                imgEntryView, R.style.dialog_style);
        dlg.show();
        TextView  myCoins = (TextView)imgEntryView.findViewById(R.id.my_coins);
        // Shows the coin balance from the last SlotCountTask in the buy_coin string resource.
        myCoins.setText(getString(R.string.buy_coin,coinCount));
        final Button rechargeButton = (Button) imgEntryView
                .findViewById(R.id.rech_cancle);
        rechargeButton.setOnClickListener(new ManageStoreDismissListener(this, dlg));
    }

    //购买提示
    int coinCount,stockCount,unitPrice,slotLimit;
    /**
     * coinCount, stockCount, unitPrice and slotLimit on the line above are set by SlotCountTask
     * before either dialog opens. The two views here are assigned in showBuyDialog, and
     * BuySlotTask reads their text as the purchase amount and coin cost.
     */
    TextView costCoinView;
    EditText stockCountInput;
    /**
     * Must have run before BuySlotTask starts, since that task reads stockCountInput and
     * costCoinView, which are assigned here.
     */
    public void showBuyDialog(){
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View imgEntryView = inflater.inflate(
                R.layout.dialog_buy, null);
        final CustomDialog dlg = new CustomDialog(ManageStoreActivity.this,
                imgEntryView, R.style.dialog_style);
        dlg.show();
        coinNumView = (TextView)imgEntryView.findViewById(R.id.coin_num);
        stockNumView = (TextView)imgEntryView.findViewById(R.id.stock_num);
        costCoinView = (TextView)imgEntryView.findViewById(R.id.cost_coin);
        stockCountInput = (EditText)imgEntryView.findViewById(R.id.stock_count);
        unitBuyView = (TextView)imgEntryView.findViewById(R.id.unit_buy);
        // The balance, available stock and unit price come from the last SlotCountTask result.
        coinNumView.setText(String.valueOf(coinCount));
        stockNumView.setText(String.valueOf(stockCount));
        unitBuyView.setText(String.valueOf(unitPrice));
        final Button cancleBtn = (Button) imgEntryView.findViewById(R.id.buy_cancle);
        final Button rightButton = (Button) imgEntryView.findViewById(R.id.buy_right);
        cancleBtn.setOnClickListener(new ManageStoreCloseListener(this, dlg));
        // The confirm button's listener gets the dialog so it can close it when starting the
        // purchase.
        rightButton.setOnClickListener(new ManageStoreBuyCoinsListener(this, dlg));
        // The watcher is attached to the amount field so the dialog can react as the user types an
        // amount.
        stockCountInput.addTextChangedListener(new ManageStoreTotalWatcher(this));
    }
    private TextView coinNumView;
    private TextView stockNumView;
    private TextView unitBuyView;
    /**
     * Turns a numeric server string into an int, mapping null, "" and "0" to 0. For example, "12"
     * gives 12 and null gives 0; text that is not a number throws NumberFormatException.
     */
    public int parseCount(String value) {
        if(value==null || "".equals(value) || "0".equals(value)){
            return 0;
        } else {
            return Integer.parseInt(value);
        }
    }

    /**
     * 加载店铺信息
     * */
    class ManageStoreTask extends AsyncTask<Void, Integer, ShopInfo> {
        /**
         * A new task object is made for each run, so this dialog is always created in onPreExecute
         * and closed in the result handler.
         */
        ProgressDialog progressDialog;

        @Override
        protected ShopInfo doInBackground(Void... params) {
            // Runs on the worker thread; the result goes to onManageStoreLoaded on the UI thread.
            return loadManageStore(params);
        }

        @Override
        protected void onPostExecute(final ShopInfo result) {
            onManageStoreLoaded(result);
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked until the shop info
            // request finishes.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog
                        .setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        protected ShopInfo loadManageStore(Void... params) {
            // A logged-out user sends empty shopid and uid rather than failing before the request.
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject json = new JSONObject();
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("shopid", currentUser.getShopId());
                    json.put("uid", currentUser.getUserId());
                } else {
                    json.put("shopid", "");
                    json.put("uid", "");
                }
                // Any exception while building or sending the request is logged and returned as
                // null, which the handler reports as a network failure.
                return MerchantApi.fetchMerchant(json);
            } catch (Exception e) {
                Log.e("ManageStoreTask", String.valueOf(e.getMessage()));
            }
            return null;
        }

        /**
         * Runs on the UI thread and returns early when the activity is finishing, so views are not
         * touched after that point.
         */
        protected void onManageStoreLoaded(final ShopInfo result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            // Unlike most other tasks, the dialog is closed only when it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Stored before the null check, so a failed load also clears the previous shop info.
            shopInfo = result;
            if (result == null) {
                Toast.makeText(ManageStoreActivity.this,
                        "获取店铺信息失败,请检查您的网络", Toast.LENGTH_LONG).show();
            } else {
            	// Only retcode "1" continues to the ad list, sharing setup and sign display; any
            	// other code shows the server message and stops the chain.
            	if("1".equals(shopInfo.getRetCode())){
                    // Starts the next link of the loading chain: the ad list, which in turn starts
                    // the first goods page.
                    LoadAdListTask loadAdTask = new LoadAdListTask();
                    loadAdTask.execute();
                    // shareStore does nothing until this helper exists, so sharing works only
                    // after a successful shop load.
                    shareHelper = new ShareHelper(ManageStoreActivity.this,
                            ManageStoreActivity.this,
                            result.getShareUrl(),
                            handler);
                    shopName = result.getShopName();
                    // Saved to preferences because shareStore reads the shop name from there, not
                    // from the field.
                    sharedPrefs.edit().putString("shopname",shopName).commit();
                    
                    // This file name is reused as the filename in UploadImageTask and as the image
                    // passed to the share.
                    imageFileName = result.getImageFileName();
                    imageLoader.displayImage(shopInfo.getImageFileName(), signsImage);
                    // Unlock flag 1 shows the overlay, and unlock type 0 picks btn_19 over btn_2.
                    // Any other flag hides the overlay again, so a later reload can remove it.
                    if(shopInfo.getUnlockFlag()==1){
                        unlockLayout.setVisibility(View.VISIBLE);
                        if(shopInfo.getUnlockType()==0){
                            unlockButton.setBackgroundResource(R.drawable.btn_19);
                        } else {
                            unlockButton.setBackgroundResource(R.drawable.btn_2);
                        }
                    } else {
                        unlockLayout.setVisibility(View.GONE);
                    }
            	}else{
            		Toast.makeText(ManageStoreActivity.this,
		                     "请求失败 : " + result.getRetMsg(), Toast.LENGTH_LONG).show();
            	}
            }
        }
    }

    /**
     * 处理添加商品按钮点击事件
     * */
    public class AddCommodityClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            // shopName is set only by a successful shop load, so taps before then, or with a blank
            // name, do nothing.
            if(shopName==null || shopName.trim().length()<=0)return;
            sellType = "1";
            SharedPreferences userinfo = getSharedPreferences("user_pre", MODE_PRIVATE);
            // This is the same "user_pre" file as userPrefs and sharedPrefs.
            // With no goods slot left the user is sent to buy one; otherwise straight to the add
            // screen.
            int slotCount = userinfo.getInt("merstockcount", 0);
            if(slotCount==0){
                SlotCountTask slotCountTask = new SlotCountTask();
                slotCountTask.execute("1");
            } else {
                Intent intent =new Intent(ManageStoreActivity.this,
                        CommodityAddActivity.class);
                startActivityForResult(intent, commodityRequest);
            }
        }
    }
    /**
     * 获取展位信息，种类取自 sellType（1 商品  2 广告）
     * */
    public class SlotCountTask extends AsyncTask<String, Integer, CoinInfo> {
        /**
         * Each run gets a new task object, so this dialog is always created fresh in onPreExecute.
         */
        ProgressDialog progressDialog;

        @Override
        protected CoinInfo doInBackground(String... params) {
            return loadSlotCount(params);
        }

        @Override
        protected void onPostExecute(final CoinInfo result) {
            onSlotCountLoaded(result);
        }

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog
                        .setMessage("正在计算展位数...");
            }
            progressDialog.show();
        }

        /**
         * The request type comes from the sellType field, which the click path sets to "1" for
         * goods or "2" for ads just before starting this task.
         */
        protected CoinInfo loadSlotCount(String... params) {
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject json = new JSONObject();
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("token",  currentUser.getToken());
                    json.put("uid", currentUser.getUserId());
                } else {
                    json.put("token",  "");
                    json.put("uid", "");
                }
                // Sends sellType as it stands when the background work runs.
                json.put("type", sellType);
                return CoinParser.getCoin(json);
            } catch (Exception e) {
                Log.e("frendsList", String.valueOf(e.getMessage()));
            }
            return null;
        }

        /**
         * On retcode "1" the four counts are parsed and one of the two purchase dialogs opens.
         */
        protected void onSlotCountLoaded(final CoinInfo result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            // Every result, including null, reaches this point, so the blocking dialog is always
            // closed.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
            	String retCode = result.getRetCode();
                if("1".equals(retCode)){
                    // The counts are kept in fields because the recharge and buy dialogs, and
                    // BuySlotTask after them, read them later.
                    coinCount = parseCount(result.getCoinCount());
                    stockCount = parseCount(result.getStockCount());
                    unitPrice = parseCount(result.getUnitPrice());
                    slotLimit = parseCount(result.getSlotLimit());
                    // A balance below the slot limit leads to recharging instead of buying. For
                    // example, 30 coins against a limit of 50 opens the recharge dialog, while 50
                    // against 50 opens the buy dialog.
                    if(coinCount<slotLimit){
                        showRechargeDialog();
                    } else {
                        showBuyDialog();
                    }
                } else if("401".equals(retCode)){
                    // Retcode 401 means the login is no longer accepted; the auth dialog is shown
                    // instead of the purchase dialogs.
                    AppUtils.showAuthDialog(ManageStoreActivity.this);
                } else {
                	ToastUtils.showBottomToast(ManageStoreActivity.this,
  		                     "请求失败 : " + result.getRetMsg());
                }
                
            } else {
                Toast.makeText(ManageStoreActivity.this,
                        R.string.result_null, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 购买展位
     * */
    class BuySlotTask extends AsyncTask<String, Integer, JSONObject> {
        /**
         * A new task object is made for each purchase, so this dialog is always created fresh.
         */
        ProgressDialog progressDialog;

        @Override
        protected JSONObject doInBackground(String... params) {
            return requestBuySlot(params);
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            onBuySlotResult(result);
        }

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog
                        .setMessage("正在购买展位...");
            }
            progressDialog.show();
        }

        /**
         * Builds the purchase request from the user, sellType and the values in the buy dialog.
         */
        protected JSONObject requestBuySlot(String... params) {
            JSONObject json = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("token",  currentUser.getToken());
                    json.put("uid", currentUser.getUserId());
                    json.put("shopid", currentUser.getShopId());
                } else {
                    json.put("token",  "");
                    json.put("uid", "");
                    json.put("shopid", "");
                }
                json.put("type", sellType);
                // These values come straight from the dialog views as text, without parsing, so
                // the server gets exactly what is displayed.
                json.put("unitamount", stockCountInput.getText().toString());
                json.put("coincost", costCoinView.getText().toString());

                // An exception returns null, which the handler reports with the result_null
                // message.
                return CoinParser.requestCoin(json);
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Handles the purchase reply by retcode: 1 bought, 2 not enough coins, 3 check failed, 401
         * auth dialog, anything else shows retmsg.
         */
        protected void onBuySlotResult(final JSONObject result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
            	// optString returns an empty string for a missing key, so a reply without retcode
            	// falls through to the generic failure toast.
            	String retCode = result.optString("retcode");
                if("1".equals(retCode)){
                    ToastUtils.showCenterToast(getApplicationContext(), "购买成功");
                    // After a purchase, UserInfoTask reloads the coin and slot counts into
                    // preferences so the add listeners see the new slots.
                    UserInfoTask userTask = new UserInfoTask();
                    userTask.execute();
                } else if("2".equals(retCode)) {
                    ToastUtils.showCenterToast(getApplicationContext(), "金币不足");
                } else if("3".equals(retCode)) {
                    ToastUtils.showCenterToast(getApplicationContext(), "验证失败");
                } else if("401".equals(retCode)){
                	
                	 AppUtils.showAuthDialog(ManageStoreActivity.this);
                }else {
                	ToastUtils.showCenterToast(getApplicationContext(), "请求失败 : " + result.optString("retmsg"));
                }
            } else {
                Toast.makeText(ManageStoreActivity.this,
                        R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }
    }
    //分页起始位置
    private int loadOffset = 0;
    //商品总数
    private int totalCount;
    //是否为上拉加载
    private boolean isRefreshing = false;
    /**
     * 处理上拉分页
     * */
    @Override
    public void onFooterRefresh(PullToRefreshViewFooter view) {
        // isRefreshing stays true until the next reload resets it, so every page loaded from the
        // footer is appended.
        isRefreshing = true;
        // The server's next start is compared with its total. For example, with 45 goods and a
        // next start of 20 another page is requested; once the next start reaches 45 the footer
        // only stops its animation.
        if(loadOffset>=totalCount){
            pullRefreshView.finishLoading();
        } else {
            // Reads loadOffset when it runs, so the page requested starts where the last loaded
            // page ended.
            LoadGoodsTask loadTask = new LoadGoodsTask();
            loadTask.execute();
        }
    }
    /**
     * 加载当前店铺商品数据
     * */
    class LoadGoodsTask extends AsyncTask<Void, Integer, GoodsPage> {
        @Override
        protected GoodsPage doInBackground(Void... params) {
            return loadGoodsPage(params);
        }

        @Override
        protected void onPostExecute(final GoodsPage result) {
            onGoodsPageLoaded(result);
        }

        @Override
        protected void onPreExecute() {
        	
            
        }

        /**
         * The page start sent to the server is loadOffset at the moment the task runs.
         */
        protected GoodsPage loadGoodsPage(Void... params) {
            GoodsPage itemPage = null;
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject json = new JSONObject();
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("shopid", currentUser.getShopId());
                    json.put("uid", currentUser.getUserId());
                } else {
                    json.put("shopid", "");
                    json.put("uid", "");
                }
                json.put("start", "" + loadOffset);
                // An exception is printed and null is returned, which the handler reports with the
                // result_null message.
                itemPage = MerchantApi.fetchGoodsList(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemPage;
        }

        /**
         * Merges a goods page into goodsData and updates the adapter on the UI thread.
         */
        protected void onGoodsPageLoaded(final GoodsPage result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (result == null) {
                Toast.makeText(ManageStoreActivity.this,
                        R.string.result_null, Toast.LENGTH_LONG).show();
            } else {
                if("1".equals(result.getRetCode())){
                    // Paging state comes from the server: the next start becomes the offset for
                    // the next footer pull, and the total decides when pulls stop.
                    loadOffset = result.getNextStart();
                    totalCount = result.getTotalCount();
                    // A first page, after a reload, replaces the list and then puts one
                    // placeholder item flagged as a header at index 0. A footer page is appended
                    // after the existing items.
                    if(!isRefreshing){
                        goodsData.clear();
                        goodsData.addAll(result.getItems());
                        //头部占位项
                        GoodsItem item = new GoodsItem();
                        item.setHeader(true);
                        goodsData.add(0, item);
                    } else {
                        goodsData.addAll(result.getItems());
                    }
                    // The adapter gets the shared list and the current edit mode together, so a
                    // reload also applies any mode change to the grid.
                    adapter.updateItems(goodsData,editMode);
                    //得到正常数据 停止刷新动画
                    pullRefreshView.finishLoading();
                }else{
                	 ToastUtils.showCenterToast(ManageStoreActivity.this,
                             "请求失败 : " + result.getRetMsg());
                	 pullRefreshView.finishLoading();
                }
                super.onPostExecute(result);
            }
        }
    }
    /**
     * 拉取广告列表
     * */
    class LoadAdListTask extends AsyncTask<Void, Integer, List<AdInfo>> {
        @Override
        protected List<AdInfo> doInBackground(Void... params) {
            return loadAdList(params);
        }

        @Override
        protected void onPostExecute(final List<AdInfo> result) {
            onAdListLoaded(result);
        }

        @Override
        protected void onPreExecute() {
           
            
        }

        /**
         * Fetches the shop's ads with the shop and user ids from the current UserInfo.
         */
        protected List<AdInfo> loadAdList(Void... params) {
            List<AdInfo> adInfo = null;
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                JSONObject json = new JSONObject();
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("shopid", currentUser.getShopId());
                    json.put("uid", currentUser.getUserId());
                } else {
                    json.put("shopid", "");
                    json.put("uid", "");
                }
                adInfo = MerchantApi.fetchImageList(json);
                // goodsList is set on the worker thread here and read by refreshAdViews on the UI
                // thread after the task finishes.
                goodsList = adInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adInfo;
        }

        /**
         * Only a non-null list redraws the ads and continues the chain, so a failed ad request
         * also leaves the goods grid unloaded.
         */
        protected void onAdListLoaded(final List<AdInfo> result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (result != null) {
                refreshAdViews();
                //开始加载商品数据
                LoadGoodsTask loadGoodsTask =  new LoadGoodsTask();
                // Goods loading starts only after the ads are drawn, which is the last step of the
                // loading chain.
                loadGoodsTask.execute();
                super.onPostExecute(result);
            }
        }
    }

    /**
     * 处理 添加广告点击事件
     * */
    class AddAdClickListener implements View.OnClickListener {
        /**
         * Ad-side counterpart of AddCommodityClickListener: it sets sellType "2" and chooses
         * between buying an ad slot and opening the add screen.
         */
        @Override
        public void onClick(final View view) {
            // Taps before a successful shop load, or with a blank shop name, are ignored.
            if(shopName==null || shopName.trim().length()<=0)return;
            sellType = "2";
            SharedPreferences userinfo = getSharedPreferences("user_pre", MODE_PRIVATE);
            // A purchase starts only when originalvip is not "1" and adstockcount is exactly 0. A
            // missing adstockcount reads as -1, which opens the add screen; with originalvip "1"
            // the add screen always opens.
            if(!"1".equals(userinfo.getString("originalvip", "0")) && userinfo.getInt("adstockcount", -1)== 0){
                SlotCountTask slotCountTask = new SlotCountTask();
                slotCountTask.execute("2");
            } else {
                Intent intent =new Intent(ManageStoreActivity.this,
                        AdsAddedActivity.class);
                startActivityForResult(intent, addAdRequest);
            }
        }
    }
    /**
     * 处理 广告详情点击事件
     * */
    class AdItemClickListener implements View.OnClickListener {
        /**
         * The same tap opens the edit screen for a result in edit mode, and the read-only detail
         * screen otherwise; in both cases the ad id from the view tag is sent.
         */
        @Override
        public void onClick(final View view) {
            if(editMode){
                Intent intent =new Intent(ManageStoreActivity.this,
                        AdEditActivity.class);
                // The tag set in refreshAdViews is the ad id; String.valueOf turns a null tag into
                // the text "null" instead of throwing.
                intent.putExtra("adid", String.valueOf(view.getTag()));
                intent.putExtra("adType", "1");
                startActivityForResult(intent, editAdRequest);
            } else {
                Intent intent =new Intent(ManageStoreActivity.this,
                        AdDetailActivity.class);
                intent.putExtra("adid", String.valueOf(view.getTag()));
                intent.putExtra("adType", "1");
                startActivity(intent);
            }
        }
    }
    /**
     * Asks for confirmation with type 1, the goods wording, after checking that the network is
     * connected.
     */
    class DeleteAdClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            if(!AppUtils.isNetworkConnected(getApplicationContext())){
                ToastUtils.showCenterToast(ManageStoreActivity.this,
                        "网络无连接，请重试");
                return;
            }
            // The view tag must be non-null here, since toString is called on it directly.
            showDeleteConfirm(1, view.getTag().toString());
        }
    }
    /**
     * Set as the delete listener on each ad item in refreshAdViews; it confirms with type 0, the
     * platform activity wording.
     */
    class DeleteProductClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            if(!AppUtils.isNetworkConnected(getApplicationContext())){
                ToastUtils.showCenterToast(ManageStoreActivity.this,
                        "网络无连接，请重试");
                return;
            }
            // Without a network connection the confirm dialog is not shown at all.
            showDeleteConfirm(0, String.valueOf(view.getTag()));
        }
    }
    /**
     * 删除商品
     * */
    class DeleteMerchantTask extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return deleteMerchant(params);
        }

        @Override
        protected void onPostExecute(final String result) {
            onDeleteMerchantResult(result);
        }

        @Override
        protected void onPreExecute() {
        	 if (progressDialog == null) {
                 progressDialog = new ProgressDialog(ManageStoreActivity.this);
                 progressDialog.setCancelable(false);
                 progressDialog.setMessage("正在删除数据...");
             }
             progressDialog.show();
        }

        /**
         * params[0] is the goods id to delete; the user's uid, shop id and token go with it.
         */
        protected String deleteMerchant(String... params) {
            JSONObject json = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("uid", currentUser.getUserId());
                    json.put("shopid", currentUser.getShopId());
                    json.put("token",  currentUser.getToken());
                } else {
                    json.put("uid", "");
                    json.put("shopid", "");
                    json.put("token",  "");
                }
                json.put("merchanid", params[0]);
                // MerchantParser returns the retcode as a string, and any exception turns into
                // null.
                return MerchantParser.getRetcode(json);
            } catch (Exception e) {
            }
            return null;
        }

        protected void onDeleteMerchantResult(final String result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // 处理result
            if (result != null) {
                // A null result, from a failed or throwing request, shows the failure message in
                // the outer else branch.
                if("1".equals(result)){
                    // A deleted item frees a goods slot, so merstockcount goes up by one at once,
                    // before the server counts arrive.
                    SharedPreferences userinfo = userPrefs;
                    SharedPreferences.Editor editor = userinfo.edit();
                    // A missing key counts as 0, so the first deletion stores 1.
                    int count = userPrefs.getInt("merstockcount", 0) + 1;
                    editor.putInt("merstockcount", count);
                    editor.commit();
                    // After a deletion the whole screen reloads from the first page, so the
                    // removed item disappears from the grid.
                    loadOffset = 0;
                    isRefreshing = false;
                    ManageStoreTask manageTask = new ManageStoreTask();
                    manageTask.execute();
                    // The server slot counts then overwrite the local estimate made above.
                    StockCountTask stockCountTask = new StockCountTask();
                    stockCountTask.execute();
                    ToastUtils.showCenterToast(ManageStoreActivity.this, "删除成功");
                } else if("401".equals(result)){
                    AppUtils.showAuthDialog(ManageStoreActivity.this);
                } else {
                    ToastUtils.showCenterToast(ManageStoreActivity.this, "删除失败");
                }
            } else {
                ToastUtils.showCenterToast(ManageStoreActivity.this, "删除失败");
            }
        }
    }

    /**
     * 删除广告
     * */
    class DeleteAdTask extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            return deleteAd(params);
        }

        @Override
        protected void onPostExecute(final String result) {
            onDeleteAdResult(result);
        }

        @Override
        protected void onPreExecute() {
           if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在删除数据...");
            }
            progressDialog.show();
        }

        /**
         * params must hold four values in order: the ad id, image, title and content, as
         * AdInfoTask passes them from the loaded ad detail.
         */
        protected String deleteAd(String... params) {
            JSONObject json = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                // The oper value comes from AppConfig and goes into the same ad-detail request
                // used for other operations.
                json.put("oper", AppConfig.statusShipped);
                json.put("adid", params[0]);
                json.put("img", params[1]);
                json.put("title", params[2]);
                json.put("content", params[3]);
                if(currentUser!=null){
                    json.put("token",  currentUser.getToken());
                    json.put("uid", currentUser.getUserId());
                    json.put("shopid", currentUser.getShopId());
                } else {
                    json.put("token",  "");
                    json.put("uid", "");
                    json.put("shopid", "");
                }
                JSONObject temp = AdDetailParser.requestAdDetail(json);
                // getString throws when retcode is missing, and a null reply throws too; both are
                // caught and become null.
                return temp.getString("retcode");
            } catch (Exception e) {
                Log.e("frendsList", String.valueOf(e.getMessage()));
            }
            return null;
        }

        /**
         * A null result only closes the dialog, with no toast, unlike the goods delete handler.
         */
        protected void onDeleteAdResult(final String result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (result != null) {
                if("1".equals(result)){
                    SharedPreferences userinfo = userPrefs;
                    SharedPreferences.Editor editor = userinfo.edit();
                    // A deleted ad frees an ad slot, so adstockcount goes up by one locally; a
                    // missing key counts as 0.
                    int count = userPrefs.getInt("adstockcount", 0) + 1;
                    editor.putInt("adstockcount", count);
                    editor.commit();
                    isRefreshing = false;
                    loadOffset = 0;
                    ManageStoreTask manageTask = new ManageStoreTask();
                    manageTask.execute();
                    // The server counts then replace the local value through StockCountTask.
                    StockCountTask stockCountTask = new StockCountTask();
                    stockCountTask.execute();
                    ToastUtils.showCenterToast(ManageStoreActivity.this, "删除成功");
                }  else if("401".equals(result)){
                    AppUtils.showAuthDialog(ManageStoreActivity.this);
                } else {
                    ToastUtils.showCenterToast(ManageStoreActivity.this, "删除失败");
                }
            }
        }
    }
    /**
     * 拉取展位信息
     * */
    class StockCountTask extends AsyncTask<Void, Integer, AdGoodsCount> {
        @Override
        protected AdGoodsCount doInBackground(Void... params) {
            return loadStockCounts(params);
        }

        @Override
        protected void onPostExecute(final AdGoodsCount result) {
            onStockCountsLoaded(result);
        }

        @Override
        protected void onPreExecute() {
           super.onPreExecute();
        }

        /**
         * Fetches the shop's current goods and ad slot counts for the logged-in user.
         */
        protected AdGoodsCount loadStockCounts(Void... params) {
            JSONObject json = new JSONObject();
            AdGoodsCount goodsCount = null;
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("uid", currentUser.getUserId());
                    json.put("shopid", currentUser.getShopId());
                } else {
                    json.put("uid", "");
                    json.put("shopid", "");
                }
                // Only JSONException is caught here, so other exceptions from the request are not
                // handled by this method.
                goodsCount = AdGoodsApi.fetchAdGoodsCount(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return goodsCount;
        }

        /**
         * Writes the server's slot counts into preferences when retcode is "1"; other results
         * change nothing.
         */
        protected void onStockCountsLoaded(final AdGoodsCount result) {
            super.onPostExecute(result);
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (result != null) {
            	if("1".equals(result.getRetCode())){
                    SharedPreferences userinfo = getSharedPreferences("user_pre", MODE_PRIVATE);
                    SharedPreferences.Editor editor = userinfo.edit();
                    // These overwrite any local +1 made by the delete tasks, so the server value
                    // is what the add listeners read next.
                    editor.putInt("merstockcount", result.getMerchantStockCount());
                    editor.putInt("adstockcount", result.getAdStockCount());
                    editor.commit();
            	}

            }
        }
    }
    /**
     * 上传照片
     * */
    private byte[] imageBytes;
    /**
     * Sends the picked picture as Base64 with the current sign file name, and on success passes
     * the returned name to UpdateShopTask. Both tasks use the activity's progressDialog, so it
     * stays open across both requests.
     */
    class UploadImageTask extends AsyncTask<byte[], Integer, JSONObject> {
        @Override
        protected JSONObject doInBackground(byte[]... params) {
            return uploadImage(params);
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            onImageUploaded(result);
        }

        @Override
        protected void onPreExecute() {
            // The activity-level dialog is reused if it already exists, so it is not guaranteed to
            // be newly made for this upload.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在上传图片...");
            }
            progressDialog.show();
        }

        protected JSONObject uploadImage(final byte[]... params) {
            FileResultApi imageApi = new FileResultApi();
            // Starts as an empty object, so a request that throws returns a result without
            // retcode, and getString in the handler then fails into the JSONException branch.
            JSONObject jsonResult = new JSONObject();
            List<NameValuePair> nameValueList = new ArrayList<NameValuePair>();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                nameValueList.add(new BasicNameValuePair("sblx", "1"));
                nameValueList.add(new BasicNameValuePair("ver", "5.4"));
                nameValueList.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if(currentUser!=null){
                    nameValueList.add(new BasicNameValuePair("uid", currentUser.getUserId()));
                    nameValueList.add(new BasicNameValuePair("token",  currentUser.getToken()));
                } else {
                    nameValueList.add(new BasicNameValuePair("uid", ""));
                    nameValueList.add(new BasicNameValuePair("token",  ""));
                }
                // imageFileName holds the name from the last shop load, and that name is sent
                // along with the new image.
                nameValueList.add(new BasicNameValuePair("filename", imageFileName));
                // Base64.DEFAULT inserts line breaks in long output, and the text is sent as a
                // form value with the other pairs.
                String base64 = Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT);
                nameValueList.add(new BasicNameValuePair("image", base64));
                nameValueList.add(new BasicNameValuePair("type", AppConfig.UPLOAD_TYPE));
                nameValueList.add(new BasicNameValuePair("oper", AppConfig.statusPaid));
                // The request goes through the static requestRaw; the FileResultApi instance made
                // above is not used for it.
                jsonResult = FileResultApi.requestRaw(nameValueList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonResult;
        }

        /**
         * On retcode "1" with a non-empty filename it saves the name and starts UpdateShopTask,
         * leaving the dialog open for that task to close.
         */
        protected void onImageUploaded(final JSONObject result) {
            try {
                if (result == null || "0".equals(result.getString("retcode"))) {
                    dismissProgress();
                    return;
                }
                // Only retcode "1" with a filename goes on to the shop update. "0", any other
                // code, or a missing key closes the dialog with a failure message.
                if ("1".equals(result.getString("retcode"))) {
                    imageFileName = result.getString("filename");
                    // An empty filename with retcode "1" gets its own toast asking for a new photo
                    // instead of the generic upload failure toast.
                    if(!"".equals(imageFileName)){
                        new UpdateShopTask().execute();
                    } else {
                        if(progressDialog != null){
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        Toast.makeText(ManageStoreActivity.this,
                                "照片异常，请重新拍照", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissProgress();
                }
            } catch (JSONException e) {
            e.printStackTrace();
            dismissProgress();
	        }
	    }

        //上传失败时关闭进度框
        private void dismissProgress() {
            // Clears the shared dialog so a later upload creates a new one.
            if(progressDialog != null){
                progressDialog.dismiss();
                progressDialog = null;
            }
            Toast.makeText(ManageStoreActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 更新招牌
     * */
    class UpdateShopTask extends AsyncTask<Void, Integer, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            return updateShop(params);
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            onUpdateShopResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends the new sign file name and the current shop name, with every other shop field as
         * an empty string.
         */
        protected JSONObject updateShop(Void... params) {
            JSONObject json = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if(currentUser!=null){
                    json.put("uid", currentUser.getUserId());
                    json.put("token",  currentUser.getToken());
                    json.put("shopid",  currentUser.getShopId());
                } else {
                    json.put("uid", "");
                    json.put("token",  "");
                    json.put("shopid",  "");
                }
                // imageFileName now holds the name returned by UploadImageTask.
                json.put("img", imageFileName);
                json.put("name", shopName);
                json.put("addr", "");
                json.put("latitude", "");
                json.put("longitude", "");
                json.put("tel", "");
                json.put("category", "");
                json.put("job", "");
                json.put("worktel", "");
                json.put("opentime", "");
                json.put("closetime", "");
                json.put("deliver", "");
                json.put("scope", "");
                json.put("deliverspeed", "");
                json.put("deliverleast", "");
                json.put("delivercost", "");
                // An exception returns null, which the handler reports with its failure toast.
                return JsonRequestApi.sendJsonRequest(json);
            } catch (Exception e) {

            }
            return null;
        }

        /**
         * Closes the dialog left open by UploadImageTask, then branches on retcode, with 401
         * opening the auth dialog.
         */
        protected void onUpdateShopResult(final JSONObject result) {
            if (ManageStoreActivity.this == null || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if(progressDialog != null){
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Both stay null when the keys are missing or parsing fails, which leads to the
            // failure toast with "null" as the message.
            String code, message;
            code = null;
            message = null;
            if (result == null) {
                Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_LONG).show();
            } else {
                try {
                    if (result.has("retcode")) {
                        code = result.getString("retcode");
                    }
                    if (result.has("retmsg")) {
                        message = result.getString("retmsg");
                    }
                    if (result.has("id")) {
                        result.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(code)) {
                    Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_LONG).show();
                    // The sign is set from the bitmap decoded locally, not reloaded from the
                    // server, and only after the server accepts the update.
                    signsImage.setImageBitmap(pendingBitmap);
                } else if("401".equals(code)){
                    AppUtils.showAuthDialog(ManageStoreActivity.this);
                } else {
                    Toast.makeText(getApplicationContext(), "注册失败:"+message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    //分享店铺
    private ShareHelper shareHelper = null;
    /**
     * Does nothing until a successful shop load has created shareHelper.
     */
    final void shareStore(){
    	if(shareHelper!=null){
    		String merchantName = AppConfig.cityName;
    		 String shopName = sharedPrefs.getString("shopname", "");
    		 String geography = AppConfig.cityName;
    		 
    		// The template is filled in this order: city name, shop name from preferences, then
    		// the city name again.
    		String template = getResources().getString(R.string.share_my_store);
    		String content = String.format(template,geography,shopName,merchantName);
    		String filename = imageFileName;
    		// The shared image is the current sign file name, which a successful upload updates.
    		shareHelper.share(this,content,filename);
    		//分享后统计一次
    		currentUser = BaseApplication.getInstance().getUserInfo();
    		// After each share a FetchCategoryTask runs with the shop id and the values 1 and 1.
    		FetchCategoryTask fetchCategoryTask = new FetchCategoryTask(getApplicationContext(), currentUser.getShopId(), 1,1);
            fetchCategoryTask.execute();
    	}
    }
    /**
     * 获取用户信息
     * */
    class UserInfoTask extends AsyncTask<Void, Integer, UserInfo> {
        /**
         * Started after a successful purchase to reload coin and slot counts; its dialog is
         * created fresh for each run.
         */
        ProgressDialog progressDialog;

        @Override
        protected UserInfo doInBackground(Void... params) {
            return loadUserInfo(params);
        }

        @Override
        protected void onPostExecute(final UserInfo result) {
            onUserInfoLoaded(result);
        }

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在获取展位信息...");
            }
            progressDialog.show();
        }

        protected UserInfo loadUserInfo(Void... params) {
            UserInfo jsonResult = null;
            JSONObject json = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if (currentUser != null) {
                    json.put("uid", currentUser.getUserId());
                    json.put("token", currentUser.getToken());
                } else {
                    json.put("uid", "");
                    json.put("token", "");
                }
                // The by-fields are sent empty, so the request is for the logged-in user's own
                // record.
                json.put("byuid", "");
                json.put("byphone", "");
                json.put("byusername", "");
                // An exception is logged and null is returned, which the handler reports with the
                // result_null message.
                jsonResult = UserApi.fetchUserInfo(json);
            } catch (Exception e) {
                Log.e("GetUserInfoTask", String.valueOf(e.getMessage()));
            }
            return jsonResult;
        }

        /**
         * On retcode "1" the coin value and both slot counts are stored, so the add listeners see
         * the purchased slots.
         */
        protected void onUserInfoLoaded(final UserInfo result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
                if ("1".equals(result.getRetCode())) {
                    // 处理result
                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putString("coin",
                            result.getCoin());
                    // parseCount maps null, "" and "0" to 0; text that is not a number throws
                    // here.
                    editor.putInt("adstockcount",parseCount(result.getAdStockCount()));
                    editor.putInt("merstockcount",parseCount(result.getMerStockCount()));
                    editor.commit();
                } else if("401".equals(result.getRetCode())){
                    AppUtils.showAuthDialog(ManageStoreActivity.this);
                } else {
                	ToastUtils.showCenterToast(ManageStoreActivity.this, " 获取展位信息异常");
                    
                }
            } else {
                Toast.makeText(ManageStoreActivity.this,
                        R.string.result_null, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 加载商品详情
     * */
    class ProductInfoTask extends AsyncTask<Void, Integer, ApiResult2> {
        /**
         * shopId, goodsId and goodsNo are fixed in the constructor and sent as the shopId, goodsId
         * and no request fields.
         */
        private String shopId;
        private String goodsId;
        private String goodsNo;
        public ProductInfoTask(String shopId,String goodsId,String goodsNo){
            this.shopId = shopId;
            this.goodsId = goodsId;
            this.goodsNo = goodsNo;
        }
        @Override
        protected ApiResult2 doInBackground(Void... params) {
            return loadProductInfo(params);
        }

        @Override
        protected void onPostExecute(final ApiResult2 result) {
            onProductInfoLoaded(result);
        }

        /**
         * Builds a form request from the user credentials and the three constructor values.
         */
        protected ApiResult2 loadProductInfo(Void... params) {
            ApiResult2 jsonResult = null;
            try {
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                List<NameValuePair> nameValueList = new ArrayList<NameValuePair>();
                nameValueList.add(new BasicNameValuePair("sblx", "1"));
                nameValueList.add(new BasicNameValuePair("ver", "5.4"));
                nameValueList.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                if (user != null) {
                    nameValueList.add(new BasicNameValuePair("uid", user.getUserId()));
                    nameValueList.add(new BasicNameValuePair("token", user.getToken()));
                } else {
                    nameValueList.add(new BasicNameValuePair("uid", ""));
                    nameValueList.add(new BasicNameValuePair("token", ""));
                }
                nameValueList.add(new BasicNameValuePair("shopId", shopId));
                nameValueList.add(new BasicNameValuePair("goodsId", goodsId));
                nameValueList.add(new BasicNameValuePair("no", goodsNo));
                // Any exception leaves jsonResult null, and null is returned.
                return jsonResult = ReplyApi.submitRequest(nameValueList);
            } catch (Exception e) {

            }
            return jsonResult;
        }

        /**
         * Passes the result to the base AsyncTask handler and does nothing else.
         */
        protected void onProductInfoLoaded(final ApiResult2 result) {
            super.onPostExecute(result);
        }
    }

    /**
     * 加载广告详情，成功后删除该广告
     * */
    class AdInfoTask extends AsyncTask<String, Integer, AdInfo> {
        /**
         * Loads one ad's detail and, on success, starts DeleteAdTask with the image, title and
         * content it needs.
         */
        ProgressDialog progressDialog;
        /**
         * Set on the worker thread from params[0] and read in the result handler, which AsyncTask
         * runs after the background step.
         */
        String adId;
        @Override
        protected AdInfo doInBackground(String... params) {
            return loadAdInfo(params);
        }

        @Override
        protected void onPostExecute(final AdInfo result) {
            onAdInfoLoaded(result);
        }

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(ManageStoreActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        protected AdInfo loadAdInfo(String... params) {
            // Replaced by the parser's result, or set to null when any exception occurs.
            AdInfo jsonResult = new AdInfo();
            JSONObject json = new JSONObject();
            try {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                json.put("type", "1");
                json.put("id", params[0]);
                // Saved because the detail result is not read for the id; DeleteAdTask needs it as
                // its first argument.
                adId = params[0];
                jsonResult = AdDetailParser.getAdDetail(json);
            } catch (Exception e) {
                jsonResult = null;
                Log.e("AdEditActivity--------->>>>OnAdInfoTask", String.valueOf(e.getMessage()));
            }
            return jsonResult;
        }

        /**
         * Closes this task's dialog, then deletes the ad when retcode is "1"; otherwise it shows a
         * failure toast and calls onBackPress.
         */
        protected void onAdInfoLoaded(final AdInfo result) {
            if (ManageStoreActivity.this == null
                    || ManageStoreActivity.this.isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null) {
            	 if("1".equals(result.getRetCode())){
                     DeleteAdTask deleteTask = new DeleteAdTask();
                     // The argument order must match what deleteAd reads: id, image, title,
                     // content.
                     deleteTask.execute(adId, result.getImg(), result.getTitle(), result.getContent());
                 } else {
                     Toast.makeText(ManageStoreActivity.this,
                    		"请求失败 : " + result.getRetMsg(), Toast.LENGTH_SHORT).show();
                     // A failed detail load shows the server message and then calls onBackPress on
                     // the activity.
                     ManageStoreActivity.this.onBackPress();
                 }
            }else {
                Toast.makeText(ManageStoreActivity.this,
                        R.string.result_null, Toast.LENGTH_SHORT).show();
                ManageStoreActivity.this.onBackPress();
            }
        }
    }
}
