/*
 * Screen for creating a promotion. The user picks a start day and an end day from date pickers and
 * types a name of up to 30 characters. After a confirmation dialog, those three values and the
 * logged-in business id are posted to the server. A single start flag records which of the two
 * date labels opened the picker, so the shared onDateSet callback knows which label to fill. The
 * labels hold the chosen days as yyyy-MM-dd text and are read back both for validation and for
 * building the request, while a text watcher keeps the remaining-characters counter in step with
 * the name field.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 新建促销活动
 */
public class NewFoodAdministerActivity extends CommonActivity implements OnDateSetListener{

    @BindView(R.id.new_administer_tv_start)
    TextView newAdministerTvStart;
    @BindView(R.id.new_administer_tv_end)
    TextView newAdministerTvEnd;
    @BindView(R.id.new_administer_et_content)
    EditText newAdministerEtContent;
    @BindView(R.id.new_administer_tv_length)
    TextView newAdministerTvLength;
    /**
     * Formats with the device's default time zone and locale; getDateToString uses it to turn a
     * picker's millisecond value into the day text shown in both date labels.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Set to "1" by the start label and "2" by the end label just before a picker opens; onDateSet
     * treats any value other than "1" as the end label.
     */
    private String start = "";
    /**
     * Starts as an empty LoginData so addPromotion still has an object to read the id from when no
     * login is cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Limit used by the counter: with 12 characters typed the length label shows 18字.
     */
    private final int charMaxNum = 30;
    private int editStart;
    private int editEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_administer);
        ButterKnife.bind(this);
        initView();
        // setFilters replaces the field's whole filter array, so the EditUtils filter is the only
        // input filter left on the name field.
        newAdministerEtContent.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        // The cached login replaces the default only when one exists; a null result keeps the
        // empty LoginData.
        if(AppDiskCache.getLogin()!= null) {
            mLoginData = AppDiskCache.getLogin();
        }
        newAdministerEtContent.addTextChangedListener(mEditText);
        newAdministerEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view,int keyCode,KeyEvent event ) {
                // Returning true marks the action as handled, so a hardware Enter key is consumed
                // instead of being passed on; soft-keyboard actions that arrive with a null event
                // are reported as unhandled.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }


    @OnClick({R.id.new_administer_tv_start, R.id.new_administer_tv_end, R.id.new_administer_btn_push})
    public void onViewClicked(View view) {
        // Both date labels build a fresh picker with identical settings and differ only in the
        // start flag, which must be set before show so the callback fills the right label.
        switch (view.getId()) {
            case R.id.new_administer_tv_start:
                start = "1";
                // 弹出时间选择器
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(this.getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_administer_tv_end:
                start = "2";
                // 弹出时间选择器
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(this.getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_administer_btn_push:
                // Checks run in the order start, end, name, and only the first empty one is
                // reported; the confirm dialog appears only when all three are filled.
                if (TextUtils.isEmpty(newAdministerTvStart.getText().toString())) {
                    showMessage("开始时间不能为空");
                } else if (TextUtils.isEmpty(newAdministerTvEnd.getText().toString())) {
                    showMessage("结束时间不能为空");
                }else if (TextUtils.isEmpty(newAdministerEtContent.getText().toString())) {
                    showMessage("活动名称不能为空");
                }else {
                    // The request is sent only from the dialog's positive button; the null second
                    // listener leaves the other button to just close the dialog.
                    BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "您确定要添加此活动吗？添加后不可修改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BCToolsUtil.clearAllCache(getAty());
                            addPromotion();
                        }
                    }, null);
                }
                break;
        }
    }

    /**
     * 添加活动
     */
    private void addPromotion() {
        // All values travel as strings; the labels hold yyyy-MM-dd, so appending " 00:00:00" sends
        // both ends as midnight of the chosen days.
        Map<String, String> addPromotionMap = new HashMap<>();
        addPromotionMap.put("bussId", String.valueOf(mLoginData.id));
        addPromotionMap.put("name", newAdministerEtContent.getText().toString());
        addPromotionMap.put("beginTime", newAdministerTvStart.getText().toString() + " 00:00:00");
        addPromotionMap.put("endTime", newAdministerTvEnd.getText().toString() + " 00:00:00");
        APIWrapperNew.getInstance().addPromotion(addPromotionMap)
                .compose(HttpSubscriber.<BaseData>applySchedulers(this))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // On a "success" status the screen closes; any other status keeps it open
                        // and shows the server's msg text.
                        if (data.status.equals("success")) {
                            showMessage("添加成功");
                            finish();
                        } else {
                            showMessage(data.msg);
                        }
                    }
                }));
    }

    /**
     * 监听文本长度
     */
    TextWatcher mEditText = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps the text as it was before the edit so afterTextChanged can test its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Runs on every change, so the counter follows each insert and delete; deleting one
            // character from a 30-character name moves it from 0字 to 1字.
            newAdministerTvLength.setText(String.valueOf(charMaxNum - s.length())+"字");

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = newAdministerEtContent.getSelectionStart();
            editEnd = newAdministerEtContent.getSelectionEnd();

            if (temp.length() > charMaxNum) {
                Toast.makeText(getApplicationContext(),
                        "你输入的字数已经超过了限制！", Toast.LENGTH_LONG)
                        .show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
            }
        }
    };


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picker's milliseconds become day text, which is paired with the other label's text,
        // each with " 00:00" appended, for BCDateUtil.compareTime; a true result rejects the pick
        // with a message and leaves the label unchanged.
        String text = getDateToString(millseconds);
        if (start.equals("1")) {
            if(BCDateUtil.compareTime(text + " 00:00", newAdministerTvEnd.getText().toString() + " 00:00")){
                showMessage("请选择正确时间");
            }else {
                newAdministerTvStart.setText(text);
            }
        } else {
            // For the end label the existing start text goes first and the new pick second, so in
            // both branches the start day is always the first argument to compareTime.
            if(BCDateUtil.compareTime(newAdministerTvStart.getText().toString() + " 00:00",text + " 00:00" )){
                showMessage("请选择正确时间");
            }else {
                newAdministerTvEnd.setText(text);
            }
        }
    }
    /**
     * Converts epoch milliseconds to a yyyy-MM-dd day string through sf.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

}
