/*
 * Builds the home fragment's four tab pages and connects them to the tab bar. The login read at
 * construction decides the page set: type 0 gets the shop pages and any other type gets the food
 * pages. A nested pager adapter serves pages from the shared list and inflates a custom
 * icon-and-title view for each tab. It uses parallel title and image arrays indexed by tab
 * position. The lifecycle hooks do nothing.
 */
package com.nortafen.shop.home.fragment.present.impl;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.foodbeverages.fragment.FoodDiscountFragment;
import com.nortafen.shop.foodbeverages.fragment.FoodHomeFragment;
import com.nortafen.shop.foodbeverages.fragment.FoodWaitOrderFragment;
import com.nortafen.shop.foodbeverages.fragment.FoodWaitPayFragment;
import com.nortafen.shop.home.discount.DiscountFragment;
import com.nortafen.shop.home.fragment.present.HomeFragmentPresent;
import com.nortafen.shop.home.fragment.view.HomeFragmentView;
import com.nortafen.shop.home.shop.ShopFragment;
import com.nortafen.shop.home.waitOrder.WaitOrderFragment;
import com.nortafen.shop.home.waitPay.WaitPayFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresentImpl implements HomeFragmentPresent {
    private HomeFragmentView mView;
    private MyAdapter adapter;
    /**
     * Read once in the constructor and consulted by initTabLayout.
     */
    private LoginData loginData;

    public HomeFragmentPresentImpl(HomeFragmentView mView) {
        this.mView = mView;
        loginData = AppDiskCache.getLogin();
    }

    private List<Fragment> list;
    /**
     * titles, images and the page list are matched by index, so all three must keep four entries
     * in the same order.
     */
    private String[] titles = {"在线商品", "我的折扣", "待支付", "待接单"};
    private int[] images = {R.drawable.item_home_tab_3, R.drawable.item_home_tab_5, R.drawable.item_home_tab_1, R.drawable.item_home_tab_2};
    private TabLayout mTabLayout;

    @Override
    public void initTabLayout(TabLayout tabLayout, ViewPager viewPager, String flag) {
        // Stored before the tab loop because getTabView reads its text colors.
        mTabLayout = tabLayout;
        list = new ArrayList<>();
        if (loginData.loginType == 0) {
            list.add(new ShopFragment());
            list.add(new DiscountFragment());
            list.add(new WaitPayFragment());
            list.add(new WaitOrderFragment());
        } else {
            list.add(new FoodHomeFragment());
            list.add(new FoodDiscountFragment());
            list.add(new FoodWaitPayFragment());
            list.add(new FoodWaitOrderFragment());
        }
        // The manager comes from the view, which supplies the fragment's child manager, and the
        // activity is the inflation context for tab views.
        adapter = new MyAdapter(mView.getSupportFragmentManager(), mView.getCurrentActivity());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the tabs exist by the time the
        // loop below runs.
        tabLayout.setupWithViewPager(viewPager);
        // Posted so the indicator change runs after the current setup work on the UI thread.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(tabLayout, 20, 20,0);
            }
        });

        // Replaces each tab's default look with the custom view, and index i picks the matching
        // title and icon.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }

        }
    }

    class MyAdapter extends FragmentPagerAdapter {
        private Context context;

        MyAdapter(FragmentManager fm, Context mContext) {
            super(fm);
            context = mContext;
        }

        @Override
        public Fragment getItem(int i) {
            // Pages come straight from the prebuilt list rather than being created on demand.
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        View getTabView(int position) {
            // Inflated without a parent, since the tab takes it in once it is set as the custom
            // view.
            View view = LayoutInflater.from(context).inflate(R.layout.tab_custom, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
            textView.setText(titles[position]);
            imageView.setImageResource(images[position]);
            // Using the tab bar's color list lets the title follow the selected and unselected tab
            // colors.
            textView.setTextColor(mTabLayout.getTabTextColors());
            return view;
        }
    }

    @Override
    public void onStart() {


    }

    @Override
    public void onDestroy() {


    }
}
