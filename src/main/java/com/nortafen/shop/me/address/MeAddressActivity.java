/*
 * Edits an address record (opening and closing times, contact phone, area, street address and
 * coordinates) and hands the result back over EventBus. onCreate binds the views and fills them
 * from a MeAddressBean passed in the intent, if there is one. It also builds the presenter, which
 * the area picker and onStart use. EventBus events supply the chosen area text, the area id and a
 * map location, and setProvinceId and setCityId store ids for later. The submit button checks the
 * phone and the address, copies the widget text and held ids into the bean, posts it and finishes.
 */
package com.nortafen.shop.me.address;

import android.app.Activity;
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
import com.ixvatro.android.utils.BCDateUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.map.AddressEventData;
import com.nortafen.shop.map.SelectMapActivity;
import com.nortafen.shop.me.address.entity.MeAddressBean;
import com.nortafen.shop.me.address.present.MeAddressPresent;
import com.nortafen.shop.me.address.present.impl.MeAddressPresentImpl;
import com.nortafen.shop.me.address.view.MeAddressView;
import com.nortafen.shop.utils.EditUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeAddressActivity extends CommonActivity implements MeAddressView, OnDateSetListener {

    @BindView(R.id.address_et_am)
    TextView addressEtAm;
    @BindView(R.id.address_et_pm)
    TextView addressEtPm;
    @BindView(R.id.address_et_phone)
    EditText addressEtPhone;
    @BindView(R.id.address_tv_area)
    TextView addressTvArea;
    @BindView(R.id.address_et_address)
    EditText addressEtAddress;
    private MeAddressPresent mPresent;
    /**
     * These default to empty strings, so the posted bean carries "" when nothing sets them. Values
     * from the intent bean replace these defaults as given.
     */
    private String mProvinceId = "";
    private String mCityId = "";
    private String mAreaId = "";
    /**
     * Longitude and latitude kept as strings. They start from the intent bean, are replaced by a
     * map selection event, and are copied unchanged into the bean on submit.
     */
    private String mUlng;
    private TimePickerDialog mDialogMonthDayHourMinute;
    private String mUlat;
    /**
     * Formats in 24-hour time in the device's default time zone, so a pick of 14:05 becomes
     * "14:05". Picked times are written into both time fields in this form.
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
    /**
     * Marks which time field the open picker fills: "1" for start, "2" for end. onDateSet treats
     * any other value, including the initial "", as the end field.
     */
    private String start = "";

    /**
     * Replaced by the intent's bean when one is present. Submit writes the edited values into
     * whichever object this holds and posts that object.
     */
    MeAddressBean addressBean = new MeAddressBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_address);
        // Registration lasts until onDestroy, so area and map events posted while another screen
        // is in front still reach this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind because it writes into the bound views. It also creates
        // the presenter that onStart and the area click rely on.
        iniView();

        // setFilters replaces the whole filter array, so any filters these fields had from the
        // layout are dropped in favour of the single EditUtils filter.
        addressEtPhone.setFilters(new InputFilter[]{new EditUtils(this)});
        addressEtAddress.setFilters(new InputFilter[]{new EditUtils(this)});
    }
    /**
     * Set once a map location event arrives and never cleared. From then on, onStart skips the
     * presenter's onStart for the rest of this activity's life, for example on returning from the
     * map screen.
     */
    private boolean isChangeAddress = false;
    @Override
    protected void onStart() {
        super.onStart();
        if(!isChangeAddress){
            mPresent.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // The first two events are matched by comparing the enum ordinal with data.type, while the
        // map event is matched on data.key. A sender must fill the matching field, or this method
        // does nothing with the event.
        if (InteractionFlag.Event.REGISTER_SELECT_ADDRESS.ordinal() == data.type) {
            addressTvArea.setText((String) data.value);
        }
        if (InteractionFlag.Event.REGISTER_SELECT_ADDRESS_ID.ordinal() == data.type) {
            mAreaId = (String) data.value;
        }
        if (data.key == InteractionFlag.Event.EVENT_SELECT_ADDRESS) {
            // The cast requires every event with this key to carry an AddressEventData. Anything
            // else throws ClassCastException on the main thread.
            AddressEventData data1 = (AddressEventData) data.value;
            cityName = data1.cityName;
            mUlat = data1.lat ;
            mUlng = data1.lng ;
            String content = data1.content;
            addressEtAddress.setText(content);
            isChangeAddress = true;
        }
    }
    /**
     * When intent data exists it must be a MeAddressBean. Its fields fill the views, ids and
     * coordinates, so an unedited submit posts them back as they came.
     */
    private void iniView() {
        if (getIntentData() != null) {
            addressBean = (MeAddressBean) getIntentData();
            addressEtAm.setText(addressBean.startTime);
            addressEtPm.setText(addressBean.endTime);
            addressEtPhone.setText(addressBean.phone);
            addressTvArea.setText(addressBean.area);
            addressEtAddress.setText(addressBean.address);
            mUlng = addressBean.lng;
            mUlat = addressBean.lat;
            mCityId = addressBean.cityId;
            mProvinceId = addressBean.provinceId;
            mAreaId = addressBean.areaId;
        }
        mPresent = new MeAddressPresentImpl(this);
    }

    /**
     * The id is only stored here. It reaches the result bean when submit copies the held ids.
     */
    @Override
    public void setProvinceId(String id) {
        mProvinceId = id;
    }

    @Override
    public void setCityId(String id) {
        mCityId = id;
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
     * Left empty, so calls to show or hide progress have no visible effect.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @OnClick({R.id.address_et_am, R.id.address_et_pm, R.id.address_tv_area, R.id.address_tv_push,R.id.nav_icon_city_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_icon_city_location:
                // The map screen's choice comes back as an EVENT_SELECT_ADDRESS event handled in
                // event().
                startAct(this, SelectMapActivity.class);
                break;
            case R.id.address_et_am:

                // Sets the target before the dialog opens. Both pickers share this callback and
                // the same tag, so onDateSet can tell them apart only through this flag.
                start="1";
                // 弹出营业时间对话框
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");
                break;
            case R.id.address_et_pm:
                start="2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");

                break;
            case R.id.address_tv_area:
                // Gives the presenter the area text view and the ll_main root for the area picker.
                // The area name and id come back through event().
                mPresent.getArea(addressTvArea, findViewById(R.id.ll_main));
                break;
            case R.id.address_tv_push:
                // Only the phone and the address are required. Times and area may be empty and are
                // still copied into the bean.
                if(TextUtils.isEmpty(addressEtPhone.getText().toString())){
                    showMessage("请填写联系人电话");
                    return;
                }
                if(TextUtils.isEmpty(addressEtAddress.getText().toString())){
                    showMessage("请选择地址");
                    return;
                }
                addressBean.startTime = addressEtAm.getText().toString();
                addressBean.endTime = addressEtPm.getText().toString();
                addressBean.phone = addressEtPhone.getText().toString();
                addressBean.area = addressTvArea.getText().toString();
                addressBean.address = addressEtAddress.getText().toString();
                addressBean.lng = mUlng;
                addressBean.lat = mUlat;
                addressBean.cityId = mCityId;
                addressBean.provinceId = mProvinceId;
                addressBean.areaId = mAreaId;
                // Posts the bean with REGISTER_SELECT_ADDRESS_BEAN's ordinal as its type, so a
                // receiver must match on type rather than key. finish() follows, and the edited
                // bean is what the receiver gets.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.REGISTER_SELECT_ADDRESS_BEAN.ordinal(),
                        addressBean));
                finish();
                break;
        }
    }

    /**
     * @param timePickerView 时间选择对话框
     * @param millseconds    时间
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the pick first so it can be compared as text with the other field. compareTimeee
        // always receives the start time first and the end time second. When it returns true, the
        // pick is rejected with a message and the field keeps its previous text.
        String executionMilli = getDateToString(millseconds);
        if(start.equals("1")){
            if (BCDateUtil.compareTimeee(executionMilli,addressEtPm.getText().toString()  )) {
                showMessage("营业时间不得大于结束时间");
                return;
            }else {
                addressEtAm.setText(executionMilli);
            }
        }else  {
            if (BCDateUtil.compareTimeee(addressEtAm.getText().toString(), executionMilli)) {
                showMessage("营业时间不得大于结束时间");
                return;
            }else {
                addressEtPm.setText(executionMilli);
            }
        }

    }

    /**
     * Converts epoch milliseconds through the shared sf instance. SimpleDateFormat holds mutable
     * state, so calls from several threads at once would each need their own instance.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
    private String cityName;

}
