/*
 * Sends the circle's network calls. Each method fills a string map of form fields, asks
 * InteractionAPIWrapper for the matching Observable and passes it to request together with one of
 * the id constants. request runs the call through HttpSubscriber's schedulers and forwards the
 * result, or the error message, to the listener. It stores the Subscription in mSubscriptions
 * under that id, which cancel later reads. The signed-in user is read from InteractionConfig on
 * every call, and missing strings are sent as empty ones.
 */
package com.ixvatro.android.circle.model.Impl;

import android.util.SparseArray;

import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.entity.InteractionDetailData;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.entity.InteractionUserInfo;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Builds the request maps for the circle calls and hands each result to its listener. The last
 * request of each kind is kept so cancel can stop it.
 */
public class InteractInteractionImpl implements InteractInteraction {
    /**
     * Ids for mSubscriptions, one per kind of request; callers pass these to cancel.
     */
    public static final int FANS = 0;
    public static final int FOLLOW_LIST = 1;
    public static final int VIDEO_LIST = 2;
    public static final int FOLLOW = 3;
    public static final int PRAISE = 4;
    public static final int COLLECT = 5;
    public static final int COMMENT = 6;
    public static final int REPLY = 7;
    public static final int COMMENT_LIST = 8;
    public static final int TREND_LIST = 9;
    public static final int TREND_DETAIL = 10;
    public static final int USER_INFO = 11;
    public static final int REPLY_LIST = 12;
    /**
     * Sent as the pageSize field by the paged list calls; getFans and findFollow send none.
     */
    private static final String PAGE_SIZE = "20";

    /**
     * Keyed by the id constants; holds only the latest Subscription of each kind.
     */
    private SparseArray<Subscription> mSubscriptions = new SparseArray<>();

    @Override
    public void getFans(int nowPage, String userId, BaseListener<List<InteractionFansData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        map.put("userId", text(userId));
        request(FANS, InteractionAPIWrapper.getInstance().getFans(map), listener);
    }

    @Override
    public void findFollow(int nowPage, String userId, BaseListener<List<InteractionFansData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        map.put("userId", text(userId));
        request(FOLLOW_LIST, InteractionAPIWrapper.getInstance().findFollow(map), listener);
    }

    @Override
    public void getVideoList(int nowPage, String userId, BaseListener<List<InteractionListData>> listener) {
        Map<String, String> map = new HashMap<>();
        // userId is always the signed-in user, and hostUserId is the user whose videos are listed.
        map.put("userId", user().id);
        map.put("hostUserId", text(userId));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("pageSize", PAGE_SIZE);
        request(VIDEO_LIST, InteractionAPIWrapper.getInstance().findVideoList(map), listener);
    }

    @Override
    public void follow(String hostUserId, String name, String headPicPath, String sex, BaseListener<Boolean> listener) {
        InteractionUserData user = user();
        Map<String, String> map = new HashMap<>();
        // The follow* fields describe the followed user, while headPicture and nickName describe
        // the signed-in one.
        map.put("followId", text(hostUserId));
        map.put("followName", text(name));
        map.put("followPicture", text(headPicPath));
        map.put("headPicture", text(user.avatar));
        map.put("nickName", text(user.name));
        map.put("userId", user.id);
        request(FOLLOW, InteractionAPIWrapper.getInstance().follow(map), listener);
    }

    @Override
    public void praise(String trendId, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        map.put("userId", user().id);
        request(PRAISE, InteractionAPIWrapper.getInstance().praise(map), listener);
    }

    @Override
    public void collect(String trendId, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        map.put("userId", user().id);
        request(COLLECT, InteractionAPIWrapper.getInstance().collect(map), listener);
    }

    @Override
    public void comment(String trendId, InteractionCommentList comment, BaseListener<Boolean> listener) {
        InteractionUserData user = user();
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        map.put("userId", user.id);
        map.put("nickName", text(user.name));
        map.put("headPicture", text(user.avatar));
        // Only the comment text is read from the entity; the author comes from the signed-in user.
        map.put("comment", text(comment.comment));
        request(COMMENT, InteractionAPIWrapper.getInstance().comment(map), listener);
    }

