package com.nortafen.shop.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a view in a popup in the middle of the screen and dims the activity behind it. The
 * caller restores the dimming in its OnDismissListener with setBackgroundAlpha(activity, 1.0f).
 */
public class BCPopUpWindowsUtils {
    private static BCPopUpWindowsUtils instance;
    private PopupWindow popupWindow;

    private BCPopUpWindowsUtils() {
    }

    public static synchronized BCPopUpWindowsUtils getIstnace() {
        if (instance == null) {
            instance = new BCPopUpWindowsUtils();
        }
        return instance;
    }

    /**
     * Builds the popup and dims the activity to bgAlpha.
     *
     * @param width      width in px, 0 or less to wrap the content
     * @param height     height in px, 0 or less to wrap the content
     * @param focusable  whether the popup takes focus (needed for text input and for back to close
     *                   it)
     * @param animStyle  window animation style, e.g. R.style.register_popp_anim
     */
    public BCPopUpWindowsUtils getPopUpWindows(View contentView, int width, int height, Activity activity,
                                               float bgAlpha, boolean focusable, int animStyle) {
        popupWindow = new PopupWindow(contentView,
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(animStyle);
        setBackgroundAlpha(activity, bgAlpha);
        return this;
    }

    /**
     * Shows the popup in the middle of the window anchor belongs to.
     */
    public PopupWindow showCenterOfView(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Sets the alpha of the activity's window: below 1 dims it, 1 restores it.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
