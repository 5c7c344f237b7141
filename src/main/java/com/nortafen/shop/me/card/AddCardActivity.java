/*
 * Screen for adding a bank card: the user picks a bank from a server list and enters a card
 * number, and after local checks and a server check the details move on to CardCodeActivity. An
 * int from the intent data selects the backend: 1 uses APIWrapperNew calls, anything else
 * APIWrapper calls. The activity listens on EventBus from onCreate to onDestroy and closes itself
 * when the card-code event is posted.
 */
package com.nortafen.shop.me.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.entity.BankSelectData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加银行卡
 */

public class AddCardActivity extends CommonActivity {

    @BindView(R.id.add_card_tv_number)
    EditText etNumber;
    @BindView(R.id.add_card_tv_user_name)
    TextView tvUserName;
    @BindView(R.id.add_card_tv_name)
    TextView tvCardName;
    /**
     * Backend selector read from the intent data in initView; it stays 0 when there is none.
     */
    private int type;
    /**
     * Set only by choosing a bank in the dialog and sent with the card check; it stays null if no
     * bank was chosen.
     */
    private String cardTypeId;
    private BankSelectData mBankSelectData = new BankSelectData();
    /**
     * Replaced by the cached login when one exists; its id becomes bussId and legalPeople fills
     * the holder name.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Registering here pairs with unregistering in onDestroy; an activity left registered
        // would keep receiving events after it is destroyed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        // Only CARDCODE_NUMBER is handled, and it closes this screen; other keys are ignored.
        switch (eventData.key) {
            case InteractionFlag.Event.CARDCODE_NUMBER:
                finish();
                break;
        }
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
            tvUserName.setText(mLoginData.legalPeople);
        }

        if (getIntentData() != null) {
            // The intent data is cast straight to int, so it must be an Integer when present.
            type = (int) getIntentData();
        }
    }

    @OnClick({R.id.add_card_btn_next, R.id.add_card_tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_card_btn_next:
                // Checks run in order, and the first failure shows a message and stops: a bank is
                // chosen, the number is not empty, and it has at least 16 characters. A
                // 15-character number is rejected; 16 or more reaches the server check.
                if (TextUtils.isEmpty(tvCardName.getText().toString())) {
                    showMessage("请选择开户行");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    showMessage("银行卡号不能为空");
                    return;
                }
                if (etNumber.getText().toString().length() < 16) {
                    showMessage("卡号不能小于16位");
                    return;
                }
                // type 1 uses the APIWrapperNew check, which replies with a status instead of a
                // Boolean.
                if (type == 1) {
                    checkBankCardFood(etNumber.getText().toString());
                } else {
                    checkBankCard(etNumber.getText().toString());
                }

                break;
            case R.id.add_card_tv_name:
                if (type == 1) {
                    fndAllBankFood();
                } else {
                    fndAllBank();
                }
                break;
        }
    }

    /**
     * Asks the server whether the chosen bank and number can be bound for this business.
     */
    private void checkBankCard(String cardNumber) {
        Map<String, String> map = new HashMap<>();

        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("cardTypeId", cardTypeId);
        map.put("cardNumber", cardNumber);

        // Only a success listener is given, so failures are left to HttpSubscriber's own handling.
        APIWrapper.getInstance()
                .checkBankCard(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean isTrue) {
                        // true lets the card go on, and false shows a message. The extras are read
                        // from the views when the reply arrives, not when the check was sent.
                        if (isTrue) {
                            Intent intent = new Intent(AddCardActivity.this, CardCodeActivity.class);
                            intent.putExtra("bankName", tvCardName.getText().toString());
                            intent.putExtra("userName", tvUserName.getText().toString());
                            intent.putExtra("cardNumber", etNumber.getText().toString());
                            intent.putExtra("cardTypeId", cardTypeId);
                            startActivity(intent);
                        } else {
                            showMessage("此银行卡已经绑定");
                        }
                    }
                }));
    }

    private void fndAllBank() {
        // The bank list request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        APIWrapper.getInstance()
                .findAllBank(map)
                .compose(HttpSubscriber.<List<BankSelectData>>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BankSelectData>>() {
                    @Override
                    public void success(final List<BankSelectData> bankDatas) {
                        // An empty list shows nothing; otherwise the dialog rows follow the list
                        // order, so the chosen index maps back to the same BankSelectData.
                        if (!bankDatas.isEmpty()) {
                            String[] data = new String[bankDatas.size()];
                            for (int i = 0; i < bankDatas.size(); i++) {
                                data[i] = bankDatas.get(i).cardName;
                            }

                            BCDialogUtil.getDialogItem(getAty(), R.color.cm_wait_color, "", data,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Selection sets the bank name and cardTypeId
                                            // together, which the next-button check relies on.
                                            mBankSelectData = bankDatas.get(which);
                                            tvCardName.setText(mBankSelectData.cardName);
                                            cardTypeId = mBankSelectData.id;
                                        }
                                    });
                        }
                    }
                }));
    }

    private void checkBankCardFood(String cardNumber) {
        Map<String, String> map = new HashMap<>();

        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("cardTypeId", cardTypeId);
        map.put("cardNumber", cardNumber);

        APIWrapperNew.getInstance()
                .checkBankCard(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Only status "success" lets the card go on; any other status shows the
                        // same message as a false reply in checkBankCard.
                        if (data.status.equals("success")) {
                            Intent intent = new Intent(AddCardActivity.this, CardCodeActivity.class);
                            intent.putExtra("bankName", tvCardName.getText().toString());
                            intent.putExtra("userName", tvUserName.getText().toString());
                            intent.putExtra("cardNumber", etNumber.getText().toString());
                            intent.putExtra("cardTypeId", cardTypeId);
                            // Only this path passes type 1 on to CardCodeActivity.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            showMessage("此银行卡已经绑定");
                        }
                    }
                }));
    }

    private void fndAllBankFood() {
        HashMap<String, String> map = new HashMap<>();
        // The bank list comes from findBank on APIWrapperNew; the dialog handling matches
        // fndAllBank.
        APIWrapperNew.getInstance()
                .findBank(map)
                .compose(HttpSubscriber.<List<BankSelectData>>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BankSelectData>>() {
                    @Override
                    public void success(final List<BankSelectData> bankDatas) {
                        if (!bankDatas.isEmpty()) {
                            String[] data = new String[bankDatas.size()];
                            for (int i = 0; i < bankDatas.size(); i++) {
                                data[i] = bankDatas.get(i).cardName;
                            }

                            BCDialogUtil.getDialogItem(getAty(), R.color.cm_wait_color, "", data,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mBankSelectData = bankDatas.get(which);
                                            tvCardName.setText(mBankSelectData.cardName);
                                            cardTypeId = mBankSelectData.id;
                                        }
                                    });
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
