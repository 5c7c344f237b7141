/*
 * Shows food-business management entries that open activities, and keeps red packet data for the
 * current business. Each onResume reads the cached login again and starts two requests: one for
 * the business's red packet record and one for the red packet time options with "7". Their replies
 * land in hotRedRedirect and datas. mInteraction must exist before these requests, which
 * onActivityCreated ensures because it runs before onResume. Two popups use this data: one calls
 * openRedPacket, and the other lists the time options and passes the chosen one on.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.NewFoodAdministerActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodsMinusActivity;
import com.nortafen.shop.foodbeverages.activity.me.PublishedRecommentActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.model.CommentPrice;
import com.nortafen.shop.me.advertising.ApplyShop.ApplyShopActivity;
import com.nortafen.shop.me.fragment.model.MeFragmentInteraction;
import com.nortafen.shop.me.fragment.model.impl.MeFragmentInteractionImpl;
import com.nortafen.shop.me.redPacket.PayRedpacketApplyActivity;
import com.nortafen.shop.me.redPacket.SelectRedpacketGoodsActivity;
import com.nortafen.shop.me.redPacket.adapter.RedPacketTimeAdapter;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAdministerFoodFragment extends CommonFragment {


    /**
     * Holds the binding from the latest onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    private View view;
    /**
     * The popup most recently built by showPop or showPopNew; its buttons dismiss it through this
     * field.
     */
    private CommonPopupWindow popupWindow;
    private List<CommentPrice> priceData;
    private LoginData mLoginData;
    private HotRedRedirect allCountryData;
    /**
     * Time options from the last successful request; null until the first reply arrives.
     */
    private List<RedPacketTime> datas;
    private MeFragmentInteraction mInteraction;
    private HotRedRedirect hotRedRedirect;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // Binding runs on every creation because onDestroyView unbinds, and unbinding clears the
        // click listeners; binding again restores them on the reused view.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // getRedpacketStatus reads mLoginData, so the login is refreshed before it is called.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        getRedpacketStatus();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, and onActivityCreated precedes onResume, so getRedpacketStatus finds it
        // set.
        mInteraction = new MeFragmentInteractionImpl();

    }

    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_new_administer_food, null);
        ButterKnife.bind(this, view);
    }

    /**
     * Stores the red packet record or shows the error text; on success it overwrites the same
     * field that getRedPacketState sets.
     */
    private IBaseInteraction.BaseListener<HotRedRedirect> redpacketStateListener = new IBaseInteraction
            .BaseListener<HotRedRedirect>() {

        @Override
        public void success(HotRedRedirect hotRedRedirect) {
            NewAdministerFoodFragment.this.hotRedRedirect = hotRedRedirect;
        }

        @Override
        public void error(String msg) {
            showMsg(msg);
        }
    };

    /**
     * Receives the time options requested with "7" in getRedpacketStatus; showPopNew lists them.
     */
    private IBaseInteraction.BaseListener<List<RedPacketTime>> redpacketTimeListener = new IBaseInteraction
            .BaseListener<List<RedPacketTime>>() {
        @Override
        public void success(List<RedPacketTime> redPacketTimes) {
            NewAdministerFoodFragment.this.datas = redPacketTimes;
        }

        @Override
        public void error(String msg) {
            showMsg(msg);
        }
    };

    /**
     * One handler serves all six entries and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_administer, R.id.ll_chengxin, R.id.ll_baokuan, R.id.ll_manjian, R.id.ll_zhekou, R.id.ll_youxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_administer:
                startAct(getFragment(), NewFoodAdministerActivity.class);
                break;
            case R.id.ll_chengxin:
                // Opens the shop application screen with 1 as its argument.
                startAct(getFragment(), ApplyShopActivity.class, 1);
                break;
            case R.id.ll_baokuan:
                // This entry opens nothing and only shows a message saying the feature is not
                // available yet.
                showMsg("本功能暂未开放,请耐心等候");
                break;
            case R.id.ll_manjian:
                startAct(getFragment(), FoodsMinusActivity.class);
                break;
            case R.id.ll_zhekou:
                startAct(getFragment(), FoodDisCountActivity.class);
                break;
            case R.id.ll_youxuan:
                startAct(getFragment(), PublishedRecommentActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the click listeners set during binding; the next onCreateView binds again.
        unbinder.unbind();
    }

    private void openRedPacket() {
        // Without a cached login, no request is sent.
        if (mLoginData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("bussId", "" + mLoginData.id);

            APIWrapperNew.getInstance().firstOpenHotRedirect(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<HotRedRedirect>(new HttpSuccessListener<HotRedRedirect>() {
                        @Override
                        public void success(HotRedRedirect hotRedRedirect) {
                            // rs_code "1" means opening succeeded, so the user gets a confirmation
                            // and moves on to choosing goods; any other code shows the server's
                            // rs_msg. rs_code must be non-null for this comparison.
                            if (hotRedRedirect.rs_code.equals("1")) {
                                showMsg("开通成功");
                                startAct(getFragment(), SelectRedpacketGoodsActivity.class);
                            } else {
                                showMsg(hotRedRedirect.rs_msg);
                            }
                        }
                    }));
        }
    }

    private void getRedpacketStatus() {
        // These are two independent requests; their replies may arrive in either order and fill
        // different fields.
        getRedPacketState();
        mInteraction.getRedPacketTime("7", getActivity(), redpacketTimeListener);
    }

    private void getRedPacketState() {
        // With no login no request is sent, and hotRedRedirect keeps its previous value.
        if (mLoginData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        APIWrapperNew.getInstance().queryByBussId(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<HotRedRedirect>(new HttpSuccessListener<HotRedRedirect>() {
                    @Override
                    public void success(HotRedRedirect hotRedRedirect) {
                        NewAdministerFoodFragment.this.hotRedRedirect = hotRedRedirect;
                    }
                }));
    }

    private void showPop() {
        int width = getResources().getDisplayMetrics().widthPixels;
        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.popup_red_packet)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        View close = view.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses through the field, so it closes the popup this builder
                                // just created.
                                popupWindow.dismiss();
                            }
                        });
                        View bukaitong = view.findViewById(R.id.bukaitong);
                        bukaitong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        View kaitong = view.findViewById(R.id.kaitong);
                        kaitong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // openRedPacket only starts the request, so the popup closes
                                // before the reply arrives.
                                openRedPacket();
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void showPopNew() {
        int width = getResources().getDisplayMetrics().widthPixels;
        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.popup_red_packet_new)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycle);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        final RedPacketTimeAdapter adapter = new RedPacketTimeAdapter(getActivity());
                        rv.setAdapter(adapter);
                        // datas is whatever the time request last returned; if that request has
                        // not answered yet, the adapter receives null.
                        adapter.setDatas(datas);
                        View guanbi = view.findViewById(R.id.guanbi);
                        guanbi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        View no_commit = view.findViewById(R.id.no_commit);
                        no_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        View commit = view.findViewById(R.id.commit);
                        commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the option selected in the adapter to the payment
                                // application screen.
                                startAct(getFragment(), PayRedpacketApplyActivity.class, adapter.getSelectData());
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        // Centred over the activity's decor view, so the fragment must be attached to an activity
        // when this runs.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showMsg(String msg) {
        showMessage(msg);
    }
}
