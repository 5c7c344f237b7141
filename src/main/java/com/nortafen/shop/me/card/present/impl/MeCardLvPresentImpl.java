/*
 * Loads the logged-in account's bank cards when onStart runs, feeds them to its own adapter and
 * switches the view between the list and the empty state. Taps from the adapter come back to
 * OnClick. A row tap, when the screen was opened with a non-empty flagNow, posts the card on
 * EventBus and finishes the activity. A delete tap unbinds the card and, on success, reloads the
 * list through the same success callback.
 */
package com.nortafen.shop.me.card.present.impl;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.adapter.MeCardLvAdapter;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.card.model.MeCardLvInteraction;
import com.nortafen.shop.me.card.model.impl.MeCardLvInteractionImpl;
import com.nortafen.shop.me.card.present.MeCardLvPresent;
import com.nortafen.shop.me.card.view.MeCardLvView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @packname: com.nortafen.shop.me.card.present.impl
 * @description: 银行卡列表控制器实现类
 */

public class MeCardLvPresentImpl implements MeCardLvPresent, IBaseInteraction.BaseListener<List<MeCardLvData>>,
        MeCardLvAdapter.onItemClickListener {

    /**
     * Replaced in the constructor by the cached login when one exists; otherwise the default
     * instance's id is what gets sent.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Empty means a row tap does nothing; any other value makes a tap post the card and close the
     * screen.
     */
    private String flagNow = "";//判断页面来自
    private MeCardLvView mView;
    private MeCardLvInteraction mInteraction;
    private MeCardLvAdapter mAdapter;

    public MeCardLvPresentImpl(MeCardLvView mView, String flagNow) {
        this.mView = mView;
        this.flagNow = flagNow;
        mInteraction = new MeCardLvInteractionImpl();
        if (AppDiskCache.getLogin() != null) mLoginData = AppDiskCache.getLogin();
        mAdapter = new MeCardLvAdapter();
        // The adapter reports taps to this presenter, which routes them by flag in OnClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        // This presenter is its own listener, so the result arrives in success or error below.
        mInteraction.getMeCardLv(String.valueOf(mLoginData.id), mView.getCurrentActivity(), this);
    }

    @Override
    public void success(List<MeCardLvData> data) {
        // An empty result leaves the adapter's previous rows in place; only the visibility
        // switches to the empty view.
        if (data.size() > 0) {//当个个数大于零  则传递到页面进行显示
            mAdapter.setData(data);
            mView.setYes(View.VISIBLE);
            mView.setNO(View.GONE);
        } else {//当个个数等于0  则显示无数据页面
            mView.setYes(View.GONE);
            mView.setNO(View.VISIBLE);
        }
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    //点击事件
    @Override
    public void OnClick(String flag, MeCardLvData data) {
        // Flags are compared by reference, so only the adapter's own DELETE and LL_CLICK constants
        // match.
        if (flag == MeCardLvAdapter.LL_CLICK) {//点击整个item事件
            if (!TextUtils.isEmpty(flagNow)) {
                //发送选中的银行卡  然后finish当前页面
                EventBus.getDefault().post(new BaseEventData<MeCardLvData>(InteractionFlag.Event.ME_ADDRESS_SELECT.ordinal(), data));
                mView.getCurrentActivity().finish();
            }
        } else if (flag == MeCardLvAdapter.DELETE) {//解绑银行卡事件
            // Sends the login id and the card's id; the result lands in unBundlingListener.
            mInteraction.unBundling(String.valueOf(mLoginData.id), data.id, mView.getCurrentActivity(), unBundlingListener);
        }
    }

    //解绑结果数据
    private IBaseInteraction.BaseListener<Boolean> unBundlingListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("解绑成功");
                // Redraws the current rows at once; the reload that follows replaces them through
                // success.
                mAdapter.notifyDataSetChanged();
                mInteraction.getMeCardLv(String.valueOf(mLoginData.id), mView.getCurrentActivity(), MeCardLvPresentImpl.this);
            } else {
                mView.showMsg("解绑失败");
            }
        }

        // Failures reported to this listener show no message.
        @Override
        public void error(String msg) {

        }
    };
}
