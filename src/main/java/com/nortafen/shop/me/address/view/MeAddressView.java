/*
 * Lets the address presenter reach its activity and receive selected province and city ids.
 */
package com.nortafen.shop.me.address.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MeAddressView extends IBaseView {
    Activity getCurrentActivity();

    void setProvinceId(String id);

    void setCityId(String id);
}
