/*
 * Source-retained int constants for horizontal placement; LEFT and RIGHT are single bits,
 * ALIGN_LEFT is 3.
 */
package com.ixvatro.android.circle.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 1 << 1;
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
