/*
 * Starts a single location fix with the Baidu location SDK and forwards the result to one static
 * listener shared by all callers. Each getLocation call builds a new client that stops itself on
 * its first result, so repeated calls run separate clients.
 */
package com.prireria.food.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot Baidu location: getLocation starts a fix, which goes to the listener set with
 * setMyLocationListener (the latest one at delivery time).
 */
public class BaiduLocation {
    private static MyLocationListener mMyLocationListener;

    public static void getLocation(Context context) {
        final LocationClient client = new LocationClient(context);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client stops before the listener runs, so a listener that calls getLocation
                // again starts a fresh client.
                client.stop();
                // With no listener set, the fix is dropped. setMyLocationListener only has to be
                // called before the result arrives, not before getLocation.
                if (mMyLocationListener != null) {
                    // Longitude is passed before latitude, and the district and street fill the
                    // county and myCityadd parameters.
                    mMyLocationListener.myLocatin(location.getLongitude(), location.getLatitude(), location.getProvince(),
                            location.getCity(), location.getDistrict(), location.getStreet());
                }
            }

            @Override
            public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in Baidu's bd09ll system, which matches Baidu map coordinates.
        option.setCoorType("bd09ll");
        // Needed for the province, city, district and street values passed to the listener.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.start();
    }

    public static void setMyLocationListener(MyLocationListener listener) {
        mMyLocationListener = listener;
    }

    public interface MyLocationListener {
        /**
         * @param county    district
         * @param myCityadd street
         */
        void myLocatin(double longitude, double latitude, String province, String city, String county, String myCityadd);
    }
}
