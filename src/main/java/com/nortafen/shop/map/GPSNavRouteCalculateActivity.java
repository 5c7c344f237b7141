/*
 * Places a start marker and an end marker for the GPSNavData trip passed in the intent, frames
 * both on an AMap map, prints the great-circle distance and, on a tap, hands the destination to
 * any app that handles geo URIs. onCreate stores the trip in data, and startNavigation reads it
 * from there later. The overrides at the end forward each lifecycle call to the MapView in step
 * with the activity.
 */
package com.nortafen.shop.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;

import java.text.DecimalFormat;

/**
 * Shows the start and the end of a GPSNavData trip on the map with the straight-line distance
 * between them. "开始导航" hands the trip to a map app on the device for turn-by-turn guidance.
 */
public class GPSNavRouteCalculateActivity extends CommonActivity {

    private MapView mMapView;
    private GPSNavData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_nav_route);
        mMapView = findViewById(R.id.gps_nav_map);
        // The MapView is created from the saved state before the trip is checked. It therefore
        // exists even when the screen finishes at once, and onDestroy can still forward to it.
        mMapView.onCreate(savedInstanceState);
        data = (GPSNavData) getIntentData();
        if (data == null) {
            finish();
            return;
        }
        AMap aMap = mMapView.getMap();
        LatLng start = new LatLng(data.startLat, data.startLng);
        LatLng end = new LatLng(data.endLat, data.endLng);
        MarkerOptions startOptions = new MarkerOptions();
        startOptions.title("我的位置");
        startOptions.position(start);
        aMap.addMarker(startOptions);
        MarkerOptions endOptions = new MarkerOptions();
        endOptions.title("目的地");
        endOptions.position(end);
        aMap.addMarker(endOptions).showInfoWindow();

        // Converts metres to kilometres. Zoom example: 8 km gives 15 - log2(8) = 12. 0.05 km is
        // raised to 0.1 and gives about 18.3, which is clamped to 17. 40000 km gives about -0.3,
        // which is clamped to 3.
        double km = distance(data.startLat, data.startLng, data.endLat, data.endLng) / 1000;
        // Zoom out one level for every doubling of the distance, so both ends stay on screen.
        float zoom = (float) Math.max(3, Math.min(17, 15 - Math.log(Math.max(km, 0.1)) / Math.log(2)));
        // The centre is the plain average of both latitudes and both longitudes; tilt 0 and
        // bearing 0 keep the map flat and facing north.
        LatLng middle = new LatLng((data.startLat + data.endLat) / 2, (data.startLng + data.endLng) / 2);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(middle, zoom, 0, 0)));

        TextView tvDistance = findViewById(R.id.gps_nav_tv_distance);
        // The pattern "0.00" always prints two decimals: 8 km shows as 8.00 and 0.0523 km as 0.05.
        tvDistance.setText("直线距离 " + new DecimalFormat("0.00").format(km) + " 公里");
        findViewById(R.id.gps_nav_tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNavigation();
            }
        });
    }

    /**
     * Asks a map app for driving directions from start to end.
     */
    private void startNavigation() {
        // Only the end point goes into the URI, both as the position and as the q query; the
        // receiving app chooses its own start.
        Uri uri = Uri.parse("geo:" + data.endLat + "," + data.endLng + "?q=" + data.endLat + "," + data.endLng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no app handles the URI, and checking it first avoids
        // the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showMessage("未找到可以导航的地图应用");
        }
    }

    /**
     * Great-circle distance in metres.
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula with an earth radius of 6371000 m. Example: one degree of latitude at
        // the same longitude gives about 111195 m.
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
