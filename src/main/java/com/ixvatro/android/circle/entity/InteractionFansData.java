/*
 * Gson-mapped follower entry holding user id, avatar, nickname and sex, each read from a JSON key
 * named in @SerializedName.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteractionFansData implements Serializable {
    /**
     * JSON userId lands here under the name hostUserId.
     */
    @SerializedName("userId")
    @Expose
    public String hostUserId;
    @Expose
    @SerializedName("headPicture")
    public String headPicpath;
    @Expose
    @SerializedName("nickName")
    public String name;
    @Expose
    @SerializedName("sex")
    public String sex;
}
