/*
 * Lets the user pick a place on an AMap map and hand it back to whoever opened the screen. Each
 * time the camera stops, the new centre becomes searchLatLonPoint and is reverse-geocoded for its
 * city, and that reply starts a paged nearby POI search that fills lvPoi. Typing asks for input
 * tips shown in flTips, and picking a tip or a list row animates the camera there. The async
 * callbacks talk only through shared fields: searchKey, cityName, currentPage, searchLatLonPoint
 * and isHandDrag. The ensure button sends the highlighted POI back, as an activity result or as an
 * EventBus event.
 */
package com.nortafen.shop.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.utils.AMapLocationData;
import com.ixvatro.android.circle.utils.AmapLocationUils;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.utils.BCToolsUtil;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.map.adapter.GaoDeSearchResultAdapter;
import com.nortafen.shop.map.adapter.PoiAdapter;
import com.nortafen.shop.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMapActivity extends CommonActivity {

    private static final String TAG = SelectMapActivity.class.getSimpleName();
    @BindView(R.id.lv_map_poi)
    ListView lvPoi;
    @BindView(R.id.fl_tips)
    FrameLayout flTips;
    @BindView(R.id.lv_tips)
    RecyclerView lvTips;
    @BindView(R.id.tv_auto_select_map)
    EditText etSearch;
    @BindView(R.id.map_select)
    MapView mMapView;
    @BindView(R.id.refresh)
    SwipyRefreshLayout mRefreshLayout;
    /**
     * One-based page number: reset to 1 on a top pull and after each reverse geocode, and raised
     * by one on a bottom pull.
     */
    private int currentPage = 1;
    /**
     * Keyword for the POI search, copied from the text box after each reverse geocode and set to
     * the trimmed text when that text becomes empty.
     */
    private String searchKey = "";
    private String cityName = "";
    /**
     * The latest query is kept so that onPoiSearched can drop replies that belong to an older
     * query.
     */
    private PoiSearch.Query query; // Poi查询条件类
    private List<Tip> autoTip = new ArrayList<>();
    /**
     * While true, text changes skip the tip lookup. It is set back to false on every POI reply
     * with code 1000.
     */
    private boolean isItemClick = false;
    private PoiAdapter adapter;
    private AMap aMap;
    Marker marker;
    private AMapLocationData mLocationData = new AMapLocationData();
    private boolean isRongYun = false;
    private GaoDeSearchResultAdapter searchResultAdapter;
    /**
     * When false, the next reverse-geocode reply does not reload the list. A row click clears it
     * so that moving the camera to that row keeps the list and its highlight.
     */
    private boolean isHandDrag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map);
        ButterKnife.bind(this);

        // MapView needs each lifecycle call passed on to it, and this one must run before
        // initMapSettingAndView calls getMap.
        mMapView.onCreate(savedInstanceState);
        if (AppDiskCache.getLocation() != null) {
            mLocationData = AppDiskCache.getLocation();
        }
        // isRongYun decides how onClick delivers the choice: as an activity result Intent, or
        // otherwise as an EventBus post.
        if (getIntentData() != null) {
            isRongYun = true;
        }
        // initView must run first, because it creates the PoiAdapter that showSearchTipsDialog
        // fills later.
        initView();
        initMapSettingAndView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvTips.setLayoutManager(linearLayoutManager);
        adapter = new PoiAdapter(this);
        lvTips.setAdapter(adapter);
    }

    /**
     * 初始化所有view
     */
    private void initMapSettingAndView() {
        searchResultAdapter = new GaoDeSearchResultAdapter(getAty(), R.layout.item_map_select_poi);
        lvPoi.setAdapter(searchResultAdapter);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem poiItem = (PoiItem) parent.getItemAtPosition(position);
                // Without this, the reverse geocode after the camera move would call doSearchQuery
                // with page 1 again, and that would replace the list and reset the highlight to
                // row 0.
                isHandDrag=false;
                // Centres the camera on the row's point at zoom 18, with tilt and bearing 0.
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 18, 0, 0));
                aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The highlight is set at once, because onClick reads it through getCurrentData.
                searchResultAdapter.setCurrentPosition(position);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String searchText = s.toString().trim();
                if (!isItemClick) {
                    syncTipsSearch(searchText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads page 1, which replaces the list. A bottom pull asks for the
                // next page, which is appended.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    currentPage = 1;
                } else {
                    currentPage++;
                }
                doSearchQuery();
            }
        });
        aMap = mMapView.getMap();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.dingwei_bg_topbg)));
        marker = aMap.addMarker(markerOption);
        //从0.5倍放大到原始大小，用时1s
        marker.setPositionByPixels(CommonUtils.getWidthPixel(this) / 2, CommonUtils.dip2px(this, 200) / 2);
        // Grows from half size to full size on both axes over 1000 ms. onCameraChangeFinish
        // replays it at every camera stop.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
        scaleAnimation.setDuration(1000);
        // 设置动画
        scaleAnimation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();
        UiSettings uiSettings = aMap.getUiSettings();
        // 不显示缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);//设置可触发定位并可显示当前位置
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(final CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(final CameraPosition position) {
                marker.startAnimation();
                LatLng latLng = position.target;
                // The stopped camera's target becomes the centre of the next POI search.
                searchLatLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                geoToGetCityInfo(new LatLonPoint(latLng.latitude, latLng.longitude));
            }
        });
        geoSearch = new GeocodeSearch(getAty());
        geoSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only result code 1000 is acted on. With any other code, isHandDrag stays as it
                // was.
                if (rCode == 1000) {
                    // 解析result获取地址描述信息
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        // The city is taken only when a formatted address is present, and it
                        // scopes both the geocode and the POI queries.
                        cityName = result.getRegeocodeAddress().getCity();
                        currentPage = 1;
                        // The search reuses the untrimmed text currently in the box, so a typed
                        // keyword survives a map drag.
                        searchKey = etSearch.getText().toString();
                        if (isHandDrag) {
                            doSearchQuery();
                        }
                    }
                    // Reset after each code-1000 reply, so a row click suppresses the reload for
                    // just one camera stop.
                    isHandDrag = true;
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

            }
        });
        // A fix with error code 0 moves the camera to zoom 16. That camera stop then drives the
        // reverse geocode and the first POI search.
        AmapLocationUils.initLocation(getAty(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location && location.getErrorCode() == 0) {
                    searchLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 16));
                    cityName = location.getCity();
                }
            }
        });
        // The field gets no focus until it is tapped, so the keyboard does not open when the
        // screen starts.
        etSearch.setFocusable(false);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                BCToolsUtil.openKeybord(etSearch, getAty());
            }
        });

    }

    /**
     * 输入提示搜索
     * @param keyword
     */
    private void syncTipsSearch(final String keyword) {
        // Clearing the text skips the tip lookup and reruns the nearby search from page 1.
        if (TextUtils.isEmpty(keyword)) {
            searchKey = keyword;
            currentPage = 1;
            doSearchQuery();
            return;
        }
        geoToGetLatLng(keyword);
        InputtipsQuery inputquery = new InputtipsQuery(keyword, "");
        Inputtips inputTips = new Inputtips(getAty(), inputquery);
        inputquery.setCityLimit(true);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode == 1000) {
                    // The tip list is replaced wholesale and then shown in the flTips panel.
                    autoTip = tipList;
                    showSearchTipsDialog();
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 地址下拉框
     */
    private void showSearchTipsDialog() {
        flTips.setVisibility(View.VISIBLE);
        adapter.setDatas(autoTip);
        // The listener is registered again each time tips arrive.
        adapter.setOnItemClickListener(new PoiAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Tip tip) {
                // A tip without a point is ignored, and the panel stays open.
                if (tip.getPoint() == null) {
                    return;
                }
                searchKey = "";
                searchResultAdapter.setCurrentPosition(0);
                // This sets the search centre at once. The camera stop at the tip sets it again
                // from the camera target.
                searchLatLonPoint = tip.getPoint();
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 18, 0, 0));
                aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                flTips.setVisibility(View.GONE);
            }
        });
        // Tapping the panel outside the list hides it.
        flTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flTips.setVisibility(View.GONE);
            }
        });

    }

    private GeocodeSearch geoSearch;

    /**
     *  地址转经纬度
     * @param address
     */
    public void geoToGetLatLng(String address) {
       // cityName narrows the forward geocode to the last known city.
       GeocodeQuery query = new GeocodeQuery(address,  cityName);
        geoSearch.getFromLocationNameAsyn(query);
    }

    /**
     *  经纬度转地址
     * @param latLonPoint
     */
    public void geoToGetCityInfo(LatLonPoint latLonPoint) {
        // Reverse geocode within a 10000 m range, with AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000f, GeocodeSearch.AMAP);
        geoSearch.getFromLocationAsyn(query);
    }

    protected void doSearchQuery() {
        // A new query object is built on every call, so the field always holds the newest one for
        // the equality check below.
        query = new PoiSearch.Query(searchKey, "", cityName);
        query.setCityLimit(true);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // Before any location fix or camera stop there is no centre, so the code only stops the
        // spinner.
        if (searchLatLonPoint != null) {
            PoiSearch currentPoiSearch = new PoiSearch(this, query);
            currentPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    mRefreshLayout.setRefreshing(false);
                    if (rCode == 1000) {
                        isItemClick = false;
                        if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                            // Drops stale replies. For example, if page 2 is pending and the map
                            // is then dragged, page 1 of the new query replaces the field, and the
                            // late page-2 reply fails this check.
                            if (poiResult.getQuery().equals(query)) {// 是否是同一条
                                List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                                // Page 1 replaces the list and highlights row 0. Later pages are
                                // appended.
                                if (currentPage == 1) {
                                    searchResultAdapter.setData(poiItems);
                                    searchResultAdapter.setCurrentPosition(0);

                                } else {
                                    searchResultAdapter.addData(poiItems);
                                }
                                // A page shorter than the page size of 10 means there are no more
                                // pages. For example, 7 items leaves only the top pull enabled.
                                if (poiItems.size() < 10) {
                                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                                } else {
                                    mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);

                                }
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });// 设置数据返回的监听器
            // Limits results to a circle of 10000 around searchLatLonPoint.
            currentPoiSearch.setBound(new PoiSearch.SearchBound(searchLatLonPoint, 10000, true));
            currentPoiSearch.searchPOIAsyn();// 异步搜索
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    private LatLonPoint searchLatLonPoint;

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed on to the MapView.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location updates stop while paused.
        AmapLocationUils.stopLocation();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The location client is released together with the map.
        AmapLocationUils.destroyLocation();
    }
    /**
     * Builds a static map image URL with the point marked. The location is written longitude
     * first, so lat 30.1 and lng 120.2 give location=120.2,30.1, at zoom 17, scale 2 and size
     * 150*150.
     */
    private String getMapUrl(double lat, double lng) {
        return "http://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat + "&zoom=17&scale=2&size=150*150&markers=mid,,A:" + lng + "," +
                lat + "&key=" + "YOUR_AMAP_KEY";
    }

    @OnClick(R.id.ensure)
    public void onClick() {
        // With an empty list the screen just closes and delivers nothing.
        if (searchResultAdapter!=null&&searchResultAdapter.getList()!=null&&searchResultAdapter.getList().size()>0){
            PoiItem poiItem = searchResultAdapter.getCurrentData();
            if(isRongYun) {
                Intent intent = new Intent();
                intent.putExtra("thumb", getMapUrl(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                // Coordinates are sent as strings built by string concatenation.
                intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude() + "");
                intent.putExtra("lng", poiItem.getLatLonPoint().getLongitude() + "");
                intent.putExtra("poi", poiItem.getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }else {
                AddressEventData addressEventData = new AddressEventData();
                addressEventData.cityName = poiItem.getCityName();
                addressEventData.title=poiItem.getTitle();
                // The content joins the city name, getAdName and the snippet with no separator.
                addressEventData.content = poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet();
                addressEventData.lat=poiItem.getLatLonPoint().getLatitude() + "";
                addressEventData.lng = poiItem.getLatLonPoint().getLongitude() + "";
                // The event is posted before finish, so subscribers receive EVENT_SELECT_ADDRESS
                // while this screen is still closing.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.EVENT_SELECT_ADDRESS, addressEventData));
                finish();
            }

        }else {
            finish();
        }

    }
}
