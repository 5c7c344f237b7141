/*
 * Declares the first registration step: sending and checking codes for the shop or restaurant
 * flow, and picking an area and a category.
 */
package com.nortafen.shop.register.present;

import android.view.View;
import android.widget.TextView;

import com.ixvatro.android.common.IBasePresent;

public interface RegisterPresent extends IBasePresent {
    void getCode();
    void getResturantCode();
    void checkCode();
    void checkResturantCode();
    void showArea(TextView textView,View view);
    void getType(View view);
}
