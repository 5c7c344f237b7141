/*
 * Lets a signed-in user withdraw their available balance to an Alipay or WeChat account and manage
 * the accounts the withdrawal can go to. onCreate reads the cached login and registers with
 * EventBus and the WeChat SDK. initView then shows the balance passed by the opener, and initData
 * loads the bound accounts; onStart refreshes the balance from the server through getDefaultInfo.
 * A withdraw click checks the amount, binds an Alipay account first if none is selected, then
 * calls applyCash, which checks the per-type bounds and posts the request. WeChat binding starts
 * from an SDK auth request, whose result arrives as a WechatAuth event that stores the openid and
 * calls bindAccount.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.CommonUtils;
import com.nortafen.shop.utils.MoneyValueFilter;
import com.nortafen.shop.utils.RecyclerViewDivider;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.nortafen.shop.withdraw.AddAccountActivity;
import com.nortafen.shop.withdraw.WithCashAccountAdapter;
import com.nortafen.shop.withdraw.WithCashResultActivity;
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
 * 作用：提现
 */

public class WithCashFoodActivity extends CommonActivity {

    @BindView(R.id.withcash_type)
    TextView withcashType;
    @BindView(R.id.undeal_money)
    TextView undealMoney;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.wechat_line)
    View wechatLine;
    @BindView(R.id.ali_line)
    View aliLine;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.wechat_unopen)
    LinearLayout wechatUnopen;
    @BindView(R.id.ll_ali_opened)
    LinearLayout llAliOpened;
    @BindView(R.id.ll_ali_unopen)
    LinearLayout llAliUnopen;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ali_name)
    EditText aliName;
    @BindView(R.id.ali_account)
    EditText aliAccount;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.unbind)
    TextView unbind;
    @BindView(R.id.txt_ali_name)
    TextView txtAliName;
    @BindView(R.id.txt_ali_account)
    TextView txtAliAccount;
    @BindView(R.id.bind)
    Button bind;
    /**
     * Stays null when no login is cached; then initData and getDefaultInfo do nothing, and
     * bindAccount and applyCash open LoginActivity instead.
     */
    private LoginData loginData;
    private CommonPopupWindow popupWindow;
    /**
     * 1 selects the Alipay tab and 2 the WeChat tab; it starts at 1, so Alipay is the first tab
     * shown.
     */
    private int type = 1;//支付方式
    /**
     * Read from the intent extra "type" (default 1) and sent as applyType; 1 allows 10 to 1000
     * yuan, 2 allows at most 100 yuan.
     */
    private int withCashType=1;//提现类型
    private IWXAPI api;
    /**
     * Id of the selected Alipay entry; 0 means none is selected, which makes a withdraw go through
     * bindAccount(0) first.
     */
    private int accountId = 0;
    /**
     * Id of the bound WeChat entry; 0 means unbound, which blocks a WeChat withdraw and shows the
     * unopened panel.
     */
    private int wxAccount = 0;
    /**
     * Starts as the value passed by the opener and is replaced by the server's ableBalance once
     * getDefaultInfo answers.
     */
    private double remainMoney = 0;//可提现余额
    private String openid;
    /**
     * The picker adapter is given this same list, so initData's clear-and-refill changes what it
     * holds.
     */
    private List<AliAccount> accounts = new ArrayList<>();
    /**
     * Holds the latest limit response from getDefaultInfo.
     */
    private CashLimit limit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_cash);
        ButterKnife.bind(this);
        // getLogin is read a second time inside the branch, so loginData is only assigned when a
        // login is cached.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Registering here lets wechatAuth receive WechatAuth events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, APIConstants.APP_ID, true);
        // The app must be registered with the SDK before the bind click can call sendReq on api.
        api.registerApp(APIConstants.APP_ID);

        // initView runs first so the intent balance and withCashType are set before any response
        // arrives; both requests return asynchronously.
        initView();
        initData();
    }

    private void initData() {
        if (loginData == null)
            return;

        // Sends the current tab value as the type filter; at start-up this is 1.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("type", "" + type);
        APIWrapperNew.getInstance()
                .queryAliWxListByUserId(map)
                .compose(HttpSubscriber.<List<AliAccount>>applySchedulers())
                .subscribe(new HttpSubscriber<List<AliAccount>>(new HttpSuccessListener<List<AliAccount>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(List<AliAccount> data) {
                        // Clearing before the refill keeps a reload after an add or delete from
                        // duplicating entries.
                        if (accounts != null)
                            accounts.clear();
                        // Only Alipay entries (type 1) fill the selectable list. The name and
                        // account labels follow the entry whose id matches accountId, which
                        // changes only for an entry marked isDefault == 1. A WeChat entry (type 2)
                        // records its id as wxAccount.
                        if (data != null && data.size() > 0) {
                            // Example: with accountId 0 and entries {type 1, id 5}, {type 1, id 7,
                            // isDefault 1}, {type 2, id 9}, id 5 is listed without labels, id 7
                            // becomes accountId and fills the labels, and id 9 becomes wxAccount.
                            for (int i = 0;i < data.size();i++) {
                                if (data.get(i).type == 1) {
                                    accounts.add(data.get(i));
                                    if (data.get(i).isDefault == 1) {
                                        accountId = data.get(i).id;
                                    }
                                    if (data.get(i).id == accountId) {
                                        txtAliName.setText(data.get(i).realName);
                                        txtAliAccount.setText(data.get(i).payAccount);
                                    }

                                }
                                if (data.get(i).type == 2) {
                                    wechatUnopen.setVisibility(View.GONE);
                                    wxAccount = data.get(i).id;
                                }
                            }
                            // The Alipay panel depends only on whether any type-1 entry came back.
                            if (accounts != null && accounts.size() > 0) {
                                llAliOpened.setVisibility(View.VISIBLE);
                                llAliUnopen.setVisibility(View.GONE);

                            } else {
                                llAliOpened.setVisibility(View.GONE);
                                llAliUnopen.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty or null list shows the unopened panel but leaves accountId
                            // and wxAccount as they were.
                            llAliUnopen.setVisibility(View.VISIBLE);
                            llAliOpened.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @Override
    protected void onStart() {
        // onStart runs each time the screen becomes visible, so the balance is refreshed after
        // returning from another screen.
        super.onStart();
        getDefaultInfo();
    }

    /**
     * 获取提现限额相关信息详细信息
     */
    private void getDefaultInfo() {
        // Sends withCashType as applyType so the server reports the balance for that kind of
        // withdrawal.
        if (loginData == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("applyType",""+withCashType);
        APIWrapperNew.getInstance()
                .queryUserCashLimitMoney(map)
                .compose(HttpSubscriber.<CashLimit>applySchedulers())
                .subscribe(new HttpSubscriber<CashLimit>(new HttpSuccessListener<CashLimit>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(CashLimit data) {
                        limit = data;
                        // The parsed value replaces the intent balance, so later withdraw checks
                        // compare against the server figure.
                        remainMoney = Double.valueOf(data.ableBalance);
                        // The label shows the server's text as received, not the parsed double.
                        undealMoney.setText("¥ "+data.ableBalance);
                    }
                }));
    }

    private void initView() {
        // The opener's balance is shown only until getDefaultInfo's response replaces it.
        remainMoney = (double) getIntentData();
        withCashType = getIntent().getIntExtra("type",1);
        Log.e("TAG", "withCashType========: " + withCashType);
        undealMoney.setText("¥ "+remainMoney);
        // Amount input passes through MoneyValueFilter.
        moneyEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The text mirrors the bounds that applyCash checks for each withCashType.
        if(withCashType==1){
            txtLimit.setText("1.每次提现不得低于10元\n2.每次提现金额不得超过1000元\n2.到账时间1--2个工作日");
        }else{
            txtLimit.setText("1.每次提现不得低于1元\n2.每次提现金额不得超过100元\n2.到账时间1--2个工作日");
        }
    }

    @OnClick({R.id.wechat, R.id.ali, R.id.tixian,R.id.quanbutixian, R.id.bind,R.id.ll_ali_opened,R.id.unbind,R.id.record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                // The guard makes a click on the tab already shown do nothing.
                if (type != 2) {
                    type = 2;
                    withcashType.setText("提现到微信");
                    aliLine.setBackgroundColor(getResources().getColor(R.color.default_light_grey));
                    wechatLine.setBackgroundColor(getResources().getColor(R.color.main_color));
                    llAli.setVisibility(View.GONE);
                    // With a bound WeChat entry the amount input and unbind link show; otherwise
                    // only the prompt to bind WeChat shows.
                    if (wxAccount != 0) {
                        llInput.setVisibility(View.VISIBLE);
                        wechatUnopen.setVisibility(View.GONE);
                        unbind.setVisibility(View.VISIBLE);
                    } else {
                        llInput.setVisibility(View.GONE);
                        wechatUnopen.setVisibility(View.VISIBLE);
                        unbind.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ali:
                if (type != 1) {
                    type = 1;
                    withcashType.setText("提现到支付宝");
                    aliLine.setBackgroundColor(getResources().getColor(R.color.main_color));
                    wechatLine.setBackgroundColor(getResources().getColor(R.color.default_light_grey));
                    // The Alipay tab always shows the input, because an Alipay account can be
                    // bound at withdraw time from the name and account fields.
                    llAli.setVisibility(View.VISIBLE);
                    llInput.setVisibility(View.VISIBLE);
                    wechatUnopen.setVisibility(View.GONE);
                    unbind.setVisibility(View.GONE);
                }
                break;
            case R.id.tixian:
                // The checks run in this order: balance, then empty input, then the 1 yuan floor,
                // then the amount against the balance.
                // Per-type limits are checked later in applyCash.
                if (remainMoney < 1) {
                    showMessage("可提现金额不能小于1元");
                    return;
                }
                if (TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
                    showMessage("请输入提现金额");
                    return;
                }
                if(Double.valueOf(moneyEdit.getText().toString().trim())<1.0){
                    showMessage("提现金额不得小于1元");
                    return;
                }
                if(Double.valueOf(moneyEdit.getText().toString().trim())>remainMoney){
                    showMessage("提现金额不能大于可提现金额");
                    return;
                }
                // With no Alipay account selected, bindAccount(0) creates one from the typed name
                // and account and then calls applyCash itself.
                if (type == 1) {
                    if (accountId == 0) {
                        bindAccount(0);
                        return;
                    }
                    applyCash();
                } else if (type == 2) {
                    if (wxAccount == 0) {
                        showMessage("未绑定微信");
                        return;
                    }
                    applyCash();
                }
                break;
            case R.id.unbind:
                // Unbind is only shown on the WeChat tab, so it deletes the WeChat entry.
                deleteAccount(2, wxAccount);
                break;
            case R.id.ll_ali_opened:
                showAccountPop();
                break;
            case R.id.quanbutixian:
                // Fills the field with the balance as a double, e.g. 50 becomes "50.0".
                moneyEdit.setText(""+remainMoney);
                break;
            case R.id.record:
                // Passes withCashType on, so the record screen can show the same kind of
                // withdrawals.
                startAct(this,WithCashRecordFoodActivity.class,withCashType);
                break;
            case R.id.bind:
                // The auth response is not handled here; it comes back as a WechatAuth event to
                // wechatAuth.
                if (CommonUtils.isWeixinAvilible(this)) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                } else {
                    showMessage("没有安装微信");
                }
                break;
        }
    }

    /**
     * 绑定账号
     */
    private void bindAccount(final int type) {
        // The parameter type says who called: 0 is the withdraw click, which goes on to applyCash
        // after binding, and 1 is wechatAuth, which only binds; this.type is the current tab.
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        String account = "";
        // Alipay needs both the name and account fields; WeChat needs the openid stored by
        // wechatAuth.
        if (this.type == 1) {
            if (TextUtils.isEmpty(aliName.getText().toString().trim())) {
                showMessage("请输入姓名");
                return;
            }
            if(TextUtils.isEmpty(aliAccount.getText().toString().trim())){
                showMessage("请输入支付宝账号");
                return;
            }
            account = aliAccount.getText().toString().trim();
        } else if (this.type == 2) {
            if (openid == null || openid.equals("")) {
                showMessage("请绑定微信");
                return;
            }
            account = openid;
        }
        // The dialog is closed in the success callback, or in applyCash's callback when binding
        // leads into a withdrawal.
        BCDialogUtil.showProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("payAccount", account);
        // realName is read from the Alipay name field for either tab.
        map.put("realName", aliName.getText().toString().trim());
        map.put("type", String.valueOf(this.type));
        APIWrapperNew.getInstance()
                .insertUserAliWx(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(BaseData data) {
                        BCDialogUtil.dismissProgressDialog();
                        // A positive data value is the id of the new entry; it is then made the
                        // default on the server.
                        if (data.data > 0) {
                            setDefault(data.data);
                            // Inside the callback, type is the parameter, while
                            // WithCashFoodActivity.this.type is the tab.
                            if (type == 0) {
                                accountId = data.data;
                                applyCash();
                            } else {
                                if (WithCashFoodActivity.this.type == 2) {
                                    wxAccount = data.data;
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
        // These bounds come after the checks in onClick, so an amount reaching the request has
        // passed both.
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        // Example: with withCashType 1, "5" and "1500" are rejected; with withCashType 2, "150" is
        // rejected and "0.5" was already stopped by the 1 yuan floor.
        if(withCashType==1){
            if(Double.valueOf(moneyEdit.getText().toString().trim())<10.0){
                showMessage("提现金额不得低于10元");
                return;
            }
            if(Double.valueOf(moneyEdit.getText().toString().trim())>1000.0){
                showMessage("提现金额不得高于1000元");
                return;
            }
        }else if(withCashType==2){
            if(Double.valueOf(moneyEdit.getText().toString().trim())>100.0){
                showMessage("提现金额不得高于100元");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        // The account id sent follows the current tab: accountId for Alipay, wxAccount for WeChat.
        if (type == 1)
            map.put("bussAliWxId", String.valueOf(accountId));
        else
            map.put("bussAliWxId", String.valueOf(wxAccount));
        // The amount goes to the server as the trimmed text, not as the parsed number.
        map.put("money", moneyEdit.getText().toString().trim());
        map.put("applyType",""+ withCashType);
        APIWrapperNew.getInstance()
                .userApplyRedPacketCash(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(BaseData data) {
                        BCDialogUtil.dismissProgressDialog();
                        // Only a success posts WITH_CASH_SUCCESS. Both outcomes open the result
                        // page with their flag; the screen closes either way, so a retry starts
                        // fresh.
                        if (data.status.equals("success")) {
                            EventBus.getDefault().post("WITH_CASH_SUCCESS");
                            // The result page receives the amount text, the success flag and the
                            // tab type.
                            startAct(WithCashFoodActivity.this, WithCashResultActivity.class, new WithCashResult(moneyEdit.getText().toString().trim(), true, type));
                        } else {
                            startAct(WithCashFoodActivity.this, WithCashResultActivity.class, new WithCashResult(moneyEdit.getText().toString().trim(), false, type));
                        }
                        finish();
                    }
                }));
    }

    /**
     * 显示账号选择界面
     */
    private void showAccountPop() {
        // A new popup is built on each call, and its list shows the current accounts contents.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_select_account)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(WithCashFoodActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.addItemDecoration(new RecyclerViewDivider(WithCashFoodActivity.this, LinearLayoutManager.VERTICAL));
                        recyclerView.setLayoutManager(layoutManager);
                        WithCashAccountAdapter adapter = new WithCashAccountAdapter(WithCashFoodActivity.this);
                        recyclerView.setAdapter(adapter);
                        adapter.setDatas(accounts);
                        adapter.setOnItemClickListener(new WithCashAccountAdapter.setOnItemClickListener() {
                            @Override
                            public void onClick(AliAccount data, int position) {
                                // Picking an entry makes it the server default and updates
                                // accountId and the labels locally without reloading.
                                setDefault(data.id);
                                popupWindow.dismiss();
                                accountId = data.id;
                                txtAliName.setText(data.realName);
                                txtAliAccount.setText(data.payAccount);
                            }

                            @Override
                            public void onLongClick(final AliAccount data, int position) {
                                // A long press asks for confirmation, then deletes the Alipay
                                // entry and closes the popup.
                                BCDialogUtil.showDialog(WithCashFoodActivity.this, "提示", "是否删除该账号?", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteAccount(1, data.id);
                                        popupWindow.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            }
                        });
                        // Adding an account opens AddAccountActivity with request code 10010; its
                        // result is handled in onActivityResult.
                        view.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                Intent intent = new Intent(WithCashFoodActivity.this, AddAccountActivity.class);
                                intent.putExtra("Data", 1);
                                startActivityForResult(intent, 10010);
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Shown at the bottom of the window's decor view.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0); //设置窗口位置
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010: 添加账号请求码，10011: 添加成功
        if (requestCode == 10010 && resultCode == 10011) {
            // The returned AliAccount becomes the selection at once; the reload in initData then
            // rebuilds the list and overwrites the labels only for the default entry or an entry
            // whose id matches.
            Bundle bundle = data.getExtras();
            AliAccount da = (AliAccount) bundle.getSerializable("data");
            accountId = da.id;
            txtAliName.setText(da.realName);
            txtAliAccount.setText(da.payAccount);
            initData();
        }
    }

    /**
     * 设置默认账号
     */
    private void setDefault(int id) {
        // Requests only the default flag; the response is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        APIWrapperNew.getInstance()
                .setUserDefaultAliWx(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(BaseData data) {
                    }
                }));
    }

    /**
     * 删除账号
     */
    private void deleteAccount(final int type, final int id) {
        // type 1 deletes an Alipay entry and type 2 the WeChat entry; the caller passes the id to
        // delete.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        APIWrapperNew.getInstance()
                .deleteUserAliWx(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("success")) {
                            if (type == 1) {
                                // Deleting the selected Alipay entry clears accountId, so the next
                                // withdraw asks for an account; the reload then refreshes the list
                                // and panels.
                                if (accountId == id) {
                                    accountId = 0;
                                }
                                initData();
                            } else {
                                // Removing WeChat resets wxAccount and switches the screen back to
                                // the prompt to bind WeChat.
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
     * 微信授权
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatAuth(WechatAuth auth) {
        // Only a result with errcode 0 and an openid binds; bindAccount(1) binds without starting
        // a withdrawal.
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
        // Matches the register call in onCreate, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
