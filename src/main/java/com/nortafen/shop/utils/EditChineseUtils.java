package com.nortafen.shop.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Input filter for a person's name: only Chinese characters (and the "·" of compound names) get
 * through; anything else is dropped and the user told.
 */
public class EditChineseUtils implements InputFilter {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5·]*");

    private Context context;

    public EditChineseUtils(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!CHINESE.matcher(source.subSequence(start, end)).matches()) {
            Toast.makeText(context, "只能输入中文", Toast.LENGTH_SHORT).show();
            return "";
        }
        return null;
    }
}
