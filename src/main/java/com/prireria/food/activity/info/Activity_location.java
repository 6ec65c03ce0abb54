/*
 * Lets the user choose where an order goes. One tab lists the logged-in user's saved delivery
 * addresses: Address_Presenter requests them and calls back into loadSuccess. The other tab finds
 * nearby shops: it asks for coarse location permission, gets a fix through BaiduLocation, stores
 * it in the static latitude/longitude fields, then runs a nearby POI search whose results arrive
 * in onGetPoiResult. Confirming a shop writes its name, coordinates and address into the saved
 * Jw_bean under prefs "location"/"address" and closes the activity. Declining opens Activity_Map
 * with the shop's and the device's coordinates.
 */
package com.prireria.food.activity.info;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.activity.Activity_Map;
import com.prireria.food.adapter.Adapter_Shop_Collection;
import com.prireria.food.adapter.Adapter_setAddress;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Address_bean;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.bean.Login_bean;
import com.prireria.food.bean.Shop_bean;
import com.prireria.food.iview.Address_View;
import com.prireria.food.presenter.Address_Presenter;
import com.prireria.food.util.BaiduLocation;
import com.prireria.food.util.DensityUtils;
import com.prireria.food.util.IActivityManager;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;

import java.util.ArrayList;

/**
 * Serves as its own POI search listener and as the Address_View that the presenter calls back.
 */
public class Activity_location extends BaseActivity implements OnGetPoiSearchResultListener,Address_View{
    /**
     * Device coordinates from the latest location fix, -1 until one arrives. Being static, they
     * are shared by every instance of this activity and outlive any one of them.
     */
    private static double longitude = -1;
    private static double latitude = -1;
    /**
     * The current POI search, replaced by each new search and destroyed in onDestroy.
     */
    private PoiSearch mPoiSearch;
    public Adapter_Shop_Collection adapter_shop_collection;
    Adapter_setAddress adapter_setAddress;
    @BindView(R.id.include_rb1_message)
    RadioButton includeRb1Message;
    @BindView(R.id.include_rb2_message)
    RadioButton includeRb2Message;
    @BindView(R.id.include_rg_message)
    RadioGroup includeRgMessage;
    @BindView(R.id.location_ry)
    RelativeLayout locationRy;
    @BindView(R.id.location_ly)
    LinearLayout locationLy;
    @BindView(R.id.location_address_ly)
    LinearLayout location_address_ly;
    @BindView(R.id.location_address_ibnew)
    Button locationAddressIbnew;
    @BindView(R.id.location_img_jiantou)
    ImageButton location_img_jiantou;
    @BindView(R.id.location_recyView)
    RecyclerView location_recyView;
    @BindView(R.id.location_tv_tip)
    TextView location_tv_tip;
    @BindView(R.id.location_view_id)
    View location_view_id;
    @BindView(R.id.location_textview)
    TextView location_textview;
    @BindView(R.id.location_ads_recyView)
    RecyclerView location_ads_recyView;
    /**
     * The saved location, read in init and written back with the chosen shop's data when a shop is
     * confirmed.
     */
    Jw_bean jw_bean;
    /**
     * The logged-in user, or null when none is saved. This decides whether the address list is
     * requested or the locationLy panel is shown instead.
     */
    Login_bean.DataInfoBean infoBean;
    Address_Presenter<Activity_location> address_presenter;
    private int num = 0;

