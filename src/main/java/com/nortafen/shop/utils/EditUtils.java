/*
 * Checks each run of text the user types or pastes against a few character ranges and, on any hit,
 * shows a toast and keeps the whole run out of the field.
 */
package com.nortafen.shop.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Input filter that refuses emoji: the typed text is dropped and the user told.
 */
public class EditUtils implements InputFilter {
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    private Context context;

    public EditUtils(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Uses find(), not matches(), so one matching character anywhere in the span rejects the
        // entire span; returning "" drops it, and null leaves the input as typed.
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            Toast.makeText(context, "禁止输入表情", Toast.LENGTH_SHORT).show();
            return "";
        }
        return null;
    }
}
