/*
 * Lets the user pick a place on an AMap map and returns the chosen nearby POI's title to the
 * calling activity. Each time the camera stops, the map centre is reverse-geocoded, and the
 * callback records the city and starts a paged POI search within 10000 metres of that centre.
 * Results fill the lower list, and tapping a row animates the camera there without starting a new
 * search. Typing in the box sends a forward geocode, whose first hit recentres the map, plus a
 * tips request limited to the current city. The fields searchKey, searchType, cityName,
 * currentPage and searchLatLonPoint carry the query state between these asynchronous callbacks,
 * and no POI search runs until a centre point exists.
 */
package com.ixvatro.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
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
import com.ixvatro.android.circle.adapter.GaoDeSearchResultAdapter;
import com.ixvatro.android.circle.common.InteractionCommonActivity;
import com.ixvatro.android.circle.utils.AmapLocationUils;
import com.ixvatro.android.circle.utils.SegmentedGroup;
import com.ixvatro.android.utils.BCToolsUtil;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置界面
 */
public class SelectMapActivity extends InteractionCommonActivity implements View.OnClickListener {
    private static final String TAG = "SelectMapActivity";
    SegmentedGroup mSegmentedGroup;
    TextView tips;
    RecyclerView recyclerView;
    FrameLayout flTips;
    RecyclerView lvTips;
    EditText searchText;
    SwipyRefreshLayout refresh;
    MapView mapView;
    private AMap aMap;
    /**
     * Reset to 1 for every new query and raised by a pull-up; a failed later page lowers it again,
     * so a retry asks for the same page.
     */
    private int currentPage = 1;                // 当前页数，从1开始
    private PoiSearch.Query query;              // Poi查询条件类
    private GaoDeSearchResultAdapter searchResultAdapter;//地点搜索Adapter
    /**
     * Indexed by the four segment buttons in onCheckedChanged, so the order here must match that
     * mapping.
     */
    private String[] items = {"住宅区", "学校", "楼宇", "商场"};
    private PoiSearch poiSearch;
    /**
     * Written by the location fix, each camera stop, the geocode result and a tip click;
     * doSearchQuery does nothing while it is null.
     */
    private LatLonPoint searchLatLonPoint;  //搜索时经纬度点中心点
    private GeocodeSearch geoSearch;
    /**
     * Stays empty until a segment is checked.
     */
    private String searchType = "";//搜索类型
    private String searchKey = "";//搜索关键字
    private String cityName = "";
    private PoiAdapter adapter;
    private List<Tip> autoTip = new ArrayList<>();
    /**
     * While true, text changes skip the tips search; each successful POI search sets it back to
     * false.
     */
    private boolean isItemClick = false; //为true时不触发输入提示搜索
    /**
     * Cleared before a camera move started from the result list, so the reverse-geocode that
     * follows skips the POI search; that callback then sets it back to true.
     */
    private boolean isHandDrag = true;  //是否拖拽地图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map_interaction);
        // initView must run first because it looks up mapView, and mapView.onCreate must come
        // before initMapSettingAndView, which calls getMap.
        initView();
        mapView.onCreate(savedInstanceState);
        initMapSettingAndView();
    }

    private void initView() {
        tips = (TextView) findViewById(R.id.tips);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        flTips = (FrameLayout) findViewById(R.id.fl_tips);
        lvTips = (RecyclerView) findViewById(R.id.lv_tips);
        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.gr_select_map);
        searchText = (EditText) findViewById(R.id.tv_auto_select_map);
        mapView = (MapView) findViewById(R.id.map_select);
        refresh = (SwipyRefreshLayout) findViewById(R.id.refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lvTips.setLayoutManager(layoutManager);
        // This adapter shows input tips in the lvTips overlay and is separate from
        // searchResultAdapter, which holds POI results.
        adapter = new PoiAdapter(this);
        lvTips.setAdapter(adapter);
        // Only the ensure button is wired to this activity's onClick.
        findViewById(R.id.ensure).setOnClickListener(this);
    }

    private void initMapSettingAndView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        searchResultAdapter = new GaoDeSearchResultAdapter(getAty());
        recyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new GaoDeSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PoiItem item, int position) {
                Log.e(TAG, "onItemClick: 定位信息=====" + item);
                // Stops the camera-stop chain below from replacing the list the user is choosing
                // from.
                isHandDrag = false;
                // Centres on the tapped POI at zoom 18 with no tilt or bearing, animated over 1000
                // ms.
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), 18, 0, 0));
                aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                //更改当前的坐标
                searchResultAdapter.setCurrentPosition(position);
            }
        });

        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id that matches none of these leaves searchType unchanged, but the search
                // still restarts from page 1.
                if (i == R.id.id_gaode_location_uptown1) {
                    searchType = items[0];
                } else if (i == R.id.id_gaode_location_school1) {
                    searchType = items[1];
                } else if (i == R.id.id_gaode_location_building1) {
                    searchType = items[2];
                } else if (i == R.id.id_gaode_location_shopping1) {
                    searchType = items[3];
                }
                currentPage = 1;
                doSearchQuery();
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text is trimmed, so whitespace-only input counts as empty and hides the tips
                // panel.
                String newText = s.toString().trim();
                if (!isItemClick) {
                    syncTipsSearch(newText);
                }
                if (newText.equals("")) {
                    tips.setVisibility(View.GONE);
                    flTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));//头部颜色
        refresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top reloads page 1; a pull from the bottom asks for the next
                // page, which the result handler appends.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    //刷新
                    currentPage = 1;
                } else {
                    //加载
                    currentPage++;
                }
                doSearchQuery();
            }
        });

        //初始化地图控制器对象
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示地图的放大缩小按钮
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // 设置定位蓝点的显示类型
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }


            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The final camera target becomes the search centre; the reverse-geocode gets its
                // own LatLonPoint built from the same target.
                LatLng target = cameraPosition.target;

                searchLatLonPoint = new LatLonPoint(target.latitude, target.longitude);
                geoToGetCityInfo(new LatLonPoint(target.latitude, target.longitude));
            }
        });

        geoSearch = new GeocodeSearch(getAty());
        geoSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code checked throughout this file; on any other code
                // isHandDrag is left as it was.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                        cityName = result.getRegeocodeAddress().getCity();
                        currentPage = 1;
                        // The keyword is reread from the box on every camera stop, so dragging the
                        // map keeps the typed filter.
                        searchKey = searchText.getText().toString();
                        if (isHandDrag)
                            doSearchQuery();
                    }
                    // Reset even when the result was empty, so only the single camera move that
                    // follows a list tap skips the search.
                    isHandDrag = true;
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // Only the first geocode hit is used; moveCamera at zoom 16 ends in a
                        // camera stop, which reverse-geocodes and searches again.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        if (address != null) {
                            searchLatLonPoint = address.getLatLonPoint();
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 16));
                        }
                    }
                }
            }
        });

        // A good fix centres the map at zoom 16 and sets cityName; that camera move then drives
        // the usual reverse-geocode and search chain.
        AmapLocationUils.initLocation(getAty(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    searchLatLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 16));
                    cityName = aMapLocation.getCity();
                }
            }
        });

        // The box cannot take focus until it is tapped, so the keyboard stays closed on entry; the
        // click handler enables focus, requests it and opens the keyboard.
        searchText.setFocusable(false);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setFocusableInTouchMode(true);
                searchText.requestFocus();
                BCToolsUtil.openKeybord(searchText, getAty());
            }
        });
    }

    /**
     * 输入提示搜索，输入为空时重新进行poi搜索
     */
    private void syncTipsSearch(String newText) {
        // Empty text clears the keyword and reruns the nearby search from page 1.
        if (TextUtils.isEmpty(newText)) {
            searchKey = newText;
            currentPage = 1;
            doSearchQuery();
        } else {
            // Every non-empty change sends both a geocode, which may move the map, and a tips
            // request.
            geoToGetLatLng(newText);
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
            Inputtips inputTips = new Inputtips(getAty(), inputquery);
            // Tips are limited to cityName, unlike doSearchQuery, which turns its city limit off.
            inputquery.setCityLimit(true);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    if (rCode == 1000) {// 正确返回
                        // The tip list is replaced whole by each successful response.
                        autoTip = tipList;
                        showSearchTipsDialog();
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        }
    }

    /**
     * Shows the tips panel and binds fresh click listeners every time a tips response arrives.
     */
    private void showSearchTipsDialog() {
        tips.setVisibility(View.VISIBLE);
        flTips.setVisibility(View.VISIBLE);
        List<String> listString = new ArrayList<>();
        for (int i = 0; i < autoTip.size(); i++) {
            listString.add(autoTip.get(i).getName());
        }
        adapter.setDatas(autoTip);
        adapter.setOnItemClickListener(new PoiAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Tip poi) {
                // The keyword is cleared and the first result row selected; the camera stop that
                // follows reloads searchKey from the text box.
                searchKey = "";
                searchResultAdapter.setCurrentPosition(0);

                searchLatLonPoint = poi.getPoint();
                // A tip without a point only closes the panel and leaves the map where it is.
                if (searchLatLonPoint != null) {
                    CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(searchLatLonPoint.getLatitude(), searchLatLonPoint.getLongitude()), 18, 0, 0));
                    aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                flTips.setVisibility(View.GONE);
            }
        });
        // Tapping the overlay background dismisses the tips.
        flTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flTips.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 通过地名编码查询经纬度
     *
     * @param city 要查询的地址
     */
    public void geoToGetLatLng(String city) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(city, cityName);
        // The city filter is cyclical state: cityName is empty until a location fix or
        // reverse-geocode has set it. The answer arrives in onGeocodeSearched.
        geoSearch.getFromLocationNameAsyn(query);// 设置异步查询地址信息
    }

    /**
     * 通过经纬度查询地址信息
     */
    public void geoToGetCityInfo(LatLonPoint latLonPoint) {
        // 第一个参数表示经纬度点，第二个参数表示范围，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000, GeocodeSearch.AMAP);
        // The answer arrives in onRegeocodeSearched, which sets cityName and may start the POI
        // search.
        geoSearch.getFromLocationAsyn(query);
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // 第一个参数表示搜索字符串，第二个参数表示 poi搜索类型(汽车服务|汽车销售|....)，第三个参数表示 POI搜索区域(空字符串代表全国)
        query = new PoiSearch.Query(searchKey, searchType, cityName);
        // Results are not cut to cityName; the circular bound set below limits them instead.
        query.setCityLimit(false);// 设置是否只返回指定城市的数据
        // A page size of 10 goes with the under-10 check in the result handler that decides
        // whether pull-up stays enabled.
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查 询页码
        //构造
        if (searchLatLonPoint != null) {
            // A new PoiSearch and listener are built for each query, and nothing is sent while no
            // centre point is known.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == 1000) {
                        isItemClick = false;
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            // The field query is replaced on every call, so a response to an older
                            // query fails this check and is ignored.
                            if (result.getQuery().equals(query)) {// 是否是同一条
                                List<PoiItem> poiItems = result.getPois();// 返回当前页的数据
                                // currentPage is read when the callback runs: page 1 replaces the
                                // list, and any later page appends to it.
                                if (currentPage == 1) {
                                    searchResultAdapter.setData(poiItems);//设置第一页
                                } else {
                                    searchResultAdapter.addData(poiItems);//增加数据
                                }
                                // For example, a page that returns 7 items allows only pull-down;
                                // a page of 10 allows both directions.
                                if (poiItems.size() < 10) {//不足10条，只允许下拉刷新
                                    refresh.setDirection(SwipyRefreshLayoutDirection.TOP);
                                } else {
                                    refresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
                                }
                                refresh.setRefreshing(false);
                            }
                        }
                    } else {
                        // Rolls back the page raised by a pull-up, for example from 3 to 2 after
                        // page 3 fails; page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        refresh.setRefreshing(false);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            //用 PoiSearch.SearchBound 设置查询范围为搜索中心点周边 10000 米范围内。
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatLonPoint, 10000, true));
            // The search is bounded to 10000 metres around searchLatLonPoint, and results come
            // back in onPoiSearched.
            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
        // Location updates are stopped along with map drawing whenever the activity pauses.
        AmapLocationUils.stopLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its state in the same bundle as the activity.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mapView.onDestroy();
        // Releases the location client started in initMapSettingAndView.
        AmapLocationUils.destroyLocation();
    }

    private String getMapUrl(double latitude, double longitude) {
        return "http://restapi.amap.com/v3/staticmap?location=" + longitude + "," + latitude +
                "&zoom=17&scale=2&size=150*150&markers=mid,,A:" + longitude + "," + latitude + "&key=YOUR_AMAP_KEY";
    }

    @Override
    public void onClick(View view) {
        // With no results there is nothing to return, so the activity closes without setting a
        // result.
        if (searchResultAdapter == null || searchResultAdapter.getItemCount() == 0) {
            finish();
        } else {
            // The current row is the one tapped in the list, or row 0 after a tip is chosen; its
            // title goes back under "address" with result code 10010.
            PoiItem poiItem = searchResultAdapter.getCurrentData();
            Intent intent = new Intent();
            intent.putExtra("address", poiItem.getTitle());
            setResult(10010, intent);
            finish();
        }
    }
}
