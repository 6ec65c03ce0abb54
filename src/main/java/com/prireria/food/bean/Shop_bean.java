/*
 * A mutable holder for one nearby shop: name, address, coordinates, distance text and time text.
 * time has a getter but no setter, so it stays null unless something outside these setters fills
 * it.
 */
package com.prireria.food.bean;

/**
 * A nearby pickup shop from the POI search.
 */
public class Shop_bean {

    private String name;
    private String address;
    /**
     * latitude and longitude default to 0.0 until set.
     */
    private double latitude;
    private double longitude;
    /**
     * Distance is kept as display text, not as a number.
     */
    private String distance;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }
}
