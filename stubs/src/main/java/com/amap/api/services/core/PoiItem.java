// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK; its servers cannot be reached).
// One place of the stand-in place list (see StandInPlaces).
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final LatLonPoint latLonPoint;
    private final String adName;
    private final String cityName;
    private final String provinceName;
    private final String direction;

    public PoiItem(StandInPlaces.Place place, String direction) {
        this.title = place.name;
        this.latLonPoint = new LatLonPoint(place.lat, place.lng);
        this.adName = place.district;
        this.cityName = place.city;
        this.provinceName = place.province;
        this.direction = direction;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdName() {
        return adName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /** Compass direction from the search centre, e.g. "东北"; empty without a centre. */
    public String getDirection() {
        return direction;
    }
}
