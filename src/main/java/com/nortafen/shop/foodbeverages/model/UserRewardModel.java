/*
 * Paged Gson holder of UserReward entries; list is null if the response omits it.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.invite.Bean.UserReward;

import java.util.List;

public class UserRewardModel {
    @Expose
    public int total;
    @Expose
    public int pages;
    @Expose
    public List<UserReward> list;
}
