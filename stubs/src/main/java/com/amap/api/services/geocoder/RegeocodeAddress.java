// Stand-in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK; its servers cannot be reached).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.StandInPlaces;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String building;

    RegeocodeAddress(StandInPlaces.Place place) {
        formatAddress = place.fullAddress();
        province = place.province;
        city = place.city;
        district = place.district;
        building = place.name;
    }

    public String getFormatAddress() {
        return formatAddress;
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
}
