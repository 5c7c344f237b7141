/*
 * Shows a paged list of the business's orders, fetched with order state 5 and order type 11, and
 * puts that list behind the account's certification status. The cached login supplies the business
 * id. onResume, pull-to-refresh, the adapter's refresh callback and an EventBus REFRESH event all
 * reset to page 1 and call getList, whose reply then replaces the adapter data. onResume also
 * picks which of four panels is visible from registerNumber and audit. The inflated view is kept
 * across view recreations, so binding and EventBus registration happen once per fragment instance.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodsOrderAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.all.view.HomeAllView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodWaitPayFragment extends CommonFragment implements HomeAllView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.home_order_rv_list)
    RecyclerView rvList;
    @BindView(R.id.home_order_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.un_certification)
    LinearLayout unCertification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certification_failed)
    LinearLayout certification_failed;

    private View view;
    /**
     * Cached login; getList and onViewClicked read it without a null check, so it must be set
     * before either of them runs.
     */
    private LoginData loginData;

    private FoodsOrderAdapter adapter;
    /**
     * Page number sent as nowPage; page 1 makes getList replace the adapter data, and any other
     * value appends to it.
     */
    private int nowPage = 1;
    private int pageCount = 1;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call and reused afterwards, which keeps list
        // state and bindings across view recreation.
        if (view == null) {
            initView(inflater);
        } else {
            // The kept view may still be attached to the previous container, and a view that has a
            // parent cannot be added to another, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
        }
        
        @SuppressLint("InflateParams")
        private void initView(LayoutInflater inflater) {
        // Inflated with a null root so it is not attached here; the fragment machinery attaches
        // the returned view.
        view = inflater.inflate(R.layout.fragment_home_order, null);
        ButterKnife.bind(this, view);

        // Registered once per instance, since initView runs only while view is null; onDestroy
        // unregisters, and EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);

        // If nothing is cached, loginData stays null until onResume finds a login.
        if (AppDiskCache.getLogin() != null) {
        loginData = AppDiskCache.getLogin();
        }
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);

        adapter = new FoodsOrderAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemDetailClickListener(new FoodsOrderAdapter.onItemDetailClickListener() {

                @Override
                public void detailOnClick(HomeAllData data) {
                startToDetailActivity(data);
                }

                @Override
                public void refreshView() {
                // The adapter asks for a reload; restarting at page 1 makes the reply replace the
                // list instead of appending.
                nowPage = 1;
        getList();
                }

                @Override
                public void detailPhotoOnClick(String url) {
                startToPhotoActivity(url);
                }
                });
        }
        
        private void getList() {
        // Request filters are this business id, order state 5, order type 11, the current page,
        // and empty start and end dates; the state matches getType.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        map.put("orderState", "5");
        map.put("nowPage", String.valueOf(nowPage));
        map.put("startDate", "");
        map.put("orderType", "11");
        map.put("endDate", "");
        APIWrapperNew.getInstance().findBusinessOrderByState(map)
        .compose(HttpSubscriber.applySchedulers())
        .subscribe(new HttpSubscriber<List<HomeAllData>>(new HttpSuccessListener<List<HomeAllData>>() {
        @Override
        public void success(List<HomeAllData> list) {
        // Stops the swipe spinner that a pull gesture or showProgressBar started.
        hideProgressBar();

        // Example: after any reset nowPage is 1, so the reply replaces the adapter contents; with
        // nowPage 2 the rows would be appended after the existing ones.
        if (nowPage == 1) {
                adapter.setData(list);
                } else {
                adapter.addData(list);
                }
                }
                }));
        }
        
        /**
         * Delivered on the main thread; only the REFRESH key reloads from page 1, and any other
         * key is ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void event(BaseEventData data) {
        if (data.key == InteractionFlag.Event.REFRESH) {
        nowPage = 1;
        getList();
        }
        }
        
        @Override
        public Activity getCurrentActivity() {
        return getActivity();
        }
        
        @Override
        public void startToDetailActivity(HomeAllData data) {
        // Order type 11 opens the take-out detail and 12 the together-order detail, both keyed by
        // orderNumber; any other type does nothing.
        if (data.orderType == 11) {
        startAct(getFragment(), TakeOutOrderDetailActivity.class, data.orderNumber);
        } else if (data.orderType == 12) {
        startAct(getFragment(), TogetherOrderDetailActivity.class, data.orderNumber);
        }
        }
        
        @Override
        public void startToPhotoActivity(String url) {
        PhotoGalleryData data = new PhotoGalleryData(false, 0, url);

        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        // The gallery reads its arguments from the "Data" extra.
        intent.putExtra("Data", data);

        startActivity(intent);
        }
        
        @Override
        public void showProgressBar() {
        refresh.setRefreshing(true);
        }
        
        @Override
        public void hideProgressBar() {
        refresh.setRefreshing(false);
        }
        
        @Override
        public void showMsg(String msg) {
        showMessage(msg);
        }
        
        @Override
        public String getType() {
        // The same order state value that getList sends as orderState.
        return "5";
        }
        
        @Override
        public void onRefresh() {
        // Pull-to-refresh gesture: start again from page 1.
        nowPage = 1;
        getList();
        }
        
        @Override
        public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        }
        
        @OnClick(R.id.goto_certification)
        public void onViewClicked() {
        // registerNumber 1 resumes registration at step 2 and 2 at step 3; any other value does
        // nothing.
        if (loginData.registerNumber == 1) {
        startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                } else if (loginData.registerNumber == 2) {
        startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
                }
                }
        
        @Override
        public void onResume() {
        super.onResume();
        // This reload uses the loginData held before this resume, because the cache is read again
        // only afterwards.
        nowPage = 1;
        getList();
        // Exactly one panel ends up visible: registerNumber 1 or 2 shows the uncertified panel; 3
        // with audit 3 shows the in-review panel; 3 with audit 1 shows the order list; 3 with
        // audit 2 shows the failed panel. Any other pair, such as registerNumber 3 with audit 0,
        // leaves visibility unchanged.
        if (AppDiskCache.getLogin() != null) {
        loginData = AppDiskCache.getLogin();
        if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
        refresh.setVisibility(View.GONE);
        unCertification.setVisibility(View.VISIBLE);
        certificating.setVisibility(View.GONE);
        certification_failed.setVisibility(View.GONE);
                }else if (loginData.registerNumber == 3 && loginData.audit == 3){
        refresh.setVisibility(View.GONE);
        unCertification.setVisibility(View.GONE);
        certificating.setVisibility(View.VISIBLE);
        certification_failed.setVisibility(View.GONE);
                }else if (loginData.registerNumber == 3 && loginData.audit == 1){
        refresh.setVisibility(View.VISIBLE);
        unCertification.setVisibility(View.GONE);
        certificating.setVisibility(View.GONE);
        certification_failed.setVisibility(View.GONE);
                }else if (loginData.registerNumber == 3 && loginData.audit == 2){
        refresh.setVisibility(View.GONE);
        unCertification.setVisibility(View.GONE);
        certificating.setVisibility(View.GONE);
        certification_failed.setVisibility(View.VISIBLE);
                }
                }
                }
                }
