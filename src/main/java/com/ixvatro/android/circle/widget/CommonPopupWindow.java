/*
 * Builds a PopupWindow from a layout through a fluent Builder and, while it shows, lowers the
 * alpha of the Activity window behind it. Builder.create inflates the layout, applies the size,
 * animation, background and outside-touch settings, then hands the view to the optional
 * ViewInterface so the caller can wire up its children. The dim level is copied into the popup at
 * create time. showAtLocation and showAsDropDown apply it, and dismiss sets the window back to
 * full alpha.
 */
package com.ixvatro.android.circle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout by its Builder. While it shows, the activity behind it can be
 * dimmed; the dim goes when it is dismissed.
 */
public class CommonPopupWindow extends PopupWindow {
    /**
     * Dimming needs an Activity context; with any other context the popup still shows but nothing
     * behind it is dimmed.
     */
    private final Context mContext;
    /**
     * 1.0f means no dim; Builder.create overwrites it with the builder's level.
     */
    private float mBackGroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The alpha is set before super shows the popup, so the dim is in place when the popup
        // appears.
        setWindowAlpha(mBackGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(mBackGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores 1.0f after the popup closes, not whatever alpha the window had before it was
        // shown.
        setWindowAlpha(1.0f);
    }

    /**
     * Reads the window's current attributes, changes only alpha, and writes them back so the
     * change takes effect; e.g. 0.5f leaves the activity half-transparent behind the popup.
     */
    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Called once with the inflated layout, before the popup is shown.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no style was set, so create keeps the PopupWindow's default animation.
         */
        private int mAnimationStyle = -1;
        private float mBackGroundLevel = 1.0f;
        private boolean isOutsideTouchable = true;
        private ViewInterface mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Must be called before create, which inflates this resource.
         */
        public Builder setView(int layoutResId) {
            this.mLayoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the activity while the popup shows, 0 (black) to 1 (no dim).
         */
        public Builder setBackGroundLevel(float level) {
            this.mBackGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.isOutsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(mContext);
            // Inflated with no parent, so the size comes from mWidth and mHeight rather than the
            // layout root's own params.
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(mWidth);
            popupWindow.setHeight(mHeight);
            if (mAnimationStyle != -1) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            popupWindow.mBackGroundLevel = mBackGroundLevel;
            // A background is needed for touches outside to reach the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(isOutsideTouchable);
            if (mListener != null) {
                // Runs after every setting is applied and before the popup is returned, so the
                // caller can find child views and attach click handlers before showing it.
                mListener.getChildView(view, mLayoutResId);
            }
            return popupWindow;
        }
    }
}
