/*
 * Shows the state of the logged-in business's red-packet advertising slot and sends the user to
 * payment or to customer service. The root view is inflated once and reused across onCreateView
 * calls. initView binds the view and starts queryRedPacketDetails, and that query runs again
 * whenever the page becomes visible. Each query result rewrites the shared isPay, id and status
 * fields and the slot panel's visibility. onViewClicked reads those fields to build the
 * PayInfoData for AdvertisingPayActivity, so a click uses whatever the latest reply left there.
 */
package com.nortafen.shop.me.advertising.ApplyRedPacket;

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

public class ApplyRedPacketFragment extends CommonFragment {

    @BindView(R.id.Apply_red_packet_image)
    LinearLayout ApplyRedPacketImage;
    @BindView(R.id.Apply_red_packet_state)
    TextView ApplyRedPacketState;
    @BindView(R.id.Apply_red_packet_iv_time)
    TextView ApplyRedPacketIvTime;
    @BindView(R.id.Apply_red_packet_tv_tip)
    TextView ApplyRedPacketTvTip;
    @BindView(R.id.Apply_red_packet_iv)
    ImageView ApplyRedPacketIv;
    @BindView(R.id.Apply_red_packet_iv_all)
    RelativeLayout ApplyRedPacketIvAll;
    @BindView(R.id.btn_Apply_red_packet_push)
    Button btnApplyRedPacketPush;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_Apply_red_packet_phone)
    Button btnApplyRedPacketPhone;
    /**
     * The cached root view, which also serves as the check in setUserVisibleHint that the views
     * exist.
     */
    private View view;

    /**
     * Starts as an empty LoginData, so the query still runs when no login is cached.
     */
    private LoginData loginData=new LoginData();
    /**
     * When true, a push click takes the new-application payment path; it starts true and every
     * query result sets it again.
     */
    private boolean isPay=true;
    /**
     * Kept from the last reply whose judge was true; it is sent only on the type "44" path.
     */
    private String id="";
    /**
     * Holds the reply's pass value, or "1" when no slot exists or the query fails; either push
     * path passes it on as PayInfoData.status.
     */
    private String status="";


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            initView(inflater);
        } else {
            // A View can have only one parent, and attaching a view that still has one throws, so
            // the cached view is first removed from its last container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * 控件
     *
     * @param inflater
     */
    private void initView(LayoutInflater inflater) {
        // Inflated with no root, so the view has no parent until the fragment's container receives
        // it.
        view = inflater.inflate(R.layout.fragment_apply_red_packt, null);
        // Must come before the setText calls below, because the bound fields stay null until bind
        // fills them.
        ButterKnife.bind(this, view);
        tv1.setText("红包广告位申请");
        tv2.setText("须知：申请红包广告位需缴纳相应的推广费用");
        btnApplyRedPacketPush.setText("申请红包广告位");
        if (AppDiskCache.getLogin()!=null){
            loginData=AppDiskCache.getLogin();
        }

        queryRedPacketDetails();
    }


    /**
     * 红包广告位详情
     */
    private void queryRedPacketDetails() {
        Map<String, String> map = new HashMap<>();
        // busId is the logged-in id as text, and type is fixed to "2" for this page.
        map.put("busId", String.valueOf(loginData.id));
        map.put("type","2");
        APIWrapper.getInstance().queryBusCarouselDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<QueryPaymentTypeData>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override

                    public void success(QueryPaymentTypeData t) {
                        // Resets the payment path and the button's visibility first, so a state
                        // from an earlier reply, such as the button hidden for pass "1", does not
                        // carry over.
                        isPay=true;
                        btnApplyRedPacketPush.setVisibility(View.VISIBLE);
                        // judge true means a slot exists: the placeholder layout is hidden and the
                        // slot panel with its image, state and time is shown.
                        if (t.judge) {
                            id=t.id;
                            status=t.pass;
                            ApplyRedPacketImage.setVisibility(View.GONE);
                            ApplyRedPacketIvAll.setVisibility(View.VISIBLE);
                            // A null or empty picPath shows the placeholder image; otherwise the
                            // remote image loads center-cropped, and the banner is shown if
                            // loading fails.
                            if (t.picPath!=null&&!t.picPath.equals("")){
                                Glide.with(getActivity()).load("http://oss.images.example/"+t.picPath+"?x-oss-process=image/resize,m_mfit,h_600,w_600").apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(ApplyRedPacketIv);
                            }else {
                                Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyRedPacketIv);
                            }
                            // Pass values "1", "2", "4" and "5" each get their own text and
                            // colour; any other value leaves the state text and time label as
                            // earlier replies set them.
                            if (t.pass.equals("1")) {
                                ApplyRedPacketState.setText("审核中");
                                ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyRedPacketIvTime.setVisibility(View.GONE);
                               // While the slot is under review, the push button is hidden, so no
                               // payment can be started from this state.
                               btnApplyRedPacketPush.setVisibility(View.GONE);
                            } else if (t.pass.equals("2")) {
                                ApplyRedPacketState.setText("展示中");
                                ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                               if (t.endTime!=null){
                                   // Drops the last 8 characters of endTime; for example, a
                                   // 19-character value keeps its first 11.
                                   String time=t.endTime.substring(0,t.endTime.length()-8);
                                   ApplyRedPacketIvTime.setVisibility(View.VISIBLE);
                                   ApplyRedPacketIvTime.setText("至"+time);
                                   btnApplyRedPacketPush.setVisibility(View.GONE);
                               }
                               // The button is hidden here even when endTime is null.
                               btnApplyRedPacketPush.setVisibility(View.GONE);
                               ApplyRedPacketTvTip.setVisibility(View.GONE);
                            }else if (t.pass.equals("4")) {
                                // With isPay false, a push click sends type "44" with the slot id.
                                // Each query result sets isPay back to true first.
                                isPay=false;
                                ApplyRedPacketTvTip.setVisibility(View.GONE);
                                ApplyRedPacketState.setText("待支付");
                                ApplyRedPacketIvTime.setVisibility(View.GONE);
                                ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                // Only the label changes here; the click handler branches on
                                // isPay, not on this text.
                                btnApplyRedPacketPush.setText("充值");
                            }else if (t.pass.equals("5")) {
                                ApplyRedPacketTvTip.setVisibility(View.GONE);
                                ApplyRedPacketState.setText("已过期");
                                ApplyRedPacketState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                if (t.endTime!=null){
                                    String time=t.endTime.substring(0,t.endTime.length()-8);
                                    ApplyRedPacketIvTime.setVisibility(View.VISIBLE);
                                    ApplyRedPacketIvTime.setText("至"+time);
                                    // The label changes only when endTime is present, and isPay
                                    // stays true, so a click still sends type "4".
                                    btnApplyRedPacketPush.setText("充值");
                                }
                                ApplyRedPacketTvTip.setVisibility(View.GONE);
                            }
                        } else {
                            // With no slot, status becomes "1" for the application flow, and the
                            // placeholder layout takes the place of the slot panel.
                            ApplyRedPacketTvTip.setVisibility(View.GONE);
                            status="1";
                            btnApplyRedPacketPush.setText("广告位申请");
                            btnApplyRedPacketPush.setVisibility(View.VISIBLE);
                            ApplyRedPacketImage.setVisibility(View.VISIBLE);
                            ApplyRedPacketIvAll.setVisibility(View.GONE);
                        }

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable ex) {
                        // A failed query shows the same no-slot state as a reply whose judge is
                        // false.
                        status="1";
                        isPay=true;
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
            case R.id.btn_Apply_red_packet_push:
                // For example, after a reply with pass "4" and id "7", isPay is false and a click
                // sends type "44", id "7" and status "4"; with no slot, it sends type "4", id ""
                // and status "1".
                if (isPay){
                    PayInfoData data=new PayInfoData();
                    data.type="4";
                    data.id="";
                    data.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,data );
                }else {
                    PayInfoData data=new PayInfoData();
                    data.type="44";
                    data.id=id;
                    data.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,data );
                }
                break;
            case R.id.btn_Apply_red_packet_phone:
                // Opens a RongIM customer service chat with the fixed robot id and the nickname
                // set here.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
        }
    }


    /***
     * 刷新页面
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The details are reloaded every time this page becomes visible once its views exist, in
        // addition to the first load from initView.
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips a visibility hint that can arrive before onCreateView, while the
        // bound fields are still null.
        if (isVisibleToUser && view != null) {
            queryRedPacketDetails();
        }
    }
}
