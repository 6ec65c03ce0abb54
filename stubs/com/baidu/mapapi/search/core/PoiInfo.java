// Stand-in for com.baidu.mapapi.search.core.PoiInfo of the Baidu map SDK 4.x: one point of interest found by PoiSearch.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public LatLng location;
}
