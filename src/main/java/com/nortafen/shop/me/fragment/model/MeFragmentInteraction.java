/*
 * Declares the asynchronous calls the "me" screen uses to load merchant profile data, upload an
 * image, change the background picture, open or close the shop, and read red-packet timing and
 * state. Each call takes the Activity making the request and a BaseListener that receives the
 * typed result.
 */
package com.nortafen.shop.me.fragment.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.List;

public interface MeFragmentInteraction extends IBaseInteraction {

    void getUser(String bussId, Activity activity, BaseListener<MeFragmentData> listener);

    /**
     * Counterpart of getUser that delivers the same MeFragmentData type.
     */
    void getResturantUser(String bussId, Activity activity, BaseListener<MeFragmentData> listener);

    void uploadIcon(String filePath, Activity activity, BaseListener<List<String>> listener);

    void updateBusinessBackgroundPic(String backgroundPic, String bussId, Activity activity, final BaseListener<Boolean> listener);

    void openShop(String bussId, Activity activity, final BaseListener<Boolean> listener);

    void closeShop(String bussId, Activity activity, BaseListener<Boolean> listener);

    /**
     * Unlike openShop and closeShop, the desired state is passed in as isOpen, and the listener
     * receives a BaseData instead of a Boolean.
     */
    void openShopFood(String bussId, String isOpen, Activity activity, BaseListener<BaseData> listener);

    void getRedPacketTime(String type, Activity activity, BaseListener<List<RedPacketTime>> listener);

    void getRedPacketState(String bussId, Activity activity, BaseListener<HotRedRedirect> listener);

    void getRedPacketStateFood(String bussId, Activity activity, BaseListener<HotRedRedirect> listener);
}
