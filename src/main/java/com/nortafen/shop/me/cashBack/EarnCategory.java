/*
 * A plain data holder for one category, its fields marked @Expose for Gson.
 */
package com.nortafen.shop.me.cashBack;

import com.google.gson.annotations.Expose;

public class EarnCategory {
    @Expose
    public int id;
    @Expose
    public String miniName;
    @Expose
    public String name;
    @Expose
    public int orderNum;
}
