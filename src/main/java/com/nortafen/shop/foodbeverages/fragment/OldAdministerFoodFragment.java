/*
 * Shows the current shop's food promotions filtered by state, chosen with three radio buttons. The
 * radio group's listener stores the chosen state code in type and asks the interaction object for
 * matching promotions. onStart repeats the query with the stored code, so coming back to the
 * screen refetches the last chosen tab. Results return through success and error, which switch
 * between the list and an empty placeholder or show a message. initView must run before onStart,
 * because it creates the interaction and adapter that onStart and the callbacks use.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.adapter.OldFoodAdministerAdapter;
import com.nortafen.shop.foodbeverages.model.OldFoodAdministerData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.oldAdminister.model.OldAdministerInteraction;
import com.nortafen.shop.me.administer.oldAdminister.model.impl.OldAdministerInteractionImpl;

import java.util.List;

public class OldAdministerFoodFragment extends CommonFragment implements IBaseInteraction.BaseListener<List<OldFoodAdministerData>> {

    @BindView(R.id.old_administer_tv_wait)
    RadioButton oldAdministerTvWait;
    @BindView(R.id.old_administer_tv_start)
    RadioButton oldAdministerTvStart;
    @BindView(R.id.old_administer_tv_end)
    RadioButton oldAdministerTvEnd;
    @BindView(R.id.old_administer_radio)
    RadioGroup oldAdministerRadio;
    @BindView(R.id.old_administer_lv)
    ListView oldAdministerLv;

    @BindView(R.id.old_administer_lin)
    LinearLayout linearLayout;
    /**
     * Replaced in initView by the cached login when one exists; otherwise queries send the id of a
     * fresh LoginData.
     */
    private LoginData loginData = new LoginData();
    /**
     * Inflated once and kept across onCreateView calls, so the bound views, adapter and listener
     * survive view recreation.
     */
    private View view;
    private OldFoodAdministerAdapter mAdapter;
    private OldAdministerInteraction mInteraction;
    private String type = "0"; // 0 待审核   1 进行中   2 已结束
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still be attached to the previous container. Android allows a view
        // only one parent, so it is detached before it is returned for re-adding.
        if (view == null) {
            initView(inflater);
        }else{
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // Inflated with no parent so the fragment manager can attach it. Binding must follow
        // inflation because the ButterKnife fields are looked up in this view.
        view=inflater.inflate(R.layout.fragment_old_administer,null);
        ButterKnife.bind(this,view);
        mInteraction = new OldAdministerInteractionImpl();
        mAdapter = new OldFoodAdministerAdapter(getCurrentActivity(), R.layout.item_old_administer_layout);
        oldAdministerLv.setAdapter(mAdapter);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        oldAdministerRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case maps the checked button to its state code and fetches that state; for
                // example, checking the end button sets type to 2. Any other id leaves type and
                // the list unchanged.
                switch (checkedId) {
                    case R.id.old_administer_tv_wait:
                        oldAdministerTvWait.setChecked(true);
                        type = "0";
                        refresh(type);
                        break;
                    case R.id.old_administer_tv_start:
                        oldAdministerTvStart.setChecked(true);
                        type = "1";
                        refresh(type);
                        break;
                    case R.id.old_administer_tv_end:
                        oldAdministerTvEnd.setChecked(true);
                        type = "2";
                        refresh(type);
                        break;
                }
            }
        });
    }

    /**
     * The parameter shadows the field. The result arrives later in this fragment's success or
     * error.
     */
    private void refresh(String type) {
        mInteraction.findFoodsPromotionByState(type, String.valueOf(loginData.id), getCurrentActivity(), this);
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public String getType() {
        return type;
    }

    /**
     * Takes a View visibility constant, such as View.GONE, for the empty placeholder layout.
     */
    public void noAdminister(int code) {
        linearLayout.setVisibility(code);
    }
    public void seyListView(int code){
        oldAdministerLv.setVisibility(code);
    }
    public void showMsg(String msg){
        showMessage(msg);
    }

    /**
     * Runs on every start, so the list is refetched for the last selected state whenever the
     * fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mInteraction.findFoodsPromotionByState(getType(), String.valueOf(loginData.id), getCurrentActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty list shows the placeholder and hides the list, but the adapter keeps its previous
     * rows.
     */
    @Override
    public void success(List<OldFoodAdministerData> data) {
        if (data.size() > 0) {
            noAdminister(View.GONE);
            seyListView(View.VISIBLE);
            mAdapter.setData(data);
        } else {
            noAdminister(View.VISIBLE);
            seyListView(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        showMsg(msg);
    }
}
