/*
 * Holds one friend request as Gson maps it; @Expose marks every field for inclusion when exposure
 * filtering is on, and status drives which controls the list row shows.
 */
package com.nortafen.shop.friend.newFriend.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class NewFriendData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String friendId;
    @Expose
    public String status;
    @Expose
    public String message;
    @Expose
    public String user;
    @Expose
    public String userId;
    @Expose
    public String headPic;
    @Expose
    public String nickName;
}
