package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A top-level comment on a trend with its replies. comments starts as an empty, mutable list so
 * new replies can be put in front of it.
 */
public class InteractionCommentList implements Serializable {
    /**
     * Replies beyond this count are folded behind "查看更多回复".
     */
    private static final int MAX_CHILD_COUNT = 2;

    @Expose
    public String commentId;
    @Expose
    public String userId;
    @Expose
    public String nickName;
    @Expose
    public String headPicture;
    @Expose
    public String comment;
    @Expose
    public String createTime;
    @Expose
    public List<InteractionCommentReplyList> comments = new ArrayList<>();

    /**
     * True when there are more replies than the folded view shows.
     */
    public boolean isShowMore() {
        return comments != null && comments.size() > MAX_CHILD_COUNT;
    }

    /**
     * True when the comment has no replies.
     */
    public boolean isNullComment() {
        return comments == null || comments.isEmpty();
    }
}
