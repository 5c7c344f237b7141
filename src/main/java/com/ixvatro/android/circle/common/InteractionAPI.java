package com.ixvatro.android.circle.common;

import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionDetailData;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.entity.InteractionTypeData;
import com.ixvatro.android.circle.entity.InteractionUserInfo;
import com.ixvatro.android.circle.entity.TrendGoodsMoney;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The interaction (circle) backend, relative to InteractionAPIWrapper.BASE_URL. Every call posts
 * a JSON map of strings; userId is the signed-in circle user unless noted ("0": nobody). Lists page
 * with nowPage (from 1) and pageSize, newest first. In trend lists "like" tells whether the viewer
 * praised the trend, isFollow "1" whether the viewer follows its author, fansNumber (a number as
 * text) the author's fans.
 */
public interface InteractionAPI {

    //粉丝列表 nowPage, userId (whose fans), 20 per page
    @POST("mobile/getFans")
    Observable<List<InteractionFansData>> getFans(@Body Map<String, String> map);

    //关注列表 nowPage, userId (whose follows), 20 per page
    @POST("mobile/findFollow")
    Observable<List<InteractionFansData>> findFollow(@Body Map<String, String> map);

    //关注/取消关注 userId, nickName, headPicture (follower); followId, followName, followPicture.
    //Toggles; true when done
    @POST("mobile/follow")
    Observable<Boolean> follow(@Body Map<String, String> map);

    //动态列表 userId (viewer), trendType FRIEND | BUSINESS | USER, hostUserId (the author, for USER),
    //nowPage, pageSize; newest first
    @POST("mobile/findTrendList")
    Observable<List<InteractionListData>> findTrendList(@Body Map<String, String> map);

    //视频动态列表 userId (viewer), hostUserId (the author, "" for everyone's), nowPage, pageSize
    @POST("mobile/findVideoList")
    Observable<List<InteractionListData>> findVideoList(@Body Map<String, String> map);

    //从某条视频开始的视频列表 userId, trendId, nowPage, isHome ("1": everyone's videos, "0": the
    //author's), pageSize
    @POST("mobile/findVideoListByTrendId")
    Observable<List<InteractionListData>> findVideoListByTrendId(@Body Map<String, String> map);

    //动态详情 trendId, userId; all its comments, newest first, under "commentInfos"
    @POST("mobile/getTrendDetail")
    Observable<InteractionDetailData> getTrendDetail(@Body Map<String, String> map);

    //点赞/取消点赞 trendId, userId. Toggles; true when done
    @POST("mobile/praise")
    Observable<Boolean> praise(@Body Map<String, String> map);

    //收藏/取消收藏 trendId, userId. Toggles; true when done
    @POST("mobile/collect")
    Observable<Boolean> collect(@Body Map<String, String> map);

    //评论 trendId, userId, nickName, headPicture, comment
    @POST("mobile/comment")
    Observable<Boolean> comment(@Body Map<String, String> map);

    //回复 trendId, commentId, userId (author), replayName, headPicture, replayContent,
    //commentUserId and receiveName (the user answered)
    @POST("mobile/reply")
    Observable<Boolean> reply(@Body Map<String, String> map);

    //评论列表 trendId, nowPage, pageSize 20
    @POST("mobile/findCommentList")
    Observable<List<InteractionCommentList>> findCommentList(@Body Map<String, String> map);

    //删除评论 commentId, userId (the comment's author or the trend's author)
    @POST("mobile/deleteComment")
    Observable<Boolean> deleteComment(@Body Map<String, String> map);

    //删除回复 replyId, commentId, userId (the reply's author or the trend's author)
    @POST("mobile/deleteReply")
    Observable<Boolean> deleteReply(@Body Map<String, String> map);

    //个人主页 userId (viewer), hostUserId (whose page); "follow" whether the viewer follows,
    //"trendsTitle" 1 for a shop's account
    @POST("mobile/getUserInfo")
    Observable<InteractionUserInfo> getUserInfo(@Body Map<String, String> map);

    //收到的评论和回复 userId (the addressee), nowPage, pageSize 20. nickName, headPicture and
    //replyUserId name the writer; commentId the top comment; publishName, publishContent and
    //enclosures the trend
    @POST("mobile/findReplyList")
    Observable<List<InteractionReplyData>> findReplyList(@Body Map<String, String> map);

    //用户的商家ID userId (the circle user); the shop's id
    @POST("mobile/getBusinessId")
    Observable<String> getBusinessId(@Body Map<String, String> map);

    //发布模板列表 userId; each with its price (money, 0 when free)
    @POST("mobile/findModuleList")
    Observable<List<InteractionTypeData>> findModuleList(@Body Map<String, String> map);

    //发布动态 userId, content, images (uploaded names, comma-separated), moduleId (the template, ""
    //for none), location; true when published
    @POST("mobile/publish")
    Observable<Boolean> publish(@Body Map<String, String> map);

    //发布付费动态 (跟商品 or a priced template) as publish, plus goodsId ("" for none), commodity (the
    //goods' name), source (its shop) and price (the template's). The trend waits for payment: the
    //answer names it (typeId) with the money due (value)
    @POST("mobile/publishWithGoodsPay")
    Observable<TrendGoodsMoney> publishWithGoodsPay(@Body Map<String, String> map);

    //上传图片, on the upload host (UploadClient): the files as "file" parts; their stored names
    @Multipart
    @POST("newFile/uploadImages")
    Observable<List<String>> uploadImages(@Part List<MultipartBody.Part> parts);
}
