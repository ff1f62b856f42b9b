/*
 * Fills a shop detail screen from the ShopInfo passed as the serializable "data" extra. onCreate
 * reads that extra before calling initViews and bindData, and both of them dereference it, so the
 * extra must be present. initViews looks up the views and builds the more-shops adapter. bindData
 * then writes the name, promotion, hours, delivery terms, phone and address, and shows the
 * more-shops sign only when that list has entries.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.ui.adapter.StoreShopAdapter;
import com.solteto.wozaijinan.widget.ListViewInScrollView;

/**
 * 商家详细页
 */

public class StoreDetailsActivity extends BaseActivity{
	private TextView titleView,promotionSignView,promotionView,timeView,deliverView,scopeView,deliverSpeedView,deliverLeastView,deliverCostView,telView,addrView;
	private RelativeLayout deliveryLayout;
	private TextView moreShopSignView;
	private ListViewInScrollView shopListView;
	private StoreShopAdapter shopAdapter;
	/**
	 * Package-visible; set once in onCreate.
	 */
	ShopInfo storeInfo = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_store_details);
		
		storeInfo = (ShopInfo) getIntent().getSerializableExtra("data");
		
		initViews();
		bindData();
	}
	
	private void initViews(){
		titleView = (TextView) findViewById(R.id.titlename_txt);
		
		promotionSignView = (TextView) findViewById(R.id.txt_promotion_sign);
		promotionView = (TextView) findViewById(R.id.promotion_txt);
		
		timeView = (TextView) findViewById(R.id.time_txt);
		deliverView = (TextView) findViewById(R.id.deliver_txt);
		scopeView = (TextView) findViewById(R.id.scope_txt);
		deliverSpeedView = (TextView) findViewById(R.id.deliverspeed_txt);
		deliverLeastView = (TextView) findViewById(R.id.deliverleast_txt);
		deliverCostView = (TextView) findViewById(R.id.delivercost_txt);
		
		telView = (TextView) findViewById(R.id.tel_txt);
		addrView = (TextView) findViewById(R.id.addr_txt);
		deliveryLayout = (RelativeLayout) findViewById(R.id.layout);
		
		moreShopSignView = (TextView) findViewById(R.id.txt_moreshop_sign);
		shopListView = (ListViewInScrollView) findViewById(R.id.shop_list);
		
		// The adapter is built from storeInfo, so this must run after the extra has been read.
		shopAdapter = new StoreShopAdapter(this, storeInfo.getMoreShops());
		shopListView.setAdapter(shopAdapter);
		// Row taps go to ShopSelectItemClickListener, which is given this activity.
		shopListView.setOnItemClickListener(new ShopSelectItemClickListener(this));
	}
	
	private void bindData(){
		titleView.setText(storeInfo.getName());
		// Only an exactly empty promotion hides both views; a null promotion takes the else branch
		// and shows them.
		if("".equals(storeInfo.getPromotion())){
			promotionSignView.setVisibility(View.GONE);
			promotionView.setVisibility(View.GONE);
		}else{
			promotionSignView.setVisibility(View.VISIBLE);
			promotionView.setVisibility(View.VISIBLE);
			promotionView.setText(storeInfo.getPromotion());
		}
		
		// The open and close times are joined by a dash.
		timeView.setText(storeInfo.getOpenTime()+"-"+storeInfo.getCloseTime());
		// Any delivery type other than 1 hides the whole delivery layout, so scope, speed, minimum
		// and cost are filled only for shops that deliver.
		if(storeInfo.getDeliverType()==1){//是否派送
			deliverView.setText("派送");
			//配送范围
			if(storeInfo.getDeliverScope()==1){
				scopeView.setText("1km内");
			}else if(storeInfo.getDeliverScope()==2){
				scopeView.setText("3km内");
			}else if(storeInfo.getDeliverScope()==3){
				scopeView.setText("5km内");
			}else if(storeInfo.getDeliverScope()==4){
				scopeView.setText("全城");
			}else if(storeInfo.getDeliverScope()==5){
				scopeView.setText("无限制");
			}
			//配送速度
			if(storeInfo.getDeliverSpeed()==1){
				deliverSpeedView.setText("30分钟内");
			}else if(storeInfo.getDeliverSpeed()==2){
				deliverSpeedView.setText("1小时内");
			}else if(storeInfo.getDeliverSpeed()==3){
				deliverSpeedView.setText("半天内");
			}else if(storeInfo.getDeliverSpeed()==4){
				deliverSpeedView.setText("1天内");
			}else if(storeInfo.getDeliverSpeed()==5){
				deliverSpeedView.setText("3天内");
			}else if(storeInfo.getDeliverSpeed()==6){
				deliverSpeedView.setText("多天");
			}
			
			deliverLeastView.setText(storeInfo.getDeliverLeast());
			deliverCostView.setText(storeInfo.getDeliverCost());
		}else{
			deliverView.setText("不派送");
			deliveryLayout.setVisibility(View.GONE);
		}
		
		telView.setText(storeInfo.getTel());
		addrView.setText(storeInfo.getAddress());
		
		// getMoreShops must not return null, here or in initViews.
		if( storeInfo.getMoreShops().size() > 0 ){
			moreShopSignView.setVisibility(View.VISIBLE);
		}else{
			moreShopSignView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
