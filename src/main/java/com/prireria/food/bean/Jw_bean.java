/*
 * Stores a location. All fields have setters, so a bean can be built and filled field by field. It
 * is Serializable, so it can be stored or passed whole.
 */
package com.prireria.food.bean;

import java.io.Serializable;

/**
 * The stored location: coordinates, shop name and address; add_flag is true when a shop was found.
 */
public class Jw_bean implements Serializable {

    /**
     * Coordinates are doubles and default to 0.0 until set. A bean that was never filled points at
     * 0,0.
     */
    private double longitude;
    private double latitude;
    private String name;
    private String address;
    /**
     * False by default, so a new bean reads as no shop found until setAdd_flag(true) is called.
     */
    private boolean add_flag;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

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

    public boolean isAdd_flag() {
        return add_flag;
    }

    public void setAdd_flag(boolean add_flag) {
        this.add_flag = add_flag;
    }
}
