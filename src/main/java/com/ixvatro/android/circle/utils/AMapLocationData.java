package com.ixvatro.android.circle.utils;

import java.io.Serializable;

/**
 * A located place as the app caches it. lat and log (longitude) hold decimal degrees as text.
 */
public class AMapLocationData implements Serializable {
    public String province;
    public String cityName;
    public String district;
    public String street;
    public String address;
    public String lat;
    public String log;
}
