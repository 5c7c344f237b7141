/*
 * Shows a location that arrives as a LocationMessage intent extra on an AMap map, with a titled
 * marker and the camera centred on it at zoom 14. A nav button starts route calculation from the
 * cached current location to that point. The MapView receives the activity's create, resume,
 * pause, save and destroy calls, which it needs in order to render and release its resources.
 */
package com.nortafen.shop.map;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvatro.android.circle.utils.AMapLocationData;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;

import io.rong.message.LocationMessage;

public class FriendMapActivity extends CommonActivity {

    @BindView(R.id.friend_map)
    MapView mMapView;
    private AMap aMap;
    /**
     * This holds the "location" extra, or null when the intent has none.
     */
    LocationMessage mMsg;

    @OnClick({R.id.friend_map_tv_nav})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.friend_map_tv_nav:
                // With no cached location, the click does nothing.
                AMapLocationData aMapLocationData = AppDiskCache.getLocation();
                if (aMapLocationData == null) {
                    return;
                }
                GPSNavData data = new GPSNavData();
                // The cached coordinates are strings, and parseDouble throws on null or malformed
                // text.
                data.startLat = Double.parseDouble(aMapLocationData.lat);
                data.startLng = Double.parseDouble(aMapLocationData.log);
                data.endLat = mMsg.getLat();
                data.endLng = mMsg.getLng();
                // The start and end points travel to the navigation screen inside GPSNavData.
                startAct(this, GPSNavRouteCalculateActivity.class, data);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_map);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        initView();
    }

    private void initView() {
        try {
            // Everything below runs inside the try, so any exception here leaves the map without a
            // marker and the camera where it started.
            mMsg = getIntent().getParcelableExtra("location");
            if (mMsg != null) {
                LatLng latLng = new LatLng(mMsg.getLat(), mMsg.getLng());
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.title(mMsg.getPoi());
                markerOption.position(latLng);
                markerOption.draggable(true);
                // showInfoWindow opens the marker's POI title at once instead of waiting for a
                // tap.
                aMap.addMarker(markerOption).showInfoWindow();

                // CameraPosition takes the target, zoom 14, tilt 0 and bearing 0, so the view is
                // flat and north-up.
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 14, 0, 0));
                // 移动到指定缩放大小 ( 屏幕中心方向)
                aMap.moveCamera(mCameraUpdate);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the activity's own teardown.
        mMapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
