package com.ixvatro.android.widget.circleImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image clipped to a circle, drawn by the de.hdodenhof circleimageview library (its civ_* XML
 * attributes apply; the scale type must stay centerCrop).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
