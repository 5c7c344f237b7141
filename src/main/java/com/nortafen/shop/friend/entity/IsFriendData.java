package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A user's profile as seen by the logged-in user, and the friendship between them. Also the
 * reply to an invite, where action tells what happened ("Added" when the request was sent).
 */
public class IsFriendData implements Serializable {
    @Expose
    public String userName;
    /**
     * The remark the logged-in user gave this friend; empty when none.
     */
    @Expose
    public String displayName;
    /**
     * A full URL or a path on the image host.
     */
    @Expose
    public String userPortrait;
    @Expose
    public String sex;
    @Expose
    public boolean isFriend;
    @Expose
    public String action;
    /**
     * The user's id in the circle module.
     */
    @Expose
    public String trendsUserId;
}
