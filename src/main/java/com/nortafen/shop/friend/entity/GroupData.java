package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * The group chats a user belongs to.
 */
public class GroupData implements Serializable {
    @Expose
    public List<Group> groupList;

    /**
     * One group chat. groupKid is the group's IM id; groupImage a path on the image host.
     */
    public static class Group implements Serializable {
        @Expose
        public String groupKid;
        @Expose
        public String groupName;
        @Expose
        public String groupImage;
        @Expose
        public String groupNotice;
        /**
         * 1 when the asking user owns the group.
         */
        @Expose
        public int role;
    }
}
