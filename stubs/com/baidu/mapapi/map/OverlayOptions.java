// Stand-in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK 4.x: what BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
