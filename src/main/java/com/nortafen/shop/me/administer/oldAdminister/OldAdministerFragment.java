/*
 * Shows a list split into three tabs by a RadioGroup and leaves the loading to a presenter.
 * onCreateView inflates the layout once and caches it, and initView binds the views through
 * ButterKnife. initView then creates the presenter with this fragment as its view and hands it the
 * ListView. Checking a tab stores its code, "0", "1" or "2", in type and asks the presenter to
 * refresh with that code, while getType reports the same value. The OldAdministerView callbacks
 * forward messages to showMessage and set the visibility of the LinearLayout and the list.
 */
package com.nortafen.shop.me.administer.oldAdminister;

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

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.me.administer.oldAdminister.present.OldAdministerPresent;
import com.nortafen.shop.me.administer.oldAdminister.present.impl.OldAdministerPresentImpl;
import com.nortafen.shop.me.administer.oldAdminister.view.OldAdministerView;

public class OldAdministerFragment extends CommonFragment implements OldAdministerView {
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
    private OldAdministerPresent mPresent;
    private View view;
    /**
     * Current tab code; it starts at "0", the same code the wait button sets.
     */
    private String type = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached across calls, so a later call first detaches it from its old parent,
        // because Android will not add a view that already has a parent.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        // Inflated without a parent; the fragment framework attaches the view that onCreateView
        // returns.
        view = inflater.inflate(R.layout.fragment_old_administer, null);
        ButterKnife.bind(this, view);
        //绑定mPresent
        mPresent = new OldAdministerPresentImpl(this);
        // The presenter exists before the listener below is registered, so every tab change finds
        // a non-null mPresent to refresh.
        mPresent.attachListView(oldAdministerLv);
        oldAdministerRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case checks its button, records its tab code and refreshes; for example,
                // choosing the end tab sets type to "2" and calls refresh("2"), while an id
                // outside the three buttons changes nothing.
                switch (checkedId) {
                    case R.id.old_administer_tv_wait:  //待生效
                        oldAdministerTvWait.setChecked(true);
                        type = "0";
                        mPresent.refresh(type);
                        break;
                    case R.id.old_administer_tv_start:  //已生效
                        oldAdministerTvStart.setChecked(true);
                        type = "1";
                        mPresent.refresh(type);
                        break;
                    case R.id.old_administer_tv_end:   //已结束
                        oldAdministerTvEnd.setChecked(true);
                        type = "2";
                        mPresent.refresh(type);
                        break;
                }
            }
        });

    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void noAdminister(int isShow) {
        // isShow goes straight to setVisibility, so callers must pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        linearLayout.setVisibility(isShow);
    }

    @Override
    public void seyListView(int isShow) {
        // Same contract as noAdminister, applied to the ListView.
        oldAdministerLv.setVisibility(isShow);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mPresent is assigned in onCreateView, which runs before onStart, so it is non-null here.
        mPresent.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
