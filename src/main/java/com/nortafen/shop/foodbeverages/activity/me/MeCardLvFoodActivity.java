/*
 * Lists the logged-in business's bank cards and lets the user add or unbind one. The list is
 * fetched again on every onStart, so cards added in AddCardActivity appear on return. An empty
 * result hides the list layout and shows the empty-state layout instead. When started with a
 * non-empty extra, tapping a card posts it on EventBus and closes the screen, acting as a picker.
 * A delete click unbinds the card by its id and then fetches the list again.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.adapter.MeCardLvAdapter;
import com.nortafen.shop.me.card.entity.MeCardLvData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡列表
 */
public class MeCardLvFoodActivity extends CommonActivity implements MeCardLvAdapter.onItemClickListener {

    @BindView(R.id.me_card_rv)
    RecyclerView rvList;
    @BindView(R.id.me_card_lv_yes)
    RelativeLayout rlYes;
    @BindView(R.id.me_card_lv_no)
    LinearLayout llNo;
    private MeCardLvAdapter mAdapter;
    /**
     * Starts as an empty LoginData and is replaced by the cached login, so mLoginData.id can
     * always be read when building requests.
     */
    private LoginData mLoginData = new LoginData();

    /**
     * Non-empty only when an intent extra was supplied; that switches item taps into
     * select-and-return mode.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_card_lv);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart rather than once in onCreate, so the list reflects cards added or
        // removed on other screens.
        initData();
    }

    private void initData() {

        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));

        APIWrapperNew.getInstance().getMeCardLv(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<MeCardLvData>>() {
                    @Override
                    public void success(List<MeCardLvData> t) {
                        // Exactly one of the list layout and the empty-state layout is visible
                        // after each response.
                        if(t.size()>0){
                            mAdapter.setData(t);
                            setYes(View.VISIBLE);
                            setNO(View.GONE);
                        }else{
                            setYes(View.GONE);
                            setNO(View.VISIBLE);
                        }
                    }
                }));
    }

    private void initView() {
        if (getIntentData() != null) {
            // The intent extra is cast to String and kept as the picker-mode flag.
            flag = (String) getIntentData();
        }

        mAdapter = new MeCardLvAdapter();
        mAdapter.setOnItemClickListener(this);
        rvList.setAdapter(mAdapter);

    }


    @OnClick({R.id.me_card_lv_add, R.id.me_card_lv_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_card_lv_add:
                // Both add buttons open AddCardActivity with the same argument, 1.
                startAct(this, AddCardActivity.class, 1);
                break;
            case R.id.me_card_lv_btn_add:
                startAct(this, AddCardActivity.class, 1);
                break;
        }
    }

    public void setYes(int visi) {
        rlYes.setVisibility(visi);
    }

    public void setNO(int visi) {
        llNo.setVisibility(visi);
    }

    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void OnClick(String type, MeCardLvData data) {
        // A row tap does something only in picker mode: it posts the card with the
        // ME_ADDRESS_SELECT ordinal as the event code, then finishes.
        if(type == MeCardLvAdapter.LL_CLICK){
            if(!TextUtils.isEmpty(flag)){
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.ME_ADDRESS_SELECT.ordinal(),
                        data));
                finish();
            }
        }else if(type == MeCardLvAdapter.DELETE){
            // Delete clicks pass the card's id to the unbind request.
            unBundling(data.id);
        }
    }

    /**
     * 解绑银行卡
     */
    private void unBundling(String id){
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("bankId",id);
        APIWrapperNew.getInstance().unBundling(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData t) {
                        if(t.status.equals("success")){
                            showMsg("解绑成功");
                            mAdapter.notifyDataSetChanged();
                            // Fetching again removes the unbound card from the list, and switches
                            // to the empty-state layout if no cards remain.
                            initData();
                        }else{
                            showMsg("解绑失败");
                        }

                    }
                }));
    }

    public Activity getCurrentActivity() {
        return this;
    }
}
