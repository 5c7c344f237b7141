/*
 * Gson-mapped profile of a circle user, holding identity, counters for trends, comments, fans,
 * follows, collections, praises and videos, and follow and red-point flags. Most fields are
 * renamed from their JSON keys through @SerializedName, so the Java names do not match the server
 * names.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteractionUserInfo implements Serializable {
    @Expose
    @SerializedName("userId")
    public String id;
    @Expose
    @SerializedName("headPicture")
    public String headPic;
    @Expose
    @SerializedName("nickName")
    public String name;
    @Expose
    public String sex;
    @Expose
    @SerializedName("dynamicNumber")
    public int trendsNum;
    @Expose
    @SerializedName("commentNumber")
    public int replayNum;
    @Expose
    @SerializedName("fansNumber")
    public int fansNumber;
    @Expose
    @SerializedName("followNumber")
    public int followNumber;
    @Expose
    @SerializedName("collection")
    public int collectionNum;
    @Expose
    @SerializedName("follow")
    public boolean isFollow;
    @Expose
    @SerializedName("praisesCount")
    public int praisesCount;
    /**
     * The JSON key trendsTitle is read into an int named type.
     */
    @Expose
    @SerializedName("trendsTitle")
    public int type;
    @Expose
    @SerializedName("videoCount")
    public int videoCount;
    @Expose
    public String rongYun;
    /**
     * Kept as an int taken straight from JSON rather than as a boolean.
     */
    @Expose
    public int isRedPoint;
}
