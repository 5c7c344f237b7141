/*
 * Stand-in for the AMap map SDK's Marker: a point on the stand-in map, kept by its AMap.
 * The map shows it in its text surface; its info window shows in the MapView.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    /** What the map does for its markers. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void removeMarker(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private LatLng position;
    private String title;
    private int pixelX = -1;
    private int pixelY = -1;
    private Animation animation;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isDraggable() {
        return options.isDraggable();
    }

    /** Pins the marker to a point of the screen instead of a place. */
    public void setPositionByPixels(int x, int y) {
        this.pixelX = x;
        this.pixelY = y;
    }

    /** True when pinned to the screen by setPositionByPixels. */
    public boolean isPinnedToScreen() {
        return pixelX >= 0 && pixelY >= 0;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Starts the set animation; false when none is set. */
    public boolean startAnimation() {
        return animation != null && !removed;
    }

    public void showInfoWindow() {
        if (!removed) {
            host.showInfoWindow(this);
            infoWindowShown = true;
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            host.hideInfoWindow(this);
            infoWindowShown = false;
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setInfoWindowShown(boolean shown) {
        this.infoWindowShown = shown;
    }

    public void remove() {
        if (!removed) {
            hideInfoWindow();
            removed = true;
            host.removeMarker(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
