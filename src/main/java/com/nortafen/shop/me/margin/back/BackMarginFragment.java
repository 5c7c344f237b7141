/*
 * Shows a deposit screen that either collects a deposit payment or lets the shop ask for the
 * deposit back, depending on what the server reports. onCreateView inflates and binds the layout
 * once. onResume then queries the deposit state through one of two endpoint families, chosen by
 * the cached login's loginType: 0 uses APIWrapper with busId, and 1 uses APIWrapperNew with
 * bussId. The query callback stores status, money and marginId in fields and switches between the
 * pay panel and the return panel. onViewClicked later reads those fields to start a return request
 * or a payment, and the payment response is handed to BCPayUtils.
 */
package com.nortafen.shop.me.margin.back;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.margin.entity.MarginData;
import com.nortafen.shop.me.setUp.AboutUsActivity;
import com.nortafen.shop.utils.BCPayUtils;

import java.util.HashMap;
import java.util.Map;

public class BackMarginFragment extends CommonFragment {
    private View view;
    /**
     * Starts as an empty LoginData and is replaced in initView only when a cached login exists. A
     * loginType other than 0 or 1 makes every query, return and pay branch below skip without
     * doing anything.
     */
    private LoginData mLoginData = new LoginData();
    @BindView(R.id.user_margin_pay_tv_price)
    TextView userMarginPayTvPrice;
    @BindView(R.id.pay_cb_aliPay)
    CheckBox payCbAliPay;
    @BindView(R.id.pay_ll_aliPay)
    LinearLayout payLlAliPay;
    @BindView(R.id.pay_cb_wx)
    CheckBox payCbWx;
    @BindView(R.id.pay_ll_wx)
    LinearLayout payLlWx;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.user_margin_pay_all)
    FrameLayout userMarginPayAll;
    @BindView(R.id.user_margin_pay_back_tv_price)
    TextView userMarginPayBackTvPrice;
    @BindView(R.id.user_margin_pay_back_tv)
    TextView userMarginPayBackTv;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_agree2)
    TextView tvAgree2;
    @BindView(R.id.user_margin_pay_back_all)
    FrameLayout userMarginPayBackAll;
    /**
     * Set on each pay click: "2" when the Wx box is checked, otherwise "1", so with neither box
     * checked the request goes out as "1".
     */
    String payMethod;
    /**
     * Defaults to "0" until a query succeeds. Only "1" lets the back button offer a return; any
     * other value shows the pending-review dialog instead.
     */
    private String status = "0";
    String money;
    /**
     * money and marginId come from the latest successful query and are sent back unchanged by the
     * return and pay requests. marginId is only assigned on the branch that shows the return
     * panel.
     */
    String marginId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (view == null) {
            initView(inflater);
        } else {
            // A View can have only one parent, so the cached view must be detached from the
            // container it was added to last time. Otherwise the framework throws
            // IllegalStateException when it adds the returned view again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root so the view is not attached here; the fragment manager
        // attaches it later. ButterKnife.bind must follow inflation, because the generated binding
        // looks up each annotated view in this hierarchy.
        view = inflater.inflate(R.layout.fragment_back_margin, null);
        ButterKnife.bind(this, view);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a payment screen re-queries the deposit and
        // refreshes which panel is shown.
        if (mLoginData != null && mLoginData.loginType == 0) {
            queryTypeMoney();
        } else if (mLoginData != null && mLoginData.loginType == 1) {
            queryTypeMoneyFood();
        }
    }

    /**
     * Sends busId, is=1 and typeId. Unlike the pay and return calls, this request applies its
     * schedulers with the fragment's context.
     */
    private void queryTypeMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("is", "1");
        map.put("typeId", mLoginData.typeId);
        APIWrapper.getInstance()
                .queryTypeMoney(map)
                .compose(HttpSubscriber.<MarginData>applySchedulers(getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MarginData>() {
                    @Override
                    public void success(MarginData data) {
                        status = data.status;
                        money = data.money;
                        userMarginPayTvPrice.setText(data.money);
                        userMarginPayBackTvPrice.setText(data.money);
                        // An ifPayment of "0" shows the pay panel. Any other value shows the
                        // return panel, keeps marginId for the return request and renders
                        // data.value as HTML. Both price views get the money either way, so
                        // whichever panel becomes visible is already filled.
                        if (data.ifPayment.equals("0")) {
                            userMarginPayBackAll.setVisibility(View.GONE);
                            userMarginPayAll.setVisibility(View.VISIBLE);
                        } else {
                            marginId = data.id;
                            userMarginPayAll.setVisibility(View.GONE);
                            userMarginPayBackAll.setVisibility(View.VISIBLE);
                            Spanned spanned = Html.fromHtml(data.value);
                            userMarginPayBackTv.setText(spanned);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // On failure the pay panel is shown, and status, money and marginId keep
                        // their previous values, so status may still be the default "0".
                        userMarginPayBackAll.setVisibility(View.GONE);
                        userMarginPayAll.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Follows the same flow as queryTypeMoney, but through APIWrapperNew, sending bussId and
     * type=1 instead of busId, is and typeId. The success and error handlers are copies of the
     * ones above, so any change to the panel logic must be made in both.
     */
    private void queryTypeMoneyFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("type", "1");
        APIWrapperNew.getInstance()
                .queryTypeMoney(map)
                .compose(HttpSubscriber.<MarginData>applySchedulers(getContext()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MarginData>() {
                    @Override
                    public void success(MarginData data) {
                        status = data.status;
                        money = data.money;
                        userMarginPayTvPrice.setText(data.money);
                        userMarginPayBackTvPrice.setText(data.money);
                        if (data.ifPayment.equals("0")) {
                            userMarginPayBackAll.setVisibility(View.GONE);
                            userMarginPayAll.setVisibility(View.VISIBLE);
                        } else {
                            marginId = data.id;
                            userMarginPayAll.setVisibility(View.GONE);
                            userMarginPayBackAll.setVisibility(View.VISIBLE);
                            Spanned spanned = Html.fromHtml(data.value);
                            userMarginPayBackTv.setText(spanned);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        userMarginPayBackAll.setVisibility(View.GONE);
                        userMarginPayAll.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * One handler serves seven ids; the generated binding forwards each click here, and the view's
     * id picks the action.
     */
    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.tv_agree, R.id.tv_agree2, R.id.tv_agree3, R.id.user_margin_pay_btn_back, R.id.pay_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_ll_aliPay:
                // The two pay rows keep their check boxes mutually exclusive. The pay button reads
                // only payCbWx to choose the method.
                payCbAliPay.setChecked(true);
                payCbWx.setChecked(false);
                break;
            case R.id.pay_ll_wx:
                payCbWx.setChecked(true);
                payCbAliPay.setChecked(false);
                break;
            case R.id.tv_agree:
                // Tapping the agreement text toggles the box that the pay button requires.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.tv_agree2:
                // Both agreement links open AboutUsActivity and differ only in the string passed
                // to startAct.
                startAct(getFragment(), AboutUsActivity.class, "18");
                break;
            case R.id.tv_agree3:
                startAct(getFragment(), AboutUsActivity.class, "14");
                break;
            case R.id.user_margin_pay_btn_back:
                // Only status "1" leads to a confirmation dialog, whose positive button picks the
                // return request by loginType. Other statuses get an informational dialog whose
                // button does nothing.
                if (status.equals("1")) {
                    BCDialogUtil.showDialog(getActivity(), R.color.main_color, "提示", "退还假一赔三保证金后店铺不再享有假一赔三标志，后台审核通过后三个工作日内退回到您的店铺余额，确认退还假一赔三保证金吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mLoginData != null && mLoginData.loginType == 0) {
                                returnDepositMoney();
                            } else if (mLoginData != null && mLoginData.loginType == 1) {
                                returnDepositMoneyFood();
                            }
                        }
                    }, null);
                } else {
                    BCDialogUtil.showDialog(getActivity(), R.color.main_color, "提示", "已申请退还保证金，正在审核中", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, null);
                }
                break;
            case R.id.pay_btn_pay:
                // Without agreement the click stops here, before payMethod or the shared App
                // values change.
                if (!checkbox.isChecked()) {
                    showMessage("请先同意假一赔三服务协议");
                    return;
                }
                if (payCbWx.isChecked()) {
                    payMethod = "2";
                } else {
                    payMethod = "1";
                }
                // payMethod is assigned just above because both pay methods copy it into the
                // request and into App.payMethod.
                if (mLoginData != null && mLoginData.loginType == 0) {
                    payDeposit();
                } else if (mLoginData != null && mLoginData.loginType == 1) {
                    payDepositFood();
                }
                break;
        }
    }

    /**
     * Sends money and marginId from the last successful query. The response is a Boolean; true
     * shows a success message and closes the host activity.
     */
    private void returnDepositMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("money", money);
        map.put("id", marginId);
        map.put("type", "1");
        APIWrapper.getInstance()
                .returnDepositMoney(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean o) {
                        if (o) {
                            showMessage("申请成功");
                            // The activity may be gone when the response arrives, so finish is
                            // only called while the fragment is still attached.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            showMessage("申请失败");
                        }
                    }
                }));
    }

    /**
     * Unlike returnDepositMoney, the response here is BaseData checked for status "success". On
     * success the cached login is also marked with isRecordReturn "1" and saved, so the flag
     * outlives this screen.
     */
    private void returnDepositMoneyFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("money", money);
        map.put("id", marginId);
        map.put("type", "1");
        APIWrapperNew.getInstance()
                .returnDepositMoney(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData o) {
                        if (o.status.equals("success")) {
                            showMessage("申请成功");
                            mLoginData.isRecordReturn = "1";
                            AppDiskCache.setLogin(mLoginData);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            showMessage("申请失败");
                        }
                    }
                }));
    }

    private void payDeposit() {
        // Price, method and a payType tag are written to static fields of App before the request
        // is sent, so they hold these values even if the request fails. payDepositFood writes a
        // different payType tag.
        App.price = money;
        App.payMethod = payMethod;
        App.payType = "5";
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("payType", payMethod);
        map.put("money", money);
        // Captured in a final local so the response is routed by the method chosen at request
        // time, even if a later click reassigns payMethod before the reply arrives.
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance()
                .payDeposit(map)
                .compose(HttpSubscriber.<PayData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData payData) {
                        // A method of "2" calls payForWeiXin with the seven signed order fields
                        // from PayData. Any other method passes only payData.pay to payForALiPay.
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getActivity(), payData.appid, payData.partnerid, payData.prepayid, payData.noncestr, payData.timestamp, payData.packageValue, payData.sign);
                        } else {
                            BCPayUtils.payForALiPay(getActivity(), payData.pay);
                        }
                    }
                }));
    }


    private void payDepositFood() {
        App.price = money;
        App.payMethod = payMethod;
        App.payType = "115";
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("payType", payMethod);
        map.put("money", money);
        final String requestPayMethod = payMethod;
        // The food endpoint also takes type=1; otherwise the request mirrors payDeposit.
        map.put("type", "1");
        APIWrapperNew.getInstance()
                .payDeposit(map)
                .compose(HttpSubscriber.<PayData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData payData) {
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getActivity(), payData.appid, payData.partnerid, payData.prepayid, payData.noncestr, payData.timestamp, payData.packageValue, payData.sign);
                        } else {
                            BCPayUtils.payForALiPay(getActivity(), payData.pay);
                        }
                    }
                }));
    }
}
