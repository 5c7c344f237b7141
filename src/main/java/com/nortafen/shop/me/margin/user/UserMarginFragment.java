/*
 * Shows the user's deposit screen, switching between a pay panel and a refund panel. On each
 * resume it picks a backend by the cached login's loginType: 0 uses APIWrapper with a busId key,
 * and 1 uses APIWrapperNew with a bussId key. The response fills the shared fields status, money
 * and marginId, which the click handlers later send or check. Paying requires the first agreement
 * box to be ticked. It stores the method and amount in App's static fields and passes the server's
 * pay parameters to BCPayUtils for WeChat or Alipay. Requesting a refund requires the second box
 * and a status of "1", then updates the cached login and finishes the activity.
 */
package com.nortafen.shop.me.margin.user;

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

public class UserMarginFragment extends CommonFragment {

    private static final String TAG = "UserMarginFragment";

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
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_agree2)
    TextView tvAgree2;
    @BindView(R.id.user_margin_pay_all)
    FrameLayout userMarginPayAll;
    @BindView(R.id.user_margin_pay_back_tv_price)
    TextView userMarginPayBackTvPrice;
    @BindView(R.id.user_margin_pay_back_tv)
    TextView userMarginPayBackTv;
    @BindView(R.id.user_margin_pay_back_all)
    FrameLayout userMarginPayBackAll;
    /**
     * The root view is kept for the fragment's lifetime, so a recreated view hierarchy reuses the
     * same layout and bound views. It is null until initView first runs.
     */
    private View view;
    /**
     * Starts as an empty LoginData so the loginType checks have an object even when no login is
     * cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Default "0"; the latest query overwrites it. The refund button offers a refund only when
     * this equals "1".
     */
    private String status = "0";
    /**
     * The amount string from the latest query, shown in both panels and sent as "money" in pay and
     * refund requests.
     */
    String money;
    //支付方式      1 ： 支付宝   2:微信
    String payMethod =null;
    /**
     * Set only when a query reports ifPayment other than "0". It is sent as "id" in refund
     * requests.
     */
    String marginId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to the container of the previous view hierarchy. A
        // View can have only one parent, so it is detached before being returned, or the host
        // could not attach it again.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        return view;

    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflate) {
        // Inflates without a parent so the fragment host attaches the view itself; the lint
        // warning about a null root is suppressed above.
        view = inflate.inflate(R.layout.fragment_user_margin, null);
        // Fills the @BindView fields and wires the @OnClick handler through
        // UserMarginFragment_ViewBinding. It must come after inflation because the lookups are by
        // id inside this view.
        ButterKnife.bind(this, view);
        // Replaces the empty default only when a login is cached; otherwise the default LoginData
        // remains.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume, so the panels reflect the server state after returning from
        // payment. Example: loginType 1 calls queryTypeMoneyFood. Any value other than 0 or 1
        // sends no query, and the panels keep their layout defaults.
        if (mLoginData!=null&&mLoginData.loginType == 0) {
            queryTypeMoney();
        }else if (mLoginData!=null&&mLoginData.loginType == 1) {
            queryTypeMoneyFood();
        }
    }

    private void queryTypeMoney() {
        // Sends the login id as busId, a fixed "is" of "2", and the login's typeId.
        Map<String, String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("is","2");
        map.put("typeId",mLoginData.typeId);
        APIWrapper.getInstance().queryTypeMoney(map)
                .compose(HttpSubscriber.applySchedulers(getContext()))
                .subscribe(new HttpSubscriber<MarginData>(new HttpSuccessListener<MarginData>() {
                    @Override
                    public void success(MarginData marginData) {
                        // Saved into fields because the pay and refund handlers read them later
                        // rather than re-querying.
                        status = marginData.status;
                        money = marginData.money;
                        userMarginPayTvPrice.setText(marginData.money);
                        userMarginPayBackTvPrice.setText(marginData.money);
                        // ifPayment "0" means nothing is paid, so only the pay panel is shown. Any
                        // other value, for example "1", saves marginId and shows the refund panel,
                        // with value rendered as text.
                        if (marginData.ifPayment.equals("0")) {
                            userMarginPayAll.setVisibility(View.VISIBLE);
                            userMarginPayBackAll.setVisibility(View.GONE);
                        }else {
                            marginId = marginData.id;
                            userMarginPayAll.setVisibility(View.GONE);
                            userMarginPayBackAll.setVisibility(View.VISIBLE);
                            // Html.fromHtml turns the server's markup into styled spans for the
                            // TextView.
                            Spanned spanned = Html.fromHtml(marginData.value);
                            userMarginPayBackTv.setText(spanned);
                        }
                    }
                },new HttpErrorListener(){
                    @Override
                    public void error(Throwable e) {
                        // On failure the pay panel is shown. status, money and marginId keep
                        // whatever the last successful query set.
                        userMarginPayAll.setVisibility(View.VISIBLE);
                        userMarginPayBackAll.setVisibility(View.GONE);
                    }
                }));
    }
    /**
     * Same flow as queryTypeMoney against APIWrapperNew. It sends the id as bussId plus "type" "2"
     * and no typeId.
     */
    private void queryTypeMoneyFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("type","2");
        APIWrapperNew.getInstance().queryTypeMoney(map)
                .compose(HttpSubscriber.applySchedulers(getContext()))
                .subscribe(new HttpSubscriber<MarginData>(new HttpSuccessListener<MarginData>() {
                    @Override
                    public void success(MarginData marginData) {
                        status = marginData.status;
                        money = marginData.money;
                        userMarginPayTvPrice.setText(marginData.money);
                        userMarginPayBackTvPrice.setText(marginData.money);
                        if (marginData.ifPayment.equals("0")) {
                            userMarginPayAll.setVisibility(View.VISIBLE);
                            userMarginPayBackAll.setVisibility(View.GONE);
                        }else {
                            marginId = marginData.id;
                            userMarginPayAll.setVisibility(View.GONE);
                            userMarginPayBackAll.setVisibility(View.VISIBLE);
                            Spanned spanned = Html.fromHtml(marginData.value);
                            userMarginPayBackTv.setText(spanned);
                        }
                    }
                },new HttpErrorListener(){
                    @Override
                    public void error(Throwable e) {
                        userMarginPayAll.setVisibility(View.VISIBLE);
                        userMarginPayBackAll.setVisibility(View.GONE);
                    }
                }));
    }
    /**
     * Handles all eight clickable ids. tv_agree3, tv_agree4, pay_btn_pay and
     * user_margin_pay_btn_back have no field in this class, only this handler.
     */
    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.tv_agree, R.id.tv_agree4,R.id.tv_agree2, R.id.tv_agree3, R.id.user_margin_pay_btn_back,R.id.pay_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two payment rows act as a radio pair: choosing one unchecks the other.
            case R.id.pay_ll_aliPay:
                payCbAliPay.setChecked(true);
                payCbWx.setChecked(false);
                break;
            case R.id.pay_ll_wx:
                payCbWx.setChecked(true);
                payCbAliPay.setChecked(false);
                break;
            case R.id.tv_agree:
                // Ticks the agreement box.
                checkbox.setChecked(true);
                break;
            case R.id.tv_agree2:
                // The three agreement links open AboutUsActivity through startAct, each with its
                // own string argument.
                startAct(getFragment(), AboutUsActivity.class,"13");
                break;
            case R.id.tv_agree3:
                startAct(getFragment(), AboutUsActivity.class,"14");
                break;
            case R.id.tv_agree4:
                startAct(getFragment(), AboutUsActivity.class,"19");
                break;
            case R.id.pay_btn_pay:
                // Payment is blocked until the first agreement box is ticked; the message asks the
                // user to accept the consumer protection agreement first.
                if (!checkbox.isChecked()){
                    showMessage("请先同意消费者保障协议");
                    return;
                }
                // Any state but WeChat checked maps to "1". With neither box checked, Alipay is
                // used.
                if (payCbWx.isChecked()){
                    payMethod = "2";
                }else {
                    payMethod = "1";
                }
                // Takes the same loginType branch as onResume, so payment goes to the backend that
                // supplied money.
                if (mLoginData!=null&&mLoginData.loginType == 0) {
                    payDeposit();
                }else if (mLoginData!=null&&mLoginData.loginType == 1) {
                    payDepositFood();
                }
                break;
            case R.id.user_margin_pay_btn_back:
                // A refund is blocked until the second agreement box is ticked; the message names
                // the store-exit deposit agreement.
                if (!checkbox2.isChecked()){
                    showMessage("请先同意退店保证金协议");
                    return;
                }
                // status "1" shows a confirm dialog whose positive button sends the refund
                // request. Any other status shows a dialog saying the refund is already under
                // review, with a listener that does nothing.
                if (status.equals("1")){
                    BCDialogUtil.showDialog(getActivity(), R.color.main_color, "提示", "确认退还保证金吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mLoginData!=null&&mLoginData.loginType == 0) {
                                returnDepositMoney();
                            }else if (mLoginData!=null&&mLoginData.loginType == 1) {
                                returnDepositMoneyFood();
                            }
                        }
                    }, null);
                }else {
                    BCDialogUtil.showDialog(getActivity(), R.color.main_color, "提示", "已申请退还保证金，正在审核中", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);
                }
                break;
        }
    }
    /**
     * Sends busId, the queried money, marginId and "type" "2". Both money and marginId come from
     * the last successful query.
     */
    private void returnDepositMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("money",money);
        map.put("id",marginId);
        map.put("type","2");
        APIWrapper.getInstance().returnDepositMoney(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // true means the request was accepted. The login's isRecordReturn is then
                        // set to "1" and written back to disk so the cached login keeps the flag,
                        // and the host activity is closed.
                        if (aBoolean) {
                            showMessage("申请成功");
                            mLoginData.isRecordReturn = "1";
                            AppDiskCache.setLogin(mLoginData);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                            showMessage("申请失败");
                        }
                    }
                }));
    }
    /**
     * Same as returnDepositMoney against APIWrapperNew with a bussId key. Success is judged by
     * BaseData.status equal to "success" instead of a Boolean.
     */
    private void returnDepositMoneyFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("money",money);
        map.put("id",marginId);
        map.put("type","2");
        APIWrapperNew.getInstance().returnDepositMoney(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        //修改可退保证金字段
                        if (baseData.status.equals("success")) {
                            showMessage("申请成功");
                            mLoginData.isRecordReturn = "1";
                            AppDiskCache.setLogin(mLoginData);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                            showMessage("申请失败");
                        }
                    }
                }));
    }
    /**
     * Stores the amount, method and payType code "9" in App's static fields before the request, as
     * app-wide state.
     */
    private void payDeposit() {
        App.price = money;
        App.payMethod = payMethod;
        App.payType = "9";
        Map<String, String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("payType",payMethod);
        map.put("money",money);
        // Snapshots payMethod so the response is handled with the method this request sent, even
        // if another tap changes the field before it returns.
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance().payDeposit(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<PayData>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData payData) {
                        // "2" passes the seven WeChat parameters from PayData to BCPayUtils.
                        // Otherwise the single pay string goes to the Alipay call.
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getActivity(), payData.appid, payData.partnerid, payData.prepayid,
                                    payData.noncestr, payData.timestamp, payData.packageValue, payData.sign);
                        }else {
                            BCPayUtils.payForALiPay(getActivity(),payData.pay);
                        }
                    }
                }));
    }
    /**
     * Same as payDeposit against APIWrapperNew. It uses payType code "119", a bussId key and an
     * extra "type" "2".
     */
    private void payDepositFood() {
        App.price = money;
        App.payMethod = payMethod;
        App.payType = "119";
        Map<String, String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("payType",payMethod);
        map.put("money",money);
        final String requestPayMethod = payMethod;
        map.put("type","2");
        APIWrapperNew.getInstance().payDeposit(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<PayData>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData payData) {
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getActivity(), payData.appid, payData.partnerid, payData.prepayid,
                                    payData.noncestr, payData.timestamp, payData.packageValue, payData.sign);
                        }else {
                            BCPayUtils.payForALiPay(getActivity(),payData.pay);
                        }
                    }
                }));
    }
}
