package com.nortafen.shop.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows what is typed in groups of four separated by a space, like a bank card number:
 * "1234567890" reads "1234 5678 90". Spaces typed or deleted by the user are put right again.
 */
public class BankCardTextWatcher implements TextWatcher {
    private static final int GROUP = 4;
    private final EditText editText;
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (formatted.toString().equals(s.toString())) {
            return;
        }
        // The cursor keeps its place among the digits.
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = s.subSequence(0, Math.max(0, Math.min(cursor, s.length()))).toString()
                .replace(" ", "").length();
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / GROUP : 0);
        editText.setSelection(Math.min(position, s.length()));
    }
}
