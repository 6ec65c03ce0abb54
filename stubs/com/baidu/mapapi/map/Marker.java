// Stand-in for com.baidu.mapapi.map.Marker of the Baidu map SDK 4.x: a point overlay, made from MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    float anchorX;
    float anchorY;
    float rotate;

    public LatLng getPosition() {
        return position;
    }
}
