/*
 * Shows the state of the logged-in business's advertising slot and sends the user on to apply or
 * pay for it. The view is inflated once, then the cached login is loaded and the slot is queried.
 * The success or error callback chooses which panel, status label, date and button text show, and
 * stores the record id, status and isPay. The click handler later reads those three fields to
 * build the PayInfoData passed to AdvertisingPayActivity, so it follows whichever query answered
 * last.
 */
package com.nortafen.shop.foodbeverages.fragment;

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

public class ApplyAdvertisingFoodFragment extends CommonFragment {
    private static final String TAG = "ApplyAdvertisingFragmen";
    @BindView(R.id.Apply_generalize_image)
    LinearLayout ApplyGeneralizeImage;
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
    @BindView(R.id.btn_Apply_generalize_push)
    Button btnApplyGeneralizePush;
    @BindView(R.id.Apply_generalize_tv_tip)
    TextView Apply_generalize_tv_tip;
    private View view;
    /**
     * Starts as an empty LoginData so the query can still read an id when no login is cached;
     * initView replaces it with the cached one when present.
     */
    private LoginData loginData = new LoginData();
    /**
     * Set to false only when the slot is awaiting payment. Each query result sets it back to true
     * first.
     */
    private boolean isPay = true;
    /**
     * Record id from the last query that found a slot; sent to the payment screen only when isPay
     * is false.
     */
    private String id="";
    /**
     * Last known pass value, or "1" when the query finds no record or fails; it is always copied
     * into the PayInfoData status.
     */
    private String status="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so building the layout, binding and the first
        // query happen only on the first call.
        if (view == null) {
            initView(inflater);
        } else {
            // A View can have only one parent, so it is removed from the container it sat in
            // before, letting the framework add it to the new one without an
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root, so layout parameters from the eventual container are not
        // applied here; the bound fields exist only after the bind call below.
        view = inflater.inflate(R.layout.fragment_apply_advertising, null);
        ButterKnife.bind(this, view);
        tv1.setText("广告位申请");
        tv2.setText("须知：申请广告位需缴纳相应的推广费用");
        btnApplyGeneralizePush.setText("申请广告位");
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Runs after binding, since both callbacks write straight into the bound views.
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

    //查询专营轮播详情
    private void queryBusCarouselDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("linkType", "4");
        APIWrapperNew.getInstance().queryBussCarouselDetails(map)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        // The previous response may have cleared the flag (pass "4") or hidden the
                        // button (pass "1" or "2"), so both are restored before this response is
                        // applied.
                        isPay=true;
                        btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                        // judge true means a slot record came back: its panel replaces the
                        // empty-state panel, and its id and pass are kept for the click handler.
                        if (data.judge){
                            id=data.id;
                            status=data.pass;
                            ApplyGeneralizeImage.setVisibility(View.GONE);
                            ApplyGeneralizeIvAll.setVisibility(View.VISIBLE);
                            // An absent or empty picPath shows the built-in placeholder; otherwise
                            // the remote image is loaded resized and center-cropped, falling back
                            // to the banner image if loading fails.
                            if(data.picPath==null||data.picPath.equals("")){
                                Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyGeneralizeIv);
                            }else {
                                Glide.with(getActivity()).load("http://images.example/"+data.picPath+"?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(ApplyGeneralizeIv);
                            }

                            // Only pass values "1", "2", "4" and "5" change the label; any other
                            // value leaves the label, date row and button text as the previous
                            // response left them.
                            if (data.pass.equals("1")){
                                ApplyGeneralizeState.setText("审核中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.VISIBLE);
                            }else if (data.pass.equals("2")){
                                ApplyGeneralizeState.setText("展示中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                if(data.endTime!=null){
                                    // Drops the last eight characters of endTime; for example a
                                    // 19-character value keeps its first 11 characters, which
                                    // follow the prefix.
                                    String endDate = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至"+endDate);
                                    // The button is hidden only when an end time exists; with a
                                    // null endTime it stays visible with its previous text.
                                    btnApplyGeneralizePush.setVisibility(View.GONE);
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }else if (data.pass.equals("4")){
                                // Only this branch sets isPay false, so a click then sends type
                                // "1011" with the stored record id.
                                isPay=false;
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("待支付");
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                btnApplyGeneralizePush.setText("充值");
                            }else if (data.pass.equals("5")){
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("已过期");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                if(data.endTime!=null){
                                    String endDate = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至"+endDate);
                                    // The button text changes only when endTime is present, and
                                    // isPay stays true, so a click sends type "101" with an empty
                                    // id.
                                    btnApplyGeneralizePush.setText("充值");
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }
                        }else {
                            Apply_generalize_tv_tip.setVisibility(View.GONE);
                            // With no record, status falls back to "1" and the empty-state panel
                            // and apply button are shown.
                            status= "1";
                            btnApplyGeneralizePush.setText("广告位申请");
                            btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                            ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                            ApplyGeneralizeIvAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // A failed query is handled like having no record, resetting isPay too, so
                        // the button opens the new-application path.
                        status= "1";
                        isPay=true;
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
                //滚动图
                if (isPay){
                    PayInfoData data = new PayInfoData();
                    data.type="101";
                    data.id="";
                    data.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,data);
                }else {
                    PayInfoData data = new PayInfoData();
                    data.type="1011";
                    data.id=id;
                    data.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,data);
                }

                break;
            case R.id.btn_Apply_generalize_phone:
                //客服
                //构造客服对象
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("188").build();

                //发起单聊
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID,"客服",csInfo);
                break;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check stops this hint, which can arrive before onCreateView, from running the
        // query while the bound views are still null.
        if (isVisibleToUser && view != null) {
            // Re-queries each time the page becomes visible once its views exist, on top of the
            // query made in initView.
            queryBusCarouselDetails();
            Log.d(TAG, "setUserVisibleHint: >>>>>>>>>>>>>>>首页轮播>>>>>>>>>可视");
        }
    }


}
