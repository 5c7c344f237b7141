/*
 * Lets a logged-in user withdraw balance to a type 1 (Alipay) account or to a bound WeChat
 * account. onCreate loads the cached login and registers with EventBus and the WeChat API.
 * initView then seeds the balance and withdraw kind from the intent, and initData fetches the
 * user's accounts; onStart refreshes the balance from the server. The click handler checks the
 * entered amount against per-tab limits, then either binds an account first or calls applyCash,
 * which posts the request, opens the result screen and finishes. WeChat binding runs
 * asynchronously: a WechatAuth event supplies openid to bindAccount, and the fields type,
 * accountId and wxAccount decide which account id is sent.
 */
package com.nortafen.shop.withdraw;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.CommonUtils;
import com.nortafen.shop.utils.MoneyValueFilter;
import com.nortafen.shop.utils.RecyclerViewDivider;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.nortafen.shop.withdraw.bean.AliAccount;
import com.nortafen.shop.withdraw.bean.CashLimit;
import com.nortafen.shop.withdraw.bean.WechatAuth;
import com.nortafen.shop.withdraw.bean.WithCashResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithCashActivity extends CommonActivity {


    @BindView(R.id.bind)
    Button bind;
    @BindView(R.id.unbind)
    TextView unbind;
    @BindView(R.id.undeal_money)
    TextView undealMoney;
    @BindView(R.id.ali_line)
    View aliLine;
    @BindView(R.id.wechat_line)
    View wechatLine;
    @BindView(R.id.ali_name)
    EditText aliName;
    @BindView(R.id.ali_account)
    EditText aliAccount;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.wechat_unopen)
    LinearLayout wechatUnopen;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.txt_ali_name)
    TextView txtAliName;
    @BindView(R.id.txt_ali_account)
    TextView txtAliAccount;
    @BindView(R.id.ll_ali_opened)
    LinearLayout llAliOpened;
    @BindView(R.id.ll_ali_unopen)
    LinearLayout llAliUnopen;
    @BindView(R.id.withcash_type)
    TextView withcashType;
    /**
     * Changed only by the ali and wechat clicks. It picks the limits checked in the withdraw
     * click, the payAccount source in bindAccount, and which id applyCash sends.
     */
    private int type = 1;   //1 支付宝提现    2 微信提现

    /**
     * Created and registered under APP_ID in onCreate; the bind click uses it to send the
     * authorization request.
     */
    private IWXAPI api;
    /**
     * Stays null when no login is cached. Each network method then returns early or redirects to
     * the login screen instead of sending a request.
     */
    private LoginData loginData;
    /**
     * Set only by a successful WechatAuth event; bindAccount refuses a type 2 binding while it is
     * null or empty.
     */
    private String openid;

    /**
     * 0 means no type 1 account is selected. The withdraw click then binds one from the name and
     * account fields before applying.
     */
    private int accountId = 0;  //默认支付宝账户id（即正在使用的支付宝账号）
    /**
     * 0 means no WeChat account is bound. This decides which WeChat panel the tab shows, and a 0
     * blocks WeChat withdrawals.
     */
    private int wxAccount = 0;  //微信账户id
    /**
     * Holds only type 1 entries from the server list. It is cleared and refilled on each initData
     * reply and is what the picker displays.
     */
    private List<AliAccount> accounts = new ArrayList<>();
    /**
     * Kept in a field so the item and add-button callbacks can dismiss it; each showAccountPop
     * call replaces it.
     */
    private CommonPopupWindow popupWindow;
    private CashLimit limit;
    /**
     * Starts from the intent data, then is overwritten by the server's ableBalance. It is the
     * upper bound for the entered amount and the value filled in by the withdraw-all button.
     */
    private double remainMoney = 0.00;  //剩余金额
    /**
     * Sent as applyType in the limit and apply requests, chooses the limit text and is passed to
     * the record screen. The per-tab checks in the withdraw click read type instead.
     */
    private int withCashType = 1;   //提现类型，来自 intent 的 "type"

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_cash);
        ButterKnife.bind(this);
        // When nothing is cached, loginData stays null, so the later requests are skipped.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Needed for wechatAuth to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The app is registered before any sendReq from the bind click.
        api = WXAPIFactory.createWXAPI(this, APIConstants.APP_ID, true);
        api.registerApp(APIConstants.APP_ID);
        // initView reads the intent extras synchronously. initData only starts the account query,
        // whose reply updates the views later.
        initView();
        initData();
    }


    /**
     * 支付宝列表
     */
    private void initData() {
        // Without a login nothing is fetched, and the account panels keep their layout defaults.
        if (loginData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        APIWrapper.getInstance()
                .queryAliWxListByUserId(map)
                .compose(HttpSubscriber.<List<AliAccount>>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<AliAccount>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(List<AliAccount> aliAccounts) {
                        // Clearing is required because initData runs again after an account is
                        // added or deleted; without it the picker would show duplicates.
                        if (accounts != null) {
                            accounts.clear();
                        }
                        // A null or empty reply shows the unopened panel and leaves accountId and
                        // wxAccount unchanged.
                        if (aliAccounts != null && aliAccounts.size() > 0) {
                            for (int i = 0; i < aliAccounts.size(); i++) {
                                //支付宝
                                if (aliAccounts.get(i).type == 1) {
                                    // Only type 1 entries go into the picker. The header shows
                                    // the entry whose id matches accountId, which changes only
                                    // for an entry marked default. If none is marked, it keeps its
                                    // previous value.
                                    accounts.add(aliAccounts.get(i));

                                    // If several entries are marked default, the last one in list
                                    // order wins. Example: accountId 0 and entries [id 3, id 5
                                    // default] give accountId 5, so only id 5 fills the header.
                                    if (aliAccounts.get(i).isDefault == 1) {    //默认
                                        accountId = aliAccounts.get(i).id;
                                    }
                                    if (aliAccounts.get(i).id == accountId) {
                                        txtAliName.setText(aliAccounts.get(i).realName);
                                        txtAliAccount.setText(aliAccounts.get(i).payAccount);
                                    }
                                }
                                //微信
                                if (aliAccounts.get(i).type == 2) {
                                    // Any type 2 entry marks WeChat as opened; with several, the
                                    // last id is kept. A reply with no type 2 entries leaves
                                    // wxAccount as it was.
                                    wechatUnopen.setVisibility(View.GONE);
                                    wxAccount = aliAccounts.get(i).id;
                                }
                            }

                            // The opened panel shows only when at least one type 1 entry arrived,
                            // even if none matched accountId.
                            if (accounts != null && accounts.size() > 0) {
                                llAliOpened.setVisibility(View.VISIBLE);
                                llAliUnopen.setVisibility(View.GONE);
                            } else {
                                llAliOpened.setVisibility(View.GONE);
                                llAliUnopen.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llAliUnopen.setVisibility(View.VISIBLE);
                            llAliOpened.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the balance is refreshed after returning from the add-account or
        // record screens.
        getDefaultInfo();
    }

    /**
     * 获取限额
     */
    private void getDefaultInfo() {
        if (loginData == null) {
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("bussId", String.valueOf(loginData.id));
        // The balance is requested for the withdraw kind taken from the intent.
        map.put("applyType", "" + withCashType);

        APIWrapper.getInstance()
                .queryUserCashLimitMoney(map)
                .compose(HttpSubscriber.<CashLimit>applySchedulers())
                .subscribe(new HttpSubscriber<CashLimit>(new HttpSuccessListener<CashLimit>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(CashLimit cashLimit) {
                        limit = cashLimit;
                        // Parses the server string and replaces the intent value. For example,
                        // "25.50" becomes 25.5, which then caps input and feeds the withdraw-all
                        // button.
                        remainMoney = Double.valueOf(cashLimit.ableBalance);
                        undealMoney.setText("¥ " + cashLimit.ableBalance);
                    }
                }));
    }

    private void initView() {
        // The cast requires the starting intent's data to be a Double; this value is shown until
        // getDefaultInfo replies.
        remainMoney = (Double) getIntentData();
        // Defaults to 1 when the extra is missing.
        withCashType = getIntent().getIntExtra("type", 1);
        Log.e("TAG", "withCashType========: " + withCashType);
        undealMoney.setText("¥ " + remainMoney);
        moneyEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Only kind 1 gets the 10 to 1000 text; any other value gets the 1 to 100 text.
        if (withCashType == 1) {
            txtLimit.setText("1.每次提现不得低于10元\n2.每次提现金额不得超过1000元\n2.到账时间1--2个工作日");
        } else {
            txtLimit.setText("1.每次提现不得低于1元\n2.每次提现金额不得超过100元\n2.到账时间1--2个工作日");
        }
    }

    @OnClick({R.id.ali, R.id.wechat, R.id.bind, R.id.tixian, R.id.unbind, R.id.record, R.id.quanbutixian, R.id.ll_ali_opened})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ali:  //支付宝切换
                // The guard makes repeated taps on the active tab do nothing, so the views are not
                // rebuilt.
                if (type != 1) {
                    type = 1;
                    withcashType.setText("提现到支付宝");
                    aliLine.setBackgroundColor(getResources().getColor(R.color.main_color));
                    wechatLine.setBackgroundColor(getResources().getColor(R.color.default_light_grey));
                    llAli.setVisibility(View.VISIBLE);
                    llInput.setVisibility(View.VISIBLE);
                    wechatUnopen.setVisibility(View.GONE);
                    // Unbinding is offered only on the WeChat tab.
                    unbind.setVisibility(View.GONE);
                }
                break;
            case R.id.wechat:   //微信切换
                if (type != 2) {
                    type = 2;
                    withcashType.setText("提现到微信");
                    aliLine.setBackgroundColor(getResources().getColor(R.color.default_light_grey));
                    wechatLine.setBackgroundColor(getResources().getColor(R.color.main_color));
                    llAli.setVisibility(View.GONE);

                    // Whether a WeChat account exists decides between the input panel with unbind
                    // and the unopened panel with the bind button.
                    if (wxAccount == 0) {   //未开通
                        llInput.setVisibility(View.GONE);
                        wechatUnopen.setVisibility(View.VISIBLE);
                        unbind.setVisibility(View.GONE);
                    } else {            //已开通
                        llInput.setVisibility(View.VISIBLE);
                        wechatUnopen.setVisibility(View.GONE);
                        unbind.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.bind:     //微信授权绑定
                // Checks that WeChat is installed before building the request. This click only
                // sends it; binding continues in wechatAuth when a WechatAuth event arrives.
                if (CommonUtils.isWeixinAvilible(this)) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                } else {
                    showMessage("没有安装微信");
                }
                break;
            case R.id.tixian:   //提现
                //支付宝提现
                if (type == 1) {
                    // The balance is checked before the input, so a balance of 8 is rejected
                    // whatever amount is typed.
                    if (remainMoney < 10.00) {
                        showMessage("可提现金额不能小于10元");
                        return;
                    }

                    if (TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
                        showMessage("请输入提现金额");
                        return;
                    }

                    // The checks run in order: empty, minimum, maximum, balance. For example, 1200
                    // typed with a balance of 1500 passes the minimum and fails at the 1000
                    // maximum.
                    if (Double.valueOf(moneyEdit.getText().toString().trim()) < 10.00) {
                        showMessage("提现金额不得小于10元");
                        return;
                    }

                    if (Double.valueOf(moneyEdit.getText().toString().trim()) > 1000.00) {
                        showMessage("提现金额不能大于1000元");
                        return;
                    }

                    if (Double.valueOf(moneyEdit.getText().toString().trim()) > remainMoney) {
                        showMessage("输入金额不能大于可提现金额");
                        return;
                    }

                    //未设置默认支付宝
                    if (accountId == 0) {
                        // bindAccount(0) saves the typed name and account and calls applyCash
                        // itself once the server returns the new id.
                        bindAccount(0);
                    } else {
                        applyCash();
                    }
                }
                //微信提现
                else {
                    // The WeChat tab uses the same order of checks with a range of 1 to 100.
                    if (remainMoney < 1.00) {
                        showMessage("可提现金额不能小于1元");
                        return;
                    }

                    if (TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
                        showMessage("请输入提现金额");
                        return;
                    }

                    if (Double.valueOf(moneyEdit.getText().toString().trim()) < 1.00) {
                        showMessage("提现金额不得小于1元");
                        return;
                    }

                    if (Double.valueOf(moneyEdit.getText().toString().trim()) > 100.00) {
                        showMessage("提现金额不能大于100元");
                        return;
                    }

                    if (Double.valueOf(moneyEdit.getText().toString().trim()) > remainMoney) {
                        showMessage("输入金额不能大于可提现金额");
                        return;
                    }

                    //未绑定微信
                    if (wxAccount == 0) {
                        // No binding is attempted here; the user must use the bind button first.
                        showMessage("未绑定微信");
                    }
                    //已绑定微信
                    else {
                        applyCash();
                    }
                }
                break;
            case R.id.unbind:   //解绑微信
                // On success, deleteAccount resets wxAccount and shows the unopened WeChat panel.
                deleteAccount(2, wxAccount);
                break;
            case R.id.record:
                startAct(this, WithCashRecordActivity.class, withCashType);
                break;
            case R.id.quanbutixian:
                // Fills the full balance, for example 25.5 becomes "25.5". The withdraw click
                // still applies its checks to this value.
                moneyEdit.setText("" + remainMoney);
                break;
            case R.id.ll_ali_opened:
                // Tapping the selected-account header opens the picker of type 1 accounts.
                showAccountPop();
                break;
        }
    }

    /**
     * 绑定账户
     *
     * @param bindType 绑定之后做的操作  0-申请提现   1-更新微信绑定状态
     */
    private void bindAccount(final int bindType) {
        // Without a login, the user is sent to the login screen instead of binding.
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        String payAccount = "";

        // A type 1 binding needs both the name and the account field filled.
        if (type == 1) {
            if (TextUtils.isEmpty(aliName.getText().toString().trim())) {
                showMessage("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(aliAccount.getText().toString().trim())) {
                showMessage("请输入支付宝账号");
                return;
            }
            payAccount = aliAccount.getText().toString().trim();
        } else if (type == 2) {
            // A type 2 binding uses the openid from wechatAuth as the account.
            if (openid == null || openid.equals("")) {
                showMessage("请绑定微信");
                return;
            }
            payAccount = openid;
        }

        // Dismissed in the success callback before its result is checked.
        BCDialogUtil.showProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("payAccount", payAccount);
        // The name field is sent for both tabs, so a WeChat binding carries whatever the name
        // field holds.
        map.put("realName", aliName.getText().toString().trim());
        map.put("type", String.valueOf(type));

        APIWrapper.getInstance()
                .insertUserAliWx(map)
                .compose(HttpSubscriber.<Integer>applySchedulers())
                .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(Integer integer) {
                        BCDialogUtil.dismissProgressDialog();
                        // A positive reply is the new account's id; zero or less counts as a
                        // failed binding.
                        if (integer > 0) {
                            // The new account is also made the default on the server, so a later
                            // initData selects it.
                            setDefault(integer);
                            // bindType 0 comes from the withdraw click: the new id becomes the
                            // selected account and the withdrawal goes ahead immediately.
                            if (bindType == 0) {
                                accountId = integer;
                                applyCash();
                            } else {
                                // bindType 1 comes from wechatAuth. The WeChat views switch to the
                                // input panel only if the WeChat tab is still active.
                                if (type == 2) {
                                    wxAccount = integer;
                                    llAli.setVisibility(View.GONE);
                                    llInput.setVisibility(View.VISIBLE);
                                    wechatUnopen.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showMessage("绑定账号失败");
                        }
                    }
                }));
    }

    /**
     * 申请提现
     */
    private void applyCash() {
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));

        // Kind 1 withdrawals get a second 10 minimum here, whichever tab is active.
        if (withCashType == 1) {   //提现金额低于10元
            if (Double.valueOf(moneyEdit.getText().toString().trim()) < 10.00) {
                showMessage("提现金额不得低于10元");
                return;
            }
        }

        // The id sent depends on the active tab, so accountId or wxAccount must be non-zero by
        // this point.
        if (type == 1) {
            map.put("bussAliWxId", String.valueOf(accountId));
        } else {
            map.put("bussAliWxId", String.valueOf(wxAccount));
        }
        // The amount is sent as the trimmed text, not the parsed double.
        map.put("money", moneyEdit.getText().toString().trim());
        map.put("applyType", "" + withCashType);

        APIWrapper.getInstance()
                .userApplyRedPacketCash(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(Boolean aBoolean) {
                        //发送提现成功消息
                        if (Boolean.TRUE.equals(aBoolean)) {
                            // Other screens are notified only when the server returns true.
                            EventBus.getDefault().post("WITH_CASH_SUCCESS");
                        }
                        BCDialogUtil.dismissProgressDialog();
                        // The result screen receives the amount text, the server's flag and the
                        // tab. This screen closes whether or not the request succeeded.
                        startAct(WithCashActivity.this, WithCashResultActivity.class, new WithCashResult(moneyEdit.getText().toString().trim(), aBoolean, type));
                        finish();
                    }
                }));
    }

    /**
     * 选择账户弹窗
     */
    private void showAccountPop() {
        // The popup and its list are built fresh on each call, so they always reflect the current
        // accounts list.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_select_account)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutId) {
                        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(WithCashActivity.this, LinearLayoutManager.VERTICAL, false);
                        recycleView.addItemDecoration(new RecyclerViewDivider(WithCashActivity.this, LinearLayoutManager.VERTICAL));
                        recycleView.setLayoutManager(layoutManager);

                        WithCashAccountAdapter adapter = new WithCashAccountAdapter(WithCashActivity.this);
                        recycleView.setAdapter(adapter);
                        adapter.setDatas(accounts);
                        adapter.setOnItemClickListener(new WithCashAccountAdapter.setOnItemClickListener() {
                            @Override
                            public void onClick(final AliAccount account, int position) {
                                // The choice is saved as default on the server and applied locally
                                // right away, without waiting for the reply.
                                setDefault(account.id);
                                popupWindow.dismiss();
                                accountId = account.id;
                                txtAliName.setText(account.realName);
                                txtAliAccount.setText(account.payAccount);
                            }

                            @Override
                            public void onLongClick(final AliAccount account, int position) {
                                // A long press asks for confirmation before deleting; the negative
                                // button only closes the dialog.
                                BCDialogUtil.showDialog(WithCashActivity.this, "提示", "是否删除该账号?", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // deleteAccount(1, …) clears accountId if it was this
                                        // account and reloads the list.
                                        deleteAccount(1, account.id);
                                        popupWindow.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                            }
                        });

                        view.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                                Intent intent = new Intent(WithCashActivity.this, AddAccountActivity.class);
                                // The request code 10010 is matched in onActivityResult together
                                // with result code 10011.
                                startActivityForResult(intent, 10010);
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves the selection unchanged.
        if (requestCode == 10010 && resultCode == 10011) {
            // Expects a Serializable AliAccount under the "data" extra.
            AliAccount item = (AliAccount) data.getExtras().getSerializable("data");
            accountId = item.id;
            txtAliName.setText(item.realName);
            txtAliAccount.setText(item.payAccount);
            // The reload adds the new account to the picker. It may replace accountId again if the
            // reply marks another entry as default.
            initData();
        }
    }

    /**
     * 设置默认账户
     *
     * @param id
     */
    private void setDefault(int id) {
        // The server's reply is ignored; callers update their own local state.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));

        APIWrapper.getInstance()
                .setUserDefaultAliWx(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(Boolean aBoolean) {

                    }
                }));
    }

    /**
     * 解绑微信/支付宝
     *
     * @param id
     */
    private void deleteAccount(final int type, final int id) {
        // The type parameter shadows the field: 1 removes a picker account and 2 removes the
        // WeChat binding.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));

        APIWrapper.getInstance()
                .deleteUserAliWx(map)
                .compose(HttpSubscriber.<Integer>applySchedulers())
                .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(Integer integer) {
                        // Only a reply of 1 counts as success; any other value shows a failure
                        // message.
                        if (integer == 1) {
                            if (type == 1) {
                                // Clears the selection only when the deleted account was selected,
                                // so the next withdrawal asks for a binding.
                                if (accountId == id) {
                                    accountId = 0;
                                }
                                initData();
                            } else {
                                // Resetting wxAccount blocks WeChat withdrawals until the user
                                // binds again.
                                wxAccount = 0;
                                llAli.setVisibility(View.GONE);
                                llInput.setVisibility(View.GONE);
                                wechatUnopen.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showMessage("解绑失败");
                        }
                    }
                }));
    }


    /**
     * Runs on the main thread, so bindAccount can update views directly. Only errcode 0 with a
     * non-null openid starts binding, and bindAccount reads the current tab to choose its
     * payAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatAuth(WechatAuth auth) {
        if (auth.errcode == 0) {
            if (auth.openid != null) {
                openid = auth.openid;
                bindAccount(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
