/*
 * Gson model of one user in the add-friend search reply. The adapter reads status ("0", "10" or
 * "20") for the button, and the activity reads isFriend, friendId, name and headPicpath.
 */
package com.nortafen.shop.friend.addFriend;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 添加好友搜索
 */
public class AddFriendData implements Serializable {

    @Expose
    public String id;
    @Expose
    public String token;
    @Expose
    public String friendId;
    @Expose
    public String headPicpath;
    @Expose
    public String account;
    @Expose
    public String name;
    @Expose
    public String type;
    @Expose
    public boolean isFriend;
    @Expose
    public String status;

}
