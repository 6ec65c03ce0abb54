/*
 * Shows a Baidu map with a live location layer and, when the intent names a place, lets the user
 * ask for a walking route between two points passed in. init starts a LocationClient whose
 * listener moves the location marker on each fix and centers the camera on the first one. When the
 * extras carry a non-empty "name", init fills the header and builds the start and end nodes plus a
 * RoutePlanSearch whose results come back to onGetWalkingRouteResult; otherwise the panel map_ry
 * is hidden. onDestroy stops location, destroys the map and search, and clears bmapView so late
 * fixes are ignored.
 */
package com.prireria.food.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.overlayutil.WalkingRouteOverlay;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.ViewInject;

/**
 * map
 */
public class Activity_Map extends BaseActivity implements OnGetRoutePlanResultListener {
    /**
     * Read only by MyWalkingRouteOverlay; while false, its marker getters return null.
     */
    boolean useDefaultIcon = false;
    BaiduMap mBaiduMap;

    // 定位相关
    LocationClient mLocClient;
    public MyLocationListener myListener = new MyLocationListener();
    private MyLocationData locData;
    RoutePlanSearch mSearch = null; // 搜索模块
    private int mCurrentDirection = 0;
    /**
     * Cleared by the first location fix, so only that fix moves the camera; later fixes move only
     * the marker and leave the user's panning alone.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Built in init only when a name is passed; the route button hands them to the walking search.
     */
    PlanNode stNode;
    PlanNode enNode;
    /**
     * -1 until init reads the extras; Bundle.getDouble yields 0.0 for a missing key, so an absent
     * coordinate becomes 0.0, not -1.
     */
    double lat_end = -1;
    double long_end = -1;
    double lat_start = -1;
    double long_start = -1;
    @BindView(R.id.info_toolbar_ib_left)
    ImageButton infoToolbarIbLeft;
    @BindView(R.id.info_toolbar_tv_content)
    TextView infoToolbarTvContent;
    @BindView(R.id.info_head_layout)
    LinearLayout infoHeadLayout;
    @BindView(R.id.map_title)
    TextView mapTitle;
    @BindView(R.id.map_address)
    TextView mapAddress;
    @BindView(R.id.map_route)
    Button mapRoute;
    @BindView(R.id.map_collection)
    Button mapCollection;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.map_ry)
    RelativeLayout map_ry;


    @Override
    public void initWidget() {
        // Views must be bound before init, which reads infoHeadLayout, bmapView and the other
        // bound fields.
        setContentView(R.layout.map);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //沉浸式状态栏
        infoHeadLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);

        // The map is obtained before the location client starts, since the listener writes into
        // mBaiduMap on each fix.
        mBaiduMap = bmapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 1000 ms, in bd09ll latitude and longitude; each fix reaches
        // MyLocationListener.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        try {//传过来地址经纬度，算线路
            // If getExtras() returns null or there is no "name" extra, this chain throws
            // NullPointerException, and the catch then hides map_ry just as an empty name does.
            if (!getIntent().getExtras().getString("name").equals("")) {
                infoToolbarTvContent.setText(getIntent().getExtras().getString("name"));
                mapAddress.setText(getIntent().getExtras().getString("address"));
                mapTitle.setText(getIntent().getExtras().getString("name"));
                lat_start = getIntent().getExtras().getDouble("lat1");
                long_start = getIntent().getExtras().getDouble("long1");
                lat_end = getIntent().getExtras().getDouble("lat2");
                long_end = getIntent().getExtras().getDouble("long2");
                // Created only on this branch, so mSearch stays null when no place was passed; the
                // nodes are built now, but the search runs only on a route tap.
                mSearch = RoutePlanSearch.newInstance();//声明步行路线查找相关变量
                mSearch.setOnGetRoutePlanResultListener(this);
                LatLng startPoint = new LatLng(lat_start, long_start);
                LatLng endPoint = new LatLng(lat_end, long_end);
                stNode = PlanNode.withLocation(startPoint);
                enNode = PlanNode.withLocation(endPoint);
            } else {
                map_ry.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            map_ry.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.info_toolbar_ib_left, R.id.map_route, R.id.map_collection})
    public void onclck(View view) {
        // Back finishes the screen through IActivityManager; map_route starts an asynchronous
        // walking search from stNode to enNode, answered in onGetWalkingRouteResult.
        switch (view.getId()) {
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.map_route:
                // 步行路线查找
                WalkingRoutePlanOption walkingRoutePlanOption = new WalkingRoutePlanOption();
                // 通过 坐标点搜索路线
                walkingRoutePlanOption.from(stNode);
                walkingRoutePlanOption.to(enNode);
                mSearch.walkingSearch(walkingRoutePlanOption);
                break;
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // 获取步行线路规划结果
        if (walkingRouteResult == null || walkingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ViewInject.toast("未找到合适的路线");
        } else if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
            // Registering the overlay as the marker click listener sends taps on its markers to
            // the overlay.
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(walkingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    /**
     * Replaces the route's start and end markers with app icons when useDefaultIcon is true;
     * otherwise both getters return null.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.ic_close);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.ic_checked);
            }
            return null;
        }
    }


    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        // 获取公共交通结果
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        // 获取跨城公共交通结果
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // 获取驾车线路规划结果
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            // Accuracy is the fix radius, direction is mCurrentDirection, which nothing here
            // changes from 0, and the position is the fix's latitude and longitude.
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);


            // 定位图层初始化
            if (isFirstLoc) {
                // Cleared first so no later fix repeats the move; the camera animates to the fix
                // at zoom level 18.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking named for this screen, paired with onPageEnd in onPause; the MapView
        // gets onResume and onPause along with the activity.
        MobclickAgent.onPageStart("地图页面");
        MobclickAgent.onResume(this);
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("地图页面");
        MobclickAgent.onPause(this);
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // 退出时停止定位、销毁地图和路线查找
        mLocClient.stop();
        bmapView.onDestroy();
        bmapView = null;
        // mSearch exists only when a target was passed.
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }
}
