/*
 * Sets activity_wallet_lv as its content in onCreate. The two view fields carry that layout's list
 * and refresh-layout ids, and a WalletLvPresent presenter field is declared alongside them.
 */
package com.nortafen.shop.me.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.wallet.walletLv.present.WalletLvPresent;

public class InviteWalletRecordActivity extends CommonActivity {

    @BindView(R.id.wallet_lv_rv_list)
    RecyclerView walletLvRvList;
    @BindView(R.id.wallet_lv_refresh)
    SwipeRefreshLayout walletLvRefresh;
    private WalletLvPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_lv);

    }
}
