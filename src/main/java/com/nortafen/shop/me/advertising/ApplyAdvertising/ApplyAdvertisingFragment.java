/*
 * Tab that shows the merchant's home-carousel ad slot and lets the merchant apply, pay or contact
 * support. The fragment builds its view once and reuses it. It loads the slot status when the view
 * is first built and again each time the tab becomes visible. Each query result sets the id,
 * status and isPay fields and the card's labels and visibility. The apply button later reads those
 * fields to choose what it passes to AdvertisingPayActivity, and the support button opens a RongIM
 * customer-service chat.
 */
package com.nortafen.shop.me.advertising.ApplyAdvertising;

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

public class ApplyAdvertisingFragment extends CommonFragment {

    private static final String TAG = "ApplyAdvertisingFragmen";

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_Apply_generalize_push)
    Button btnApplyGeneralizePush;
    @BindView(R.id.Apply_generalize_iv)
    ImageView ApplyGeneralizeIv;
    @BindView(R.id.Apply_generalize_iv_all)
    RelativeLayout ApplyGeneralizeIvAll;
    @BindView(R.id.Apply_generalize_iv_time)
    TextView ApplyGeneralizeIvTime;
    @BindView(R.id.Apply_generalize_state)
    TextView ApplyGeneralizeState;
    @BindView(R.id.Apply_generalize_tv_tip)
    TextView Apply_generalize_tv_tip;
    /**
     * Placeholder shown when no slot record exists, while ApplyGeneralizeIvAll is the card for an
     * existing record; after every query result exactly one of the two is visible.
     */
    @BindView(R.id.Apply_generalize_image)
    LinearLayout ApplyGeneralizeImage;

    //页面
    private View view;
    //用户信息
    private LoginData loginData = new LoginData();

    /**
     * isPay starts true and is set false only when a pending-payment record is seen. Each query
     * result sets it back to true first.
     */
    private boolean isPay = true;
    /**
     * Slot record id from the last successful query; it is sent only in the payment request built
     * when isPay is false.
     */
    private String id = "";
    /**
     * Code forwarded unchanged as payInfoData.status: the server's pass value when a record
     * exists, otherwise "1".
     */
    private String status = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view outlives onCreateView calls, so on reuse it is detached from its old parent
        // first; Android throws if a view that already has a parent is added again.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup mp = (ViewGroup) view.getParent();
            if (mp != null) {
                mp.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root, so the XML root's layout params are not resolved against a
        // parent; the lint warning for that is suppressed above.
        view = inflater.inflate(R.layout.fragment_apply_advertising, null);
        // Binding must come before the setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, view);
        tv1.setText("广告位申请");
        tv2.setText("须知：申请广告位需缴纳相应的推广费用");
        btnApplyGeneralizePush.setText("申请广告位");
        // The login has to be read before queryBusCarouselDetails, which sends loginData.id as
        // busId; with no cached login the id of an empty LoginData is sent.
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
     * 查询商家轮播列表(首页轮播广告)
     */
    private void queryBusCarouselDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(loginData.id));
        map.put("type", "1");
        APIWrapper.getInstance().queryBusCarouselDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData d) {
                        isPay = true;
                        // The button starts visible on every result; only the pass code 1 and 2
                        // branches hide it again.
                        btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                        // When judge is set, the record's id and pass code are kept and the card
                        // replaces the placeholder; when it is not, the apply state in the else
                        // branch is shown.
                        if (d.judge) {
                            id = d.id;
                            status = d.pass;
                            ApplyGeneralizeImage.setVisibility(View.GONE);
                            ApplyGeneralizeIvAll.setVisibility(View.VISIBLE);
                            // A null or empty picPath shows a bundled placeholder image instead of
                            // loading a remote one.
                            if (d.picPath != null && !d.picPath.equals("")) {
                                // The query string asks the image host for a resize that fits
                                // within 600 by 600, and the banner mipmap is shown if loading
                                // fails.
                                String url = "http://oss.mall.example/" + d.picPath + "?x-oss-process=image/resize,m_mfit,h_600,w_600";
                                Glide.with(getActivity()).load(url).apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(ApplyGeneralizeIv);
                            } else {
                                Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyGeneralizeIv);
                            }
                            // pass must be non-null whenever judge is true. Codes 1, 2, 4 and 5
                            // each set their own label and color; any other code leaves label,
                            // time and tip as they were and the button visible.
                            if (d.pass.equals("1")) {
                                ApplyGeneralizeState.setText("审核中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                // Code 1 is the only branch that shows the tip.
                                Apply_generalize_tv_tip.setVisibility(View.VISIBLE);
                            } else if (d.pass.equals("2")) {
                                ApplyGeneralizeState.setText("展示中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                if (d.endTime != null) {
                                    // Drops the last 8 characters, so endTime must be at least 8
                                    // characters long; a 19-character value keeps its first 11.
                                    String time = d.endTime.substring(0, d.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + time);
                                    btnApplyGeneralizePush.setVisibility(View.GONE);
                                }
                                // The button is hidden for code 2 whether or not endTime is
                                // present.
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            } else if (d.pass.equals("4")) {
                                // Code 4 is the only place isPay becomes false, which switches the
                                // button to a payment request for this record's id.
                                isPay = false;
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("待支付");
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                // The button keeps the visibility set at the top of the callback,
                                // so it stays visible for recharging.
                                btnApplyGeneralizePush.setText("充值");
                            } else if (d.pass.equals("5")) {
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("已过期");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                // For code 5 the button text changes only when endTime is present,
                                // and isPay stays true, so a click starts a new application
                                // carrying status "5".
                                if (d.endTime != null) {
                                    String time = d.endTime.substring(0, d.endTime.length() - 8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至" + time);
                                    btnApplyGeneralizePush.setText("充值");
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }
                        } else {
                            Apply_generalize_tv_tip.setVisibility(View.GONE);
                            // Without a record, the status sent to payment is forced to "1".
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
                        // A failed query leaves the screen in the same apply state as a missing
                        // record, so the next click starts a new application; id keeps its
                        // previous value.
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
    public void onViewClicked(View v) {
        PayInfoData payInfoData;
        switch (v.getId()) {
            case R.id.btn_Apply_generalize_push://广告申请
                // isPay true starts a new application with type "1", an empty id and the current
                // status. isPay false, reached only after a code-4 result, pays the existing
                // record: for example, with id "42" the extra carries type "11", id "42" and
                // status "4".
                if (isPay) {
                    payInfoData = new PayInfoData();
                    payInfoData.type = "1";//轮播图广告
                    payInfoData.id = "";
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);
                } else {
                    payInfoData = new PayInfoData();
                    payInfoData.type = "11";
                    payInfoData.id = id;
                    payInfoData.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, payInfoData);
                }
                break;
            case R.id.btn_Apply_generalize_phone://联系客服
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                //客服id
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
            default:

        }
    }

    /**
     * This hint can arrive before onCreateView while view is still null; in that case the first
     * load comes from initView instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time this tab becomes visible to the user once its views exist.
        if (isVisibleToUser && view != null) {
            queryBusCarouselDetails();
            Log.d(TAG, "setUserVisibleHint: >>>>>>>>>>>>>>>首页轮播>>>>>>>>>可视");
        }
    }
}
