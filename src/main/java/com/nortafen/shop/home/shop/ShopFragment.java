/*
 * Shows the shop's goods list with pull-to-refresh, or one of three certification panels in its
 * place, chosen on each resume from the cached login's registerNumber and audit values. Loading
 * and list contents are delegated to a ShopFragmentPresentImpl built with this fragment as its
 * view. The presenter reports back through showProgressBar, hideProgressBar, showMsg and the
 * start*Activity methods, and it follows onStart and onDestroy. The inflated view is kept in a
 * field and reused across onCreateView calls, so the bindings and the presenter are created once
 * per fragment instance.
 */
package com.nortafen.shop.home.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.present.ShopFragmentPresent;
import com.nortafen.shop.home.shop.present.impl.ShopFragmentPresentImpl;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.home.shop.view.ShopFragmentView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

public class ShopFragment extends CommonFragment implements ShopFragmentView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view kept for the fragment's lifetime; it is null until the first onCreateView.
     */
    private View view;
    private ShopFragmentPresent mPresent;
    @BindView(R.id.home_order_rv_list)
    RecyclerView rvList;
    @BindView(R.id.home_order_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.un_certification)
    LinearLayout unCertification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certification_failed)
    LinearLayout certification_failed;
    /**
     * Set only in onResume when a cached login exists; onViewClicked reads it to pick the
     * registration step.
     */
    private LoginData loginData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // A reused view may still be attached to its previous container, and Android throws if
            // a view that already has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout root's layout_ attributes are ignored.
        view = inflater.inflate(R.layout.fragment_home_order, null);
        // Binding must come before the presenter setup because attachRecyclerView and the refresh
        // listener use the bound fields.
        ButterKnife.bind(this, view);
        mPresent = new ShopFragmentPresentImpl(this);
        mPresent.attachRecyclerView(rvList);
        mRefreshLayout.setColorSchemeResources(R.color.main_color);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startToDetailActivity(ShopFragmentData data) {
        // Opens DisCountActivity without passing anything from data.
        startAct(getFragment(), DisCountActivity.class);
    }

    @Override
    public void startDetailActivity(ShopFragmentData data) {
        // Passes only the item's id to the detail screen.
        startAct(getFragment(), HomeShopDetailActivity.class, data.id);
    }

    @Override
    public void startEditActivity(GoodsData data) {
        startAct(getFragment(), AddShopActivity.class, data);
    }

    @Override
    public void showProgressBar() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String paramString) {
        showMessage(paramString);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwarded after super.onStart so the presenter runs each time the fragment becomes
        // visible.
        mPresent.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // show the panel matching the registration and audit state
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 1) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        mPresent.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.goto_certification, R.id.certification_failed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_certification:
                // registerNumber 1 opens RegisterStep2Activity and 2 opens RegisterStep3Activity;
                // any other value does nothing.
                if (loginData.registerNumber == 1) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                } else if (loginData.registerNumber == 2) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
                }
                break;
            // Tapping the failed panel restarts from RegisterStep2Activity whatever registerNumber
            // holds.
            case R.id.certification_failed:
                startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                break;
        }
    }
}
