package com.nortafen.shop.me.shop.add.present;

import com.ixvatro.android.common.IBasePresent;

import java.util.List;

public interface AddShopPresent extends IBasePresent {

    /**
     * Saves a new goods item. banners and goodsImgs are the uploaded image names; the other form
     * fields are read from the view.
     */
    void addGoodsType(String spec, String typeId, String noReasonReturn, List<String> banners, List<String> goodsImgs,
                      String isHomeInstallation, String isFree, String isBespeak, String goodsVideo, String goodsVideoImg,
                      String unit, String headPic);
}
