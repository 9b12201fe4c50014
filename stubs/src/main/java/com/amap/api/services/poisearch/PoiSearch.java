// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK; its servers cannot be reached).
// Searches the stand-in place list (see StandInPlaces): keyword in name or address (empty matches all),
// city, and the bound's radius; nearest first, one page of the query's page size, answered on the main
// thread with rCode 1000.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;

        /** ctgr (the POI type) is kept but not matched: the place list has no types. */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        final OnPoiSearchListener target = listener;
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onPoiSearched(result, 1000);
            }
        });
    }

    private PoiResult search() {
        String keyword = query.query == null ? "" : query.query.trim();
        List<StandInPlaces.Place> found = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if ((p.name.contains(keyword) || p.address.contains(keyword)) && StandInPlaces.inCity(p, query.city)
                    && (bound == null || distanceTo(p) <= bound.radiusInMeters)) {
                found.add(p);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<StandInPlaces.Place>() {
                @Override
                public int compare(StandInPlaces.Place a, StandInPlaces.Place b) {
                    return Double.compare(distanceTo(a), distanceTo(b));
                }
            });
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; i < found.size() && i < query.pageSize; i++) {
            StandInPlaces.Place p = found.get(i);
            String direction = bound == null ? "" : StandInPlaces.direction(bound.center.getLatitude(),
                    bound.center.getLongitude(), p.lat, p.lng);
            pois.add(new PoiItem(p, direction));
        }
        return new PoiResult(pois);
    }

    private double distanceTo(StandInPlaces.Place p) {
        return StandInPlaces.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng);
    }
}
