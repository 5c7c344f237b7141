/*
 * Shows an order screen with two tabs, and the cached login's loginType picks which pair of tabs
 * and pages it uses. The inflated view is kept in a field and reused when the view is created
 * again, so the tabs and pages are built only once per fragment instance. Each onStart asks the
 * server for a count of pending orders and shows or hides a badge on the second tab. The time icon
 * opens a start/end date dialog. The dialog writes the chosen range into the cached
 * OrderFragmentBean and posts it on EventBus for the order lists. Without a cached login, no tabs
 * are built, onStart does nothing, and the date dialog stops before posting.
 */
package com.nortafen.shop.order.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.TabEntity;
import com.nortafen.shop.bean.UnuseOrderCount;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.fragment.AllOrderFoodFragment;
import com.nortafen.shop.foodbeverages.fragment.TogetherOrderFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.allOrder.AllOrderFragment;
import com.nortafen.shop.order.fragment.subscribe.fragment.SubscribeOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单页面
 */

public class OrderFragment extends CommonFragment {

    /**
     * Kept across view recreation. initView(LayoutInflater) runs only while this field is null, so
     * tabs and fragments are never added twice.
     */
    private View view;
    @BindView(R.id.order_smartTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.order_vp)
    ViewPager mViewPager;

    private LoginData loginData;
    /**
     * The three lists are index-aligned: position i in each one describes the same tab, and the
     * pager adapter relies on that.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // A View can have only one parent, and adding a view that still has one throws
            // IllegalStateException. The cached view is therefore detached from its old container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflating with a null root means the layout's root layout parameters are not applied
        // until the fragment manager attaches the view.
        view = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        // loginData stays null when no login is cached. The tabs are then not built and initData does nothing.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        if (loginData != null) {
            initView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on the first one, so the badge count is refreshed each
        // time the fragment becomes visible again.
        initData();
    }

    private void initData() {
        if (loginData == null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(loginData.id));
        // For example, loginType 0 sends orderType "2"; any other loginType, such as 1, sends
        // "12".
        if (loginData.loginType == 0){
            map.put("orderType","2");
        }else {
            map.put("orderType","12");
        }
        APIWrapperNew.getInstance().getUnusedOrderCount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<UnuseOrderCount>() {
                    @Override
                    public void success(UnuseOrderCount unuseOrderCount) {
                        // The badge goes on tab index 1, the second tab. A count of 3 shows 3, and
                        // a count of 0 or below hides it. mTabLayout has tabs here because
                        // loginData is non-null only when initView() has already run.
                        if (unuseOrderCount.count > 0){
                            mTabLayout.showMsg(1,unuseOrderCount.count);
                        }else {
                            mTabLayout.hideMsg(1);
                        }
                    }
                }));
    }

    /**
     * Precondition: loginData is non-null. loginType 0 builds the "订单"/"预约" pages, and any other
     * value builds the "外卖"/"团购" pages.
     */
    private void initView() {
        if (loginData.loginType == 0) {
            mTabEntities.add(new TabEntity("订单", 0, 0));
            mTabEntities.add(new TabEntity("预约", 0, 0));
            mTabLayout.setTabData(mTabEntities);
            mFragments.add(new AllOrderFragment());
            mFragments.add(new SubscribeOrderFragment());
            mTitles.add("订单");
            mTitles.add("预约");
        }else {
            mTabEntities.add(new TabEntity("外卖", 0, 0));
            mTabEntities.add(new TabEntity("团购", 0, 0));
            mTabLayout.setTabData(mTabEntities);
            mFragments.add(new AllOrderFoodFragment());
            mFragments.add(new TogetherOrderFragment());
            mTitles.add("外卖");
            mTitles.add("团购");
        }

        // The pages are nested inside this fragment, so they are managed by its child fragment
        // manager and not the activity's.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator, and the tab listener below does the
                // reverse; together they keep the two in step.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the first tab.
        mViewPager.setCurrentItem(0);
    }

    /**
     * The binding class calls this for the time icon and passes no view.
     */
    @OnClick(R.id.order_iv_time)
    public void onViewClicked() {
        getDialog();
    }

    /**
     * 打开日期选择器弹窗，根据时间段刷新数据
     */
    @SuppressLint("InflateParams")
    private void getDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date, null, false);
        // 开始时间
        final DatePicker datePicker1 = view.findViewById(R.id.date1);
        // 结束天时间
        final DatePicker datePicker2 = view.findViewById(R.id.date2);

        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1. Month and day are padded
                        // to two digits. For example, month index 2 and day 5 give "03" and "05",
                        // so the string has the year-MM-dd shape.
                        String startDate = datePicker1.getYear() + "-" +
                                (datePicker1.getMonth() + 1 < 10 ? "0" + (datePicker1.getMonth() + 1) : (datePicker1.getMonth() + 1)) + "-" +
                                (datePicker1.getDayOfMonth() < 10 ? "0" + datePicker1.getDayOfMonth() : datePicker1.getDayOfMonth());
                        //获取：datePicker2
                        String endDate = datePicker2.getYear() + "-" +
                                (datePicker2.getMonth() + 1 < 10 ? "0" + (datePicker2.getMonth() + 1) : (datePicker2.getMonth() + 1)) + "-" +
                                (datePicker2.getDayOfMonth() < 10 ? "0" + datePicker2.getDayOfMonth() : datePicker2.getDayOfMonth());
                        // A true result is handled as an invalid range, and only the message is
                        // shown. The positive button still closes the dialog, so the user must
                        // reopen it.
                        if (BCDateUtil.compareTime(startDate + " 00:00", endDate + " 00:00")) {
                            showMessage("开始时间不能大于结束时间");
                        } else {
                            // Both bounds are set to the start of their day.
                            String start = startDate + " 00:00:00";
                            String end = endDate + " 00:00:00";
                            // The cached bean's fields are set in place, and this method does not
                            // write the object back to the cache itself.
                            OrderFragmentBean object = AppDiskCache.getFragmentType();
                            // Without a login no list was built to take the filter.
                            if (object == null) {
                                return;
                            }
                            object.startTime = start;
                            object.endTime = end;
                            Log.d("OrderFragment", "onClick: " + object.apiType + "   " + object.fragmentType);
                            // The event id is the ordinal of REGISTER_SELECT_ORDER. The bean
                            // carries apiType and fragmentType alongside the range, so subscribers
                            // can tell which list the range applies to.
                            EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal(), object));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        // The dialog's buttons exist only after show(), so the button colours are set after show()
        // returns.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Inner class that reads the outer lists directly, so it relies on them being filled before
     * setAdapter is called.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances that were built earlier. FragmentPagerAdapter calls this only
            // when its fragment manager has no fragment for the position yet.
            return mFragments.get(position);
        }
    }
}
