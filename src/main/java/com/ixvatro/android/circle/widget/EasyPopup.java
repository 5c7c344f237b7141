package com.ixvatro.android.circle.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup placed against an anchor view. Build it with create().setContentView(..)...apply(),
 * then show it with showAtAnchorView; the gravities are those of YGravity and XGravity.
 */
public class EasyPopup {
    private View mContentView;
    private PopupWindow mPopupWindow;
    private boolean isFocusAndOutsideEnable = true;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /**
     * True lets a touch outside the popup, or back, close it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.isFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(isFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(isFocusAndOutsideEnable);
        return this;
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Places the popup against anchor: yGravity above, below or aligned with its edges, xGravity
     * centred, beside or aligned with its edges.
     */
    public void showAtAnchorView(View anchor, @YGravity int yGravity, @XGravity int xGravity) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // Offsets are from the anchor's bottom-left corner, where a drop-down starts.
        int x = 0;
        switch (xGravity) {
            case XGravity.LEFT:
                x = -width;
                break;
            case XGravity.RIGHT:
                x = anchor.getWidth();
                break;
            case XGravity.ALIGN_LEFT:
                x = 0;
                break;
            case XGravity.ALIGN_RIGHT:
                x = anchor.getWidth() - width;
                break;
            case XGravity.CENTER:
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        int y;
        switch (yGravity) {
            case YGravity.ABOVE:
                y = -(anchor.getHeight() + height);
                break;
            case YGravity.BELOW:
                y = 0;
                break;
            case YGravity.ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                y = -height;
                break;
            case YGravity.CENTER:
            default:
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }
}
