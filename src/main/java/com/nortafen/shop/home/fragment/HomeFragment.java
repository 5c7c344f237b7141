/*
 * Hosts the home screen. On first creation it inflates the layout, reads the cached login and
 * hands the tab bar and pager to a presenter that fills them with four pages. The inflated view is
 * kept in a field and reused on later onCreateView calls. It is rebound on each of those calls and
 * unbound in onDestroyView. The fragment acts as the presenter's view, lending it the activity and
 * its child fragment manager. Taps on the search box and scan icon open other screens, and the
 * login type picks which search screen opens.
 */
package com.nortafen.shop.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.FoodSearchActivity;
import com.nortafen.shop.foodbeverages.activity.ScanActivity;
import com.nortafen.shop.home.SearchActivity;
import com.nortafen.shop.home.fragment.present.HomeFragmentPresent;
import com.nortafen.shop.home.fragment.present.impl.HomeFragmentPresentImpl;
import com.nortafen.shop.home.fragment.view.HomeFragmentView;
import com.nortafen.shop.login.entity.LoginData;

public class HomeFragment extends CommonFragment implements HomeFragmentView {

    Unbinder unbinder;
    @BindView(R.id.home_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.home_vp)
    ViewPager homeVp;
    @BindView(R.id.home_tv_search)
    TextView homeTvSearch;
    @BindView(R.id.saoma)
    ImageView saoma;
    /**
     * Cached root view, kept across onCreateView calls so the tabs and pages are built only once
     * per fragment instance.
     */
    private View view;
    private HomeFragmentPresent mPresent;
    private LoginData loginData;
    private static final String flag = "待接单";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and builds the tabs; later calls reuse the
        // cached view.
        if (view == null) {
            initView(inflater);
        } else {
            //把当前View从其父控件中移除
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        //绑定黄油刀
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_home, null);
        //开启黄油刀
        ButterKnife.bind(this, view);
        // loginData stays null when no login is cached.
        if (AppDiskCache.getLogin() != null)
            loginData = AppDiskCache.getLogin();
        mPresent = new HomeFragmentPresentImpl(this);
        mPresent.initTabLayout(tabLayout, homeVp, flag);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once initView has run.
        if (mPresent != null)
            mPresent.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresent is set during the first onCreateView, which runs before onResume.
        mPresent.onStart();
    }

    @Override
    public void onDestroyView() {
        // The bound fields are cleared after this, but the cached view survives and is rebound if
        // the view is created again.
        super.onDestroyView();
        //黄油刀取消绑定
        unbinder.unbind();
    }

    @OnClick({R.id.home_tv_search, R.id.saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_tv_search:
                // Login type 0 opens SearchActivity and any other type opens FoodSearchActivity,
                // matching the page set the presenter picks for the same type.
                if (loginData.loginType == 0) {
                    startAct(getFragment(), SearchActivity.class);
                } else {
                    startAct(getFragment(), FoodSearchActivity.class);
                }
                break;
            case R.id.saoma:
                // The scan screen is the same for every login type.
                startAct(getFragment(), ScanActivity.class);
                break;
            default:
                break;
        }
    }
}
