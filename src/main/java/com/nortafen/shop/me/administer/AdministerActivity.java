/*
 * Shows an activity-management screen with two swipeable tabs that are joined to a tab strip. The
 * first tab is NewAdministerFragment, titled "新建活动" (new activities), and the second is
 * OldAdministerFragment, titled "已建活动" (created activities). Each page gets a Bundle with "key"
 * set to an empty string. ButterKnife binds the tab layout and pager, and initView fills them once
 * the layout is set.
 */
package com.nortafen.shop.me.administer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.administer.newAdminister.NewAdministerFragment;
import com.nortafen.shop.me.administer.oldAdminister.OldAdministerFragment;

/**
 * 活动管理页面
 */
public class AdministerActivity extends CommonActivity {

    @BindView(R.id.administer_smartTabLayout)
    SmartTabLayout administerSmartTabLayout;
    @BindView(R.id.administer_vp)
    ViewPager administerVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administer);
        // Binding needs the layout inflated first, and initView uses the bound fields, so the
        // order of these three calls matters.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        FragmentPagerItems pages = new FragmentPagerItems(getAty());
        Bundle newBundle = new Bundle();
        // Both pages receive the same empty "key" argument.
        newBundle.putString("key", "");
        pages.add(FragmentPagerItem.of("新建活动", NewAdministerFragment.class, newBundle));
        Bundle oldBundle = new Bundle();
        oldBundle.putString("key", "");
        pages.add(FragmentPagerItem.of("已建活动", OldAdministerFragment.class, oldBundle));
        // The child fragment manager is not used; pages belong to the activity's support fragment
        // manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        administerVp.setAdapter(adapter);
        // Linked after the adapter is set, so the strip builds one tab per page from the page
        // titles.
        administerSmartTabLayout.setViewPager(administerVp);
    }
}
