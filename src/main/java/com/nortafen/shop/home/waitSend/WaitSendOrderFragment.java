/*
 * Shows an order list with pull-to-refresh in a fragment, and swaps it for one of three
 * certification panels based on the cached login's registerNumber and audit values. The view is
 * inflated once, bound with ButterKnife and handed to a HomeAllPresentImpl that runs the
 * RecyclerView. The presenter calls back through the HomeAllView methods here to open detail or
 * photo screens, toggle the refresh spinner and show messages. Refreshes come from the swipe
 * gesture or from a REFRESH event on EventBus; the fragment registers for events when its view is
 * first built and unregisters in onDestroy. Each onResume calls the presenter's onStart and
 * re-reads the login to pick the visible panel.
 */
package com.nortafen.shop.home.waitSend;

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
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.all.present.HomeAllPresent;
import com.nortafen.shop.home.all.present.impl.HomeAllPresentImpl;
import com.nortafen.shop.home.all.view.HomeAllView;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitSendOrderFragment extends CommonFragment implements HomeAllView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.home_order_rv_list)
    RecyclerView rvList;
    @BindView(R.id.home_order_refresh)
    SwipeRefreshLayout refresh;
    private HomeAllPresent mPresent;
    private LoginData loginData;
    //认证提示
    @BindView(R.id.un_certification)
    LinearLayout unCertification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certification_failed)
    LinearLayout certification_failed;
    /**
     * Root view kept for the fragment's lifetime, so a later onCreateView reuses the same inflated
     * hierarchy, bindings and presenter instead of building them again.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the view, which also limits the EventBus registration in
        // initView to one call per fragment; registering the same subscriber twice throws.
        if (view == null) {
            initView(inflater);
        } else {
            // A reused view may still be attached to the container from the previous pass, and
            // Android throws when a child that already has a parent is added again, so it is
            // detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated without a parent so the cached view is not tied to the first container; the
        // InflateParams suppression covers this.
        view = inflater.inflate(R.layout.fragment_home_order,null);
        ButterKnife.bind(this, view);
        // Login read once here for the certification button; onResume replaces it with a fresh
        // copy each time the fragment comes back.
        loginData = AppDiskCache.getLogin();
        EventBus.getDefault().register(this);
        mPresent = new HomeAllPresentImpl(this);
        mPresent.attachRecyclerView(rvList);
        //刷新
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Other event keys are ignored; the subscriber runs on the main thread, so the refresh
        // starts on the UI thread.
        if (data.key == InteractionFlag.Event.REFRESH) {
            mPresent.refresh();
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startToDetailActivity(HomeAllData data) {
        // Only the order number of the tapped item is passed on to the detail screen.
        startAct(getFragment(), OrderDetailActivity.class, data.orderNumber);
    }

    @Override
    public void startToPhotoActivity(String data) {
        PhotoGalleryData photoGalleryData = new PhotoGalleryData(false, 0, data);
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", photoGalleryData);
        startActivity(intent);
    }

    @Override
    public String getType() {
        return "6";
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
        mPresent.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed fragment and keep delivering REFRESH events to it.
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.goto_certification)
    public void onViewClicked() {
        // registerNumber 1 opens RegisterStep2Activity and 2 opens RegisterStep3Activity; any
        // other value makes the button do nothing.
        if (loginData.registerNumber == 1) {
            Intent registerStep = new Intent(getCurrentActivity(), RegisterStep2Activity.class);
            startActivity(registerStep);
        } else if (loginData.registerNumber == 2) {
            Intent registerStep = new Intent(getCurrentActivity(), RegisterStep3Activity.class);
            startActivity(registerStep);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onStart hook is called on every resume rather than from onStart, so it
        // also runs when returning from the detail or register screens.
        mPresent.onStart();
        // The login is re-read each time so that a change made on the register screens shows up
        // here when the user comes back; with no cached login, the panels keep their last state.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            // Each matching branch shows one of the four views and hides the other three.
            // registerNumber 1 or 2 shows unCertification. registerNumber 3 shows certificating
            // for audit 3, the order list for audit 1 and certification_failed for audit 2. Any
            // other combination, such as registerNumber 3 with audit 0, matches no branch and
            // leaves the visibility from the previous resume unchanged.
            if (loginData.registerNumber != 1 && loginData.registerNumber != 2) {
                if (loginData.registerNumber == 3 && loginData.audit == 3) {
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
            } else {
                refresh.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            }
        }
    }

}
