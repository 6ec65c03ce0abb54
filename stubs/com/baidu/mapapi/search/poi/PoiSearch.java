/*
 * Stand-in for com.baidu.mapapi.search.poi.PoiSearch of the Baidu map SDK 4.x. searchNearby works over the POI data
 * file /baidu_poi.json on the class path (stubs/baidu_poi.json): the POIs whose name contains the keyword and that lie
 * within the radius of the location, nearest first, one page of them. The result comes asynchronously on the main
 * looper, as with the SDK: NO_ERROR with the page, or RESULT_NOT_FOUND (getAllPoi() null) when the page is empty.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final String DATA_FILE = "/baidu_poi.json";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which asks its service, this reads and parses the whole data file, filters
     * and sorts synchronously on the calling thread on every call; only the listener call is
     * posted to the main looper.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : loadPois()) {
            if (poi.name.contains(option.keyword) && DistanceUtil.getDistance(center, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        // option.sortType is not consulted: with the centre at the search location, a POI 120 m
        // away always comes before one 300 m away.
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
        final PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        if (from < found.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>(found.subList(from, Math.min(from + option.pageCapacity, found.size())));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** After this no more results are delivered. */
    public void destroy() {
        listener = null;
    }

    private static List<PoiInfo> loadPois() {
        try (InputStream in = PoiSearch.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_FILE + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(bytes.toString("UTF-8")).getJSONArray("pois");
            List<PoiInfo> pois = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.uid = item.getString("uid");
                poi.name = item.getString("name");
                poi.address = item.getString("address");
                poi.location = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
                pois.add(poi);
            }
            return pois;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }
}
