/*
 * Screen for creating a promotion: the user picks start and end dates with a year-month-day
 * picker, types a name of up to 30 characters, and submits. Both date labels share one picker
 * callback, onDateSet, which uses the start field to know which label to fill. It rejects a date
 * that BCDateUtil.compareTime flags against the other label. Pushing checks that all three inputs
 * are non-empty and asks for confirmation. addPromotion then posts the business id, name and
 * dates, and closes the screen on a true answer.
 */
package com.nortafen.shop.me.administer.newAdminister;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewAdministerActivity extends CommonActivity implements OnDateSetListener {


    @BindView(R.id.new_administer_tv_start)
    TextView newAdministerTvStart;
    @BindView(R.id.new_administer_tv_end)
    TextView newAdministerTvEnd;
    @BindView(R.id.new_administer_et_content)
    EditText newAdministerEtContent;
    @BindView(R.id.new_administer_tv_length)
    TextView newAdministerTvLength;

    /**
     * Name length limit, used both for the counter and for trimming input that is too long.
     */
    private final int charMaxNum = 30;
    /**
     * Formats picked dates as yyyy-MM-dd in the device's default time zone; later steps append a
     * midnight time to this text.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Tells the next onDateSet which label to fill: "1" means start, and anything else (set to "2"
     * by the end label) means end.
     */
    private String start = "";
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Keeps a fresh LoginData when no login is cached, so addPromotion still has an object to read
     * the id from.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_administer);
        ButterKnife.bind(this);
        initView();
        newAdministerEtContent.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        newAdministerEtContent.addTextChangedListener(mEditText);
        newAdministerEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are reported as handled, so the editor's default handling of
                // them does not run. Actions without a key event, such as IME actions, return
                // false and proceed normally.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    private int editStart;
    private int editEnd;
    TextWatcher mEditText = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Holds the sequence passed before the change; afterTextChanged checks its length
            // against the limit.
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Shows how many characters are left; with 12 characters typed it reads "18字".
            newAdministerTvLength.setText((charMaxNum - charSequence.length()) + "字");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = newAdministerEtContent.getSelectionStart();
            editEnd = newAdministerEtContent.getSelectionEnd();
            if (temp.length() > charMaxNum) {
                Toast.makeText(getApplicationContext(),
                        "你输入的字数已经超过了限制！", Toast.LENGTH_LONG)
                        .show();
                // Removes text from the character before the caret up to the selection end. Typing
                // a 31st character at the end leaves the caret at 31, so the range 30 to 31 drops
                // that character. The delete re-enters this watcher and refreshes the counter.
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
            }
        }
    };

    @OnClick({R.id.new_administer_tv_start, R.id.new_administer_tv_end,
            R.id.new_administer_btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_administer_tv_start:
                start = "1";
                // Each tap builds a new dialog, and setCallBack(this) routes the chosen date to
                // onDateSet.
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_administer_tv_end:
                start = "2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_administer_btn_push:
                // Checks run in the order start, end, name, and only the first missing input is
                // reported.
                if (TextUtils.isEmpty(newAdministerTvStart.getText().toString())) {
                    showMessage("开始时间不能为空");
                } else if (TextUtils.isEmpty(newAdministerTvEnd.getText().toString())) {
                    showMessage("结束时间不能为空");
                } else if (TextUtils.isEmpty(newAdministerEtContent.getText().toString())) {
                    showMessage("活动名称不能为空");
                } else {
                    BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "您确定要添加此活动吗？添加后不可修改",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cache is cleared before the request, and only when the
                                    // user confirms; the negative button has no listener.
                                    BCToolsUtil.clearAllCache(getAty());
                                    addPromotion();
                                }
                            }, null);
                }
                break;
        }
    }

    private void addPromotion() {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", String.valueOf(mLoginData.id));
        params.put("name", newAdministerEtContent.getText().toString());
        // Dates are sent as the label text plus a midnight time, giving yyyy-MM-dd 00:00:00.
        params.put("beginTime", newAdministerTvStart.getText().toString() + " 00:00:00");
        params.put("endTime", newAdministerTvEnd.getText().toString() + " 00:00:00");
        APIWrapper.getInstance().addPromotion(params)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // A false result shows nothing and leaves the screen open.
                        if (aBoolean) {
                            showMessage("添加成功");
                            finish();
                        }
                    }
                }));
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        if (start.equals("1")) {
            // The new start is compared with the current end label text; a true result rejects it
            // and keeps the old start.
            if (BCDateUtil.compareTime(text + " 00:00", newAdministerTvEnd.getText().toString() + " 00:00")) {
                showMessage("请选择正确时间");
            } else {
                newAdministerTvStart.setText(text);
            }
        } else {
            // Works like the start branch with the arguments swapped, so the current start comes
            // first and the new end second.
            if (BCDateUtil.compareTime(newAdministerTvStart.getText().toString() + " 00:00", text + " 00:00")) {
                showMessage("请选择正确时间");
            } else {
                newAdministerTvEnd.setText(text);
            }
        }
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
