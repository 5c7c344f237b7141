/*
 * Gson-mapped detail of one trend post, holding the author, share info, counters, praise and
 * collection flags, body text, location, time, attachments and comments. Every field carries
 * @Expose, and several take their values from differently named JSON keys through @SerializedName.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InteractionDetailData implements Serializable {
    /**
     * Filled from the JSON key userId.
     */
    @SerializedName("userId")
    @Expose
    public String hostUserId;
    @Expose
    public String trendId;
    @Expose
    public String nickName;
    @Expose
    public String shareTypeEnum;
    @Expose
    public String headPicture;
    @Expose
    public String shareLink;
    @Expose
    public String moduleName;
    @Expose
    public int praiseCount;
    @Expose
    @SerializedName("collect")
    public boolean isCollection;
    @Expose
    @SerializedName("praise")
    public boolean isPraise;
    /**
     * Holds the post body read from the JSON key content; replies arrive separately in
     * commentList.
     */
    @Expose
    @SerializedName("content")
    public String comment;
    @Expose
    public String location;
    @Expose
    public String createTime;
    @Expose
    public int remarkCount;
    @Expose
    public List<EnclosuresData> enclosures;
    @Expose
    public boolean like;
    /**
     * Read from the JSON key commentInfos.
     */
    @Expose
    @SerializedName("commentInfos")
    public List<InteractionCommentList> commentList;
}
