/*
 * Stand-in for the AMap map SDK's MapView: the real one draws tiles with native code, which
 * does not run here. This one is a FrameLayout whose first child is a text surface showing
 * the camera and markers of its AMap, and whose second child holds the shown info window.
 * The lifecycle calls keep nothing but the camera, which onSaveInstanceState stores and
 * onCreate brings back.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final TextView surface;
    private final FrameLayout infoWindowHolder;
    private final AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new TextView(context);
        surface.setBackgroundColor(0xFFE8F0E0);
        surface.setTextColor(0xFF335533);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        infoWindowHolder = new FrameLayout(context);
        addView(infoWindowHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        map = new AMap(this);
        redraw();
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    void redraw() {
        surface.setText(map.describe());
    }

    /** Shows the window, or the title alone when there is no window; both null hides it. */
    void showInfoWindow(View window, String title) {
        infoWindowHolder.removeAllViews();
        if (window == null && title != null) {
            TextView text = new TextView(getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setText(title);
            window = text;
        }
        if (window != null) {
            infoWindowHolder.addView(window);
        }
    }
}
