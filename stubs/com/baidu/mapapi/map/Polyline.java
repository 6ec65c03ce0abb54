// Stand-in for com.baidu.mapapi.map.Polyline of the Baidu map SDK 4.x: a line overlay, made from PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> points;
    int width;
    int color;

    public List<LatLng> getPoints() {
        return points;
    }
}
