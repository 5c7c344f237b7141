/*
 * Shows the shop's advertising-slot application record and sends the main button to either the
 * application/payment screen or a customer-service chat. On first creation, initView inflates and
 * binds the layout, loads the cached login and runs queryBusCarouselDetails. Later calls to
 * onCreateView reuse the cached root, and setUserVisibleHint queries again whenever the page comes
 * to the front. Each query result sets the shared fields id, status and isPay, and switches
 * between the empty "apply" panel and the record panel, whose label depends on the pass code.
 * onViewClicked reads those three fields to build the PayInfoData it passes to
 * AdvertisingPayActivity, so what a click sends always reflects the latest query outcome.
 */
package com.nortafen.shop.me.advertising.oneMoney;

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

public class OneMoneyFragment extends CommonFragment {
    private static final String TAG = "OneMoneyFragment";

    /**
     * Root view built once by initView and kept for the fragment's lifetime. Its being non-null is
     * also what lets setUserVisibleHint refresh.
     */
    private View view;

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
    /**
     * Starts as an empty LoginData so that loginData.id can be read even when no login is cached.
     */
    private LoginData loginData = new LoginData();
    /**
     * Starts true and is set false only when the server reports pass "4". Each refresh result or
     * failure sets it back to true first, so clicks then send type "9" again.
     */
    private boolean isPay = true;
    /**
     * Record id from the last successful query that found a record. It is sent only with type
     * "99"; type "9" sends an empty id.
     */
    private String id = "";
    /**
     * Last pass code from the server, or "1" when there is no record or the query failed. It is
     * forwarded unchanged as PayInfoData.status.
     */
    private String status = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A first call builds the view. A later call, such as after the page's view was destroyed
        // and recreated by its host, reuses the same root.
        if (view == null) {
            initView(inflater);
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached here; the fragment host attaches the
        // returned view.
        view = inflater.inflate(R.layout.fragment_one_money, null);
        // Binding must happen before the text is set and before the query runs, because the
        // query's callbacks write to the bound views.
        ButterKnife.bind(this, view);
        tv1.setText("广告位申请");
        tv2.setText("须知：申请广告位需缴纳相应的推广费用");
        btnApplyGeneralizePush.setText("申请广告位");
        // Without a cached login the empty default stays in place, and the query sends whatever id
        // that default holds.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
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
     * 获取广告位详情
     */
    private void queryBusCarouselDetails() {
        // The query identifies the shop by busId from the login. The fixed type "4" is sent with
        // every query.
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(loginData.id));
        map.put("type", "4");
        // Schedulers are applied with the host activity, so success and error run where they can
        // update the bound views.
        APIWrapper.getInstance()
                .queryBusCarouselDetails(map)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        // This resets to "apply" mode before looking at the result, so only a pass
                        // of "4" in this same result can switch it off.
                        isPay = true;
                        // judge true means a record exists, so the record panel replaces the empty
                        // application image.
                        if (data.judge) {
                            id = data.id;
                            status = data.pass;
                            ApplyGeneralizeImage.setVisibility(View.GONE);
                            ApplyGeneralizeIvAll.setVisibility(View.VISIBLE);
                            // A non-empty picPath is loaded from the image host with a 600×600
                            // resize, falling back to the banner image on error. A null or empty
                            // picPath shows the placeholder instead.
                            if (data.picPath != null && !data.picPath.equals("")) {
                                Glide
                                        .with(getActivity())
                                        .load("http://oss.example/" + data.picPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.banner)
                                                .centerCrop())
                                        .into(ApplyGeneralizeIv);

                            } else {
                                Glide
                                        .with(getActivity())
                                        .load(R.mipmap.img_guanggaowei_none)
                                        .into(ApplyGeneralizeIv);
                            }
                            // Pass "1" hides the button and the end time and shows the tip. A
                            // clicked button therefore never occurs in this state.
                            if (data.pass.equals("1")) {//待审核
                                ApplyGeneralizeState.setText("审核中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.VISIBLE);
                            } else if (data.pass.equals("2")) {//展示中
                                ApplyGeneralizeState.setText("展示中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                if (data.endTime != null) {
                                    // The last eight characters of endTime are dropped before "至"
                                    // is prefixed. For example, a 19-character value keeps its
                                    // first 11 characters.
                                    String endTime = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + endTime);
                                    btnApplyGeneralizePush.setVisibility(View.GONE);
                                }
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            } else if (data.pass.equals("4")) {//待支付
                                // This is the only place isPay becomes false, so the next click
                                // sends type "99" with this record's id.
                                isPay = false;
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("待支付");
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                btnApplyGeneralizePush.setText("充值");
                            } else if (data.pass.equals("5")) {//已经过期
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("已过期");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                if (data.endTime != null) {
                                    String endTime = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + endTime);
                                    btnApplyGeneralizePush.setText("充值");
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }
                        } else {//没数据,去申请
                            // With no record, the view shows the same state as the error path:
                            // status "1", isPay true and only the application image visible.
                            Apply_generalize_tv_tip.setVisibility(View.GONE);
                            status = "1";
                            isPay = true;
                            btnApplyGeneralizePush.setText("广告位申请");
                            btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                            ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                            ApplyGeneralizeIvAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // A failed query is treated as "no record", so the button always stays
                        // usable to start an application.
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

    @OnClick({R.id.btn_Apply_generalize_push, R.id.btn_Apply_generalize_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_generalize_push:
                // isPay true starts a new application (type "9", empty id). false pays for the
                // pending record (type "99", its id). Both types carry the current status.
                if (isPay) {
                    PayInfoData payInfoData = new PayInfoData();
                    payInfoData.type = "9";
                    payInfoData.id = "";
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);
                } else {
                    PayInfoData payInfoData = new PayInfoData();
                    payInfoData.type = "99";
                    payInfoData.id = id;
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);
                }
                break;
            case R.id.btn_Apply_generalize_phone:
                //人工客服
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Used by ViewPager-style hosts. The record is refreshed each time this page comes to the
        // front once its views exist.
        if (isVisibleToUser && view != null) {//在最前端显示 相当于调用了onResume；
            // Each time the page becomes visible it queries again, so returning from the payment
            // screen shows the updated state.
            queryBusCarouselDetails();
            Log.d(TAG, "setUserVisibleHint: >>>>>>>>>>>>>>>首页轮播>>>>>>>>>可视");
        }
    }

}
