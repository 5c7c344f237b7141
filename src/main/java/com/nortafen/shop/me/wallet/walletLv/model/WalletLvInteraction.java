/*
 * Model contract for loading one page of cash records for a business id. Each method reports its
 * result through the same BaseListener type.
 */
package com.nortafen.shop.me.wallet.walletLv.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.wallet.walletLv.entity.WalletLvData;

import java.util.List;

public interface WalletLvInteraction  extends IBaseInteraction{

    /**
     * The presenter starts nowPage at 1 and adds 1 for each further page.
     */
    void findCashList(String bussId,int nowPage, BaseListener<List<WalletLvData>> listener);

    void findCashRebateList(String bussId,int nowPage, BaseListener<List<WalletLvData>> listener);


}
