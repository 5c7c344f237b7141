/*
 * Declares the setters a screen implements so another component can push profile text, numeric
 * values, red-packet entities and images into it. It also exposes getCurrentActivity for calls
 * that need an Activity.
 */
package com.nortafen.shop.me.fragment.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.List;

public interface MeFragmentView extends IBaseView {
    void setMeInfo(MeFragmentData datas);

    void setName(String name);

    void setSex(String sex);

    void setRoundedImageView(String url);

    void setImage(String imageUrl);
    void setNumber(double number);
    void setPrice(double price);
    void setAllNumber(double number);
    void setHotRedRedirect(HotRedRedirect date);
    void setLoveImage(int resId);
    void setRedPacketTime( List<RedPacketTime> time);

    Activity getCurrentActivity();

    void setState(boolean bool);
}
