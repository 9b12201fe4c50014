// Stand-in for com.amap.api.services.geocoder.GeocodeQuery (AMap search SDK; its servers cannot be reached).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;
    final String city;

    /** city: a city name or city code; empty for all. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    @Override
    public String toString() {
        return "GeocodeQuery{" + locationName + ", " + city + "}";
    }
}
