/*
 * Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch of the Baidu map SDK 4.x. walkingSearch answers, asynchronously
 * on the main looper as the SDK does, with a WalkingRouteResult (NO_ERROR) holding one WalkingRouteLine from the start
 * node to the end node.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.routeLines = new ArrayList<>();
        result.routeLines.add(WalkingRouteLine.between(option.from.getLocation(), option.to.getLocation()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** After this no more results are delivered. */
    public void destroy() {
        listener = null;
    }
}
