/*
 * Draws an on/off switch itself instead of using drawables; CompoundButton keeps the checked state
 * and handles taps, and onDraw reads isChecked for the track colour and the thumb side.
 */
package com.nortafen.shop.friend.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a rounded track, coloured when checked, with the round thumb at the checked side.
 * A tap toggles it and reports the change to the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The minimum size is 48 by 28 dp turned into pixels, for example 96 by 56 at density 2.
        setMinWidth((int) (48 * density));
        setMinHeight((int) (28 * density));
        setClickable(true);
        // Background and button drawable are cleared so only the shapes from onDraw appear.
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height rounds the track ends fully and sizes the thumb; for a 96×56 px view the
        // radius is 28, so the thumb centre sits at x 68 when checked and 28 otherwise.
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = isChecked() ? w - radius : radius;
        // Two pixels less than the radius leaves a thin ring of track colour around the thumb.
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
