/*
 * Draws its own frame and dots in onDraw in place of the usual EditText look, while input stays a
 * plain EditText held to six digits. The constructor sets the sizes and paints that onDraw uses,
 * and setBorderRadius changes the corner radius and redraws.
 */
package com.nortafen.shop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit password field drawn as six boxes in one rounded frame, with a dot in each box that
 * holds a digit. getText() gives the digits typed.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float borderRadius;
    private final float borderWidth;
    private final float dotRadius;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes scale with density: a 1 dp stroke, 3 dp corners and a 5 dp dot.
        float density = context.getResources().getDisplayMetrics().density;
        borderWidth = density;
        borderRadius = 3 * density;
        dotRadius = 5 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        // Replaces any filters set from XML, so six digits is the only length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // Removes the default EditText underline, so only the drawn frame shows.
        setBackground(null);
    }

    /**
     * Corner radius of the frame, in px.
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The stroke is centred on the rect's edge, so insetting by half its width keeps the frame
        // from being clipped at the view bounds.
        float half = borderWidth / 2;
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        // For a 300 px wide view each box is 50 px: divider lines at x = 50, 100, 150, 200, 250,
        // and dot i centred at 25 + 50·i.
        float boxWidth = (float) width / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2f, dotRadius, dotPaint);
        }
    }
}
