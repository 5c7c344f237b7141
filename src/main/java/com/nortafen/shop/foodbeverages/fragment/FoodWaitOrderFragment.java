/*
 * Lists the merchant's pending takeout orders (orderState 1, orderType 11) with pull-to-refresh,
 * or shows a certification panel chosen from the cached login. getList requests the page in
 * nowPage, and page 1 replaces the adapter data while other pages append. Reloads come from
 * onResume, pull-to-refresh, the adapter's refreshView callback and an EventBus REFRESH event, and
 * each resets nowPage to 1 first. EventBus registration happens in initView, which runs only while
 * the cached view is null, and is undone in onDestroy.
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

/**
 * 待处理
 */
public class FoodWaitOrderFragment extends CommonFragment implements HomeAllView, SwipeRefreshLayout.OnRefreshListener {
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
    /**
     * Read in initView and refreshed from the cache on each resume. getList and onViewClicked read
     * id and registerNumber from it.
     */
    private LoginData loginData;
    private View view;
    private int nowPage = 1;
    private int pageCount = 1;
    private FoodsOrderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view is returned on every call, detached from any previous parent because a
        // View cannot belong to two parents.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_home_order, null);
        ButterKnife.bind(this, view);
        // Assigned directly from the cache, so it is null here if no login is cached.
        loginData = AppDiskCache.getLogin();
        // EventBus rejects registering the same subscriber twice, and initView runs once per
        // cached view. onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        adapter = new FoodsOrderAdapter(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemDetailClickListener(new FoodsOrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(HomeAllData data) {
                startToDetailActivity(data);
            }

            // The adapter can ask for a full reload, which restarts at page 1 so the list is
            // replaced, not appended.
            @Override
            public void refreshView() {
                nowPage = 1;
                getList();
            }

            @Override
            public void detailPhotoOnClick(String url) {
                startToPhotoActivity(url);
            }
        });
    }

    /**
     * Sends fixed filters: orderState 1, orderType 11 and an empty date range, together with the
     * login id and nowPage. On success it stops the spinner before filling the adapter.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", loginData.id + "");
        map.put("orderState", 1 + "");
        map.put("nowPage", String.valueOf(nowPage));
        map.put("startDate", "");
        map.put("endDate", "");
        map.put("orderType", "11");
        APIWrapperNew.getInstance().findBusinessOrderByState(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<HomeAllData>>() {
                    @Override
                    public void success(List<HomeAllData> response) {
                        hideProgressBar();
                        if (nowPage == 1) {
                            adapter.setData(response);
                        } else {
                            adapter.addData(response);
                        }
                    }
                }));
    }

    //更新接单/未接单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.key == InteractionFlag.Event.REFRESH) {
            nowPage = 1;
            getList();
        }
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startToDetailActivity(HomeAllData data) {
        // orderType 11 opens the takeout order detail and 12 opens the group-buy detail, both
        // keyed by orderNumber. Any other type does nothing.
        if (data.orderType == 11) {//外卖订单
            startAct(getFragment(), TakeOutOrderDetailActivity.class, data.orderNumber);
        } else if (data.orderType == 12) {//团购订单
            startAct(getFragment(), TogetherOrderDetailActivity.class, data.orderNumber);
        }
    }

    @Override
    public void startToPhotoActivity(String url) {
        // The single URL is wrapped in PhotoGalleryData and handed to the gallery under the extra
        // key "Data".
        PhotoGalleryData photoData = new PhotoGalleryData(false, 0, url);
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", photoData);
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
    public void onRefresh() {
        nowPage = 1;
        getList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps events arriving while the view is cached
        // between view recreations.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.goto_certification)
    public void onViewClicked() {
        // registerNumber 1 resumes registration at step 2 and 2 resumes at step 3. Other values
        // start nothing. This fragment binds no click to the failed panel.
        if (loginData.registerNumber == 1) {
            startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
        } else if (loginData.registerNumber == 2) {
            startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            // The list is reloaded from page 1 for the cached login on every resume, before the
            // panel is chosen, so it refreshes even when a certification panel hides it.
            nowPage = 1;
            getList();
            // The panel rules match the home fragment: registerNumber 1 or 2 shows uncertified, 3
            // with audit 3 in progress, 3 with audit 1 the list, and 3 with audit 2 failed. Other
            // combinations change nothing.
            if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 1) {
                refresh.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 2) {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.VISIBLE);
            }
        }
    }
}
