package com.nortafen.shop.map;

import java.io.Serializable;

/**
 * A trip to navigate: from the shop's current place to the place of a location message.
 */
public class GPSNavData implements Serializable {
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
}
