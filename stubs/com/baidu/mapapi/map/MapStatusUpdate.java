// Stand-in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK 4.x: a change of the map status, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** The status after this update: the given one, or centred on the bounds at the current zoom. */
    MapStatus apply(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(bounds.getCenter(), current.zoom);
    }
}
