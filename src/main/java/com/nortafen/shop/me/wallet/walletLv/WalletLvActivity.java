/*
 * Shows a pull-to-refresh list of cash records. The intent extra "type" chooses which list the
 * presenter loads. The activity stays thin: ButterKnife binds the list and the refresh layout, the
 * list is handed to the presenter, and swipe refreshes and onStart are passed on to it. The
 * presenter calls back into showProgressBar, hideProgressBar and showMsg. The swipe spinner serves
 * as the progress indicator for reloads and for further pages alike.
 */
package com.nortafen.shop.me.wallet.walletLv;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.wallet.walletLv.present.WalletLvPresent;
import com.nortafen.shop.me.wallet.walletLv.present.impl.WalletLvPresentImpl;
import com.nortafen.shop.me.wallet.walletLv.view.WalletLvView;

/**
 * 钱包流水
 */
public class WalletLvActivity extends CommonActivity implements WalletLvView,
        SwipeRefreshLayout.OnRefreshListener {

    private WalletLvPresent mPresent;
    @BindView(R.id.wallet_lv_rv_list)
    RecyclerView walletLvRvList;
    @BindView(R.id.wallet_lv_refresh)
    SwipeRefreshLayout walletLvRefresh;

    /**
     * This stays 0 when the intent has no "type" extra.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_lv);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);

        initView();
    }

    private void initView() {
        // This must run after ButterKnife.bind, because attachRecyclerView needs the bound list.
        // setType has to come before the first load, which starts in onStart.
        mPresent = new WalletLvPresentImpl(this);
        mPresent.setType(type);
        mPresent.attachRecyclerView(walletLvRvList);
        walletLvRefresh.setColorSchemeResources(R.color.cm_wait_color);
        walletLvRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showProgressBar() {
        // The refresh spinner is shown for page loads too, not only for swipes.
        walletLvRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        walletLvRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getWalletId() {
        // This returns null. The presenter shown here takes the user id from the cached login
        // instead.
        return null;
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    /**
     * Each time the screen becomes visible, the presenter reloads page 1 and replaces the list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
