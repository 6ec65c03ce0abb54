// Stand-in for com.baidu.mapapi.search.poi.PoiSortType of the Baidu map SDK 4.x. The stand-in search always sorts nearest first.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive
}
