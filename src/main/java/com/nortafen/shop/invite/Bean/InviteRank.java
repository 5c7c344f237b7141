package com.nortafen.shop.invite.Bean;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.foodbeverages.model.RankList;

import java.util.List;

/**
 * Invite ranking of the shop backend; rows are ordered from the first place down.
 */
public class InviteRank {
    @Expose
    public int total;
    @Expose
    public List<RankList> rows;
}
