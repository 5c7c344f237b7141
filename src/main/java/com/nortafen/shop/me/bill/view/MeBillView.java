/*
 * Screen side of the bill list: supplies the date range, shows totals and opens the detail screen
 * for a tapped entry.
 */
package com.nortafen.shop.me.bill.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.me.bill.entity.MeBillData;

public interface MeBillView extends IBaseView {

    String getEndTime();

    String getStartTime();

    Activity getCurrentActivity();

    void setAllCount(String allCount);

    void setAllMoney(Double allCount);

    void startAty(MeBillData.BillList billList);
}
