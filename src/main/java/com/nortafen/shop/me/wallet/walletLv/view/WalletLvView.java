/*
 * Adds getters for the hosting Activity and a wallet id to IBaseView.
 */
package com.nortafen.shop.me.wallet.walletLv.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface WalletLvView extends IBaseView {
    Activity getCurrentActivity();

    String getWalletId();
}
