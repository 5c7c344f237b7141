/*
 * Paged Gson holder of UserByCompany entries with total and pages counts, which are 0 when absent.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.invite.Bean.UserByCompany;

import java.util.List;

public class UserByCompanyModel {
    @Expose
    public int total;
    @Expose
    public int pages;
    @Expose
    public List<UserByCompany> list;
}
