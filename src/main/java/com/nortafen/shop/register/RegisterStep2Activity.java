/*
 * Second registration screen: it collects shop name, legal person, service phone, category,
 * region, map address and emergency contact, then submits them in one request. Region, category
 * and map choices arrive as EventBus events on the main thread, or through onActivityResult for
 * one category path, and are held in fields until submission. Province and city IDs come in
 * through setProvinceId and setCityId. On the next button, fields are checked in a fixed order and
 * copied into registerData, then sent by register or resturantRegister depending on the cached
 * login type. A successful response is saved as the login and step 3 is opened.
 */
package com.nortafen.shop.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.ShopCategoryActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.AddressEventData;
import com.nortafen.shop.map.SelectMapActivity;
import com.nortafen.shop.register.entity.RegisterData;
import com.nortafen.shop.register.present.RegisterPresent;
import com.nortafen.shop.register.present.impl.RegisterPresentImpl;
import com.nortafen.shop.register.view.RegisterStep1View;
import com.nortafen.shop.utils.EditChineseUtils;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterStep2Activity extends CommonActivity implements RegisterStep1View {
    @BindView(R.id.register_et_name)
    EditText etName;
    @BindView(R.id.register_et_user_name)
    EditText etUserName;
    @BindView(R.id.register_et_tel)
    EditText etTel;
    @BindView(R.id.register_et_type)
    TextView tvType;
    @BindView(R.id.register_tv_city)
    TextView tvCity;
    @BindView(R.id.register_et_address)
    EditText tvAddress;
    @BindView(R.id.register_et_name1)
    EditText etName1;
    @BindView(R.id.register_et_tel1)
    EditText etTel1;
    @BindView(R.id.register_tv_title)
    TextView tvTitle;
    /**
     * Province and area IDs start empty, so they are sent as empty strings if nothing sets them;
     * mCityId starts null, and submission is refused until setCityId supplies a non-empty value.
     */
    private String mProvinceId = "";
    private String mCityId;
    private String mAreaId = "";
    /**
     * Region text from the area selection event; it stays null, and is put in the request map as
     * null, until that event arrives.
     */
    private String area;
    private static final String TAG = "RegisterStep2Activity";
    private RegisterPresent mPresent;
    /**
     * Defaults to an empty object and is replaced in initView when the starting intent carries
     * one; its isAuth flag only changes the title here.
     */
    private RegisterData registerData = new RegisterData();
    private LoginData loginData;
    /**
     * Map coordinates from the address event; while either is null, tapping the address field
     * opens the map picker.
     */
    private String mUlat, mUlng;
    public static Activity instance;
    private String address = "";
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step1);
        EventBus.getDefault().register(this);
        // Binding must come before initView and the setFilters calls below, because both use the
        // bound views.
        ButterKnife.bind(this);
        // Holds the most recently created instance; onDestroy clears it if it is still this one.
        instance = this;
        loginData = AppDiskCache.getLogin();
        initView();
        // The address field starts unfocusable, so a tap reaches onViewClicked as a click instead
        // of focusing it for typing; the address event later makes it editable.
        tvAddress.setFocusable(false);
        tvAddress.setFocusableInTouchMode(false);

        // setFilters replaces any existing filters, so each list here is the field's complete set;
        // both phone fields are capped at 11 characters, matching the exact-length check on
        // submit.
        etName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
        etUserName.setFilters(new InputFilter[]{new EditChineseUtils(this)});
        etTel.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(11)});
        etName1.setFilters(new InputFilter[]{new EditChineseUtils(this)});
        etTel1.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(11)});
    }

    /**
     * Runs on the main thread for every BaseEventData posted to the default bus. Each check is
     * independent, so an event updates only what its type or key matches. Values are cast to
     * String or AddressEventData without a check, so a matching event with another payload type
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(final BaseEventData data) {
        if (InteractionFlag.Event.REGISTER_SELECT_AREA.ordinal() == data.type) {
            area = (String) data.value;
            tvCity.setText(area);
        }
        if (InteractionFlag.Event.REGISTER_SELECT_AREA_ID.ordinal() == data.type) {
            mAreaId = (String) data.value;
            Log.d(TAG, "event: mAreaId" + mAreaId);
        }
        if (InteractionFlag.Event.REGISTER_SELECT_TYPE.ordinal() == data.type) {
            tvType.setText((String) data.value);
        }
        if (InteractionFlag.Event.REGISTER_SELECT_TYPE_ID.ordinal() == data.type) {
            typeId = (String) data.value;
        }
        // Unlike the checks above, which compare the int type with an enum ordinal, this one
        // compares the key with the enum constant itself.
        if (data.key == InteractionFlag.Event.EVENT_SELECT_ADDRESS) {
            AddressEventData addressEventData = (AddressEventData) data.value;
            String mapCityName = addressEventData.cityName;
            mUlat = addressEventData.lat;
            mUlng = addressEventData.lng;
            String address1 = addressEventData.content;
            address = address1;
            Log.d(TAG, "event: " + address1);
            // Once an address has been picked, the field becomes editable and the cursor is placed
            // after the inserted text.
            tvAddress.setFocusable(true);
            tvAddress.setFocusableInTouchMode(true);
            tvAddress.setText(address1);
            tvAddress.setSelection(address1.length());

        }
    }

    private void initView() {
        // The presenter gets this activity as its view, then the intent's RegisterData, if any,
        // replaces the default object.
        mPresent = new RegisterPresentImpl(this);
        if (getIntentData() != null) {
            registerData = (RegisterData) getIntentData();
        }
        if (registerData.isAuth) {
            tvTitle.setText("认证");
        }
    }
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getRegisterPhone() {
        return null;
    }
    /**
     * Rejects a whole insertion when any character in it matches the pattern. Returning an empty
     * string discards the input and shows a message, while null keeps the input unchanged. For
     * example, pasting text that holds one matching character drops all of the pasted text.
     */
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showMessage("禁止输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public String getRegisterCode() {
        return null;
    }

    @Override
    public String getPwd() {
        return null;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void timeChange(long time) {

    }

    @Override
    public void gotoMainActivity(LoginData entity) {

    }

    @Override
    public void timeBtnSelect() {

    }


    /**
     * Handles clicks forwarded by the generated binding for the five listed IDs.
     */
    @OnClick({R.id.register_tv_city, R.id.register_et_address, R.id.register_et_type, R.id.register_btn_next,
            R.id.select_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv_city:
                mPresent.showArea(tvCity, findViewById(R.id.ll_main));
                break;
            case R.id.register_et_type:
                // Login type 1 picks the category on a separate screen and gets its name back in
                // onActivityResult under request code 10000; other login types let the presenter
                // show its picker inside the main layout.
                if (loginData.loginType == 1) {
                    startAct(RegisterStep2Activity.this, ShopCategoryActivity.class, "", 10000);
                } else {
                    mPresent.getType(findViewById(R.id.ll_main));
                }
                break;
            // The address field opens the map picker only until coordinates are known; after that
            // it acts as a plain editable field, and select_map is the way to pick again.
            case R.id.register_et_address:
                if (mUlat == null || mUlng == null) {
                    startAct(this, SelectMapActivity.class);
                }
                break;
            case R.id.select_map:
                startAct(this, SelectMapActivity.class);
                break;
            // Checks run in order and stop at the first failure with a message, so the user sees
            // one problem at a time. Phone numbers are trimmed before the 11-character check, so a
            // 10-digit entry such as 1381234567 fails it.
            case R.id.register_btn_next:
                Log.d(TAG, "onViewClicked: mUlat>>>" + mProvinceId);
                Log.d(TAG, "onViewClicked: mUlng>>>" + mCityId);
                Log.d(TAG, "onViewClicked: mUlng>>>" + mAreaId);
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showMessage("业务电话不能为空");
                    return;
                }
                if (etTel.getText().toString().trim().length() != 11) {
                    showMessage("手机格式错误");
                    return;
                }
                if (TextUtils.isEmpty(tvType.getText().toString())) {
                    showMessage("类别不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    showMessage("地区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    showMessage("地址不能为空");
                    return;
                }
                // mCityId is set only through setCityId, so region text shown in tvCity without a
                // city ID behind it is refused here.
                if (TextUtils.isEmpty(mCityId)) {
                    showMessage("请重新选择您的城市");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("店名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    showMessage("法人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etName1.getText().toString().trim())) {
                    showMessage("紧急联系人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etTel1.getText().toString().trim())) {
                    showMessage("紧急联系人电话不能为空");
                    return;
                }
                if (etTel1.getText().toString().trim().length() != 11) {
                    showMessage("手机格式错误");
                    return;
                }
                Log.d(TAG, "onViewClicked: mUlat>>>" + mUlat);
                Log.d(TAG, "onViewClicked: mUlng>>>" + mUlng);

                // The untrimmed text of each field is stored, while the checks above tested
                // trimmed text.
                registerData.lat = mUlat;
                registerData.lng = mUlng;
                registerData.companyId = loginData.id + "";
                registerData.exigenceName = etName1.getText().toString();
                registerData.exigenceTel = etTel1.getText().toString();
                registerData.servicePhone = etTel.getText().toString();
                registerData.typeId = typeId;
                registerData.cityId = mCityId;
                registerData.areaId = mAreaId;
                registerData.provinceId = mProvinceId;
                registerData.area = area;
                // The current text of tvAddress is sent, including edits made after the map
                // selection.
                registerData.address = tvAddress.getText().toString();
                registerData.name = etName.getText().toString();
                registerData.userName = etUserName.getText().toString();
                // Login type 0 submits through APIWrapper and includes typeId; any other type goes
                // through APIWrapperNew.
                if (loginData.loginType == 0) {

                    register(registerData);
                } else {
                    resturantRegister(registerData);
                }
                break;
        }
    }

    /**
     * Builds the form map from registerData and posts it. HashMap accepts null values, so unset
     * fields such as lat, lng or area are put in the map as null.
     */
    private void register(RegisterData registerData) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", registerData.companyId);
        map.put("servicePhone", registerData.servicePhone);
        map.put("name", registerData.name);
        map.put("area", registerData.area);
        map.put("address", registerData.address);
        map.put("provinceId", registerData.provinceId);
        map.put("cityId", registerData.cityId);
        map.put("areaId", registerData.areaId);
        map.put("typeId", registerData.typeId);
        map.put("lat", registerData.lat);
        map.put("lng", registerData.lng);
        map.put("legalPeople", registerData.userName);
        map.put("emergencyContact", registerData.exigenceName);
        map.put("emergencyContactTel", registerData.exigenceTel);
        // applySchedulers receives this activity. On success, the cached phone and password are
        // kept on the returned login, which is marked as type 0, stored and followed by step 3; on
        // error, the exception message is shown.
        APIWrapper.getInstance().registerSecondStep(map)
                .compose(HttpSubscriber.<LoginData>applySchedulers(this))
                .subscribe(new HttpSubscriber<LoginData>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData result) {
                        result.phone = loginData.phone;
                        result.pwd = loginData.pwd;
                        result.loginType = 0;
                        AppDiskCache.setLogin(result);
                        startAct(getCurrentActivity(), RegisterStep3Activity.class);
                    }

                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        showMsg(throwable.getMessage());
                    }
                }));

    }

    /**
     * Follows the same flow as register, but goes through APIWrapperNew, leaves typeId out of the
     * map and stores the returned login as type 1.
     */
    private void resturantRegister(RegisterData registerData) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", registerData.companyId);
        map.put("servicePhone", registerData.servicePhone);
        map.put("name", registerData.name);
        map.put("area", registerData.area);
        map.put("address", registerData.address);
        map.put("provinceId", registerData.provinceId);
        map.put("cityId", registerData.cityId);
        map.put("areaId", registerData.areaId);
        map.put("lat", registerData.lat);
        map.put("lng", registerData.lng);
        map.put("legalPeople", registerData.userName);
        map.put("emergencyContact", registerData.exigenceName);
        map.put("emergencyContactTel", registerData.exigenceTel);
        APIWrapperNew.getInstance().registerSecondStep(map)
                .compose(HttpSubscriber.<LoginData>applySchedulers(this))
                .subscribe(new HttpSubscriber<LoginData>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData result) {
                        result.phone = loginData.phone;
                        result.pwd = loginData.pwd;
                        result.loginType = 1;
                        AppDiskCache.setLogin(result);
                        startAct(getCurrentActivity(), RegisterStep3Activity.class);
                    }

                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        showMsg(throwable.getMessage());
                    }
                }));

    }


    /**
     * Only results carrying result code 10086 are handled. For request 10000, the returned
     * typename replaces the shown category text when present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 10086) return;
        if (requestCode == 10000) {
            if (data.getStringExtra("typename") != null) {
                tvType.setText(data.getStringExtra("typename"));
            }
        }
    }

    /**
     * Receives the province ID through the view interface; it is sent as is on submit.
     */
    @Override
    public void setProvinceId(String ID) {
        mProvinceId = ID;
    }

    /**
     * Receives the city ID; an empty or null value here blocks submission.
     */
    @Override
    public void setCityId(String mCityId) {
        this.mCityId = mCityId;
    }

    @Override
    public void showMsg(String Msg) {
        showMessage(Msg);
    }

    /**
     * Unregistering from the bus registered in onCreate stops events from reaching a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

}
