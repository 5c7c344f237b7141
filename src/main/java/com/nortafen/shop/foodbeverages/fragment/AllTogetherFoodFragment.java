/*
 * Shows the state of an advertising-slot application. It fetches the current application from the
 * server and switches the panel between an apply prompt and a status card. The card's label,
 * colour, end date and button depend on the returned pass code. The fetch runs when the view is
 * first built and again whenever the fragment is reported visible, and its callbacks store the
 * application id, pass code and a paid flag in fields. The push button later reads those fields to
 * open the payment screen with one of two request types, and a second button opens a
 * customer-service chat.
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

public class AllTogetherFoodFragment extends CommonFragment {

    /**
     * Root view built once and reused across onCreateView calls, so the bound fields and the
     * loaded state survive the fragment's view being recreated.
     */
    private View view;

    private static final String TAG="AllTogetherFragment";
    /**
     * Starts as an empty object so the request can still read an id when no login is cached.
     */
    private LoginData loginData = new LoginData();

    /**
     * This is cleared only when the server reports an unpaid application. Each successful
     * response sets it back to true before the state is read again.
     */
    private boolean isPay=true;
    /**
     * Application id from the last response that reported one; sent only with the type "1022"
     * request.
     */
    private String  id="";
    /**
     * Pass code forwarded to the payment screen; forced to "1" when no application exists or the
     * request fails.
     */
    private String  status="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root is detached from its old container
        // before it is returned; adding it again while still attached would throw.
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

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null parent, hence the suppressed lint warning; the returned view is
        // placed in its container by the fragment machinery.
        view = inflater.inflate(R.layout.fragment_all_together, null);
        // Binding must come before the setText calls below, which dereference the bound fields.
        ButterKnife.bind(this, view);

        tv1.setText("广告位申请");
        tv2.setText("须知：申请广告位需缴纳相应的推广费用");
        btnApplyGeneralizePush.setText("申请广告位");

        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // The first fetch; later fetches come from setUserVisibleHint.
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
     * 首页轮播信息
     */
    private void queryBusCarouselDetails(){
        // bussId carries the cached login's id and linkType is fixed at "2"; the response drives
        // every field and view update below.
        Map<String, String> post = new HashMap<>();
        post.put("bussId",String.valueOf(loginData.id));
        post.put("linkType","2");
        APIWrapperNew.getInstance()
                .queryBussCarouselDetails(post)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<QueryPaymentTypeData>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        // Reset first so an unpaid flag from an earlier response cannot outlive a
                        // status change; only the pass "4" branch clears it again.
                        isPay=true;

                        // When judge is true the status card replaces the apply prompt, and id and
                        // status are captured for the button.
                        if(data.judge){

                            id=data.id;
                            status= data.pass;

                            ApplyGeneralizeImage.setVisibility(View.GONE);
                            ApplyGeneralizeIvAll.setVisibility(View.VISIBLE);
                            // A null or empty picPath shows the placeholder image; otherwise the
                            // remote image is requested resized and falls back to the banner if
                            // loading fails.
                            if(data.picPath!=null&&!data.picPath.equals("")){

                                Glide.with(getActivity())
                                        .load("http://oss.shop.example/"+data.picPath+"?x-oss-process=image/resize,m_mfit,h_600,w_600")
                                        .apply(new RequestOptions().error(R.mipmap.banner).centerCrop())
                                        .into(ApplyGeneralizeIv);
                            }else{

                                Glide.with(getActivity()).load(R.mipmap.img_guanggaowei_none).into(ApplyGeneralizeIv);
                            }

                            // Codes "1", "2", "4" and "5" each set their own label; any other code
                            // leaves the label, time and button as a previous response left them.
                            if(data.pass.equals("1")){//审核中

                                ApplyGeneralizeState.setText("审核中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                btnApplyGeneralizePush.setVisibility(View.GONE);
                                Apply_generalize_tv_tip.setVisibility(View.VISIBLE);
                            }else  if(data.pass.equals("2")){

                                ApplyGeneralizeState.setText("展示中");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                // With no endTime the button keeps whatever visibility it had
                                // before.
                                if(data.endTime!=null){

                                    // Drops the last 8 characters of endTime, so a 19-character
                                    // value keeps its first 11; endTime must be at least 8
                                    // characters long or substring throws.
                                    String time= data.endTime.substring(0,data.endTime.length()-8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至"+time);
                                    btnApplyGeneralizePush.setVisibility(View.GONE);
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }else  if(data.pass.equals("4")){

                                // The only branch that switches the button to the type "1022"
                                // request carrying the stored id.
                                isPay=false;
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("待支付");
                                ApplyGeneralizeIvTime.setVisibility(View.GONE);
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                btnApplyGeneralizePush.setText("充值");
                                btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                            } else if(data.pass.equals("5")){

                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                                ApplyGeneralizeState.setText("已过期");
                                ApplyGeneralizeState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                // Only the button text changes here, not its visibility, so it
                                // stays shown or hidden as before.
                                if(data.endTime!=null){

                                    String time= data.endTime.substring(0,data.endTime.length()-8);
                                    ApplyGeneralizeIvTime.setVisibility(View.VISIBLE);
                                    ApplyGeneralizeIvTime.setText("至"+time);
                                    btnApplyGeneralizePush.setText("充值");
                                }
                                Apply_generalize_tv_tip.setVisibility(View.GONE);
                            }
                        }else{

                            // With no application, status becomes "1" and the apply prompt is
                            // shown with a visible button.
                            Apply_generalize_tv_tip.setVisibility(View.GONE);
                            status="1";
                            btnApplyGeneralizePush.setText("广告位申请");
                            btnApplyGeneralizePush.setVisibility(View.VISIBLE);
                            ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                            ApplyGeneralizeIvAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {

                        // A failed request also falls back to the apply prompt but hides the
                        // button, which stays hidden until a later successful response shows it.
                        status="1";
                        Apply_generalize_tv_tip.setVisibility(View.GONE);
                        btnApplyGeneralizePush.setText("广告位申请");
                        btnApplyGeneralizePush.setVisibility(View.GONE);
                        ApplyGeneralizeImage.setVisibility(View.VISIBLE);
                        ApplyGeneralizeIvAll.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Fetches again each time the fragment becomes visible, in addition to the fetch in
        // initView, so the card picks up state changed elsewhere.
        if (isVisibleToUser) {

            queryBusCarouselDetails();
            Log.d(TAG, "setUserVisibleHint: >>>>>>>>>>>>>>>首页轮播>>>>>>>>>可视");
        }
    }

    /**
     * Fields below are filled by the generated binding class when ButterKnife.bind runs in
     * initView.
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
    /**
     * Both ids arrive here through the binding's debouncing listeners.
     */
    @OnClick({R.id.btn_Apply_generalize_push, R.id.btn_Apply_generalize_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_generalize_push:

                // With isPay true the request has type "1021" and an empty id; with isPay false it
                // has type "1022" and the stored id. Both carry the current status.
                if(isPay){

                    PayInfoData pay=new PayInfoData();
                    pay.type="1021";
                    pay.id="";
                    pay.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,pay);
                }else{

                    PayInfoData pay=new PayInfoData();
                    pay.type="1022";
                    pay.id=id;
                    pay.status=status;
                    startAct(getFragment(), AdvertisingPayActivity.class,pay);
                }
                break;
            // Opens a RongIM customer-service chat with the robot id from APIConstants and does
            // not touch the application state.
            case R.id.btn_Apply_generalize_phone:
                //联系客服
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                        .nickName("188")
                        .build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(),APIConstants.RONGYUN_ROBOT_ID, "客服",csInfo);
                break;
        }
    }
}
