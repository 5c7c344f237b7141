/*
 * Screen that lists the shop's goods types in a RecyclerView run by MeShopLvPresent, which calls
 * back through MeShopLvView to open the detail or add screens. Tapping the sort control turns on
 * press mode and shows its controls. Tapping complete turns press mode off and then calls save on
 * the presenter. An event bus subscription lets another screen close this one.
 */
package com.nortafen.shop.me.shop.lv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.shop.activity.MeShopDetailActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;
import com.nortafen.shop.me.shop.lv.present.MeShopLvPresent;
import com.nortafen.shop.me.shop.lv.present.impl.MeShopLvPresentImpl;
import com.nortafen.shop.me.shop.lv.view.MeShopLvView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeShopLvActivity extends CommonActivity implements MeShopLvView {
    @BindView(R.id.me_shop_lv_rv)
    RecyclerView meShopLvRv;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tips)
    LinearLayout tips;
    private MeShopLvPresent mPresent;
    /**
     * Mode string forwarded to MeShopDetailActivity; it is "unSelect" when the launching intent
     * carries none.
     */
    private String IntentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shop_lv);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscription lasts exactly as long
        // as the activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            IntentType = (String) getIntentData();
        } else {
            IntentType = "unSelect";
        }
        // Created in onCreate so it exists before onStart calls into it.
        mPresent = new MeShopLvPresentImpl(this);
        mPresent.attachRecyclerView(meShopLvRv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Events are matched by the enum's ordinal, and only TYPE_LV_DES closes this screen.
        if (data.type == InteractionFlag.Event.TYPE_LV_DES.ordinal()) {
            finish();
        }
    }

    @Override
    public void startAty(MeShopLvData data) {
        Intent intent = new Intent(this, MeShopDetailActivity.class);
        intent.putExtra("IntentType", IntentType);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void startAddAty(MeShopLvData data) {
        // Only the chosen type's id and video money are set before the object is handed to
        // AddShopActivity.
        GoodsData goodsData = new GoodsData();
        goodsData.typeId = data.id;
        goodsData.videoMoney = data.videoMoney;
        startAct(this, AddShopActivity.class, goodsData);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from the detail or add screen.
        mPresent.onStart();
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }


    /**
     * paixu and complete undo each other's visibility and press setting, and only complete goes on
     * to call save.
     */
    @OnClick({R.id.paixu, R.id.complete, R.id.me_shop_lv_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paixu:
                complete.setVisibility(View.VISIBLE);
                mPresent.setEnablePress(true);
                tips.setVisibility(View.VISIBLE);
                break;
            case R.id.complete:
                complete.setVisibility(View.GONE);
                mPresent.setEnablePress(false);
                tips.setVisibility(View.GONE);
                mPresent.save();
                break;
            case R.id.me_shop_lv_tv_add:
                mPresent.getAddTypeDialog();
                break;
        }
    }

    /**
     * Also bound to me_shop_lv_tv_add: each tap runs this empty method first, then
     * onViewClicked(View).
     */
    @OnClick(R.id.me_shop_lv_tv_add)
    public void onViewClicked() {
    }
}
