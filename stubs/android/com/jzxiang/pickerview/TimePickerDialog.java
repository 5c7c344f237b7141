// Stand-in for jzxiang TimePickerDialog (no registry serves the library): a support DialogFragment
// with one NumberPicker per column of the configured Type; confirming reports the picked millis.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private static final int YEAR_SPAN = 10;

    /**
     * The default type is year-month-day here. In jzxiang's picker the default type is ALL.
     */
    private Type type = Type.YEAR_MONTH_DAY;
    private OnDateSetListener callBack;
    private String title;
    private int themeColor;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Any type other than HOURS_MINS gets year, month and day columns here. jzxiang's picker
        // shows just the columns its type names.
        if (type == Type.HOURS_MINS) {
            hourPicker = addColumn(row, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
            minutePicker = addColumn(row, 0, 59, now.get(Calendar.MINUTE), "分");
        } else {
            int year = now.get(Calendar.YEAR);
            yearPicker = addColumn(row, year - YEAR_SPAN, year + YEAR_SPAN, year, "年");
            monthPicker = addColumn(row, 1, 12, now.get(Calendar.MONTH) + 1, "月");
            dayPicker = addColumn(row, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), "日");
            NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            };
            yearPicker.setOnValueChangedListener(monthChanged);
            monthPicker.setOnValueChangedListener(monthChanged);
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                        }
                    }
                })
                .create();
        // The theme colour tints only the confirm button and the unit labels here. jzxiang's
        // picker paints the dialog's toolbar with it.
        if (themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    private NumberPicker addColumn(LinearLayout row, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return v < 10 ? "0" + v : String.valueOf(v);
            }
        });
        row.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        if (themeColor != 0) {
            label.setTextColor(themeColor);
        }
        row.addView(label);
        return picker;
    }

    /** Keeps the day column within the length of the picked month. */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getValue() > max) {
            dayPicker.setValue(max);
        }
        dayPicker.setMaxValue(max);
    }

    /** The picked moment; an hour and minute fall on today. */
    private long getCurrentMillSeconds() {
        Calendar c = Calendar.getInstance();
        if (type == Type.HOURS_MINS) {
            c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            c.set(Calendar.MINUTE, minutePicker.getValue());
        } else {
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
