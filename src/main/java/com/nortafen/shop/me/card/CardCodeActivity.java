/*
 * Lets the logged-in user confirm a bank card binding with an SMS code sent to the phone kept in
 * the login cache. The card holder name, card number and card type arrive as intent extras. An int
 * extra "type" picks the back end: 1 uses APIWrapperNew with BaseData status replies, and anything
 * else uses APIWrapper with plain Boolean replies. Requesting a code starts a countdown that locks
 * the send view. Confirming first checks the code and only then binds the card, which posts
 * CARDCODE_NUMBER on EventBus and closes the screen.
 */
package com.nortafen.shop.me.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CardCodeActivity extends CommonActivity implements BCTimeCount.TimeCountListener {
    @BindView(R.id.card_code_tv_phone)
    TextView tvPhone;
    @BindView(R.id.card_code_et_code)
    EditText etCode;
    @BindView(R.id.card_code_tv_code)
    TextView tvCode;
    /**
     * Starts as an empty LoginData so later reads of phone and id have an object when no login is
     * cached; initView replaces it with the cached one.
     */
    private LoginData mLoginData = new LoginData();
    private BCTimeCount mTimeCount;
    /**
     * Read from intent extras in initView and sent unchanged in the bind request; an absent extra
     * stays null.
     */
    private String userName, cardNumber, cardTypeId;
    /**
     * 1 selects the APIWrapperNew requests; 0, the default when the extra is absent, or any other
     * value selects APIWrapper.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_code);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if(AppDiskCache.getLogin() !=null) {
            mLoginData = AppDiskCache.getLogin();
            // Masks the middle digits, so "12345678901" shows as "123****8901". The phone needs at
            // least 11 characters, or substring throws.
            String phone = mLoginData.phone.substring(0, 3) + "****" + mLoginData.phone.substring(7, 11);
            tvPhone.setText("当前验证手机号为" + phone);
        }
        // The listener is this activity, so ticks land in onTick and the end in onFinish; it is
        // started only after a code request succeeds.
        mTimeCount = BCTimeCount.create(59000, 1000).setListener(this);
        // setFilters replaces any filters from the layout, so EditUtils is the only input filter
        // on the code field.
        InputFilter[] filters = {new EditUtils(this)};
        etCode.setFilters(filters);
        userName = (String) getIntent().getSerializableExtra("userName");
        cardNumber = (String) getIntent().getSerializableExtra("cardNumber");
        cardTypeId = (String) getIntent().getSerializableExtra("cardTypeId");
       type=getIntent().getIntExtra("type",0);
    }

    @OnClick({R.id.card_code_tv_code, R.id.card_code_btn_ok})
    public void onViewClicked(View view) {
        // Both buttons branch on the same type value, so sending and checking a code use the same
        // wrapper on a given screen.
        switch (view.getId()) {
            case R.id.card_code_tv_code:
                if (type==1){
                    getCodeFood();
                }else {
                    getCode();
                }
                break;
            case R.id.card_code_btn_ok:
                if (type==1){
                checkCodeMsgFood();          }
                else {
                  checkCodeMsg();
                }
                break;
        }
    }

    /**
     * An empty field stops here with a prompt and sends nothing. Only a true reply goes on to
     * bind; false does nothing visible.
     */
    private void checkCodeMsg() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showMessage("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mLoginData.phone);
        map.put("code", etCode.getText().toString());
        APIWrapper.getInstance().checkCodeMsg(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean list) {
                        if (list)
                            bind();
                    }
                }));
    }

    /**
     * Sends the user id as bussId plus the three card extras. On true it shows success, posts
     * CARDCODE_NUMBER and finishes; false leaves the screen open.
     */
    private void bind() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("cardTypeId", cardTypeId);
        map.put("cardNumber", cardNumber);
        map.put("name", userName);
        APIWrapper.getInstance().bindBank(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean list) {
                        if (list) {
                            showMessage("绑定银行卡成功");
                            EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.CARDCODE_NUMBER));
                            finish();
                        }
                    }
                }));
    }

    /**
     * The countdown starts only on a true reply, so a failed send leaves the send view enabled for
     * a retry.
     */
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mLoginData.phone);
        APIWrapper.getInstance().getBankCode(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean list) {
                        if (list) {
                            mTimeCount.start();
                            showMessage("获取成功，请注意查收");
                        } else {
                            showMessage("获取失败");
                        }
                    }
                }));
    }
    /**
     * Same check as checkCodeMsg, but success is the status string "success"; any other status
     * shows the server's msg instead of binding.
     */
    private void checkCodeMsgFood() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showMessage("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mLoginData.phone);
        map.put("code", etCode.getText().toString());
        APIWrapperNew.getInstance().checkCodeMsg(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData list) {
                        if (list.status.equals("success"))
                            bindFood();
                        else
                            showMessage(list.msg);
                    }
                }));
    }
    /**
     * Same request fields as bind; only a "success" status posts the event and closes, other
     * statuses show nothing.
     */
    private void bindFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("cardTypeId", cardTypeId);
        map.put("cardNumber", cardNumber);
        map.put("name", userName);
        APIWrapperNew.getInstance().Bundling(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData list) {
                        if (list.status.equals("success")) {
                            showMessage("绑定银行卡成功");
                            EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.CARDCODE_NUMBER));
                            finish();
                        }
                    }
                }));
    }
    /**
     * A non-"success" status shows a fixed failure text rather than the server's msg.
     */
    private void getCodeFood() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mLoginData.phone);
        APIWrapperNew.getInstance().getBankCode(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(getAty()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData list) {
                        if (list.status.equals("success")) {
                            mTimeCount.start();
                            showMessage("获取成功，请注意查收");
                        } else {
                            showMessage("获取失败");
                        }
                    }
                }));
    }

    /**
     * Keeps the send view disabled for the whole countdown and shows the value passed in through
     * the time_count string.
     */
    @Override
    public void onTick(long arg0) {
        tvCode.setEnabled(false);
        tvCode.setText(getString(R.string.time_count, arg0));
    }

    /**
     * Re-enables the send view and restores its normal label so another code can be requested.
     */
    @Override
    public void onFinish() {
        tvCode.setEnabled(true);
        tvCode.setText(getString(R.string.btn_get_verify));
    }

    /**
     * Tears down the countdown together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null)
            mTimeCount.destroy();
    }
}
