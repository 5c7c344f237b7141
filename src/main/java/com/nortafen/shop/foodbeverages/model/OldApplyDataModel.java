/*
 * Page count plus a list of OldApplyData items from the advertising package, filled by Gson.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;

import java.util.List;

/**
 * 旧广告-申请-列表
 */
public class OldApplyDataModel {

    @Expose
    public int pages;
    @Expose
    public List<OldApplyData> list;
}
