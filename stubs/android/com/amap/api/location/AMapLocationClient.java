/*
 * Stand-in for the AMap location SDK's AMapLocationClient: there is no positioning here, so
 * each fix is the device's place, set by the Java system property "amap.location"
 * ("lat,lng,city,address", read at each fix; see com.amap.api.stub.Places for the default).
 * Province, district, street and AOI name come from the shipped place within 1000 m of it, if
 * any. Fixes reach the listener on the main looper: one after startLocation() for a once-only
 * option, else one every interval until stopLocation().
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.stub.Places;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
            if (once) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(makeFix());
            }
            if (!once && started) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation makeFix() {
        Places.Place device = Places.devicePlace();
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(0);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setLatitude(device.lat);
        location.setLongitude(device.lng);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            Places.Place near = null;
            for (Places.Place place : Places.all()) {
                if (Places.distance(device.lat, device.lng, place.lat, place.lng) <= 1000
                        && (near == null || Places.distance(device.lat, device.lng, place.lat, place.lng)
                        < Places.distance(device.lat, device.lng, near.lat, near.lng))) {
                    near = place;
                }
            }
            location.setCountry("中国");
            location.setCity(device.city);
            location.setAddress(device.formatAddress());
            if (near != null) {
                location.setProvince(near.province);
                location.setDistrict(near.district);
                location.setStreet(near.street);
                location.setAoiName(near.name);
            }
        }
        return location;
    }
}
