/*
 * Gson holder of a total and the RankList entries read from resultList.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class InviteRankModel {
    @Expose
    public int total;
    @Expose
    public List<RankList> resultList;



}
