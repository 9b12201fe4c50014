// Stand-in for com.amap.api.services.geocoder.GeocodeAddress (AMap search SDK; its servers cannot be reached).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public class GeocodeAddress {

    private final String province;
    private final String city;
    private final String district;
    private final String building;
    private final String formatAddress;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(StandInPlaces.Place place) {
        province = place.province;
        city = place.city;
        district = place.district;
        building = place.name;
        formatAddress = place.fullAddress();
        latLonPoint = new LatLonPoint(place.lat, place.lng);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getBuilding() {
        return building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
