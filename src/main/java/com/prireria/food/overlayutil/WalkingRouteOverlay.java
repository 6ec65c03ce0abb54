package com.prireria.food.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on a BaiduMap: a line through the points of all steps, with a start and
 * a terminal marker.
 */
public class WalkingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    public void addToMap() {
        List<LatLng> points = stepPoints();
        if (points.size() >= 2) {
            mBaiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA00A0E9));
        }
        BitmapDescriptor start = getStartMarker();
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                .icon(start != null ? start : BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online)));
        BitmapDescriptor terminal = getTerminalMarker();
        mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                .icon(terminal != null ? terminal : BitmapDescriptorFactory.fromResource(android.R.drawable.presence_busy)));
    }

    /**
     * Moves the map so that the whole route is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder()
                .include(mRouteLine.getStarting().getLocation())
                .include(mRouteLine.getTerminal().getLocation());
        for (LatLng point : stepPoints()) {
            builder.include(point);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * Start marker icon; null means the default one.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * Terminal marker icon; null means the default one.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * The route's markers have no action of their own.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private List<LatLng> stepPoints() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        return points;
    }
}
