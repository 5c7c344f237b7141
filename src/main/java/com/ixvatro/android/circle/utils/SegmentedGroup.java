/*
 * Styles every RadioButton child as a segment with a state-list background: the checked state is
 * filled with the tint colour, otherwise white, both outlined in the tint colour, and the text
 * colours swap with the state. Only the first and last child get rounded outer corners, so the row
 * reads as one pill. Styling runs after inflation and whenever updateBackground is called; buttons
 * added later stay unstyled until then.
 */
package com.ixvatro.android.circle.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvatro.android.circle.R;

/**
 * A RadioGroup drawn as a segmented control: its RadioButtons become joined segments with an
 * outline, and the checked one is filled with the module colour.
 */
public class SegmentedGroup extends RadioGroup {
    /**
     * Read from the module's colour resource; used for the outline, checked fill and unchecked
     * text.
     */
    private int mTintColor;
    private int mStrokeWidth;
    private float mRadius;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTintColor = ContextCompat.getColor(context, R.color.interaction_main_color);
        // One px per whole density step, never below 1: density 2.75 gives 2 px, 0.75 gives 1.
        mStrokeWidth = Math.max(1, (int) density);
        // 5 dp in px, e.g. 15 at density 3.
        mRadius = 5 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    /**
     * Restyles the buttons; call it after adding buttons in code.
     */
    public void updateBackground() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            // Rounding goes by the index among all children, so a lone button gets all four
            // corners rounded.
            float left = i == 0 ? mRadius : 0;
            float right = i == count - 1 ? mRadius : 0;
            // Corners run top-left, top-right, bottom-right, bottom-left.
            float[] radii = {left, left, right, right, right, right, left, left};
            StateListDrawable background = new StateListDrawable();
            // Checked is added first because StateListDrawable uses the first matching state set,
            // and the empty set matches every state.
            background.addState(new int[]{android.R.attr.state_checked}, segment(radii, mTintColor));
            background.addState(new int[]{}, segment(radii, Color.WHITE));
            button.setBackground(background);
            // Removes the radio circle so only the segment background shows.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // Checked text is white on the tint fill; unchecked text is tint on white.
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, mTintColor}));
        }
    }

    private GradientDrawable segment(float[] radii, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(fillColor);
        // Both states share the outline, so unchecked segments keep their borders.
        drawable.setStroke(mStrokeWidth, mTintColor);
        return drawable;
    }
}
