/*
 * Builds a three-tab pager of advertising-application lists, picking the tab set and the list
 * fragment class from the cached login's type. onCreate inflates the layout, binds the tab strip
 * and pager through ButterKnife and reads the cached login. Then initView creates one
 * FragmentPagerItem per tab, each carrying its label under "key" in an argument Bundle; the
 * receiving fragment reads that key to decide what to request. The adapter has to be set on the
 * pager before setViewPager, because the tab layout builds its tabs from the pager's adapter.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.fragment.OldApplyFoodFragment;
import com.nortafen.shop.login.entity.LoginData;

public class OldAdvertisingActivity extends CommonActivity {

    @BindView(R.id.old_generalize_smartTabLayout)
    SmartTabLayout oldGeneralizeSmartTabLayout;
    @BindView(R.id.old_generalize_vp)
    ViewPager oldGeneralizeVp;
    private LoginData mLoginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_advertising);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; until then the tab layout and pager fields stay null.
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
    }

    private void initView() {

        FragmentPagerItems pages = new FragmentPagerItems(this);
        // A loginType of 0 selects OldApplyFragment pages, and any other value selects
        // OldApplyFoodFragment pages; both sets share the first tab label.
        if (mLoginData.loginType == 0) {
            Bundle bundle = new Bundle();
            // The "key" value is the same text as the tab title, and OldApplyFragment maps exactly
            // these labels to its request type, so changing one text without the other breaks that
            // mapping.
            bundle.putString("key", "首页轮播");
            pages.add(FragmentPagerItem.of("首页轮播", OldApplyFragment.class, bundle));
            Bundle bundle1 = new Bundle();
            bundle1.putString("key", "红包广告");
            pages.add(FragmentPagerItem.of("红包广告", OldApplyFragment.class, bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putString("key", "全国一起购");
            pages.add(FragmentPagerItem.of("全国一起购", OldApplyFragment.class, bundle2));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key", "首页轮播");
            pages.add(FragmentPagerItem.of("首页轮播", OldApplyFoodFragment.class, bundle));
            Bundle bundle1 = new Bundle();
            bundle1.putString("key", "外卖首页");
            pages.add(FragmentPagerItem.of("外卖首页", OldApplyFoodFragment.class, bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putString("key", "团购首页");
            pages.add(FragmentPagerItem.of("团购首页", OldApplyFoodFragment.class, bundle2));
        }

        // The adapter creates each page's fragment from its class and argument Bundle when the
        // pager first needs that page.
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        oldGeneralizeVp.setAdapter(pagerAdapter);
        oldGeneralizeSmartTabLayout.setViewPager(oldGeneralizeVp);

    }
}
