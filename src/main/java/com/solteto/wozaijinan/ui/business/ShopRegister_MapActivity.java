/*
 * Lets the user fix a shop location on a Baidu map and shows the matching address text. onCreate
 * reads the "addr" extra, builds the views and the GeoCoder, then takes one of two paths. A
 * non-empty address is forward-geocoded within AppConfig.cityName. Otherwise a single device
 * location fix is requested. Each geocode callback and the location listener writes the same
 * shared fields (latitude, longitude, addressBuffer), shows the address in addressView inside
 * mapContainer, and centres the map on the point. The lifecycle overrides forward to MapView, as
 * the Baidu map view requires, and release the geocoder and location client.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;

public class ShopRegister_MapActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	
	private TextView titleView;

	private ImageView backButton;

	private ImageView confirmButton = null;

	/**
	 * Fields from here down are package-visible, so the listener objects built with this activity
	 * can read the picked point and address.
	 */
	MapView mapView = null;
	
	BaiduMap baiduMap = null;
	
	GeoCoder geoCoder = null;
	
	LinearLayout mapContainer;
	
	TextView addressView;
	
	OverlayView overlayView;
	
	LocationClient locationClient;
	
	double latitude;
	
	double longitude;
	
	StringBuffer addressBuffer;
	
	private LocationMode locationMode;
	
	/**
	 * Set only when the device-location path is taken; an address passed in by the caller leaves
	 * it false.
	 */
	boolean isLocating;
	
	private String addressArg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopregister_map);
		
		addressArg = getIntent().getStringExtra("addr");
		
		// 初始化界面
		initViews();
		
		// 初始化定位
		initLocation();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
	
	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// locationClient exists only on the device-location path, so it may still be null here.
		if (locationClient != null) {
			locationClient.stop();
		}
		geoCoder.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_details_whitebg);
		titleView.setText(getResources().getString(R.string.location_title));
		
		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new ShopRegisterMapBackListener(this));

		confirmButton = (ImageView) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new ShopRegisterMapConfirmListener(this));
		
		mapView = (MapView) findViewById(R.id.bmapView_reg);
		baiduMap = mapView.getMap();
		// Zooms in five levels relative to the map's starting zoom.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomBy(5);
		baiduMap.animateMapStatus(msu);
		
		mapContainer = (LinearLayout) findViewById(R.id.layout);
		addressView = new TextView(this);
		overlayView = new OverlayView(this);
		// Adds the overlay on top of the window's existing content instead of inside the layout,
		// sized to its own content.
		getWindow().addContentView(overlayView,
				new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// The activity is the geocoder's listener, so both forward and reverse results arrive in
		// the two callbacks below.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		baiduMap.setOnMapTouchListener(new ShopRegisterMapTouchListener(this));
	}
	
	private void initLocation() {
		// An empty extra is treated like a missing one and falls through to device location.
		if (addressArg != null && !"".equals(addressArg)) {
			geoCoder.geocode(new GeoCodeOption().city(AppConfig.cityName)
					.address(addressArg));
		} else {
			isLocating = true;
			LocationListener listener = new LocationListener();
			baiduMap.setMyLocationEnabled(true);
			locationMode = LocationMode.NORMAL;
			// NORMAL mode shows the location dot without moving the map; true turns direction
			// display on; null keeps the SDK's default marker.
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					locationMode, true, null));
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(listener);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			// bd09ll is Baidu's own lat/lng system, matching the map, so fixes can be drawn
			// without conversion.
			option.setCoorType("bd09ll");
			// Without this the BDLocation would carry no address string for the listener to show.
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			locationClient.start();
		}
	}
    
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// On failure the previous point, address and map stay as they were; only a toast is shown.
		if (result == null || result.error != ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
		} else {
			baiduMap.clear();
			// addressView is reused across results, and a view that already has a parent cannot be
			// added again, so it is detached first.
			mapContainer.removeAllViews();
			
			latitude = result.getLocation().latitude;
			longitude = result.getLocation().longitude;
			addressBuffer = new StringBuffer();
			addressBuffer.append(result.getAddress());

			addressView.setBackgroundResource(R.drawable.btn_19);
			// If getAddress() is null the buffer would hold the text "null", so the fallback
			// message is shown instead.
			addressView.setText(result.getAddress() == null ? "未获取到地址"
					: addressBuffer);
			mapContainer.addView(addressView,
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(
					new LatLng(latitude, longitude));
			baiduMap.animateMapStatus(msu);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Runs when a reverse-geocode request on geoCoder completes; failures leave the earlier
		// state in place.
		if (result == null || result.error != ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
		} else {
			baiduMap.clear();
			mapContainer.removeAllViews();
			
			latitude = result.getLocation().latitude;
			longitude = result.getLocation().longitude;
			addressBuffer = new StringBuffer();
			AddressComponent component = result.getAddressDetail();
			if (component != null) {
				// The parts are joined with no separators, e.g. province, city, district, street
				// and number in one run of text.
				addressBuffer.append(component.province)
							 .append(component.city)
							 .append(component.district)
							 .append(component.street)
							 .append(component.streetNumber);
			}

			addressView.setBackgroundResource(R.drawable.btn_19);
			addressView.setText(result.getAddressDetail() == null ? "未获取到地址"
					: addressBuffer.toString());
			mapContainer.addView(addressView,
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(
					new LatLng(latitude, longitude));
			baiduMap.animateMapStatus(msu);
		}
	}

	class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stops after the first fix, so locating is one-shot and later movements are not
			// tracked.
			locationClient.stop();
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(
					new LatLng(location.getLatitude(), location.getLongitude()));
			baiduMap.animateMapStatus(msu);
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			addressBuffer = new StringBuffer("");
			int returnCode = location.getLocType();
			// 仅网络定位结果显示地址
			if (returnCode == BDLocation.TypeNetWorkLocation) {
				addressBuffer.append(location.getAddrStr());
				addressView.setBackgroundResource(R.drawable.btn_19);
				addressView.setText(location.getAddrStr() == null ? "请拖动地图获取位置"
						: addressBuffer);
				mapContainer.addView(addressView,
						new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
		}

		public void handleLocation(BDLocation location) {
		}
		
	}
	
}
