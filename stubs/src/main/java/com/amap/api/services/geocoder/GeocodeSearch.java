// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK; its servers cannot be reached).
// Works over the stand-in place list (see StandInPlaces): geocoding finds the places whose name or
// address contains the given text (in the given city); reverse geocoding gives the nearest place.
// Answers come on the main thread with rCode 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.locationName == null ? "" : query.locationName.trim();
        List<GeocodeAddress> found = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if ((p.name.contains(text) || p.fullAddress().contains(text)) && StandInPlaces.inCity(p, query.city)) {
                found.add(new GeocodeAddress(p));
            }
        }
        final GeocodeResult result = new GeocodeResult(found);
        final OnGeocodeSearchListener target = listener;
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onGeocodeSearched(result, 1000);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        StandInPlaces.Place nearest = null;
        double best = Double.MAX_VALUE;
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            double d = StandInPlaces.distance(query.point.getLatitude(), query.point.getLongitude(), p.lat, p.lng);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(nearest == null ? null : new RegeocodeAddress(nearest));
        final OnGeocodeSearchListener target = listener;
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
