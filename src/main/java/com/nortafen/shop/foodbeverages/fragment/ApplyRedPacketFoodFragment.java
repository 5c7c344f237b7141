/*
 * A fragment that shows the logged-in merchant's red-packet ad slot, fetched from the server, and
 * offers two buttons: one opens the payment screen and the other opens a customer-service chat.
 * onCreateView builds the view once through initView, which binds the widgets, sets fixed texts,
 * loads the cached login and starts queryRedPacketDetails; later calls return the same view. The
 * query callbacks write isPay, id and status and set the visible widgets. onViewClicked later
 * reads those three fields to fill a PayInfoData. setUserVisibleHint runs the query again so the
 * state stays current.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 美食饮品-申请红包广告位
 */

public class ApplyRedPacketFoodFragment extends CommonFragment {
    /**
     * Cached root view that survives repeated onCreateView calls; it is non-null exactly when
     * initView has already run.
     */
    private View view;
    /**
     * Starts as an empty LoginData so queryRedPacketDetails can read its id without a null check;
     * initView replaces it only when the disk cache holds a login.
     */
    private LoginData loginData = new LoginData();
    /**
     * Chooses the branch in onViewClicked: true sends type "104" with an empty id, false sends
     * type "1044" with the slot id.
     */
    private boolean isPay = true;
    /**
     * Slot id from the last result whose judge was true; onViewClicked forwards it only when isPay
     * is false.
     */
    private String id = "";
    /**
     * The pass value of the existing slot, or "1" when there is no slot or the request fails; it
     * is forwarded unchanged as PayInfoData.status.
     */
    private String status = "";

    /**
     * These widget fields stay null until ButterKnife.bind runs in initView, and the generated
     * binding class sets them back to null on unbind.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.Apply_red_packet_image)
    LinearLayout ApplyRedPacketImage;
    @BindView(R.id.Apply_red_packet_iv)
    ImageView ApplyRedPacketIv;
    @BindView(R.id.Apply_red_packet_state)
    TextView ApplyRedPacketState;
    @BindView(R.id.Apply_red_packet_iv_time)
    TextView ApplyRedPacketIvTime;
    @BindView(R.id.Apply_red_packet_tv_tip)
    TextView ApplyRedPacketTvTip;
    @BindView(R.id.Apply_red_packet_iv_all)
    RelativeLayout ApplyRedPacketIvAll;
    @BindView(R.id.btn_Apply_red_packet_push)
    Button btnApplyRedPacketPush;
    @BindView(R.id.btn_Apply_red_packet_phone)
    Button btnApplyRedPacketPhone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates; every later call reuses the cached view, so widget state and
        // fields survive the fragment's view being recreated.
        if (view == null) {
            initView(inflater);
        } else {
            // A view can have only one parent, so it is detached from its old container before
            // being returned; otherwise adding it again would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_apply_red_packt, null);
        // Binding must come before the setText calls below, because the widget fields are null
        // until then.
        ButterKnife.bind(this, view);
        tv1.setText("红包广告位申请");
        tv2.setText("须知：申请红包广告位需缴纳相应的推广费用");
        btnApplyRedPacketPush.setText("申请红包广告位");

        // When no login is cached, loginData keeps its default values and the query is sent with
        // that default id.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // The query runs after loginData is set so that bussId carries the cached merchant id.
        queryRedPacketDetails();
    }

    /**
     * Loads this merchant's red-packet slot and switches the layout between the existing-slot view
     * (judge true) and the empty apply view. Each result and each error first makes isPay true and
     * shows the push button; states 1 and 2 hide it.
     */
    private void queryRedPacketDetails() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("bussId", String.valueOf(loginData.id));//商户ID
        parameters.put("linkType", "1");

