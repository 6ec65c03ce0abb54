// Stand-in for com.baidu.mapapi.search.poi.PoiNearbySearchOption of the Baidu map SDK 4.x: the request of PoiSearch.searchNearby.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    String keyword;
    LatLng location;
    int radius = 1000;
    int pageNum = 0;
    int pageCapacity = 10;
    PoiSortType sortType = PoiSortType.comprehensive;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Radius in metres. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Page number, from 0. */
    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }
}
