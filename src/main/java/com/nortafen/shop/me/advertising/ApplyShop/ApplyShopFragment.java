/*
 * Shows whether the logged-in business has a record for this promotion and what its audit state
 * is. The push button leads to a payment screen, and the phone button opens a customer-service
 * chat. onCreateView inflates the page once and reuses it; initView binds the views and runs the
 * first query, and setUserVisibleHint repeats that query whenever the page becomes visible.
 * queryRecommendBusDetails writes the shared fields isPay, id and status from each reply, and
 * onViewClicked reads them to build the PayInfoData it passes on. A click therefore acts on
 * whatever the latest reply, or the error path, left behind.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class ApplyShopFragment extends CommonFragment {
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
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_Apply_shop_push)
    Button btnApplyShopPush;
    @BindView(R.id.Apply_shop_image)
    LinearLayout ApplyShopImage;
    @BindView(R.id.btn_Apply_shop_phone)
    Button btnApplyShopPhone;
    private View view;
    /**
     * Starts as an empty LoginData and is replaced in initView only when a cached login exists, so
     * later reads of id, storePic and busName always have an object to read from.
     */
    private LoginData loginData = new LoginData();
    /**
     * When true, the push button starts a new application (type "2", empty id). It becomes false
     * only for audit status "4", where the button pays for the existing record by its id (type
     * "22").
     */
    private boolean isPay = true;
    /**
     * Record id from the last reply whose judge flag was true; it is sent only on the type "22"
     * path.
     */
    private String id = "";
    /**
     * Audit status handed on as PayInfoData.status; it is forced to "1" when no record exists or
     * the query fails.
     */
    private String status = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across calls. On reuse it is first detached from its old
        // parent, because Android throws IllegalStateException when a view that still has a parent
        // is added to a new container.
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

    private void initView(LayoutInflater inflater) {
        // Inflated with no parent; the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_apply_shop, null);
        ButterKnife.bind(this, view);

        tv1.setText("诚信商家申请");
        tv2.setText("须知：申请诚信商家需缴纳相应的推广费用");
        btnApplyShopPush.setText("申请诚信商家");

        if (AppDiskCache.getLogin() != null)
            loginData = AppDiskCache.getLogin();

        // The first query runs here because setUserVisibleHint only queries once view is non-null.
        queryRecommendBusDetails();
    }

    private void queryRecommendBusDetails() {
        Map<String, String> map = new HashMap<>();
        // The business id is the only request parameter; with no cached login it is whatever the
        // empty LoginData holds.
        map.put("busId", String.valueOf(loginData.id));

        APIWrapper.getInstance()
                .queryRecommendBusDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<QueryPaymentTypeData>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        // Reset on every reply so that a previous "4" state does not leave the
                        // button in pay mode.
                        isPay = true;
                        // judge true means a record exists: the summary card replaces the apply
                        // illustration, and the id and audit status are stored.
                        if (data.judge) {
                            id = data.id;
                            status = data.auditingStatus;
                            ApplyShopImage.setVisibility(View.GONE);
                            ApplyShopAll.setVisibility(View.VISIBLE);


                            if (!TextUtils.isEmpty(loginData.storePic)) {
                                // A trailing comma is appended before splitting, so temp[0] is
                                // always the first name. For example, "a.jpg,b.jpg" gives "a.jpg",
                                // and a single "a.jpg" becomes "a.jpg," and still gives "a.jpg",
                                // because split drops trailing empty strings.
                                String pic = loginData.storePic + ",";
                                String[] temp = pic.split(",");
                                // Loads the first store picture from the fixed host,
                                // centre-cropped, and shows img_default if the load fails.
                                Glide.with(getActivity())
                                        .load("http://oss.example/" + temp[0])
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.img_default)
                                                .centerCrop())
                                        .into(ApplyShopIv);
                            }
                            ApplyShopName.setText(loginData.busName);

                            // Only "1", "2", "4" and "5" change the labels; any other value leaves
                            // them as an earlier reply set them.
                            if (data.auditingStatus.equals("1")) {
                                ApplyShopState.setText("审核中");
                                ApplyShopTip.setVisibility(View.VISIBLE);
                                ApplyShopState.setTextColor(getActivity().getResources().getColor(R.color.cm_wait_color));
                                ApplyShopTime.setVisibility(View.GONE);
                                btnApplyShopPush.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("2")) {
                                ApplyShopState.setText("展示中");
                                ApplyShopState.setTextColor(getActivity().getResources().getColor(R.color.cm_green));
                                if (data.endTime != null) {
                                    // Drops the last 8 characters of endTime, so a 19-character
                                    // value keeps its first 11. endTime must be at least 8
                                    // characters long, otherwise substring throws.
                                    String subEnd = data.endTime.substring(0, (data.endTime.length() - 8));
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + subEnd);
                                    btnApplyShopPush.setVisibility(View.GONE);
                                }
                                // In status "2" the push button is hidden whether or not endTime
                                // is present.
                                btnApplyShopPush.setVisibility(View.GONE);
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("4")) {
                                // Only this status switches the click to paying for the existing
                                // record.
                                isPay = false;
                                btnApplyShopPush.setText("充值");
                                ApplyShopState.setText("待支付");
                                ApplyShopTime.setVisibility(View.GONE);
                                ApplyShopState.setTextColor(getActivity().getResources().getColor(R.color.poi_blue_color));
                                ApplyShopTip.setVisibility(View.GONE);
                            } else if (data.auditingStatus.equals("5")) {
                                ApplyShopState.setText("已过期");
                                ApplyShopState.setTextColor(getActivity().getResources().getColor(R.color.rad));
                                // Status "5" relabels the button but leaves isPay true, so a
                                // click starts a new application.
                                btnApplyShopPush.setText("充值");
                                if (data.endTime != null) {
                                    String subEnd = data.endTime.substring(0, (data.endTime.length() - 8));
                                    ApplyShopTime.setVisibility(View.VISIBLE);
                                    ApplyShopTime.setText("至" + subEnd);
                                }
                                ApplyShopTip.setVisibility(View.GONE);
                            }

                        } else {
                            // No record exists, so the apply illustration and button are shown,
                            // and status "1" goes with the next application.
                            ApplyShopTip.setVisibility(View.GONE);
                            status = "1";
                            btnApplyShopPush.setText("申请诚信商家");
                            btnApplyShopPush.setVisibility(View.VISIBLE);
                            ApplyShopImage.setVisibility(View.VISIBLE);
                            ApplyShopAll.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // The error path mirrors the no-record branch, so the user can still start
                        // an application after a failed query.
                        showMessage(e.getMessage());
                        status = "1";
                        isPay = true;

                        ApplyShopTip.setVisibility(View.GONE);
                        btnApplyShopPush.setText("申请诚信商家");
                        btnApplyShopPush.setVisibility(View.VISIBLE);
                        ApplyShopImage.setVisibility(View.VISIBLE);
                        ApplyShopAll.setVisibility(View.GONE);
                    }
                }));
    }

    @OnClick({R.id.btn_Apply_shop_push, R.id.btn_Apply_shop_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Apply_shop_push:
                // Both branches open AdvertisingPayActivity; they differ only in type and id, and
                // both pass the latest status.
                if (isPay) {
                    PayInfoData data = new PayInfoData();
                    data.type = "2";
                    data.id = "";
                    data.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, data);
                } else {
                    PayInfoData data = new PayInfoData();
                    data.type = "22";
                    data.id = id;
                    data.status = status;
                    startAct(getFragment(), AdvertisingPayActivity.class, data);
                }
                break;
            case R.id.btn_Apply_shop_phone:
                // Opens a customer-service chat with the robot id from APIConstants, titled "客服".
                CSCustomServiceInfo csCustomServiceInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), APIConstants.RONGYUN_ROBOT_ID, "客服", csCustomServiceInfo);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-queries every time the page becomes visible to the user once its views exist, so the
        // shown state is refreshed after each return.
        if (isVisibleToUser && view != null) {
            queryRecommendBusDetails();
        }
    }
}
