/*
 * Stand-in for the AMap map SDK's MyLocationStyle: how the map shows the device's place.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType = 4;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
