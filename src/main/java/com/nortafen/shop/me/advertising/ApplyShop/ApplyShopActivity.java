/*
 * Shows where a merchant's trusted-merchant application stands and sends the user on to payment,
 * customer service or the application record. onCreate binds the views and loads the logged-in
 * merchant from the disk cache. It then reads the merchant type from the intent and runs one of
 * two status queries. Both queries share the same success and error handling, which fills the card
 * and sets the shared id, status and isPay fields. onViewClicked later reads those fields to build
 * the PayInfoData for AdvertisingPayActivity, so what it sends depends on whether a query has
 * already returned.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.me.ApplyFoodShopRecordActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.HashMap;
import java.util.Map;

public class ApplyShopActivity extends CommonActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.Apply_shop_image)
    LinearLayout ApplyShopImage;
    @BindView(R.id.Apply_shop_iv)
    ImageView ApplyShopIv;
    @BindView(R.id.Apply_shop_name)
    TextView ApplyShopName;
    @BindView(R.id.Apply_shop_state)
    TextView ApplyShopState;
    @BindView(R.id.Apply_shop_tip)
    TextView ApplyShopTip;
    @BindView(R.id.Apply_shop_time)
    TextView ApplyShopTime;
    @BindView(R.id.Apply_shop_all)
    RelativeLayout ApplyShopAll;
    @BindView(R.id.btn_Apply_shop_push)
    Button btnApplyShopPush;
    @BindView(R.id.btn_Apply_shop_phone)
    Button btnApplyShopPhone;
    /**
     * Starts as an empty LoginData so the field is non-null even when no login is cached; onCreate
     * replaces it with the cached login when there is one.
     */
    private LoginData loginData = new LoginData();

    /**
     * Stays true until a query reports status 4. While true, the push button starts a new
     * application (type 2 or 102, empty id). Once false, it pays for the existing one (type 22 or
     * 122, stored id). Nothing in this class sets it back to true.
     */
    private boolean isPay = true;
    /**
     * Application id from a successful query with judge set; it stays empty otherwise and is only
     * sent to payment when isPay is false.
     */
    private String id = "";
    /**
     * Audit status handed to the payment screen. It holds the server's auditingStatus when judge
     * is true and is forced to "1" when there is no application or the query fails.
     */
    private String status = "";

    // 1 餐饮商家，其他 普通商家
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop);
        ButterKnife.bind(this);
        tv1.setText("诚信商家申请");
        tv2.setText("须知：申请诚信商家需缴纳相应的推广费用");
        btnApplyShopPush.setText("申请诚信商家");
        // Keeps the empty default when nothing is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Without intent data, type stays 0 and the general-merchant query runs.
        if (getIntentData() != null) {
            type = (int) getIntentData();
        }
        // Exactly one query runs per onCreate; type 1 uses the food-merchant endpoint and every
        // other value uses the general one.
        if (type == 1) {
            queryFoodsRecommendBusDetails();
        } else {
            queryRecommendBusDetails();
        }

    }

    /**
     * Queries the general merchant's application through APIWrapper with the key busId. The result
     * arrives asynchronously through HttpSubscriber, with schedulers applied for this activity,
     * and is drawn onto the card or the apply prompt.
     */
    private void queryRecommendBusDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(loginData.id));
        APIWrapper.getInstance().queryRecommendBusDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(this))
                .subscribe(new HttpSubscriber<QueryPaymentTypeData>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        // judge true means an application exists: the card (ApplyShopAll) replaces
                        // the apply image and its state comes from auditingStatus. Any status
                        // other than 1, 2, 4 or 5 leaves the label, time and button as the layout
                        // defines them.
                        if (data.judge) {
                            id = data.id;
                            status = data.auditingStatus;
                            ApplyShopImage.setVisibility(View.GONE);
                            ApplyShopAll.setVisibility(View.VISIBLE);
                            // Only the first comma-separated picture is loaded, e.g. storePic
                            // "a.jpg,b.jpg" loads a.jpg; the default image is shown if loading
                            // fails.
                            if (!TextUtils.isEmpty(loginData.storePic)) {
                                String[] imgSplit = (loginData.storePic + ",").split(",");
                                Glide.with(ApplyShopActivity.this)
                                        .load("http://oss.shop.example/" + imgSplit[0])
                                        .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                                        .into(ApplyShopIv);
                            }
                            ApplyShopName.setText(loginData.busName);
                            // Status 1 (under review): the tip is shown and the push button is
                            // hidden, so no payment can be started from this screen.
                            if (data.auditingStatus.equals("1")) {
                                ApplyShopState.setText("审核中");
                                ApplyShopTip.setVisibility(View.VISIBLE);
                                ApplyShopState.setTextColor(getResources().getColor(R.color.cm_wait_color));
                                ApplyShopTime.setVisibility(View.GONE);
                                btnApplyShopPush.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("2")) {
                                ApplyShopState.setText("展示中");
                                ApplyShopState.setTextColor(getResources().getColor(R.color.cm_green));
                                if (data.endTime != null) {
                                    // Drops the last 8 characters of endTime, e.g. an 18-character
                                    // value shows its first 10.
                                    String time = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + time);
                                    btnApplyShopPush.setVisibility(View.GONE);
                                }
                                btnApplyShopPush.setVisibility(View.GONE);
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("4")) {
                                isPay = false;
                                btnApplyShopPush.setText("充值");
                                ApplyShopState.setText("待支付");
                                ApplyShopTime.setVisibility(View.GONE);
                                ApplyShopState.setTextColor(getResources().getColor(R.color.poi_blue_color));
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("5")) {
                                ApplyShopState.setText("已过期");
                                ApplyShopState.setTextColor(getResources().getColor(R.color.rad));
                                btnApplyShopPush.setText("充值");
                                if (data.endTime != null) {
                                    String time = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + time);
                                }
                                ApplyShopTip.setVisibility(View.GONE);
                            }
                        } else {
                            // No application: status is set to "1" so the payment screen receives
                            // it along with an empty id.
                            ApplyShopTip.setVisibility(View.GONE);
                            status = "1";
                            //不展示、
                            btnApplyShopPush.setText("申请诚信商家");
                            btnApplyShopPush.setVisibility(View.VISIBLE);
                            ApplyShopImage.setVisibility(View.VISIBLE);
                            ApplyShopAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // A failed query shows the error text and falls back to the same apply
                        // state as judge false, so an application can still be started.
                        showMessage(e.getMessage());
                        status = "1";
                        ApplyShopTip.setVisibility(View.GONE);
                        btnApplyShopPush.setText("申请诚信商家");
                        btnApplyShopPush.setVisibility(View.VISIBLE);
                        ApplyShopImage.setVisibility(View.VISIBLE);
                        ApplyShopAll.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Same flow as queryRecommendBusDetails for food merchants, differing only in APIWrapperNew
     * and the key bussId. The success and error handling is a copy, so a change to one path needs
     * the same change in the other.
     */
    private void queryFoodsRecommendBusDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        APIWrapperNew.getInstance().queryRecommendBusDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(this))
                .subscribe(new HttpSubscriber<QueryPaymentTypeData>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        if (data.judge) {
                            id = data.id;
                            status = data.auditingStatus;
                            ApplyShopImage.setVisibility(View.GONE);
                            ApplyShopAll.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(loginData.storePic)) {
                                String[] imgSplit = (loginData.storePic + ",").split(",");
                                Glide.with(ApplyShopActivity.this)
                                        .load("http://oss.shop.example/" + imgSplit[0])
                                        .apply(new RequestOptions().error(R.mipmap.img_default).centerCrop())
                                        .into(ApplyShopIv);
                            }
                            ApplyShopName.setText(loginData.busName);
                            if (data.auditingStatus.equals("1")) {
                                ApplyShopState.setText("审核中");
                                ApplyShopTip.setVisibility(View.VISIBLE);
                                ApplyShopState.setTextColor(getResources().getColor(R.color.cm_wait_color));
                                ApplyShopTime.setVisibility(View.GONE);
                                btnApplyShopPush.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("2")) {
                                ApplyShopState.setText("展示中");
                                ApplyShopState.setTextColor(getResources().getColor(R.color.cm_green));
                                // As on the general-merchant path, the push button is hidden
                                // whether or not endTime is present.
                                if (data.endTime != null) {
                                    String time = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + time);
                                    btnApplyShopPush.setVisibility(View.GONE);
                                }
                                btnApplyShopPush.setVisibility(View.GONE);
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("4")) {
                                // As on the general path, status 4 is the only case that switches
                                // isPay to false.
                                isPay = false;
                                btnApplyShopPush.setText("充值");
                                ApplyShopState.setText("待支付");
                                ApplyShopTime.setVisibility(View.GONE);
                                ApplyShopState.setTextColor(getResources().getColor(R.color.poi_blue_color));
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("5")) {
                                ApplyShopState.setText("已过期");
                                ApplyShopState.setTextColor(getResources().getColor(R.color.rad));
                                btnApplyShopPush.setText("充值");
                                if (data.endTime != null) {
                                    String time = data.endTime.substring(0, data.endTime.length() - 8);
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + time);
                                }
                                ApplyShopTip.setVisibility(View.GONE);
                            }
                        } else {
                            ApplyShopTip.setVisibility(View.GONE);
                            status = "1";
                            //不展示、
                            btnApplyShopPush.setText("申请诚信商家");
                            btnApplyShopPush.setVisibility(View.VISIBLE);
                            ApplyShopImage.setVisibility(View.VISIBLE);
                            ApplyShopAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                        status = "1";
                        ApplyShopTip.setVisibility(View.GONE);
                        btnApplyShopPush.setText("申请诚信商家");
                        btnApplyShopPush.setVisibility(View.VISIBLE);
                        ApplyShopImage.setVisibility(View.VISIBLE);
                        ApplyShopAll.setVisibility(View.GONE);
                    }
                }));

    }

    /**
     * Handles the three bound clicks. The push case reads isPay, status, id and type as the last
     * query left them, so a tap before any query returns sends the defaults: a new application
     * with an empty status.
     */
    @OnClick({R.id.btn_Apply_shop_push, R.id.btn_Apply_shop_phone, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_shop_push:

                if (isPay) {
                    PayInfoData data = new PayInfoData();
                    // The type code goes to AdvertisingPayActivity unchanged: 102 for food
                    // merchants and 2 otherwise when applying anew.
                    if (type == 1) {
                        data.type = "102";
                    } else {
                        data.type = "2";
                    }
                    data.id = "";
                    data.status = status;
                    startAct(this, AdvertisingPayActivity.class, data);
                } else {
                    PayInfoData data = new PayInfoData();
                    // Paying for an existing application uses 122 or 22 together with the id
                    // stored by the query.
                    if (type == 1) {
                        data.type = "122";
                    } else {
                        data.type = "22";
                    }
                    data.id = id;
                    data.status = status;
                    startAct(this, AdvertisingPayActivity.class, data);
                }
                break;
            case R.id.btn_Apply_shop_phone:
                // Opens a customer-service chat with the configured robot id, passing
                // custom-service info built with a fixed nickname.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                        .nickName("188")
                        .build();
                RongIM.getInstance().startCustomerServiceChat(ApplyShopActivity.this, APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
            // The record button opens the food-merchant record activity for both merchant types.
            case R.id.record:
                //跳转记录页面
                startAct(this, ApplyFoodShopRecordActivity.class);
                break;
            default:
        }

    }
}
