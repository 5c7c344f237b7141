package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

/**
 * Reply of the chat backend to a new group: code 200 when it was made, and the new group's id.
 */
public class GroupCreateData {
    @Expose
    public int code;
    @Expose
    public String groupKid;
}
