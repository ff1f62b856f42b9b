/*
 * Shows a shop's position on a map, tracks the user's location and plans walking, transit or
 * driving routes from the user to the shop. onCreate reads a ShopInfo from the "data" extra into
 * the shop fields and endPoint, then initViews sets up the map and title bar, and initLocation
 * starts the location client and the route search. Each location fix updates the my-location
 * layer, records startPoint on the first fix only, and redraws the end marker with its info
 * window. SearchButtonProcess clears the map and issues one search chosen by the tapped view's id.
 * Results come back to the three onGet callbacks, which draw the first route line or, on failure,
 * restore the shop markers; startPoint, endPoint, markersShown and showInfoWindowOnMarker carry
 * state between these paths.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

/**
 * Implements the route result listener so the searches issued through routeSearch report back to
 * this activity's onGet callbacks.
 */
public class RoutePlanActivity extends BaseActivity implements OnGetRoutePlanResultListener {

	TextView titleView, rightTitleView;

	private MapView mapView = null;
	BaiduMap baiduMap = null;
	/**
	 * These defaults stay in use only if reading the shop throws before they are reassigned;
	 * showEndMarker places its marker from these two fields, not from endPoint.
	 */
	double endLongitude = 117.027734;
	double endLatitude = 36.667994;
	Marker currentMarker;// 指定具体坐标的位置变量
	/**
	 * Read from the "isService" extra; it picks which action the right-hand title text offers.
	 */
	private boolean isService = false;

	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.tubiao_ditu_around);// 显示在地图上的icon图标
	/**
	 * Stays null until the first location fix arrives in LocationReceiver, after which later fixes
	 * do not move it.
	 */
	private LatLng startPoint;// 起点(用户位置)------指定具体坐标
	/**
	 * Set from the shop in onCreate and overwritten by showMarkerInfoWindow, so a search always
	 * targets the shop whose info window was opened last.
	 */
	private LatLng endPoint;// 终点(假设位置)------制定具体坐标
	// 商家信息
	ShopInfo shop;
	private String shopName;
	private String shopTel;
	private String shopAddress;
	private String shopImageUrl;
	private ImageLoaderHelper imageLoader;
	private MyLocationConfiguration.LocationMode locationMode;
	InfoWindow infoWindow;
	LocationClient locationClient;
	public LocationReceiver locationReceiver = new LocationReceiver();
	View infoView;
	/**
	 * Only showShopMarkers sets this; once true, a failed route search redraws every shop marker
	 * instead of the single end marker.
	 */
	boolean markersShown;// 是否已显示过地图上的标注
	/**
	 * showShopMarkers iterates this list, so it must be filled before that method runs.
	 */
	List<ServiceItem> shopList;
	/**
	 * Taken from the tapped marker's extras by showMarkerInfoWindow.
	 */
	ServiceItem selectedShop;// 当前选中

	// 供同包的监听器调用私有方法
	static void openMarkerInfoWindow(RoutePlanActivity activity, Marker marker) {
		activity.showMarkerInfoWindow(marker);
	}

	static void openShopInfoWindow(RoutePlanActivity activity, Marker marker) {
		activity.showShopInfoWindow(marker);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		Intent intentGet = getIntent();
		// The "data" extra must hold a ShopInfo; a missing extra leaves shop null.
		shop = (ShopInfo) intentGet.getSerializableExtra("data");
		isService = intentGet.getBooleanExtra("isService", false);

		if (shop != null) {
			// Any exception here is swallowed, so fields assigned before the failure keep their
			// new values and the rest keep their defaults.
			try {
				shopName = shop.getName();
				shopTel = shop.getTel();
				shopAddress = shop.getAddress();
				shopImageUrl = shop.getImageUrl();
				endLatitude = shop.getLatitude();
				endLongitude = shop.getLongitude();
				endPoint = new LatLng(endLatitude, endLongitude);
			} catch (Exception e) {
			}

		} else {
			this.finish();
		}
		// Must run before the title setup below and before initLocation, because both use views
		// and baiduMap that it assigns.
		initViews();
		if (isService) {
			rightTitleView.setText("纠错");
			rightTitleView.setVisibility(View.VISIBLE);
			rightTitleView.setOnClickListener(new RoutePlanErrorClickListener(this));
		} else {
			// The extra-shops action is offered only when the shop reports a non-zero shop count;
			// otherwise the right title stays as laid out.
			if (shop.getShopCount() != 0) {
				rightTitleView.setText("更多店铺");
				rightTitleView.setVisibility(View.VISIBLE);
				rightTitleView.setOnClickListener(new RoutePlanResetClickListener(this));
			}
		}

		initLocation();
		this.setMapClickListener();// 设置地图监听器
	}

	private void initViews() {
		// 地图初始化
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// 地图初始化后，设置地图中心点位置（济南）
		LatLng centerLatLng = new LatLng(36.671033, 117.02759);
		// The map starts at this fixed center at zoom 14 and stays there until showEndMarker
		// animates to the shop.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centerLatLng).zoom(14).build());
		baiduMap.setMapStatus(mapStatusUpdate);
		// 标题
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("我们的位置");
		rightTitleView = (TextView) findViewById(R.id.title_right_text);
	};

	private void initLocation() {

		baiduMap.setMyLocationEnabled(true);
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// NORMAL mode keeps the map from following the user; true enables the direction arrow and
		// null keeps the default location icon.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationReceiver);

		LocationClientOption locationOption = new LocationClientOption();
		locationOption.setOpenGps(true);// 打开gps
		// bd09ll makes the fixes use the same coordinate system as the LatLng values handed to
		// markers and PlanNodes.
		locationOption.setCoorType("bd09ll"); // 设置坐标类型
		locationOption.setIsNeedAddress(true);
		locationClient.setLocOption(locationOption);
		// From here on, fixes are delivered to locationReceiver.onReceiveLocation.
		locationClient.start();
		// 路径搜索监听器
		// 初始化搜索模块，注册事件监听
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
	}

	//显示marker
	private void showEndMarker() {
		LatLng showPoint = new LatLng(endLatitude, endLongitude);
		MarkerOptions option = new MarkerOptions().position(showPoint).icon(markerIcon);
		currentMarker = (Marker) baiduMap.addOverlay(option);	
		// True until a route search fails without multi-shop markers; then the marker is redrawn
		// with no popup.
		if (showInfoWindowOnMarker)			
		showShopInfoWindow(currentMarker);
		// Recenters the map on the shop each time the marker is drawn.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(showPoint);
		baiduMap.animateMapStatus(u);
	}
	
	//显示多个marker
	final void showShopMarkers() {
		// Wipes route overlays, the end marker and any info window, so only the shop markers
		// remain.
		baiduMap.clear();
		markersShown = true;
		// Installed before drawing so that tapping one of these markers can open its info window
		// from the bound extras.
		setMarkerClickListener();
		
		for (int j = 0; j < shopList.size(); j++) {
			LatLng showPoint = new LatLng(shopList.get(j).getLatitude(),
					shopList.get(j).getLongitude());
			MarkerOptions option = new MarkerOptions().position(showPoint)
					.icon(markerIcon);
			currentMarker = (Marker) baiduMap.addOverlay(option);
			// 绑定商家信息
			Bundle b = new Bundle();
			// Stored under the key that showMarkerInfoWindow reads back when the marker is tapped.
			b.putSerializable("markerList", shopList.get(j));
			currentMarker.setExtraInfo(b);// 绑定信息
		}		
	}
	private void setMarkerClickListener() {
		// 点击marker弹出框
		baiduMap.setOnMarkerClickListener(new RoutePlanMarkerClickListener(this));
	}

	// 点击marker弹出框事件
	void showShopInfoWindow(Marker marker) {
		// A new view is inflated on every call, so each window gets freshly bound buttons.
		infoView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_routeplan_view, null);

		TextView shoptitle = (TextView) infoView.findViewById(R.id.shoptitle_text);
		TextView addr = (TextView) infoView.findViewById(R.id.addr_map);
		TextView tel = (TextView) infoView.findViewById(R.id.tel_map);
		ImageView shopImage = (ImageView) infoView.findViewById(R.id.image_map);
		TextView walk_btn = (TextView) infoView.findViewById(R.id.walk_btn);
		TextView bus_btn = (TextView) infoView.findViewById(R.id.bus_btn);
		TextView car_btn = (TextView) infoView.findViewById(R.id.car_btn);

		shoptitle.setText(shopName);
		addr.setText(shopAddress);
		tel.setText(shopTel);
		// The placeholder drawable given to imageLoader in onCreate is the one that applies here.
		imageLoader.displayImage(shopImageUrl, shopImage);
		// The three buttons carry the ids walk_btn, bus_btn and car_btn that SearchButtonProcess
		// checks to choose the travel mode.
		walk_btn.setOnClickListener(new RoutePlanSearchClickListener(this));
		bus_btn.setOnClickListener(new RoutePlanSearchAltClickListener(this));
		car_btn.setOnClickListener(new RoutePlanSearchFallbackClickListener(this));

		// 定位到InfoWindow的弹出位置
		LatLng ll = marker.getPosition();
		// The third argument is the InfoWindow's vertical offset from the marker position.
		infoWindow = new InfoWindow(infoView, ll, -47);
		baiduMap.showInfoWindow(infoWindow);
	}

	void showMarkerInfoWindow(Marker marker) {

		// Only markers created by showShopMarkers carry this bundle.
		this.selectedShop = (ServiceItem) marker.getExtraInfo().get("markerList");
		infoView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_routeplan_view, null);

		TextView shoptitle = (TextView) infoView.findViewById(R.id.shoptitle_text);
		TextView addr = (TextView) infoView.findViewById(R.id.addr_map);
		TextView tel = (TextView) infoView.findViewById(R.id.tel_map);
		ImageView shopImage = (ImageView) infoView.findViewById(R.id.image_map);
		TextView walk_btn = (TextView) infoView.findViewById(R.id.walk_btn);
		TextView bus_btn = (TextView) infoView.findViewById(R.id.bus_btn);
		TextView car_btn = (TextView) infoView.findViewById(R.id.car_btn);

		shoptitle.setText(selectedShop.getName());
		addr.setText(selectedShop.getAddress());
		tel.setText(selectedShop.getTel());
		
		imageLoader.displayImage(selectedShop.getImageUrl(), shopImage);
		// Retargets later searches at the selected shop, while endLatitude and endLongitude keep
		// the original shop.
		endPoint = new LatLng(selectedShop.getLatitude(), selectedShop.getLongitude());
		walk_btn.setOnClickListener(new RoutePlanSearchClickListener2(this));
		bus_btn.setOnClickListener(new RoutePlanSearchButtonListener(this));
		car_btn.setOnClickListener(new RoutePlanSearchClickListener22(this));
		// 定位到InfoWindow的弹出位置
		LatLng ll = marker.getPosition();
		infoWindow = new InfoWindow(infoView, ll, -47);
		baiduMap.showInfoWindow(infoWindow);
	}

	public class LocationReceiver implements BDLocationListener {

		public void handleLocation(BDLocation location) {

		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null) {
				return;
			}
			// 设置定位数据
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 设置方向
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			baiduMap.setMyLocationData(locData);// 设置到当前位置上
			// 当进入时firstLocation的值为true进入if内部，当收到第一个位置时，firstLocation的值被后面代码块内部设为false，所以只执行一次
			if (firstLocation) {
				firstLocation = false;
				LatLng userPoint = new LatLng(location.getLatitude(), location.getLongitude());// 用起始位置作为起点位置
				startPoint = userPoint;
			}
			// This runs on every fix, not just the first, so the end marker and its popup are
			// redrawn and the map re-centered each time.
			showEndMarker();//显示终点
			// Reinstalling the marker listener here replaces any route overlay's marker listener
			// set by the onGet callbacks.
			setMarkerClickListener();//设置弹框监听

		}
	}

	// 地图点击监听
	private void setMapClickListener() {
		baiduMap.setOnMapClickListener(new RoutePlanMapClickListener(this));
	}

	// -------------路线部分-------------------
	private RouteLine routeLine = null;
	RoutePlanSearch routeSearch = null;
	/**
	 * Reset to -1 by each successful route result.
	 */
	int routeIndex = -1;
	boolean firstLocation = true; // 是否首次定位
	// 记录路线图层 以便在重置的时候删除路线图层
	OverlayManager overlay = null;// 覆盖物
	private boolean showInfoWindowOnMarker = true;

	//开始路径搜索
	public void SearchButtonProcess(View v) {
		// 重置浏览节点的路线数据
		routeLine = null;
		// Clears markers, the info window and the previous route before the new search, so only
		// one route is drawn at a time.
		baiduMap.clear();
		// 设置起终点信息
		PlanNode stNode = PlanNode.withLocation(startPoint);
		PlanNode enNode = PlanNode.withLocation(endPoint);
		// Ids other than the three mode buttons issue no search; the transit search also needs a
		// city name, which is fixed here.
		if (v.getId() == R.id.car_btn) {// 开车的制定
			routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
		} else if (v.getId() == R.id.bus_btn) {// 乘坐公交的指定方法
			routeSearch.transitSearch((new TransitRoutePlanOption()).from(stNode).city("济南").to(enNode));
		} else if (v.getId() == R.id.walk_btn) {// 步行的制定方法
			routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {

		// A null result or any error code other than NO_ERROR lands here; the single end marker is
		// redrawn without its popup so the failed window does not reopen.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (markersShown) {
				showShopMarkers();
			}else{
				showInfoWindowOnMarker=false;
				showEndMarker();
			}
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			routeIndex = -1;
			// Only the first of the returned route lines is kept and drawn.
			routeLine = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
			this.overlay = overlay;
			// The overlay takes over marker taps, replacing RoutePlanMarkerClickListener until
			// setMarkerClickListener runs again.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			// Fits the camera so the whole route is visible.
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

		// Same recovery as the driving failure path: shop markers if they were shown, else the
		// bare end marker.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (markersShown) {
				showShopMarkers();
			}else{
				showInfoWindowOnMarker=false;
				showEndMarker();
			}
			return;
		}
		// 起终点或途经点地址有岐义
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			routeIndex = -1;
			routeLine = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new TransitRouteOverlay(baiduMap);
			// As with driving, the route overlay takes over marker clicks while the route is
			// shown.
			baiduMap.setOnMarkerClickListener(overlay);
			this.overlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();

		}

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		
		// Same failure handling as the driving and transit callbacks.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (markersShown) {
				showShopMarkers();
			}else{
				showInfoWindowOnMarker=false;
				showEndMarker();
			}
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			routeIndex = -1;
			routeLine = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			this.overlay = overlay;
			// Only the first walking route is drawn, then the camera zooms to fit it.
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * MapView 的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
	 */
	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	/**
	 * 当activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
	 */
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			// 停止定位
			locationClient.stop();
		}
		// The location client is stopped first so no new fixes arrive while the map and search are
		// being released.
		baiduMap.setMyLocationEnabled(false);
		routeSearch.destroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
		mapView.onDestroy();
		// Nulling mapView is what makes LocationReceiver ignore any later fix.
		mapView = null;
		super.onDestroy();
		// The shared marker icon is released only after the map has been destroyed.
		markerIcon.recycle();
	}

}
