package com.ixvatro.android.circle.model;

import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.entity.InteractionDetailData;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.entity.InteractionUserInfo;
import com.ixvatro.android.common.IBaseInteraction;

import java.util.List;

/**
 * Circle model. Lists come 20 to a page; the toggles (follow, praise, collect) answer true when
 * the change was made. The signed-in user is taken from InteractionConfig.
 */
public interface InteractInteraction extends IBaseInteraction {
    /**
     * trendType of getTrendList: the friends feed, the shops' feed, or one user's trends.
     */
    String TREND_FRIEND = "FRIEND";
    String TREND_BUSINESS = "BUSINESS";
    String TREND_USER = "USER";

    void getFans(int nowPage, String userId, BaseListener<List<InteractionFansData>> listener);

    void findFollow(int nowPage, String userId, BaseListener<List<InteractionFansData>> listener);

    /**
     * Video trends of userId, or of everyone when userId is null.
     */
    void getVideoList(int nowPage, String userId, BaseListener<List<InteractionListData>> listener);

    void follow(String hostUserId, String name, String headPicPath, String sex, BaseListener<Boolean> listener);

    void praise(String trendId, BaseListener<Boolean> listener);

    void collect(String trendId, BaseListener<Boolean> listener);

    void comment(String trendId, InteractionCommentList comment, BaseListener<Boolean> listener);

    void reply(InteractionCommentReplyList reply, String trendId, BaseListener<Boolean> listener);

    void findCommentList(String trendId, String nowPage, BaseListener<List<InteractionCommentList>> listener);

    /**
     * hostUserId is only read for TREND_USER.
     */
    void getTrendList(int nowPage, String trendType, String hostUserId, BaseListener<List<InteractionListData>> listener);

    void getTrendDetail(String trendId, BaseListener<InteractionDetailData> listener);

    void getUserInfo(String hostUserId, BaseListener<InteractionUserInfo> listener);

    /**
     * Comments and replies addressed to userId.
     */
    void getReplyList(int nowPage, String userId, BaseListener<List<InteractionReplyData>> listener);
}
