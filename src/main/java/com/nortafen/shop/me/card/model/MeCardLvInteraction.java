package com.nortafen.shop.me.card.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.card.entity.MeCardLvData;

import java.util.List;

/**
 * @packname: com.nortafen.shop.me.card.model
 * @description: 银行卡接口
 */

public interface MeCardLvInteraction extends IBaseInteraction {
    //获取银行卡列表
    void getMeCardLv(String bussId, Activity context, final BaseListener<List<MeCardLvData>> listener);

    //解绑银行卡
    void unBundling(String id, String bankId, Activity activity, final BaseListener<Boolean> listener);
}
