package com.nortafen.shop.invite.Bean;

import com.google.gson.annotations.Expose;

/**
 * One user the merchant invited.
 */
public class UserByCompany {
    /**
     * Path relative to the image host.
     */
    @Expose
    public String userHeadPic;
    @Expose
    public String userName;
    /**
     * How the user came in (0 own download to 5 shared register page), shown by InviteRecordAdapter.
     */
    @Expose
    public int type;
    /**
     * The user's id in the circle module, opened from the row.
     */
    @Expose
    public String trendUserId;
}
