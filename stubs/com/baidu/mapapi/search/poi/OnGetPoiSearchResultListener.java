// Stand-in for com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener of the Baidu map SDK 4.x (the 3-method form).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
