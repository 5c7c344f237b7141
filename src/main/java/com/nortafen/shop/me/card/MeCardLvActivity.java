/*
 * Shows the user's bank card list and hands loading and rendering to MeCardLvPresentImpl through
 * the MeCardLvView callbacks this activity implements. The presenter gets the RecyclerView and an
 * optional string flag from the intent, and is told of onStart and onDestroy. setYes and setNO
 * switch between the has-cards and empty layouts, and both add controls open AddCardActivity.
 */
package com.nortafen.shop.me.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.card.present.MeCardLvPresent;
import com.nortafen.shop.me.card.present.impl.MeCardLvPresentImpl;
import com.nortafen.shop.me.card.view.MeCardLvView;

public class MeCardLvActivity extends CommonActivity implements MeCardLvView {
    @BindView(R.id.me_card_rv)
    RecyclerView rvList;
    @BindView(R.id.me_card_lv_yes)
    RelativeLayout rlYes;
    @BindView(R.id.me_card_lv_no)
    LinearLayout llNo;
    private MeCardLvPresent mPresent;
    /**
     * Defaults to empty so the presenter gets a non-null flag when the intent carries no data.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_card_lv);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            flag = (String) getIntentData();
        }
        // Created in onCreate because onStart calls the presenter right afterwards.
        mPresent = new MeCardLvPresentImpl(this, flag);
        mPresent.attachRecyclerView(rvList);
    }

    @OnClick({R.id.me_card_lv_add, R.id.me_card_lv_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_card_lv_add:
                startAct(this, AddCardActivity.class);
                break;
            case R.id.me_card_lv_btn_add:
                startAct(this, AddCardActivity.class);
                break;
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * This screen has no progress indicator, so presenter calls here are ignored.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    @Override
    public void setYes(int i) {
        rlYes.setVisibility(i);
    }

    @Override
    public void setNO(int i) {
        llNo.setVisibility(i);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, including after AddCardActivity closes.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.onDestroy();
    }
}
