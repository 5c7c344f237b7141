// Stand-in for bigkoo Android-PickerView's OptionsPickerView (no registry serves the library): a
// bottom dialog with one NumberPicker per non-null option list; 确定 reports the picked indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final Dialog dialog;
    private final LinearLayout wheels;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // The picker lives in a Dialog here. Android-PickerView by default adds its view to the
        // activity's decor view at the bottom, and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barButton(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View gap = new View(context);
        final TextView submit = barButton(context, "确定", builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.builder.listener != null) {
                    // The submit button is passed as the clicked view here. Android-PickerView
                    // passes the view handed to show(View), which is null after a plain show().
                    OptionsPickerView.this.builder.listener.onOptionsSelect(value(0), value(1), value(2), submit);
                }
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        dialog.setContentView(root);
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(30, 20, 30, 20);
        return tv;
    }

    private int value(int column) {
        return pickers[column] == null ? 0 : pickers[column].getValue();
    }

    /** One wheel per non-null list, in order; the builder's select options are the first picks. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        wheels.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        int[] selected = {builder.option1, builder.option2, builder.option3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String label = builder.labels[i] == null ? "" : builder.labels[i];
            String[] shown = new String[lists[i].size()];
            for (int j = 0; j < shown.length; j++) {
                shown[j] = builder.centerLabel ? String.valueOf(lists[i].get(j)) : lists[i].get(j) + label;
            }
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setMinValue(0);
            picker.setMaxValue(shown.length - 1);
            picker.setDisplayedValues(shown);
            picker.setValue(Math.min(selected[i], shown.length - 1));
            picker.setWrapSelectorWheel(false);
            picker.setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            pickers[i] = picker;
            wheels.addView(picker);
            if (builder.centerLabel && label.length() > 0) {
                TextView centre = new TextView(builder.context);
                centre.setText(label);
                wheels.addView(centre);
            }
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int contentTextSize = 18;
        private int dividerColor = 0xFFD5D5D5;
        private int option1;
        private int option2;
        private int option3;
        private boolean centerLabel = true;
        private final String[] labels = new String[3];
        private int titleBgColor = 0xFFF5F5F5;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setContentTextSize(int sp) {
            contentTextSize = sp;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        /** true: one label beside each wheel's centre row; false: the label follows every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
