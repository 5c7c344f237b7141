/*
 * Asynchronous data contract for the profile screen: each method takes its inputs plus an Activity
 * and delivers the result to a BaseListener instead of returning it. The Food variants mirror the
 * plain ones, but the Food update reports BaseData rather than Boolean.
 */
package com.nortafen.shop.me.info.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.me.info.entity.MeInfoData;

import java.util.List;
import java.util.Map;

public interface MeInfoInteraction extends IBaseInteraction {
    void getInfo(String bussId, Activity activity, BaseListener<MeInfoData> baseListener);
    void getInfoFood(String bussId, Activity activity, BaseListener<MeInfoData> baseListener);

    /**
     * Takes a local file path and reports the list of strings the upload returns.
     */
    void uploadIcon(String url, Activity activity, BaseListener<List<String>> baseListener);

    void updateUserInfo(Map<String, String> map, Activity activity, BaseListener<Boolean> baseListener);
    void updateUserInfoFood(Map<String, String> map, Activity activity, BaseListener<BaseData> baseListener);
}
