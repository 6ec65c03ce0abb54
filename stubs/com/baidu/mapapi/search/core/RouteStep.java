// Stand-in for com.baidu.mapapi.search.core.RouteStep of the Baidu map SDK 4.x: base of a route's steps.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {

    private final List<LatLng> wayPoints;

    protected RouteStep(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    /** The points this step's line passes through, in order. */
    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
