/*
 * Presenter contract for the home fragment: it fills a tab bar and pager and keeps the base
 * lifecycle callbacks.
 */
package com.nortafen.shop.home.fragment.present;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvatro.android.common.IBasePresent;

public interface HomeFragmentPresent extends IBasePresent {
    void initTabLayout(TabLayout tabLayout,ViewPager viewPager,String flag);
}
