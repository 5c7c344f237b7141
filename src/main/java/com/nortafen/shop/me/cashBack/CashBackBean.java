/*
 * One page of cash-back goods as parsed by Gson, with paging numbers and the page's rows.
 */
package com.nortafen.shop.me.cashBack;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CashBackBean {
    @Expose
    public int nowPage;
    @Expose
    public int pageNumber;
    @Expose
    public int pageSize;
    @Expose
    public List<CashBackGoods> rows;
}
