/*
 * Gives the circle module one shared object for backend calls. Each call method turns its
 * arguments into the matching InteractionAPI request and returns the Retrofit Observable, which
 * sends nothing until the caller subscribes. Regular calls go through a client that HttpFactory
 * builds from BASE_URL, and uploads go through the separate UploadClient. The delete calls take
 * the signed-in user from InteractionConfig at the moment they are made.
 */
package com.ixvatro.android.circle.common;

import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionDetailData;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.entity.InteractionTypeData;
import com.ixvatro.android.circle.entity.InteractionUserInfo;
import com.ixvatro.android.circle.entity.TrendGoodsMoney;
import com.ixvatro.android.request.HttpFactory;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Entry point to the interaction backend. Most calls take the request map as built by the
 * caller; the delete and business-id calls build it here.
 */
public class InteractionAPIWrapper {
    public static final String BASE_URL = "https://www.shop-app.example/api/interact/";
    private static InteractionAPIWrapper mInstance;

    /**
     * Created lazily once. It is synchronized so that two threads asking at the same time still
     * share one instance. The wrapper keeps no request state, since every call builds a fresh API.
     */
    public static synchronized InteractionAPIWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new InteractionAPIWrapper();
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the wrapper.
     */
    private InteractionAPIWrapper() {
    }

    /**
     * Built per call, so a changed server setting reaches the next request.
     */
    private InteractionAPI api() {
        return HttpFactory.creatHttp(InteractionAPI.class, BASE_URL);
    }

    /**
     * This and the pass-through calls below send the caller's map unchanged; the keys each
     * endpoint expects are listed on InteractionAPI.
     */
    public Observable<List<InteractionFansData>> getFans(Map<String, String> map) {
        return api().getFans(map);
    }

    public Observable<List<InteractionFansData>> findFollow(Map<String, String> map) {
        return api().findFollow(map);
    }

    public Observable<Boolean> follow(Map<String, String> map) {
        return api().follow(map);
    }

    public Observable<List<InteractionListData>> findTrendList(Map<String, String> map) {
        return api().findTrendList(map);
    }

    public Observable<List<InteractionListData>> findVideoList(Map<String, String> map) {
        return api().findVideoList(map);
    }

    public Observable<List<InteractionListData>> findVideoListByTrendId(Map<String, String> map) {
        return api().findVideoListByTrendId(map);
    }

    public Observable<InteractionDetailData> getTrendDetail(Map<String, String> map) {
        return api().getTrendDetail(map);
    }

    public Observable<Boolean> praise(Map<String, String> map) {
        return api().praise(map);
    }

    public Observable<Boolean> collect(Map<String, String> map) {
        return api().collect(map);
    }

    public Observable<Boolean> comment(Map<String, String> map) {
        return api().comment(map);
    }

    public Observable<Boolean> reply(Map<String, String> map) {
        return api().reply(map);
    }

    public Observable<List<InteractionCommentList>> findCommentList(Map<String, String> map) {
        return api().findCommentList(map);
    }

    public Observable<InteractionUserInfo> getUserInfo(Map<String, String> map) {
        return api().getUserInfo(map);
    }

    public Observable<List<InteractionReplyData>> findReplyList(Map<String, String> map) {
        return api().findReplyList(map);
    }

    public Observable<List<InteractionTypeData>> findModuleList(Map<String, String> map) {
        return api().findModuleList(map);
    }

    public Observable<Boolean> publish(Map<String, String> map) {
        return api().publish(map);
    }

    public Observable<TrendGoodsMoney> publishWithGoodsPay(Map<String, String> map) {
        return api().publishWithGoodsPay(map);
    }

    /**
     * Uploads the local files in one request; the stored names come back in the same order.
     */
    public Observable<List<String>> uploadImages(List<String> paths) {
        // Goes to the upload host rather than BASE_URL; UploadUtils turns each path into a
        // multipart part of the one request.
        return UploadClient.getInstance().create(InteractionAPI.class)
                .uploadImages(UploadUtils.getMultipartBodysForPath(paths));
    }

    /**
     * The shop id of a circle user.
     */
    public Observable<String> getBusinessId(String hostUserId) {
        Map<String, String> map = new HashMap<>();
        // The key is userId although it holds the user whose shop is asked for, not the viewer.
        map.put("userId", hostUserId);
        return api().getBusinessId(map);
    }

    /**
     * Deletes a comment with its replies; replyId is not needed for that. The signed-in user must
     * be the comment's or the trend's author.
     */
    public Observable<Boolean> deleteComment(String replyId, String commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId);
        // Read on each call, so the user set in InteractionConfig at that moment is the one sent.
        // Without a host user this is the default user's id "0".
        map.put("userId", InteractionConfig.getInstance().getUser().id);
        return api().deleteComment(map);
    }

    /**
     * Deletes one reply of the comment commentId.
     */
    public Observable<Boolean> deleteReply(String replyId, String commentId) {
        Map<String, String> map = new HashMap<>();
        // Unlike deleteComment, both ids go to the server, and userId follows the same
        // current-user rule.
        map.put("replyId", replyId);
        map.put("commentId", commentId);
        map.put("userId", InteractionConfig.getInstance().getUser().id);
        return api().deleteReply(map);
    }
}
