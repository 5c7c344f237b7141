package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One reply under a comment: replay* is the author, commentUserId and receiveName the user it
 * answers.
 */
public class InteractionCommentReplyList implements Serializable {
    @Expose
    public String replyId;
    @Expose
    public String commentId;
    @Expose
    public String replayUserId;
    @Expose
    public String replayName;
    @Expose
    public String commentUserId;
    @Expose
    public String receiveName;
    @Expose
    public String replayContent;
    @Expose
    public String created;
    @Expose
    public String commentHeadPicture;
}
