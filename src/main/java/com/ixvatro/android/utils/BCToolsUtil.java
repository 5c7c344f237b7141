/*
 * Static helpers with no shared state: opening the dialer, emptying cache directories, showing and
 * hiding the soft keyboard, reading the version code and formatting numbers.
 */
package com.ixvatro.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Assorted helpers: keyboard, phone, cache, version, number format.
 */
public class BCToolsUtil {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void call(Activity activity, String phone) {
        // ACTION_DIAL fills the number in the dialer and places no call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Empties the app's internal and external cache dirs.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable; deleteContents
        // returns early then.
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Children are deleted before their directory because File.delete removes only empty
     * directories; the root dir itself is kept.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteContents(file);
            file.delete();
        }
    }

    public static void openKeybord(EditText editText, Context context) {
        // The view is focused first, as the input method shows only for a focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the focused view when context is an activity, else toggles it off.
     */
    public static void closeSoftInput(Context context) {
        // Only a direct Activity instance takes the first branch; wrapped contexts go to the
        // toggle.
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        } else {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused the decor view still supplies a window token.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * The app's versionCode as a string, "0" if it cannot be read.
     */
    public static String getVersionCode(Context context) {
        try {
            // versionCode of the installed package, as a string.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String numberFormat(double number, String pattern) {
        // DecimalFormat rounds half-even: numberFormat(3.14159, "0.00") gives "3.14", and 2.5 with
        // "0" gives "2".
        return new DecimalFormat(pattern).format(number);
    }
}
