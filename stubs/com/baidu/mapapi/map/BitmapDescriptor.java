// Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK 4.x: names the image of a marker (a resource id or an asset); nothing is loaded.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;
    final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }
}