    @Override
    public void reply(InteractionCommentReplyList reply, String trendId, BaseListener<Boolean> listener) {
        // The author is always the signed-in user; the reply names the comment and whom it answers.
        InteractionUserData user = user();
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        map.put("commentId", text(reply.commentId));
        map.put("userId", user.id);
        map.put("replayName", text(user.name));
        map.put("headPicture", text(user.avatar));
        map.put("replayContent", text(reply.replayContent));
        map.put("commentUserId", text(reply.commentUserId));
        map.put("receiveName", text(reply.receiveName));
        request(REPLY, InteractionAPIWrapper.getInstance().reply(map), listener);
    }

    @Override
    public void findCommentList(String trendId, String nowPage, BaseListener<List<InteractionCommentList>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        // The page arrives here as a string, unlike the int pages of the other list calls, and is
        // sent as given.
        map.put("nowPage", nowPage);
        map.put("pageSize", PAGE_SIZE);
        request(COMMENT_LIST, InteractionAPIWrapper.getInstance().findCommentList(map), listener);
    }

    @Override
    public void getTrendList(int nowPage, String trendType, String hostUserId, BaseListener<List<InteractionListData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", user().id);
        // Sent unchanged; the interface names TREND_FRIEND, TREND_BUSINESS and TREND_USER as its
        // values.
        map.put("trendType", trendType);
        map.put("hostUserId", text(hostUserId));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("pageSize", PAGE_SIZE);
        request(TREND_LIST, InteractionAPIWrapper.getInstance().findTrendList(map), listener);
    }

    @Override
    public void getTrendDetail(String trendId, BaseListener<InteractionDetailData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("trendId", text(trendId));
        map.put("userId", user().id);
        request(TREND_DETAIL, InteractionAPIWrapper.getInstance().getTrendDetail(map), listener);
    }

    @Override
    public void getUserInfo(String hostUserId, BaseListener<InteractionUserInfo> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", user().id);
        map.put("hostUserId", text(hostUserId));
        request(USER_INFO, InteractionAPIWrapper.getInstance().getUserInfo(map), listener);
    }

    @Override
    public void getReplyList(int nowPage, String userId, BaseListener<List<InteractionReplyData>> listener) {
        Map<String, String> map = new HashMap<>();
        // userId names whose replies are listed; it comes from the caller, not from the signed-in
        // user.
        map.put("userId", text(userId));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("pageSize", PAGE_SIZE);
        request(REPLY_LIST, InteractionAPIWrapper.getInstance().findReplyList(map), listener);
    }

    @Override
    public void cancel(int id) {
        // An id with no stored request, or one already cancelled, does nothing.
        Subscription subscription = mSubscriptions.get(id);
        if (subscription != null) {
            subscription.unsubscribe();
            // Removed, so a second cancel for the same id does nothing.
            mSubscriptions.remove(id);
        }
    }

    /**
     * Runs the call on the request schedulers; a failure reaches the listener as its message.
     */
    private <T> void request(int id, Observable<T> observable, final BaseListener<T> listener) {
        // Putting under an id replaces any earlier Subscription of that kind without unsubscribing
        // it, so cancel reaches only the latest one. Entries stay after a request completes, until
        // cancel removes them.
        mSubscriptions.put(id, observable
                .compose(HttpSubscriber.<T>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<T>() {
                    @Override
                    public void success(T t) {
                        listener.success(t);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the message goes on; the listener never sees the Throwable itself.
                        listener.error(e.getMessage());
                    }
                })));
    }

    /**
     * Read on every call, so a change of signed-in user is picked up by the next request.
     */
    private static InteractionUserData user() {
        return InteractionConfig.getInstance().getUser();
    }

    /**
     * Request values are never null, so every key reaches the server.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
