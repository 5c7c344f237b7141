package com.nortafen.shop.invite.Bean;

import com.google.gson.annotations.Expose;

/**
 * One bonus the merchant earned through an invited user.
 */
public class UserReward {
    @Expose
    public String userHeadPic;
    @Expose
    public String userName;
    @Expose
    public String reward;
    /**
     * Kind of bonus: 1 and 4 are consumption dividends.
     */
    @Expose
    public int type;
    /**
     * How the invited user came in (0 own download to 5 shared register page).
     */
    @Expose
    public int userType;
    @Expose
    public String trendUserId;
}
