// Stand-in for com.baidu.mapapi.search.core.SearchResult of the Baidu map SDK 4.x: base of every search result, with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
