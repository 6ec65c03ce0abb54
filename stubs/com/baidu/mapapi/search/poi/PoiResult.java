// Stand-in for com.baidu.mapapi.search.poi.PoiResult of the Baidu map SDK 4.x: one page of a POI search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> allPoi;

    /** The POIs of this page, nearest first; null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
