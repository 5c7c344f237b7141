/*
 * Serializable contact entry that holds an address-book id, name, avatar and sex alongside a
 * separate circle user id, plus a group flag.
 */
package com.ixvatro.android.circle.entity;

import java.io.Serializable;

public class InteractionBookData implements Serializable {
    public String friendId; //通讯录ID
    public String nickName; //通讯录名字
    public String headPic; //通讯录头像
    public String sex; //通讯录性别

    public String trendsUserId; //朋友圈 ID

    /**
     * Defaults to false and the constructor never sets it, so callers assign it directly after
     * construction.
     */
    public boolean isGroup = false;

    public InteractionBookData(String friendId, String nickName, String headPic, String sex, String trendsUserId) {
        this.friendId = friendId;
        this.nickName = nickName;
        this.headPic = headPic;
        this.sex = sex;
        this.trendsUserId = trendsUserId;
    }
}
