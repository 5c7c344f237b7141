/*
 * Declares the two bill list requests, one per backend; both take the business id, a page number
 * (the presenter starts at 1) and a date range, and answer through a BaseListener.
 */
package com.nortafen.shop.me.bill.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.bill.entity.MeBillData;

public interface MeBillInteraction extends IBaseInteraction {

    void getMeBillLv(String resid,int nowPage, String startDate, String endDate,BaseListener<MeBillData> baseListener);
    void getMeBillFoodLv(String resid,int nowPage, String startDate, String endDate,BaseListener<MeBillData> baseListener);
}
