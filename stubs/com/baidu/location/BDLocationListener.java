// Stand-in for com.baidu.location.BDLocationListener of the Baidu location SDK (LocSDK 7.x), where it is an interface.
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
