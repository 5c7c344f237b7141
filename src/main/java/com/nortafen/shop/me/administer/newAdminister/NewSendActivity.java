/*
 * Screen for creating a gift activity. The user picks start and end days, chooses a product on
 * MeShopLvActivity and types text into the content field. The chosen product comes back as a
 * GOODS_SELECT event over EventBus, so the screen registers in onCreate and unregisters in
 * onDestroy. Both day pickers share onDateSet, and the start field records which picker is open.
 * The add button checks all four inputs, then asks for confirmation before calling addPromotion.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.content.DialogInterface;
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
import com.ixvatro.android.utils.BCDialogUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;
import com.nortafen.shop.me.shop.lv.MeShopLvActivity;
import com.nortafen.shop.utils.BCTimeUtil;
import com.nortafen.shop.utils.DateDifferentExample;
import com.nortafen.shop.utils.EditUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSendActivity extends CommonActivity implements OnDateSetListener {
    /**
     * Formats picked instants as yyyy-MM-dd in the default time zone, the form the day text views
     * hold.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerDialog mDialogMonthDayHourMinute;
    @BindView(R.id.new_discount_tv_start)
    TextView newDiscountTvStart;//开始时间
    @BindView(R.id.new_discount_tv_end)
    TextView newDiscountTvEnd;//结束时间
    @BindView(R.id.new_discount_tv_select_shop)
    TextView newDiscountTvSelectShop;
    @BindView(R.id.new_administer_et_content)
    EditText newAdministerEtContent;//赠品内容
    /**
     * Records which picker is open, "1" for start and "2" for end, and is set before each dialog
     * is shown; any value other than "1" takes the end branch in onDateSet.
     */
    private String start = "";
    /**
     * Replaced by the product carried in a GOODS_SELECT event; until then it is an empty instance.
     */
    private MeShopDetailData detailData = new MeShopDetailData();//商品信息
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_send);
        ButterKnife.bind(this);
        // Must be registered before the product list can post its selection; EventBus needs at
        // least one @Subscribe method here, which event provides.
        EventBus.getDefault().register(this);
        initView();
        newAdministerEtContent.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            // If nothing is cached, the empty LoginData is kept.
            mLoginData = AppDiskCache.getLogin();
        }
        newAdministerEtContent.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Only events whose type equals the GOODS_SELECT ordinal are handled, and others are
        // ignored; the value is cast to MeShopDetailData, so any other value type with this flag
        // would throw ClassCastException.
        if (data.type == InteractionFlag.Event.GOODS_SELECT.ordinal()) {
            detailData = (MeShopDetailData) data.value;
            // Filling this text view is what lets the add button's product check pass.
            newDiscountTvSelectShop.setText(detailData.name);
        }
    }

    /**
     * One handler for all four bound views, branching on the view id.
     */
    @OnClick({R.id.new_discount_tv_start, R.id.new_discount_tv_end, R.id.new_discount_tv_select_shop, R.id.new_discount_btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_discount_tv_start://开始时间
                start = "1";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_discount_tv_end://结束时间
                start = "2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_discount_tv_select_shop://赠送商品
                // Opens MeShopLvActivity with "select"; this screen learns the choice only through
                // event, not through an activity result.
                startAct(this, MeShopLvActivity.class,"select");
                break;
            case R.id.new_discount_btn_push://添加
                // Checks run in order: start, end, product, content. The first empty one is
                // reported and nothing else happens.
                if (TextUtils.isEmpty(newDiscountTvStart.getText().toString())) {
                    showMessage("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newDiscountTvEnd.getText().toString())) {
                    showMessage("结束时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newDiscountTvSelectShop.getText().toString())) {
                    showMessage("请选择商品");
                    return;
                }
                if (TextUtils.isEmpty(newAdministerEtContent.getText().toString())) {
                    showMessage("请输入赠品名称");
                    return;
                }

                // A null negative action means cancelling just closes the dialog.
                BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "您确定要添加此活动吗？添加后不可修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addPromotion();
                    }
                }, null);

                break;
        }
    }

    private void addPromotion() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("name", "");
        map.put("beginTime", newDiscountTvStart.getText().toString() + " 00:00:00");//开始的时间
        map.put("endTime", newDiscountTvEnd.getText().toString() + " 00:00:00");
        map.put("days", DateDifferentExample.compareTime(newDiscountTvStart.getText().toString(), newDiscountTvEnd.getText().toString()));

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        // Start branch: BCTimeUtil.compare_date(today, picked) returning 1 rejects the pick and
        // clears the start text, so a rejected start leaves the field empty rather than keeping
        // the old value; both sides get " 00:00", so only the day matters.
        if (start.equals("1")) {
            if (BCTimeUtil.compare_date(BCDateUtil.getCurrentDate("yyyy-MM-dd") + " 00:00", text + " 00:00")==1) {
                showMessage("请选择正确的开始时间");
                newDiscountTvStart.setText("");
            } else {
                newDiscountTvStart.setText(text);
            }
        } else {
            // End branch: a true result from compareTime(current start, picked) rejects the pick
            // and keeps the previous end text.
            boolean isCompare = BCDateUtil.compareTime(newDiscountTvStart.getText().toString() + " 00:00", text + " 00:00");
            if (isCompare) {
                showMessage("请选择正确时间");
            } else {
                newDiscountTvEnd.setText(text);
            }
        }
    }

    /**
     * Any instant during a given day formats to that day's yyyy-MM-dd text, because the time part
     * is dropped.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering to this destroyed
        // screen and no longer keeps it referenced.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
