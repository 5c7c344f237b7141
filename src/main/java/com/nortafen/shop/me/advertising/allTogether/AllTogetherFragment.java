/*
 * Shows the signed-in merchant's ad-slot application and lets them apply, pay or contact support.
 * The view is inflated once and cached in a field; initView binds it, loads the login from the
 * disk cache and runs the status query, which setUserVisibleHint repeats. queryBusCarouselDetails
 * asks the server for the merchant's record. From its judge flag and pass code it switches between
 * an apply panel and a status panel, and stores id, status and isPay. onViewClicked reads those
 * three fields to choose which payment request it hands to AdvertisingPayActivity, so a click sees
 * whatever the last finished query left behind.
 */
package com.nortafen.shop.me.advertising.allTogether;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.nortafen.shop.common.APIWrapper;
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

public class AllTogetherFragment extends CommonFragment {

    /**
     * Views bound by ButterKnife in initView; they stay null until then, and the generated binding
     * sets them back to null on unbind.
     */
    @BindView(R.id.Apply_generalize_image)
    LinearLayout ApplyGeneralizeImage;
    @BindView(R.id.btn_Apply_generalize_push)
    Button btnApplyGeneralizePush;
    @BindView(R.id.Apply_generalize_iv)
    ImageView ApplyGeneralizeIv;
    @BindView(R.id.Apply_generalize_state)
    TextView ApplyGeneralizeState;
    @BindView(R.id.Apply_generalize_iv_time)
    TextView ApplyGeneralizeIvTime;
    @BindView(R.id.Apply_generalize_iv_all)
    RelativeLayout ApplyGeneralizeIvAll;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.Apply_generalize_tv_tip)
    TextView Apply_generalize_tv_tip;

    private static final String TAG = "AllTogetherFragment";

    private View view;
    /**
     * Starts as an empty object so queryBusCarouselDetails can still read an id when no login is
     * cached.
     */
    private LoginData loginData = new LoginData();
    /**
     * Decides the click path in onViewClicked: true sends the new-application request, false sends
     * the one carrying the stored id.
     */
    private boolean isPay = true;
    private String id = "";//广告id
    private String status = "";//广告状态 1 申请中 5 已过期 2 展示中  4待支付

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so inflation and binding run only once per
        // fragment instance and later calls reuse it.
        if (view == null) {
            initView(inflater);
        } else {
            // A reused view may still be attached to the container it was given last time. A view
            // can have only one parent, so it is detached before the framework adds it again,
            // which would otherwise throw.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }


    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflating with a null root ignores the layout params of the root element, which the
        // SuppressLint above covers; the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_all_together, null);
        ButterKnife.bind(this, view);
        tv1.setText("广告位申请");
        tv2.setText("须知：申请广告位需缴纳相应的推广费用");
        btnApplyGeneralizePush.setText("申请广告位");

        // Reads the cache twice; when nothing is cached, the empty LoginData from the field
        // remains and its id is sent as it is.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // The first query runs here because setUserVisibleHint skips it while view is still null.
        queryBusCarouselDetails();


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: >>>>>>>>>>>>>>>>>>首页轮播>>>>>>>>>>>>>>>>>>>onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: >>>>>>>>>>>>>>>>>>首页轮播>>>>>>>>>>>>>>>>>>>onPause ");
    }

    /**
     * The query repeats every time the fragment becomes visible, so the status shown follows
     * changes made elsewhere, such as after paying. It waits until the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            queryBusCarouselDetails();
            Log.d(TAG, "setUserVisibleHint: >>>>>>>>>>>>>>>首页轮播>>>>>>>>>可视");

        }
    }


    /**
     * Requests the merchant's ad record with type 5 and redraws the panel from the answer. Both
     * callbacks write the shared fields id, status and isPay that the click handler reads.
     */
    private void queryBusCarouselDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(loginData.id));
        map.put("type", "5");
        APIWrapper.getInstance().queryBusCarouselDetails(map)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData queryPaymentTypeData) {
                        // Resets the payment mode and the button before branching, so a previous
                        // status-4 result does not carry over into this one.
                        isPay = true;
                        btnApplyGeneralizePush.setVisibility(View.VISIBLE);

                        // judge true means a record exists. Its id and pass code are saved for the
                        // click handler, and the status panel replaces the apply panel.
                        if (queryPaymentTypeData.judge) {
                            id = queryPaymentTypeData.id;
                            status = queryPaymentTypeData.pass;

                            ApplyGeneralizeImage.setVisibility(View.GONE);
                            ApplyGeneralizeIvAll.setVisibility(View.VISIBLE);
                            // A null or empty picPath shows the local placeholder. Otherwise the
                            // path is appended to the image host with a resize-to-600 query, and a
                            // failed load falls back to the banner image.
                            if (queryPaymentTypeData.picPath != null) {
                                if (queryPaymentTypeData.picPath.equals("")) {
                                    Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyGeneralizeIv);
                                } else {
                                    Glide.with(getActivity()).load("http://oss.images.example/" + queryPaymentTypeData.picPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(ApplyGeneralizeIv);
                                }
                            } else {
                                Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyGeneralizeIv);
                            }

                            // Only pass codes 1, 2, 4 and 5 change the status text; for any other
                            // code the panel shows but keeps whatever text and colour it had
                            // before.
                            if (queryPaymentTypeData.pass.equals("1")) {
                                ApplyGeneralizeState.setText("审核中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                // While under review the apply button is hidden and the tip is
                                // shown instead.
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.VISIBLE);

                            } else if (queryPaymentTypeData.pass.equals("2")) {
                                ApplyGeneralizeState.setText("展示中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                // The button is hidden only when an end time is present; without
                                // one it stays visible from the reset above.
                                if (queryPaymentTypeData.endTime != null) {
                                    String endtime = queryPaymentTypeData.endTime;
                                    // Drops the last 8 characters of endTime, so the value must
                                    // have at least that many; a 19-character value keeps its
                                    // first 11 characters.
                                    endtime = endtime.substring(0, endtime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + endtime);
                                    btnApplyGeneralizePush.setVisibility(View.GONE);
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);

                            } else if (queryPaymentTypeData.pass.equals("4")) {
                                // Each query result sets isPay back to true first, so only a
                                // status-4 response takes the renewal path.
                                isPay = false;
                                Apply_generalize_tv_tip.setVisibility(View.GONE);

                                ApplyGeneralizeState.setText("待支付");
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                // The button stays visible from the reset but now reads as a
                                // top-up, and the click sends type 1010 with the saved id.
                                btnApplyGeneralizePush.setText("充值");

                            } else if (queryPaymentTypeData.pass.equals("5")) {
                                Apply_generalize_tv_tip.setVisibility(View.GONE);

                                ApplyGeneralizeState.setText("已过期");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                // The top-up label is set only when an end time exists. isPay
                                // stays true here, so clicking still sends the type 10 request
                                // with an empty id.
                                if (queryPaymentTypeData.endTime != null) {
                                    String endtime = queryPaymentTypeData.endTime;
                                    endtime = endtime.substring(0, endtime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + endtime);
                                    btnApplyGeneralizePush.setText("充值");
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }

                        } else {
                            Apply_generalize_tv_tip.setVisibility(View.GONE);

                            // With no record the status is forced to 1, which the click handler
                            // passes on with the new-application request.
                            status = "1";
                            btnApplyGeneralizePush.setText("广告位申请");
                            btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                            ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                            ApplyGeneralizeIvAll.setVisibility(View.GONE);
                        }


                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // A failed query falls back to the same apply panel as the no-record case
                        // and resets status and isPay the same way, so the next click starts a new
                        // application.
                        status = "1";
                        isPay = true;
                        Apply_generalize_tv_tip.setVisibility(View.GONE);

                        btnApplyGeneralizePush.setText("广告位申请");
                        btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                        ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                        ApplyGeneralizeIvAll.setVisibility(View.GONE);
                    }
                }));
    }



    @OnClick({R.id.btn_Apply_generalize_push,R.id.btn_Apply_generalize_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_generalize_push:
                // Both branches build a PayInfoData carrying the current status and differ only in
                // type and in whether the saved ad id is sent; the activity receives it through
                // startAct.
                if (isPay) {
                    PayInfoData payInfoData = new PayInfoData();
                    payInfoData.type = "10";
                    payInfoData.id = "";
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);

                } else {
                    PayInfoData payInfoData = new PayInfoData();
                    payInfoData.type = "1010";
                    payInfoData.id = id;
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);
                }
                break;
            case R.id.btn_Apply_generalize_phone:
                // Opens the chat library's customer-service conversation with the configured robot
                // id, a fixed title and a fixed nickname.
                CSCustomServiceInfo csCustomServiceInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csCustomServiceInfo);
                break;
            default:
                break;
        }
    }


}
