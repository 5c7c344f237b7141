package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.fragment.NewAdministerFoodFragment;
import com.nortafen.shop.foodbeverages.fragment.OldAdministerFoodFragment;

/**
 * 餐饮活动管理页面: the restaurant's activity menu and its existing promotions, one tab each, on the
 * layout of the shop's AdministerActivity.
 */
public class AdministerFoodActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administer);
        SmartTabLayout tabLayout = findViewById(R.id.administer_smartTabLayout);
        ViewPager viewPager = findViewById(R.id.administer_vp);

        FragmentPagerItems pages = new FragmentPagerItems(getAty());
        pages.add(FragmentPagerItem.of("新建活动", NewAdministerFoodFragment.class));
        pages.add(FragmentPagerItem.of("已建活动", OldAdministerFoodFragment.class));
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        // The tabs are built from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewPager);
    }
}
