/*
 * Presenter contract for a user info screen built from a ViewPager and TabLayout, with add,
 * business-jump and own-profile handling.
 */
package com.ixvatro.android.circle.present;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvatro.android.common.IBasePresent;

public interface InteractionInfoPresent extends IBasePresent {
    /**
     * Distinct int codes: NORMAL (-1) lies below the 0 to 4 run of DYNAMIC through COLLECT.
     */
    int NORMAL = -1;
    int DYNAMIC = 0;
    int REPORT = 1;
    int FANS = 2;
    int FOLLOW = 3;
    int COLLECT = 4;

    void attachView(ViewPager viewPager, TabLayout tabLayout);

    void onClickAdd(boolean appAction);

    void jumpBusiness();

    void setIsOneself(boolean isOneself, String name);
}
