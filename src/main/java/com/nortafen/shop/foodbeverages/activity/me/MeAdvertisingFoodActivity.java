/*
 * Hosts three advertising-application tabs in a ViewPager under a SmartTabLayout, with a link to
 * the older advertising screen. onCreate binds the views, registers with the default EventBus and
 * builds the pages, and onDestroy unregisters. While the activity is registered, a PAY_NUMBER
 * event closes the screen.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.fragment.AllTogetherFoodFragment;
import com.nortafen.shop.foodbeverages.fragment.ApplyAdvertisingFoodFragment;
import com.nortafen.shop.foodbeverages.fragment.ApplyRedPacketFoodFragment;
import com.nortafen.shop.me.advertising.oldAdvertising.OldAdvertisingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeAdvertisingFoodActivity extends CommonActivity {

    @BindView(R.id.generalize_smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.generalize_vp)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_advertising);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without that, the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; events with any other key
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (eventData.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
    }

    @OnClick(R.id.generalize_tv_old)
    public void onViewClicked() {
        //前往 旧 广告
        startAct(MeAdvertisingFoodActivity.this, OldAdvertisingActivity.class);
    }

    private void initView() {
        // The intent payload is cast and unboxed to a boolean, which decides below whether the
        // pager is moved off its first page.
        boolean aBoolean = (Boolean) getIntentData();
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Each page gets its own Bundle with a key entry, which is passed to its fragment as
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("key", "");
        pages.add(FragmentPagerItem.of("首页轮播", ApplyAdvertisingFoodFragment.class, bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", "");
        pages.add(FragmentPagerItem.of("外卖首页", ApplyRedPacketFoodFragment.class, bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putString("key", "");
        pages.add(FragmentPagerItem.of("团购首页", AllTogetherFoodFragment.class, bundle3));

        // The adapter creates the fragments through the support fragment manager in the order the
        // pages were added.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);

        mViewPager.setAdapter(adapter);
        // The tab layout is attached after the adapter is set because it builds its tabs from the
        // adapter's page titles.
        mSmartTabLayout.setViewPager(mViewPager);
        if (aBoolean) {
            mViewPager.setCurrentItem(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
