/*
 * Stand-in for the AMap search SDK's GeocodeSearch: geocoding and reverse geocoding against
 * the stand-in's place list (com.amap.api.stub.Places) instead of AMap's servers.
 * A geocode finds the places the name names (name or address, either way round) in the city;
 * a reverse geocode gives the address of the nearest place within the radius (shipped places
 * and the device's place). Results reach the listener on the main looper with code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.stub.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** AMap's own coordinates. */
    public static final String AMAP = "autonavi";
    /** Satellite coordinates. */
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName().trim();
        if (!name.isEmpty()) {
            for (Places.Place place : Places.all()) {
                if (Places.inCity(place, query.getCity()) && Places.matches(place, name)) {
                    found.add(new GeocodeAddress(new LatLonPoint(place.lat, place.lng), place.formatAddress()));
                }
            }
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), Places.SUCCESS);
                }
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Places.Place place = Places.nearest(point.getLatitude(), point.getLongitude(), query.getRadius());
        final RegeocodeAddress address = place == null
                ? new RegeocodeAddress("", "")
                : new RegeocodeAddress(place.formatAddress(), place.city);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address), Places.SUCCESS);
                }
            }
        });
    }
}
