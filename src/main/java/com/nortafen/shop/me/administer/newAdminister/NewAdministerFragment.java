/*
 * Inflates fragment_new_administer, binds its clicks through Butter Knife and opens one screen for
 * each tapped entry with startAct. The Unbinder from onCreateView is released in onDestroyView, so
 * the click bindings last only as long as the view.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.advertising.ApplyShop.ApplyShopActivity;

/**
 * "新建活动" tab of the shop's activity management: entries that open the screens creating a
 * promotion, a full-reduction, a gift or a discount, and the 诚信商家 application.
 */
public class NewAdministerFragment extends CommonFragment {

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_administer, container, false);
        // The Unbinder is kept for onDestroyView, which detaches the listeners set here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_administer, R.id.ll_chengxin, R.id.ll_manjian, R.id.ll_mansong, R.id.ll_zhekou})
    public void onViewClicked(View view) {
        // The cases match the five ids in the @OnClick list; any other id matches no case and
        // nothing opens.
        switch (view.getId()) {
            case R.id.tv_administer:
                startAct(getFragment(), NewAdministerActivity.class);
                break;
            case R.id.ll_chengxin:
                // No extra: the general shop's application.
                startAct(getFragment(), ApplyShopActivity.class);
                break;
            case R.id.ll_manjian:
                startAct(getFragment(), NewMinusActivity.class);
                break;
            case R.id.ll_mansong:
                startAct(getFragment(), NewSendActivity.class);
                break;
            case R.id.ll_zhekou:
                // DisCountActivity is started with no extra and loads the categories of the
                // logged-in shop.
                startAct(getFragment(), DisCountActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the listeners of the destroyed view. A second unbind would throw, so
        // this must run once per onCreateView.
        unbinder.unbind();
    }
}
