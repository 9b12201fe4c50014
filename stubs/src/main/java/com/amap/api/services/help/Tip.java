// Stand-in for com.amap.api.services.help.Tip (AMap search SDK; its servers cannot be reached).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public class Tip {

    private final String name;
    private final String address;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    Tip(StandInPlaces.Place place) {
        name = place.name;
        address = place.address;
        district = place.province + place.city + place.district;
        adcode = place.adcode;
        point = new LatLonPoint(place.lat, place.lng);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** Province, city and district, e.g. "广东省广州市天河区". */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
