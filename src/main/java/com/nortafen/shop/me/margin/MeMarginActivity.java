/*
 * Shows two swipeable tabs, each backed by its own fragment: the consumer guarantee deposit page
 * and the pay-three-for-one-fake deposit page. onCreate inflates the layout, binds the tab strip
 * and pager by id, then builds the pager pages. The tab layout takes its titles from the adapter,
 * so the order of pages.add calls is the order of the tabs.
 */
package com.nortafen.shop.me.margin;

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
import com.nortafen.shop.me.margin.back.BackMarginFragment;
import com.nortafen.shop.me.margin.user.UserMarginFragment;

public class MeMarginActivity extends CommonActivity {

    @BindView(R.id.margin_smartTabLayout)
    SmartTabLayout marginSmartTabLayout;
    @BindView(R.id.margin_vp)
    ViewPager marginVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_margin);
        // Binding must come before initView, because marginVp and marginSmartTabLayout are null
        // until bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        FragmentPagerItems pages = new FragmentPagerItems(getAty());
        // Each page gets its own Bundle, passed as that fragment's arguments under "key".
        Bundle bundle1 = new Bundle();
        bundle1.putString("key", "");
        pages.add(FragmentPagerItem.of("消费者保障金", UserMarginFragment.class, bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", "");
        pages.add(FragmentPagerItem.of("假一赔三保证金", BackMarginFragment.class, bundle2));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        marginVp.setAdapter(adapter);
        // Called after setAdapter so the tab strip can build one tab per adapter page, using the
        // titles given above.
        marginSmartTabLayout.setViewPager(marginVp);
    }

}
