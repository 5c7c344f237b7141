/*
 * Presenter contract for the cash list: attach the list view, ask for a reload, and set which list
 * type to load.
 */
package com.nortafen.shop.me.wallet.walletLv.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface WalletLvPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView recyclerView);

    void refresh();

    void setType(int type);
}