    @Override
    public void initWidget() {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        // init then relies on those fields being bound.
        setContentView(R.layout.location);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the current location bean from prefs "location"/"address" and the login from
     * "user"/"info". A non-null login means the saved addresses are requested; their list arrives
     * later in loadSuccess.
     */
    private void init() {
        jw_bean = (Jw_bean) PreferenceHelper.getBean(this, "location", "address");
        infoBean = (Login_bean.DataInfoBean) PreferenceHelper.getBean(this,"user","info");
        address_presenter = new Address_Presenter<>(this,this);
        location_recyView.setLayoutManager(new LinearLayoutManager(this));
        location_ads_recyView.setLayoutManager(new LinearLayoutManager(this));
        if (infoBean != null){
            locationLy.setVisibility(View.GONE);
            location_ads_recyView.setVisibility(View.VISIBLE);
            address_presenter.getAddress_list(SystemTool.getAppVersion(this),infoBean.getUser_id());
        }else {
            locationLy.setVisibility(View.VISIBLE);
        }

        // Pads the top view by the status bar height so the toolbar content sits below the status
        // bar.
        location_view_id.setPadding(0, DensityUtils.getStatusBarHeight(this),0,0);
        includeRgMessage.setVisibility(View.VISIBLE);
        includeRb1Message.setText("送货上门");
        includeRb2Message.setText("店铺自提");
        // jw_bean is dereferenced here, so a location bean is expected to be saved already under
        // "location"/"address".
        location_textview.setText(jw_bean.getName());
        includeRgMessage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each tab change only toggles which panels are visible. The delivery tab also
                // re-requests the address list every time it is chosen, so loadSuccess runs again.
                switch (checkedId){
                    case R.id.include_rb1_message://送货
                        location_address_ly.setVisibility(View.VISIBLE);
                        location_img_jiantou.setVisibility(View.GONE);
                        location_recyView.setVisibility(View.GONE);
                        location_tv_tip.setVisibility(View.GONE);
                        locationAddressIbnew.setVisibility(View.VISIBLE);
                        if (infoBean != null){
                            locationLy.setVisibility(View.GONE);
                            location_ads_recyView.setVisibility(View.VISIBLE);
                            address_presenter.getAddress_list(SystemTool.getAppVersion(Activity_location.this),infoBean.getUser_id());
                        }else {
                            locationLy.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.include_rb2_message://门店
                        locationLy.setVisibility(View.GONE);
                        location_ads_recyView.setVisibility(View.GONE);
                        location_address_ly.setVisibility(View.GONE);
                        location_img_jiantou.setVisibility(View.VISIBLE);
                        locationAddressIbnew.setVisibility(View.GONE);
                        location_tv_tip.setVisibility(View.VISIBLE);
                        location_recyView.setVisibility(View.VISIBLE);
                        // Location and search start only while no shop has been loaded yet, once
                        // the location permission is held.
                        if (mDataList_shop.size() == 0) {//店铺列表为空时重新定位
                            myPermissionRequest();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * One handler serves four views. The map button and the location row both open Activity_Map
     * with every extra set to an empty string.
     */
    @OnClick({R.id.location_address_ibnew,R.id.location_ry,R.id.location_img_jiantou,R.id.info_toolbar_ib_left})
    public void click(View view){
        switch (view.getId()){
            case R.id.info_toolbar_ib_left:
                IActivityManager.create().finishActivity(this);
                break;
            case R.id.location_ry:
                startActivity(new Intent(this,Activity_Map.class).putExtra("address","").putExtra("name","").putExtra("lat2","").putExtra("long2","").putExtra("lat1","").putExtra("long1",""));
                break;
            case R.id.location_img_jiantou:
                startActivity(new Intent(this,Activity_Map.class).putExtra("address","").putExtra("name","").putExtra("lat2","").putExtra("long2","").putExtra("lat1","").putExtra("long1",""));
                break;
            case R.id.location_address_ibnew://新增地址
                startActivity(new Intent(this,Activity_add_address.class));
                break;
        }
    }
    /**
     * 定位权限请求
     */
    private void myPermissionRequest() {
        // Below API 23, permissions are granted at install, so location starts directly.
        // Otherwise, request code 100 routes the user's answer to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,}, 100);
            } else {
                myLocation();
            }
        } else {
            myLocation();
        }
    }
    private void myLocation() {
        // Starts a location request and registers the listener. Each fix is moved onto the UI
        // thread before the static fields are written and the search starts, so the search always
        // uses that fix.
        BaiduLocation.getLocation(getApplicationContext());
        BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
            @Override
            public void myLocatin(final double mylongitude, final double mylatitude, String province, String city, String county, String myCityadd) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        latitude = mylatitude;
                        longitude = mylongitude;
                        searchNeayBy();
                    }
                });
            }
        });
    }

    private void searchNeayBy() {
        // An earlier search that found no shop is released before a new one replaces it.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        // Each search gets a fresh PoiSearch with this activity as listener, centred on the stored
        // fix.
        mPoiSearch = PoiSearch.newInstance();//初始化poi搜索实例
        mPoiSearch.setOnGetPoiSearchResultListener(this);//检索监听
        PoiNearbySearchOption option = new PoiNearbySearchOption();//附近检索设置项
        option.keyword("示例超市");//检索关键字
        option.radius(3000);//检索范围 单位： 米
        option.pageNum(0);//分页页码
        // Only page 0 with a capacity of five is requested, so one search adds at most five shops.
        option.pageCapacity(5);//分页容量
        option.sortType(PoiSortType.comprehensive);//排序类型
        // LatLng takes latitude first, which matches how the fix is stored.
        LatLng latLng = new LatLng(latitude, longitude);//位置
        option.location(latLng);
        mPoiSearch.searchNearby(option);//根据Poi检索选项发起检索请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last search object. It is null when no search ever ran.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
    //接受定位请求回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result is checked, because only one permission was requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //定位权限请求成功
                    myLocation();
                } else {
                    KLog.i("=========","请求权限失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        num = 1;
    }
    /**
     * Shops from every successful search are appended here. Its size decides whether choosing the
     * shop tab starts a new location request.
     */
    public ArrayList<Shop_bean> mDataList_shop = new ArrayList<>();
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or "not found" shows a toast and stops. Any error code other than NO_ERROR
        // leaves the list unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ViewInject.toast("未找到结果");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {//添加地理位置
                for (int i = 0;i<poiResult.getAllPoi().size();i++){
                Shop_bean shop_bean = new Shop_bean();
                LatLng myPoint = new LatLng(latitude, longitude);
                LatLng shopPoint = new LatLng(poiResult.getAllPoi().get(i).location.latitude,poiResult.getAllPoi().get(i).location.longitude);
                shop_bean.setName(poiResult.getAllPoi().get(i).name);
                shop_bean.setAddress(poiResult.getAllPoi().get(i).address);
                shop_bean.setLatitude(poiResult.getAllPoi().get(i).location.latitude);
                shop_bean.setLongitude(poiResult.getAllPoi().get(i).location.longitude);
                // Distance is the straight-line metres from the device fix to the shop, truncated
                // to int and formatted by jisuan. For example, 2345.9 m becomes 2345, which jisuan
                // turns into 2.3公里.
                shop_bean.setDistance(jisuan((int) DistanceUtil.getDistance(myPoint,shopPoint)));
                mDataList_shop.add(shop_bean);
                }
                // A new adapter over the whole list is installed after each successful search,
                // replacing any earlier one.
                adapter_shop_collection = new Adapter_Shop_Collection(R.layout.shop_collection_item,mDataList_shop);
                location_recyView.setAdapter(adapter_shop_collection);
                adapter_shop_collection.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        switch (view.getId()){
                            case R.id.shop_collection_item_ry:
                                // Tapping a shop row asks whether to switch to that shop. The
                                // dialog cannot be cancelled, so one of its two buttons must be
                                // pressed.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(Activity_location.this,R.style.AppTheme_TimeDialog);
                                builder.setMessage("是否切换到"+mDataList_shop.get(position).getName());
                                builder.setCancelable(false);//不能被取消
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The negative button does more than close the dialog: it
                                        // opens the map with the shop as lat2/long2 and the device
                                        // fix as lat1/long1.
                                        startActivity(new Intent(Activity_location.this,Activity_Map.class).putExtra("address",mDataList_shop.get(position).getAddress()).putExtra("name",mDataList_shop.get(position).getName()).putExtra("lat2",mDataList_shop.get(position).getLatitude()).putExtra("long2",mDataList_shop.get(position).getLongitude()).putExtra("lat1",latitude).putExtra("long1",longitude));
                                    }
                                });
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Confirming overwrites the saved location with the shop's
                                        // data and sets add_flag true. It then persists the bean
                                        // and closes this screen.
                                        jw_bean.setLongitude(mDataList_shop.get(position).getLongitude());
                                        jw_bean.setLatitude(mDataList_shop.get(position).getLatitude());
                                        jw_bean.setName(mDataList_shop.get(position).getName());
                                        jw_bean.setAddress(mDataList_shop.get(position).getAddress());
                                        jw_bean.setAdd_flag(true);
                                        PreferenceHelper.putBean(Activity_location.this,"location","address",jw_bean);
                                        IActivityManager.create().finishActivity(Activity_location.this);
                                    }
                                });
                                builder.create();
                                builder.show();
                                break;
                        }

                    }
                });

            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    //转换距离单位千米 精确小数点一位
    private String jisuan(int distance){
        String text = null;
        // At 1000 m and above, the value is rounded to tenths of a kilometre, for example 1449 →
        // round(14.49) = 14 → 1.4公里 and 1450 → 15 → 1.5公里. Below 1000 m, the whole metre count is
        // shown.
        if (distance >= 1000){
            double metres = distance;
            text = Math.round(metres/100)/10.0+"公里";
        }else {
            text = distance +"米";
        }
        return text;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void loadSuccess(Address_bean bean) {
        // The rows come from bean.getData_info(). The adapter is rebuilt on every load, including
        // each time the delivery tab is chosen.
        adapter_setAddress = new Adapter_setAddress(R.layout.set_address_item,bean.getData_info());
        location_ads_recyView.setAdapter(adapter_setAddress);
        adapter_setAddress.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelectedPosition updates only the adapter's state, so a full refresh is needed to
                // redraw every row's selection mark.
                adapter_setAddress.setSelectedPosition(position);
                adapter_setAddress.notifyDataSetChanged();
            }
        });
        adapter_setAddress.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click, whatever its id, opens the edit screen for that row's
                // address, passed as the "bean" extra.
                Address_bean.DataInfoBean infoBean = (Address_bean.DataInfoBean) adapter.getData().get(position);
                startActivity(new Intent(Activity_location.this,Activity_edit_address.class).putExtra("bean",infoBean));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end of the same name in onPause, so each visible
        // period is reported once.
        MobclickAgent.onPageStart("附近店铺页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("附近店铺页面");
        MobclickAgent.onPause(this);
    }
}
