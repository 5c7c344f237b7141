package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

/**
 * A user's card sent as JSON with a friend invite: IM id, name, phone, region and portrait URL.
 */
public class FriendBean {
    @Expose
    public String id;
    @Expose
    public String nickname;
    @Expose
    public String phone;
    @Expose
    public String region;
    @Expose
    public String portraitUri;
}
