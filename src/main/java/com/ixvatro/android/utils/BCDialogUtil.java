/*
 * Builds and shows alert, input and list dialogs through one shared show step that recolours the
 * buttons, and keeps a single static progress dialog. A negative listener of null gives a cancel
 * button that only closes the dialog.
 */
package com.ixvatro.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

/**
 * Dialog helpers. Every method shows its dialog itself. colorRes is the colour resource of the
 * buttons; a null negative listener gives a cancel button that only closes the dialog.
 */
public class BCDialogUtil {

    /**
     * Button labels used by every dialog here.
     */
    private static final String OK = "确定";
    private static final String CANCEL = "取消";

    /**
     * At most one progress dialog exists; showProgressDialog closes the previous one before making
     * another.
     */
    private static ProgressDialog sProgressDialog;

    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        // colorRes 0 keeps the theme's button colours.
        return showDialog(context, 0, title, message, positive, negative);
    }

    public static AlertDialog showDialog(Context context, int colorRes, String title, String message,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(OK, positive)
                .setNegativeButton(CANCEL, negative);
        return show(builder, colorRes);
    }

    /**
     * A dialog around content (e.g. an EditText); positive reads it.
     */
    public static AlertDialog getInputDialog(Context context, int colorRes, View content, String title,
                                             DialogInterface.OnClickListener positive,
                                             DialogInterface.OnClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(OK, positive)
                .setNegativeButton(CANCEL, negative);
        return show(builder, colorRes);
    }

    /**
     * A list to pick from; onItem gets the index of the picked item as which.
     */
    public static AlertDialog getDialogItem(Context context, int colorRes, String title, String[] items,
                                            DialogInterface.OnClickListener onItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, onItem)
                .setNegativeButton(CANCEL, null);
        return show(builder, colorRes);
    }

    /**
     * Shows the single shared progress dialog, replacing one that is still open.
     */
    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setMessage(message);
        // The back key cannot close it, so dismissProgressDialog must be called.
        sProgressDialog.setCancelable(false);
        sProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            Context context = sProgressDialog.getContext();
            if (sProgressDialog.isShowing()) {
                // The dialog's context may wrap the activity, so it is unwrapped before checking
                // whether the activity is destroyed.
                Activity activity = activityOf(context);
                if (activity == null || !activity.isDestroyed()) sProgressDialog.dismiss();
            }
            // Cleared even when the dialog was not dismissed, so the next call starts fresh.
            sProgressDialog = null;
        }
    }

    private static AlertDialog show(AlertDialog.Builder builder, int colorRes) {
        AlertDialog dialog = builder.create();
        // Buttons exist only after the dialog has been shown, so colouring has to follow show.
        dialog.show();
        if (colorRes != 0) {
            // Resolved against the dialog's context, so theme-dependent colour resources use the
            // dialog theme.
            int color = ContextCompat.getColor(dialog.getContext(), colorRes);
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                // A button the dialog lacks is skipped.
                if (button != null) button.setTextColor(color);
            }
        }
        return dialog;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
