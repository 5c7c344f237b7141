/*
 * Declares the second registration step's submit call, which takes six picture strings and a
 * RegisterData object.
 */
package com.nortafen.shop.register.present;

import com.ixvatro.android.common.IBasePresent;
import com.nortafen.shop.register.entity.RegisterData;

public interface Register2Present extends IBasePresent{
    void upData(String storePic,String shopPic,String bussLicnese,String serviceLince,String legalCardPic,String weishengPic,RegisterData data);
}
