/*
 * Runs the paged cash list. It owns the adapter, loads page 1 on onStart or refresh, and loads the
 * next page when the list is scrolled to the bottom. Both kinds of load share nowPage, isRefresh,
 * isLoading and hasMore. Every result comes back through this class's own success and error
 * methods, which either replace or append the adapter's data. type 0 selects findCashList and type
 * 1 selects findCashRebateList; any other value sends no request.
 */
package com.nortafen.shop.me.wallet.walletLv.present.impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.wallet.walletLv.adapter.WalletLvAdapter;
import com.nortafen.shop.me.wallet.walletLv.entity.WalletLvData;
import com.nortafen.shop.me.wallet.walletLv.model.WalletLvInteraction;
import com.nortafen.shop.me.wallet.walletLv.model.WalletLvInteractionImpl;
import com.nortafen.shop.me.wallet.walletLv.present.WalletLvPresent;
import com.nortafen.shop.me.wallet.walletLv.view.WalletLvView;

import java.util.List;

public class WalletLvPresentImpl implements WalletLvPresent, IBaseInteraction.BaseListener<List<WalletLvData>> {

    private WalletLvInteraction mInteraction;
    private WalletLvView mView;
    private WalletLvAdapter mAdapter;
    /**
     * Pages are counted from 1.
     */
    private int nowPage = 1;
    /**
     * When true, the next success replaces the list; when false, the page is appended.
     */
    private boolean isRefresh = true;
    /**
     * isLoading is set while a further page is being requested. hasMore turns false once a request
     * returns no rows.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * This default keeps mLoginData non-null when no login is cached, so the id read later is
     * never taken from null.
     */
    private LoginData mLoginData=new LoginData();
    private int type=0;
    public WalletLvPresentImpl(WalletLvView view) {
        mView = view;
        mAdapter = new WalletLvAdapter(mView.getCurrentActivity());
        mInteraction = new WalletLvInteractionImpl();
        if(AppDiskCache.getLogin()!=null){
            mLoginData=AppDiskCache.getLogin();
        }
    }

    @Override
    public void setType(int type) {
        this.type=type;
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // Resetting these makes the coming result replace the list and allows paging again.
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        if(type==0){
            mInteraction.findCashList(String.valueOf(mLoginData.id),nowPage,this);
        }else if(type==1){
            mInteraction.findCashRebateList(String.valueOf(mLoginData.id),nowPage,this);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void success(List<WalletLvData> data) {
        mView.hideProgressBar();
        isLoading = false;
        // A null or empty page sets hasMore to false, which stops scroll loads until onStart or
        // refresh sets it back to true.
        hasMore = data != null && !data.isEmpty();
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        // A failed further page is asked for again on the next scroll, not skipped.
        if (isLoading && !isRefresh) {
            // For example, if page 3 fails, nowPage drops back to 2, and the next scroll asks for
            // 3 again.
            nowPage--;
        }
        isLoading = false;
        mView.showMsg(msg);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // A further page is requested only when the row count is a multiple of ten,
                    // which assumes pages of ten rows. With 20 rows, page 3 is requested. With 17
                    // rows, the last page was short and nothing more is asked for.
                    if (!isLoading && hasMore && mAdapter.getItemCount() % 10 == 0) {
                        isLoading = true;
                        isRefresh = false;
                        // The page number goes up before the request is sent, and error takes it
                        // back down if the request fails.
                        nowPage += 1;
                        mView.showProgressBar();
                        if(type==0){
                            mInteraction.findCashList(String.valueOf(mLoginData.id),nowPage,WalletLvPresentImpl.this);
                        }else if(type==1){
                            mInteraction.findCashRebateList(String.valueOf(mLoginData.id),nowPage,WalletLvPresentImpl.this);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        if(type==0){
            mInteraction.findCashList(String.valueOf(mLoginData.id),nowPage,this);
        }else if(type==1){
            mInteraction.findCashRebateList(String.valueOf(mLoginData.id),nowPage,this);
        }
    }
}
