/*
 * Stand-in for the AMap map SDK's AMap (the map controller of a MapView): it keeps the camera,
 * the markers and the settings and shows them as text in its MapView; there are no tiles.
 * A camera move or animation takes effect at once, and its listener (and the animation's
 * callback) is told later on the main looper, as after a finished move of the real map.
 * The first camera looks at the device's place (com.amap.api.stub.Places) at zoom 10.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.stub.Places;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Host {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface ImageInfoWindowAdapter extends InfoWindowAdapter {
        long getInfoWindowUpdateTime();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    AMap(MapView mapView) {
        this.mapView = mapView;
        Places.Place device = Places.devicePlace();
        this.camera = new CameraPosition(new LatLng(device.lat, device.lng), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        mapView.redraw();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Stored only; describe() never reads the style, so it changes nothing on screen, unlike the
     * SDK, which draws the my-location dot with it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    /** Moves at once; the duration is not waited for. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        camera = update.apply(camera);
        mapView.redraw();
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(moved);
                    cameraListener.onCameraChangeFinish(moved);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.redraw();
        return marker;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    @Override
    public void showInfoWindow(Marker marker) {
        for (Marker other : markers) {
            if (other != marker) {
                other.setInfoWindowShown(false);
            }
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        // The window shows centred in the map view, not anchored above the marker as the SDK draws
        // it.
        mapView.showInfoWindow(window, marker.getTitle());
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        mapView.showInfoWindow(null, null);
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.redraw();
    }

    /** The text the map view shows: camera, my-location state and markers. */
    String describe() {
        StringBuilder text = new StringBuilder();
        text.append("地图 中心 ").append(camera.target).append(" 缩放 ").append(camera.zoom);
        if (myLocationEnabled) {
            Places.Place device = Places.devicePlace();
            text.append("\n我的位置 ").append(new LatLng(device.lat, device.lng));
        }
        for (Marker marker : markers) {
            text.append("\n标记 ").append(marker.getTitle() == null ? "-" : marker.getTitle());
            if (marker.isPinnedToScreen()) {
                text.append(" @屏幕 ").append(marker.getPixelX()).append(',').append(marker.getPixelY());
            } else if (marker.getPosition() != null) {
                text.append(" @").append(marker.getPosition());
            }
        }
        return text.toString();
    }
}
