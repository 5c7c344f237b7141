package com.nortafen.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for an amount of money: digits with at most one point and two decimals, and no
 * point as the first character.
 */
public class MoneyValueFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        return null;
    }
}
