/*
 * One ranking row for InviteRankModel, with the invite count and bonus total kept as Strings.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

public class RankList {

    @Expose
    public String id;
    @Expose
    public String headPic;
    @Expose
    public String bussName;
    @Expose
    public String inviteNumber;
    @Expose
    public String totalBonus;

}
