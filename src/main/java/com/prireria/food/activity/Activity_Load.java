/*
 * Runs the splash and guide screen and gathers the device location. When the stored start flag
 * reads "0", it shows a three-image auto-playing banner and saves a fresh id; otherwise it hides
 * the banner and opens Activity_Main after 2 seconds. In both cases it checks GPS, requests
 * coarse-location permission (code 100), and, once the permission is granted, receives a
 * BaiduLocation fix that is saved as the "location"/"address" bean. It then runs a nearby POI
 * search whose result overwrites that bean. The phone-state permission (code 2) is requested the
 * first time the banner scrolls, and its result is routed through MPermissions.
 */
package com.prireria.food.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.prireria.food.R;
import com.prireria.food.base.BaseActivity;
import com.prireria.food.bean.Jw_bean;
import com.prireria.food.util.BaiduLocation;
import com.prireria.food.util.GlideImageLoader;
import com.prireria.food.util.PreferenceHelper;
import com.prireria.food.util.SystemTool;
import com.prireria.food.util.ViewInject;
import com.youth.banner.Banner;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class Activity_Load extends BaseActivity implements OnGetPoiSearchResultListener{
    @BindView(R.id.load_banner)
    Banner banner;
    @BindView(R.id.load_skip)
    TextView loadSkip;
    @BindView(R.id.load_submit)
    ImageButton loadSubmit;
    @BindView(R.id.load_img)
    ImageView load_img;
    /**
     * The timer is used for one scheduled task. Both the task and onDestroy cancel it, so its
     * background thread does not outlive the screen.
     */
    Timer time = new Timer();//延时跳转计时器
    /**
     * These fields are static, so the last fix stays visible across instances. The value stays at
     * -1 until the location callback runs.
     */
    public static double longitude = -1;//经度
    public static double latitude = -1;//纬度
    private  String address;//地址
    /**
     * Nothing in this class adds to the list, so the non-first-launch branch writes an empty list
     * under "search".
     */
    List<String>stringList=new ArrayList<>();//存放已选择的搜索历史
    Jw_bean jw_bean = new Jw_bean();//经纬度bean类
    /**
     * onPageScrolled fires many times during each swipe, and this flag limits the phone-state
     * request to one per activity instance.
     */
    boolean phoneAsked;//已请求读取手机信息权限
    @Override
    public void initWidget() {
        setContentView(R.layout.load);
        ButterKnife.bind(this);
        // Only the "0" branch sets up banner images and the id. The other branch hides the banner
        // and skip link and shows the static image.
        if (PreferenceHelper.readString(this, "start", "flag", "0").equals("0")) {
            List<Integer> list = new ArrayList<Integer>();
            list.add(R.mipmap.load1);
            list.add(R.mipmap.load2);
            list.add(R.mipmap.load3);
            banner.setImages(list);
            banner.setImageLoader(new GlideImageLoader());
            banner.setDelayTime(3000);
            //生成uuid并保存
            PreferenceHelper.write(this, "uuid", "uuid", UUID.randomUUID().toString().replace("-", ""));
        } else {
            PreferenceHelper.putStrListValue(this,"search",stringList);
            banner.setVisibility(View.GONE);
            load_img.setVisibility(View.VISIBLE);
            loadSkip.setVisibility(View.GONE);
            // The task runs on the Timer's background thread, not the UI thread, 2000 ms after
            // scheduling.
            time.schedule(task, 2000);
        }
        //检测GPS
        if (!SystemTool.isOPen(this)) {
            ViewInject.toast("请开启您的GSP定位");
            jw_bean.setLongitude(0);
            jw_bean.setLatitude(0);
            jw_bean.setName("定位失败");
            jw_bean.setAddress("定位失败");
        PreferenceHelper.putBean(this, "location", "address", jw_bean);
    }
        //地址定位权限
        myPermissionRequest();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both this check and onPageSelected key on pager position 3: here auto play
                // stops, and there the submit button appears.
                if (position == 3) {
                    banner.stopAutoPlay();
                }

                //请求读取手机信息权限，只请求一次
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !phoneAsked) {
                    phoneAsked = true;
                    MPermissions.requestPermissions(Activity_Load.this, 2, Manifest.permission.READ_PHONE_STATE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 3) {
                    loadSubmit.setVisibility(View.VISIBLE);
                } else {
                    loadSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Skip and submit take the same path: open Activity_Main and finish the splash.
     */
    @OnClick({R.id.load_skip, R.id.load_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.load_skip:
                startActivity(new Intent(this, Activity_Main.class));
                finish();
                break;
            case R.id.load_submit:
                startActivity(new Intent(this, Activity_Main.class));
                finish();
                break;
        }
    }

    //延时2秒跳转
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Intent intent = new Intent(Activity_Load.this, Activity_Main.class);
            startActivity(intent);
            time.cancel();
            finish();
        }
    };
    /**
     * Code 100 must match the case in onRequestPermissionsResult, which starts myLocation on a
     * grant. Below Android M the permission is granted at install time, so the lookup starts at
     * once.
     */
    private void myPermissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                requestPermissions(permissions, 100);
            } else {
                //定位
                myLocation();
            }
        } else {
            //定位
            myLocation();
        }
    }
    /**
     * The listener is registered right after getLocation is started, and its callback drives the
     * rest of the chain: save the fix, then start the nearby search.
     */
    private void myLocation() {
        BaiduLocation.getLocation(getApplicationContext());
        BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
            @Override
            public void myLocatin(final double mylongitude, final double mylatitude, String province, String city, final String county, final String myCityadd) {
                //子线程改为主线程
                Activity_Load.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        latitude = mylatitude;
                        longitude = mylongitude;
                        // The county is joined to the detail text with no separator, so a county
                        // "A" and a detail "B" give the address "AB".
                        address = county+myCityadd;
                        jw_bean.setLongitude(longitude);
                        jw_bean.setLatitude(latitude);
                        jw_bean.setName(address);
                        jw_bean.setAddress(address);
                        PreferenceHelper.putBean(Activity_Load.this, "location", "address", jw_bean);
                        // The search starts only after the static coordinates are updated, so it
                        // centres on this fix and not on the -1 defaults.
                        searchNeayBy();
                    }
                });

            }
        });
    }
    /**
     * 搜索周边
     */
    private PoiSearch mPoiSearch;

    /**
     * mPoiSearch is kept in a field so that onDestroy can destroy it. The search result returns to
     * this activity through onGetPoiResult.
     */
    private void searchNeayBy() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("示例商店");//关键字
        option.radius(3000);//设置搜寻半径（米）
        option.pageNum(0);//页码(0开始)
        // With page 0 and a capacity of 1, the search returns at most the single top-ranked match
        // within 3000 m.
        option.pageCapacity(1);//每页条数
        option.sortType(PoiSortType.comprehensive);//方式
        //传入  LatLng 对象
        option.location(new LatLng(latitude, longitude));

        KLog.i(longitude + " / /" + latitude);
        mPoiSearch.searchNearby(option);
    }


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result falls back to the device fix, with add_flag false. The toast
        // appends the error name only when a result object exists.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ViewInject.toast("未找到结果" + (poiResult == null ? "" : poiResult.error));
            jw_bean.setLongitude(longitude);
            jw_bean.setLatitude(latitude);
            jw_bean.setName(address);
            jw_bean.setAddress(address);
            jw_bean.setAdd_flag(false);
            PreferenceHelper.putBean(Activity_Load.this, "location", "address", jw_bean);
            return;
        }
        // Error codes other than NO_ERROR and RESULT_NOT_FOUND store nothing, which leaves the
        // bean saved by the location callback.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                // The first POI's coordinates, name and address replace the device fix, and
                // add_flag true marks that a shop was matched.
                jw_bean.setLongitude(poiResult.getAllPoi().get(0).location.longitude);
                jw_bean.setLatitude(poiResult.getAllPoi().get(0).location.latitude);
                jw_bean.setName(poiResult.getAllPoi().get(0).name);
                jw_bean.setAddress(poiResult.getAllPoi().get(0).address);
                jw_bean.setAdd_flag(true);
                PreferenceHelper.putBean(Activity_Load.this, "location", "address", jw_bean);
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    //得到自己定位的经纬度
                    LatLng latlngA = new LatLng(latitude, longitude);
                    //得到搜索到的第i个位置的经纬度
                    LatLng latlngB = new LatLng(poiResult.getAllPoi().get(i).location.latitude, poiResult.getAllPoi().get(i).location.longitude);
                }
                return;
            }

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
    @Override
    protected void onStart() {
        super.onStart();
        // The banner starts on every onStart and stops auto play on every onStop, so it scrolls
        // only while the screen is visible.
        banner.start();
    }


    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before its 2 s (Back) opens no main screen, and the timer thread ends.
        time.cancel();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    /**
     * 权限申请回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                //定位授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myLocation();
                } else {
                    // On denial, the failure is stored as the same bean as with location off.
                    jw_bean.setName("定位失败");
                    jw_bean.setAddress("定位失败");
                    PreferenceHelper.putBean(this, "location", "address", jw_bean);
                    KLog.i("=========", "请求权限失败");
                }

                break;
            case 2:
                // MPermissions calls requestPhoneStateSuccess or requestPhoneStateFailed through
                // Activity_Load$$PermissionProxy.
                MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

            default:
                break;
        }
    }

    /**
     * A grant needs no action, but MPermissions needs this annotated target to dispatch to.
     */
    @PermissionGrant(2)
    public void requestPhoneStateSuccess() {
    }

    @PermissionDenied(2)
    public void requestPhoneStateFailed() {
        Toast.makeText(Activity_Load.this, "请通过此权限", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResume() {
        super.onResume();
        //统计启动页面时长 使用onPageStart与onPageEnd一定要配对使用，不能省略其中的一个。
        MobclickAgent.onPageStart("欢迎页");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("欢迎页");
        MobclickAgent.onPause(this);
    }

    //只保留百度的6位的小数点精确度
    private static double retain6(double num){
        String result = String.format("%.6f", num);
        return Double.valueOf(result);
    }
}
