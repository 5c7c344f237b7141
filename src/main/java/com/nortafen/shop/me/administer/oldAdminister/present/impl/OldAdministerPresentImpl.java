/*
 * Drives the promotion list screen. The constructor creates the interaction, builds an adapter for
 * the view's activity and reads the cached login. onStart and refresh both query promotions for
 * the merchant id from that login. The class is its own result listener: success toggles the empty
 * placeholder and the list and fills the adapter, and error shows the message. attachListView must
 * be called before loaded rows can appear on screen.
 */
package com.nortafen.shop.me.administer.oldAdminister.present.impl;

import android.view.View;
import android.widget.ListView;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.oldAdminister.adapter.OldAdministerAdapter;
import com.nortafen.shop.me.administer.oldAdminister.entity.OldAdministerData;
import com.nortafen.shop.me.administer.oldAdminister.model.OldAdministerInteraction;
import com.nortafen.shop.me.administer.oldAdminister.model.impl.OldAdministerInteractionImpl;
import com.nortafen.shop.me.administer.oldAdminister.present.OldAdministerPresent;
import com.nortafen.shop.me.administer.oldAdminister.view.OldAdministerView;

import java.util.List;

public class OldAdministerPresentImpl implements OldAdministerPresent, IBaseInteraction.BaseListener<List<OldAdministerData>> {

    private OldAdministerAdapter mAdapter;
    private OldAdministerInteraction mInteraction;
    private OldAdministerView mView;
    /**
     * Defaults to an empty LoginData so loginData.id can always be read; the merchant id then
     * comes from that default when no login is cached.
     */
    private LoginData loginData = new LoginData();

    public OldAdministerPresentImpl(OldAdministerView mView) {
        this.mView = mView;
        mInteraction = new OldAdministerInteractionImpl();
        mAdapter = new OldAdministerAdapter(this.mView.getCurrentActivity(), R.layout.item_old_administer_layout);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {
        // On first start the view's type is sent as the state filter.
        mInteraction.findPromotionByState(mView.getType(), String.valueOf(loginData.id), mView.getCurrentActivity(), this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachListView(ListView mListView) {
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void refresh(String id) {
        // The argument is sent as the state, not as a record id, so refresh("x") queries the same
        // merchant with state x.
        mInteraction.findPromotionByState(id, String.valueOf(loginData.id), mView.getCurrentActivity(), this);
    }

    @Override
    public void success(List<OldAdministerData> data) {
        // data must be non-null. An empty list shows the placeholder and hides the list but leaves
        // the adapter's contents as they were.
        if (data.size() > 0) {
            mView.noAdminister(View.GONE);
            mView.seyListView(View.VISIBLE);
            mAdapter.setData(data);
        } else {
            mView.noAdminister(View.VISIBLE);
            mView.seyListView(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }
}
