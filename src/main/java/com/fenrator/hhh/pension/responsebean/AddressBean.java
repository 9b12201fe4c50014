/*
 * Address record with place names as Strings and coordinates as doubles.
 */
package com.fenrator.hhh.pension.responsebean;

public class AddressBean {
    /**
     * province
     * city
     * area
     * direction
     * address
     * longitude
     * latitude
     */
    public String province;
    public String city;
    public String area;
    public String direction;
    public String address;
    public double longitude;
    public double latitude;
    public String name;
    /**
     * Starts false. name and ischeck are absent from the key list above.
     */
    public boolean ischeck=false;
}
