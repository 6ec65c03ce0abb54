// Stand-in for com.baidu.location.LocationClientOption of the Baidu location SDK (LocSDK 7.x): the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** The stand-in's fixes are already in the coordinates the map uses (bd09ll); the type is only kept. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Without this the fix carries no address (province, city, district, street, address string are null). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
