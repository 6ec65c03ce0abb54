/*
 * Stand-in for com.baidu.location.LocationClient of the Baidu location SDK (LocSDK 7.x). It is the device: each
 * start() delivers one fix, asynchronously on the main looper (as the SDK's callbacks come), to the listeners
 * registered at that time, unless stop() came first. The fix comes from Java system properties, read at delivery:
 *   baidu.location.lat       latitude, bd09ll      (default 30.2741)
 *   baidu.location.lon       longitude, bd09ll     (default 120.1551)
 *   baidu.location.province                        (default 浙江省)
 *   baidu.location.city                            (default 杭州市)
 *   baidu.location.district                        (default 西湖区)
 *   baidu.location.street                          (default 文三路)
 *   baidu.location.address   getAddrStr()          (default 中国 + province + city + district + street)
 *   baidu.location.fail=true a failed fix instead: getLocType() TypeCriteriaException (62), no coordinates, no address
 * While the phone's location is off (neither the GPS nor the network provider enabled) no fix comes at all.
 * The address fields are filled only when the option asked for them (setIsNeedAddress(true)).
 */
package com.baidu.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (!started || !(lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                    return;
                }
                BDLocation location = readFix(option.isNeedAddress);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation readFix(boolean needAddress) {
        BDLocation location = new BDLocation();
        if (Boolean.parseBoolean(System.getProperty("baidu.location.fail", "false"))) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "30.2741"));
        location.longitude = Double.parseDouble(System.getProperty("baidu.location.lon", "120.1551"));
        location.radius = 40.0f;
        if (needAddress) {
            location.province = System.getProperty("baidu.location.province", "浙江省");
            location.city = System.getProperty("baidu.location.city", "杭州市");
            location.district = System.getProperty("baidu.location.district", "西湖区");
            location.street = System.getProperty("baidu.location.street", "文三路");
            location.addrStr = System.getProperty("baidu.location.address",
                    "中国" + location.province + location.city + location.district + location.street);
        }
        return location;
    }
}
