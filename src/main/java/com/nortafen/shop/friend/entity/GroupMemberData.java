package com.nortafen.shop.friend.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * The members of one group chat.
 */
public class GroupMemberData implements Serializable {
    @Expose
    public List<Member> userList;

    /**
     * One member. id is the user's IM id; displayName is the name shown in this group, empty when
     * the member set none. Inner class: GroupDetailActivity builds one with groupMemberData.new
     * Member().
     */
    public class Member implements Serializable {
        @Expose
        public String id;
        @Expose
        public String groupId;
        @Expose
        public String displayName;
        @Expose
        public String nickName;
        @Expose
        public String headPic;
        @Expose
        public String sex;
    }
}
