/*
 * Gson-mapped reply record that links a comment and a trend to the commenting and replying users,
 * with names, avatar, text, time and attachments.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class InteractionReplyData implements Serializable {

    @Expose
    public String nickName;
    @Expose
    public String publishName;
    @Expose
    public String commentId;
    @Expose
    public String publishContent;
    @Expose
    public String trendId;
    @Expose
    public String headPicture;
    @Expose
    public String content;
    @Expose
    public String commentUserId;
    @Expose
    public String replyUserId;
    @Expose
    public String createTime;
    /**
     * Attachments use the same url/type pairs as trend posts.
     */
    @Expose
    public List<EnclosuresData> enclosures;
}