        APIWrapperNew.getInstance().queryBussCarouselDetails(parameters).compose(HttpSubscriber.applySchedulers(getActivity())).
                subscribe(new HttpSubscriber<>(
                        new HttpSuccessListener<QueryPaymentTypeData>() {
                            @Override
                            public void success(QueryPaymentTypeData data) {
                                isPay = true;
                                btnApplyRedPacketPush.setVisibility(View.VISIBLE);
                                // judge false means no slot exists, and the else branch shows the
                                // empty apply layout instead.
                                if (data.judge) {
                                    id = data.id;
                                    status = data.pass;
                                    ApplyRedPacketImage.setVisibility(View.GONE);
                                    ApplyRedPacketIvAll.setVisibility(View.VISIBLE);

                                    // A non-empty picPath loads a resized remote image and falls
                                    // back to the banner image on failure; a null or empty picPath
                                    // shows the none placeholder.
                                    if (data.picPath != null && !data.picPath.equals("")) {
                                        Glide.with(getActivity()).load("http://oss.example/" + data.picPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(ApplyRedPacketIv);
                                    } else {
                                        Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyRedPacketIv);
                                    }

                                    // pass is read only when judge is true. Values other than 1,
                                    // 2, 4 and 5 change neither the state label nor the button,
                                    // which stays visible from the start of the callback.
                                    if (data.pass.equals("1")) {//审核中
                                        ApplyRedPacketState.setText("审核中");
                                        ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                        ApplyRedPacketIvTime.setVisibility(View.GONE);

                                        btnApplyRedPacketPush.setVisibility(View.GONE);
                                    } else if (data.pass.equals("2")) {//展示中
                                        ApplyRedPacketState.setText("展示中");
                                        ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                        if (data.endTime != null) {
                                            // Drops the last 8 characters, so a 19-character
                                            // endTime keeps its first 11. An endTime shorter than
                                            // 8 characters makes substring throw.
                                            String timeStr = data.endTime.substring(0, data.endTime.length() - 8);
                                            ApplyRedPacketIvTime.setVisibility(View.VISIBLE);
                                            ApplyRedPacketIvTime.setText("至" + timeStr);
                                            btnApplyRedPacketPush.setVisibility(View.GONE);
                                        }
                                        // Hides the button again so that state 2 hides it even
                                        // when endTime is null.
                                        btnApplyRedPacketPush.setVisibility(View.GONE);
                                        ApplyRedPacketTvTip.setVisibility(View.GONE);
                                    } else if (data.pass.equals("4")) {//待支付
                                        // This is the only place isPay becomes false; each query
                                        // result sets it back to true first.
                                        isPay = false;
                                        ApplyRedPacketTvTip.setVisibility(View.GONE);
                                        ApplyRedPacketState.setText("待支付");
                                        ApplyRedPacketIvTime.setVisibility(View.GONE);
                                        ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                        // Only the label changes here; the button is still visible
                                        // from the start of the callback, and isPay is now false,
                                        // so a click takes the existing-slot branch.
                                        btnApplyRedPacketPush.setText("充值");

                                    } else if (data.pass.equals("5")) {//已过期
                                        ApplyRedPacketTvTip.setVisibility(View.GONE);
                                        ApplyRedPacketState.setText("已过期");
                                        ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                        if (data.endTime != null) {
                                            String timeStr = data.endTime.substring(0, data.endTime.length() - 8);
                                            ApplyRedPacketIvTime.setVisibility(View.VISIBLE);
                                            ApplyRedPacketIvTime.setText("至" + timeStr);
                                            // The label changes only when endTime is present.
                                            // isPay stays true in state 5, so a click sends type
                                            // "104" with status "5".
                                            btnApplyRedPacketPush.setText("充值");
                                        }
                                        ApplyRedPacketTvTip.setVisibility(View.GONE);
                                    }
                                } else {
                                    ApplyRedPacketTvTip.setVisibility(View.GONE);

                                    // With no slot, status is forced to "1" so the apply path
                                    // always sends the same status.
                                    status = "1";
                                    btnApplyRedPacketPush.setText("广告位申请");
                                    btnApplyRedPacketPush.setVisibility(View.VISIBLE);
                                    ApplyRedPacketImage.setVisibility(View.VISIBLE);
                                    ApplyRedPacketIvAll.setVisibility(View.GONE);
                                }
                            }
                        },
                        new HttpErrorListener() {
                            @Override
                            public void error(Throwable e) {
                                // The error branch shows the same layout as the no-slot branch, so
                                // a failed request still lets the user apply.
                                status = "1";
                                isPay = true;
                                ApplyRedPacketTvTip.setVisibility(View.GONE);
                                btnApplyRedPacketPush.setText("广告位申请");
                                btnApplyRedPacketPush.setVisibility(View.VISIBLE);
                                ApplyRedPacketImage.setVisibility(View.VISIBLE);
                                ApplyRedPacketIvAll.setVisibility(View.GONE);
                            }
                        }));
    }

    @OnClick({R.id.btn_Apply_red_packet_push, R.id.btn_Apply_red_packet_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_red_packet_push://申请红包广告位
                // Both branches open the same activity; only type and id differ, and status is the
                // value stored by the last query callback.
                if (isPay) {
                    PayInfoData data = new PayInfoData();
                    data.type = "104";//广告位类别
                    data.id = "";
                    data.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, data);
                } else {
                    PayInfoData data = new PayInfoData();
                    data.type = "1044";//广告位类别
                    data.id = id;
                    data.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, data);
                }
                break;
            case R.id.btn_Apply_red_packet_phone://联系平台
                // Builds the chat info with a fixed nickname and opens a RongIM customer-service
                // chat with the robot id from APIConstants and a fixed title.
                CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                CSCustomServiceInfo csInfo = csBuilder.nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This refreshes every time the page becomes visible to the user once its views exist.
        // initView also queries, so the first display can send two requests.
        if (isVisibleToUser && view != null) {
            queryRedPacketDetails();
        }
    }
}
