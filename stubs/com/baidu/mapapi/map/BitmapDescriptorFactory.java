// Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory of the Baidu map SDK 4.x.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromAssetWithDpi(String assetName) {
        return new BitmapDescriptor(0, assetName);
    }
}
