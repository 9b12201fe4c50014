package com.fenrator.hhh.pension.network;

/**
 * A point for navigation: latitude/longitude (GCJ-02, as AMap reports them) and an optional name.
 */
public class Location {
    private double latitude;
    private double longitude;
    private String name;

    public Location(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
