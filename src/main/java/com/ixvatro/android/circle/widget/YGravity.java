/*
 * Source-retained int constants for vertical placement; ABOVE, BELOW and ALIGN_BOTTOM are single
 * bits, ALIGN_TOP is 3.
 */
package com.ixvatro.android.circle.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 1 << 1;
    int ALIGN_BOTTOM = 1 << 2;
    int ALIGN_TOP = 3;
}
