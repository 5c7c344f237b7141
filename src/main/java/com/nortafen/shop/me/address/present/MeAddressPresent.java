/*
 * Declares the presenter actions this screen calls: submitting changes and picking an area.
 */
package com.nortafen.shop.me.address.present;

import android.view.View;
import android.widget.TextView;

import com.ixvatro.android.common.IBasePresent;

public interface MeAddressPresent extends IBasePresent {


    void push();

    void getArea(final TextView tvArea, final View view);
}
