/*
 * Reference-counts loading dialogs per activity so that overlapping requests share one dialog.
 * show and hide may be called from any thread; runOnMain moves the work to the main thread, where
 * the map and counts are touched. Each show that found a live activity raises the count, each hide
 * lowers it, and the dialog is dismissed and the entry dropped when the count reaches zero.
 */
package com.ixvatro.android.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per activity, shown while at least one request bound to that activity is in
 * flight. Contexts that are not activities show nothing.
 */
class LoadingDialogs {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak keys, so an entry does not keep a collected activity in memory.
     */
    private static final Map<Activity, Loading> LOADINGS = new WeakHashMap<>();

    private static class Loading {
        ProgressDialog dialog;
        int count;
    }

    static void show(final Context context, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = activityOf(context);
                // A finishing or destroyed activity gets no dialog and its count is not raised.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                Loading loading = LOADINGS.get(activity);
                if (loading == null) {
                    loading = new Loading();
                    loading.dialog = new ProgressDialog(activity);
                    // The back key can still close the dialog; the entry stays, so the next show
                    // displays it again.
                    loading.dialog.setCanceledOnTouchOutside(false);
                    LOADINGS.put(activity, loading);
                }
                loading.count++;
                // The latest show sets the message.
                loading.dialog.setMessage(message);
                if (!loading.dialog.isShowing()) loading.dialog.show();
            }
        });
    }

    static void hide(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = activityOf(context);
                Loading loading = activity == null ? null : LOADINGS.get(activity);
                if (loading == null) return;
                // Example: two shows give count 2; the first hide leaves 1 and keeps the dialog,
                // the second reaches 0 and removes it.
                if (--loading.count > 0) return;
                LOADINGS.remove(activity);
                // The window of a destroyed activity is not touched.
                if (loading.dialog.isShowing() && !activity.isDestroyed()) loading.dialog.dismiss();
            }
        });
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrapper chains such as a theme wrapper around an activity; an Application ends
        // in a non-wrapper base context and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
