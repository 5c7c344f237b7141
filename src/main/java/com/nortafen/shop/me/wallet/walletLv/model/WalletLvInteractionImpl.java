/*
 * Asks APIWrapper for one page of records, with bussId and nowPage sent as string parameters, and
 * passes the outcome to the caller's listener. The two methods differ only in the endpoint they
 * call. HttpSubscriber turns the Rx stream into one success callback and one error callback. On
 * error, the listener gets only the exception's message.
 */
package com.nortafen.shop.me.wallet.walletLv.model;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.wallet.walletLv.entity.WalletLvData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletLvInteractionImpl implements WalletLvInteraction {
    @Override
    public void findCashList(String bussId, int nowPage, final BaseListener<List<WalletLvData>> listener) {
        Map<String, String> param = new HashMap<>();
        param.put("bussId", bussId);
        // The page goes as text, so page 2 is sent as "2".
        param.put("nowPage", String.valueOf(nowPage));
        // applySchedulers sets the threading. Results and failures are both passed on to the
        // listener.
        APIWrapper.getInstance().findCashList(param)
                .compose(HttpSubscriber.<List<WalletLvData>>applySchedulers())
                .subscribe(new HttpSubscriber<List<WalletLvData>>(new HttpSuccessListener<List<WalletLvData>>() {
                    @Override
                    public void success(List<WalletLvData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // getMessage can be null for exceptions built without a message, so the
                        // listener may receive null.
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void findCashRebateList(String bussId, int nowPage, final BaseListener<List<WalletLvData>> listener) {
        Map<String, String> param = new HashMap<>();
        param.put("bussId", bussId);
        param.put("nowPage", String.valueOf(nowPage));
        // The request has the same shape as findCashList, but goes to the rebate endpoint.
        APIWrapper.getInstance().findCashRebateList(param)
                .compose(HttpSubscriber.<List<WalletLvData>>applySchedulers())
                .subscribe(new HttpSubscriber<List<WalletLvData>>(new HttpSuccessListener<List<WalletLvData>>() {
                    @Override
                    public void success(List<WalletLvData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void cancel(int id) {

    }
}
