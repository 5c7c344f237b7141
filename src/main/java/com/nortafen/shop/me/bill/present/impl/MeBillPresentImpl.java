/*
 * Drives the bill list screen: loads pages of bills for the logged-in business, fills the adapter
 * and updates the totals on the view. Every load goes through one of two interaction calls chosen
 * by loginType, with this object as the listener, and success or error then updates the view.
 * nowPage, isRefresh and isLoading are shared between the scroll listener and those callbacks:
 * isRefresh decides whether a reply replaces or extends the list, and isLoading blocks overlapping
 * page loads.
 */
package com.nortafen.shop.me.bill.present.impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.bill.adapter.MeBillAdapter;
import com.nortafen.shop.me.bill.entity.MeBillData;
import com.nortafen.shop.me.bill.model.MeBillInteraction;
import com.nortafen.shop.me.bill.model.impl.MeBillInteractionImpl;
import com.nortafen.shop.me.bill.present.MeBillPresent;
import com.nortafen.shop.me.bill.view.MeBillView;

public class MeBillPresentImpl implements MeBillPresent, IBaseInteraction.BaseListener<MeBillData> {

    private MeBillAdapter mAdapter;
    private MeBillView mView;
    private MeBillInteraction mInteraction;
    /**
     * Starts as an empty LoginData so loginType and id can be read even when no login is cached.
     */
    private LoginData loginData;
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean isLoading = false;

    public MeBillPresentImpl(MeBillView view) {
        loginData = new LoginData();
        this.mView = view;
        if (AppDiskCache.getLogin() != null) {

            loginData = AppDiskCache.getLogin();
        }
        this.mAdapter = new MeBillAdapter();
        mInteraction = new MeBillInteractionImpl();
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // Coming back after paging reloads page 1 in place of the list.
        nowPage = 1;
        isRefresh = true;
        // loginType 1 uses the APIWrapperNew backend; any other value uses APIWrapper.
        if (loginData.loginType == 1) {
            mInteraction.getMeBillFoodLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        } else {
            mInteraction.getMeBillLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        }
    }

    @Override
    public void success(MeBillData data) {
        // Totals come from allOrderNumber and allMoney; allCount is not read.
        mView.setAllCount("" + data.allOrderNumber);
        mView.setAllMoney(data.allMoney);
        mView.hideProgressBar();
        isLoading = false;
        // A first page replaces the list, and a later page is appended.
        if (isRefresh) {
            mAdapter.setData(data.billList);
        } else {
            mAdapter.addData(data.billList);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        // Only a failed load-more rolls the page back, so the next scroll asks for the same page
        // again: if page 3 fails, nowPage returns to 2 and the next bottom scroll asks for 3.
        if (isLoading && !isRefresh) {
            nowPage--;
        }
        isLoading = false;
        mView.showMsg(msg);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(rv)) {
                    // A new page is requested only when the item count is a multiple of 10: with
                    // 20 items page 3 is asked for, with 17 none. An empty list also passes, since
                    // 0 % 10 is 0.
                    if (!isLoading && mAdapter.getItemCount() % 10 == 0){
                        // Flags are set before the request so further scroll events are ignored
                        // and the reply is appended.
                        isLoading = true;
                        isRefresh = false;
                        nowPage++;
                        mView.showProgressBar();
                        if (loginData.loginType == 1) {
                            mInteraction.getMeBillFoodLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), MeBillPresentImpl.this);
                        } else {
                            mInteraction.getMeBillLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), MeBillPresentImpl.this);
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemDetailClickListener(new MeBillAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(MeBillData.BillList billList) {
                mView.startAty(billList);
            }
        });
    }

    @Override
    public void refresh() {
        // refresh and dateOrderSearch both reset to page 1 and reuse the view's current dates;
        // neither sets isLoading.
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        if (loginData.loginType == 1) {
            mInteraction.getMeBillFoodLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        } else {
            mInteraction.getMeBillLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        }
    }

    @Override
    public void dateOrderSearch() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        if (loginData.loginType == 1) {
            mInteraction.getMeBillFoodLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        } else {
            mInteraction.getMeBillLv(String.valueOf(loginData.id), nowPage, mView.getStartTime(), mView.getEndTime(), this);
        }
    }
}
