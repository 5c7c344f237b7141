package com.ixvatro.android.widget.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners or an oval, drawn by the makeramen roundedimageview library (its
 * riv_* XML attributes apply).
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
