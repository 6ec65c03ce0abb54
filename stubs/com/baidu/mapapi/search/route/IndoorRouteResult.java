// Stand-in for com.baidu.mapapi.search.route.IndoorRouteResult of the Baidu map SDK 4.x (never delivered here).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
