/*
 * Lets a merchant enter a redemption code and confirm it with the server. On the identify click
 * the code's length is checked, then its spaces are stripped and it is sent with the logged-in
 * business id. On success the result's order type decides which order detail screen opens, and
 * this screen closes. The cached login must be present at creation, or confirming does nothing.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.ConfirmData;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.ToastUtil;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;
import com.nortafen.shop.widget.BankCardTextWatcher;

import java.util.HashMap;
import java.util.Map;

public class CheckCodeActivity extends CommonActivity {

    @BindView(R.id.verify_code_view)
    EditText verifyCodeView;
    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.bind(this);
        // Read once at creation; if no login is cached, loginData stays null and checkCode later
        // returns without a request or a message.
        if (AppDiskCache.getLogin() != null)
            loginData = AppDiskCache.getLogin();
        initView();
    }

    private void initView() {

        // 设置银行卡格式
        BankCardTextWatcher.bind(verifyCodeView);

    }


    private void checkCode(){
        if (loginData == null)return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", loginData.id + "");
        // Every space is removed, so a value shown as "1234 5678" is sent as "12345678".
        map.put("promoCode", verifyCodeView.getText().toString().replaceAll(" ",""));
        APIWrapperNew.getInstance().bussConfirmConsumeOrder(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<ConfirmData>(new HttpSuccessListener<ConfirmData>() {
                    @Override
                    public void success(ConfirmData suc) {
                        showMessage("确认核销成功");
                        // Types 2, 3, 11 and 12 each open their own detail screen with the order
                        // number; any other type only shows the message and closes.
                        if (suc.orderType == 2){
                            startAct(CheckCodeActivity.this, SubscribeOrderDetailActivity.class, suc.orderNumber);
                        }else if (suc.orderType == 3){
                            startAct(CheckCodeActivity.this, OrderDetailActivity.class, suc.orderNumber);
                        }else if (suc.orderType == 11){
                            startAct(CheckCodeActivity.this, TakeOutOrderDetailActivity.class, suc.orderNumber);
                        }else if (suc.orderType == 12){
                            startAct(CheckCodeActivity.this, TogetherOrderDetailActivity.class, suc.orderNumber);
                        }
                        finish();
                    }
                }));
    }

    @OnClick(R.id.txt_identify)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.txt_identify){
            // The length test is on the trimmed text, which still counts inner spaces: "123 45"
            // has length 6 and passes, while "12345" is rejected before any request.
            if (TextUtils.isEmpty(verifyCodeView.getText().toString()) || verifyCodeView.getText().toString().trim().length() < 6){
                ToastUtil.show(CheckCodeActivity.this,"请输入正确的验证码");
                return;
            }

            checkCode();
        }
    }
}
