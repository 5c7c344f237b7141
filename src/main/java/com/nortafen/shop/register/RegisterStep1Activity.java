/*
 * Registration screen: the user picks a shop type, requests a verification code, enters phone,
 * code and password, and must tick the agreement box before the presenter checks the code. The
 * type field routes both actions: 1 (R.id.pu_tong) uses getCode and checkCode, 2 (R.id.can_yin)
 * uses getResturantCode and checkResturantCode, and 0 blocks both with a message. The presenter
 * reads input back through the RegisterStep1View getters and drives the code countdown and
 * navigation through the callbacks. Two links in the agreement text open AgreeActivity.
 */
package com.nortafen.shop.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.present.RegisterPresent;
import com.nortafen.shop.register.present.impl.RegisterPresentImpl;
import com.nortafen.shop.register.view.RegisterStep1View;
import com.nortafen.shop.utils.EditUtils;

public class RegisterStep1Activity extends CommonActivity implements CompoundButton.OnCheckedChangeListener, RegisterStep1View {
    @BindView(R.id.register_et_phone)
    EditText etPhone;

    @BindView(R.id.register_et_code)
    EditText etCode;
    @BindView(R.id.register_tv_code)
    TextView tvCode;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.register_et_password)
    EditText registerEtPassword;

    /**
     * Toggles password visibility through onCheckedChanged; it is not the agreement box.
     */
    @BindView(R.id.register_checkbox)
    CheckBox registerCheckbox;

    /**
     * Agreement box that must be ticked before the next step proceeds.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private RegisterPresent mPresent;
    /**
     * Shop type: 0 until a radio button is picked, then 1 or 2; it selects which presenter calls
     * run.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step3);
        ButterKnife.bind(this);
        initView();
        //设置输入框限制输入内容
        registerEtPassword.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        registerCheckbox.setOnCheckedChangeListener(this);
        mPresent = new RegisterPresentImpl(this);
        // The sentence is built as HTML so Html.fromHtml yields URLSpans whose hrefs 'username'
        // and 'singstar' identify the two documents.
        final StringBuilder builder = new StringBuilder();
        builder.append("我已阅读并同意");
        builder.append("<a style=\"text-decoration:none;\" href='username'>《淘瞬达商家协议》 </a>")
                .append("和")
                .append("<a style=\"color:blue;text-decoration:none;\" href='singstar'> 《淘瞬达隐私政策》</a>");
        tvAgree.setText(Html.fromHtml(builder.toString()));
        // LinkMovementMethod lets the spans receive taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // 用自定义的点击样式替换链接
        CharSequence text = tvAgree.getText();
        int end = text.length();
        // The cast holds because setMovementMethod above makes the TextView keep its text as a
        // Spannable.
        Spannable sp = (Spannable) tvAgree.getText();
        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // clearSpans drops the copied URLSpans so only TextViewURLSpan handles taps; the offsets
        // are read from sp, which still holds the originals.
        style.clearSpans();
        for (URLSpan url : urls) {
            TextViewURLSpan myURLSpan = new TextViewURLSpan(url.getURL());
            style.setSpan(myURLSpan, sp.getSpanStart(url),
                    sp.getSpanEnd(url),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The movement method set earlier still routes taps to the new spans.
        tvAgree.setText(style);


        // Switching type clears any code already entered, so a code typed for the previous type is
        // not submitted with the new type's check call.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.can_yin:
                        etCode.setText("");
                        type = 2;
                        break;
                    case R.id.pu_tong:
                        etCode.setText("");
                        type = 1;
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * Checked shows the password in plain text; unchecked masks it again.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        if (isChecked)
            registerEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            registerEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.register_tv_code, R.id.register_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv_code://获取验证码
                // No code request is sent until a shop type is chosen.
                if (type == 0){
                    showMsg("请先选择店铺类型");
                }else {
                    if (type == 1) {
                        mPresent.getCode();
                    }
                    if (type == 2) {
                        mPresent.getResturantCode();
                    }
                }
                break;
            case R.id.register_btn_next://下一步
                if (type == 0){
                    showMessage("请先选择店铺类型");
                }else {
                    // Checks stop at the first failure: agreement ticked, phone non-empty, code
                    // non-empty, then trimmed password length 6 to 20. For example, "  abc12  "
                    // trims to "abc12", length 5, and is rejected as too short.
                    if (!checkBox.isChecked()) {
                        showMessage("请先同意用户协议");
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        showMessage("账号不能为空");
                        return;
                    } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                        showMessage("验证码不能为空");
                        return;
                    } else if (TextUtils.isEmpty(registerEtPassword.getText().toString().trim())) {
                        showMessage("密码不能为空");
                        return;
                    } else if (registerEtPassword.getText().toString().trim().length() < 6) {
                        showMessage("密码不能小于6位");
                        return;
                    } else if (registerEtPassword.getText().toString().trim().length() > 20) {
                        showMessage("密码不能大于20位");
                        return;
                    } else {
                        // The code is verified through the presenter only after every check
                        // passes, using the call for the current type.
                        if (type == 1) {
                            mPresent.checkCode();
                        }
                        if (type == 2) {
                            mPresent.checkResturantCode();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public String getRegisterPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void setProvinceId(String s) {

    }

    @Override
    public void setCityId(String s) {

    }

    @Override
    public String getPwd() {
        return registerEtPassword.getText().toString();
    }


    @Override
    public String getRegisterCode() {
        return etCode.getText().toString();
    }


    @Override
    public void timeBtnSelect() {
        tvCode.setEnabled(true);
        tvCode.setText(getString(R.string.btn_get_verify));
    }


    @Override
    public void timeChange(long count) {
        tvCode.setEnabled(false);
        tvCode.setText(getString(R.string.time_count, count));
    }


    @Override
    public void showProgressBar() {

    }


    @Override
    public void hideProgressBar() {

    }


    @Override
    public void gotoMainActivity(LoginData loginData) {
        startAct(this, LoginActivity.class);
        finish();
    }


    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
    /**
     * Click span keyed by its href: 'username' opens AgreeActivity with "1" (the user agreement),
     * and 'singstar' opens it with "2", which AgreeActivity treats as link id 19; any other href
     * does nothing.
     */
    private class TextViewURLSpan extends ClickableSpan {

        private String clickString;

        public TextViewURLSpan(String url) {
            this.clickString = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.main_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (clickString.equals("username")) {
                startAct(getAty(), AgreeActivity.class, "1");
            } else if (clickString.equals("singstar")) {
                startAct(getAty(), AgreeActivity.class, "2");
            }
        }

    }
}
