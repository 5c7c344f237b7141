/*
 * Declares the shop-detail operations behind this screen: loading details by id, updating them
 * from a parameter map, and fetching areas. Each one reports its result through a listener.
 */
package com.nortafen.shop.me.address.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.address.entity.MeAddressData;
import com.nortafen.shop.register.entity.AreaData;

import java.util.List;
import java.util.Map;

public interface MeAddressInteraction extends IBaseInteraction {


    /**
     * map holds the form values to send, and the Boolean result reports the update outcome.
     */
    void updateBussDetails(Map<String, String> map, Activity activity, BaseListener<Boolean> baseListener);


    /**
     * 获取地区
     */
    void getCityByPid(Map<String, String> params, Activity activity, BaseListener<List<AreaData>> listener);

    void getMeAddress(String id, Activity activity, BaseListener<MeAddressData> baseBaseListener);
}
