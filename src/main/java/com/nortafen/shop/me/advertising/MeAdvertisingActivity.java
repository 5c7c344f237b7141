/*
 * Screen that hosts three tabs in a ViewPager driven by a SmartTabLayout:
 * ApplyAdvertisingFragment, ApplyRedPacketFragment and AllTogetherFragment. It also has a link to
 * the old ads screen. It listens on the default EventBus from onCreate to onDestroy and closes
 * itself when a PAY_NUMBER event arrives.
 */
package com.nortafen.shop.me.advertising;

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
import com.nortafen.shop.me.advertising.ApplyAdvertising.ApplyAdvertisingFragment;
import com.nortafen.shop.me.advertising.ApplyRedPacket.ApplyRedPacketFragment;
import com.nortafen.shop.me.advertising.allTogether.AllTogetherFragment;
import com.nortafen.shop.me.advertising.oldAdvertising.OldAdvertisingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeAdvertisingActivity extends CommonActivity {

     @BindView(R.id.generalize_smartTabLayout)
     SmartTabLayout mSmartTabLayout;
     @BindView(R.id.generalize_vp)
     ViewPager mViewPager;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_me_advertising);
          ButterKnife.bind(this);
          // Registered before initView and matched by unregister in onDestroy, so the bus drops
          // this subscriber once the activity is destroyed.
          EventBus.getDefault().register(this);
          initView();
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void event(BaseEventData event) {
          switch (event.key) { //交互
               case InteractionFlag.Event.PAY_NUMBER://支付
                    finish();
                    break;
          }
     }

     private void initView() {
          // The intent data must be a Boolean; a null value fails on unboxing and any other type
          // fails on the cast.
          boolean status = (boolean) getIntentData();
          FragmentPagerItems pages = new FragmentPagerItems(this);
          Bundle bundle1 = new Bundle();
          bundle1.putString("key", "");
          pages.add(FragmentPagerItem.of("首页轮播", ApplyAdvertisingFragment.class, bundle1));
          Bundle bundle2 = new Bundle();
          bundle2.putString("key", "");
          pages.add(FragmentPagerItem.of("红包广告", ApplyRedPacketFragment.class, bundle2));
          Bundle bundle4 = new Bundle();
          bundle4.putString("key", "");
          pages.add(FragmentPagerItem.of("全国一起购", AllTogetherFragment.class, bundle4));
          // Uses the activity's own fragment manager, so the tab fragments belong to this
          // activity.
          FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
          mViewPager.setAdapter(adapter);
          mSmartTabLayout.setViewPager(mViewPager);
          if (status) {
               mViewPager.setCurrentItem(3);
          }
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          EventBus.getDefault().unregister(this);
     }

     @OnClick(R.id.generalize_tv_old)
     public void onViewClicked() {//旧广告页面
          startAct(this, OldAdvertisingActivity.class);
     }
}
