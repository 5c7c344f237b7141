/*
 * Shows the videos of one trend as a vertical pager, five per request, and plays the clip on the
 * page that is selected. Pull-to-refresh and scrolling to the bottom both go through initData, and
 * the page, refresh, loading and noMore fields tell it whether to replace or append. Taps on a
 * page go to the adapter's click listener, which handles praise, the author's profile, sharing and
 * two comment popups. The comment-list popup loads comments twenty at a time. Its send button
 * reads currentType and mCommentListData, which taps on comments in that popup set, to decide
 * whether to post a new comment or one of four kinds of reply.
 */
package com.ixvatro.android.circle.videoPlay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.circle.InteractionInfoActivity;
import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.adapter.InteractionCommentAdapter;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.EnclosuresData;
import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.utils.UIUtil;
import com.ixvatro.android.circle.videoPlay.widget.OnViewPagerListener;
import com.ixvatro.android.circle.videoPlay.widget.PagerLayoutManager;
import com.ixvatro.android.circle.widget.CommentTextView;
import com.ixvatro.android.circle.widget.CommonPopupWindow;
import com.ixvatro.android.circle.widget.PopupMenuUtils;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the activity, this class is the feed's SwipeRefreshLayout.OnRefreshListener, but
 * initView replaces that registration with an anonymous listener straight away.
 */
public class VideoPlayActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Paging state of the comment-list popup. nowPage is 1-based and is reset to 1 each time the
     * popup is built. isRefresh picks between replacing and appending the adapter's data.
     * commentLoading stops a second load-more while one is still pending.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean commentLoading = false;
    private RecyclerView recyclerView;
    private VideoView mVideoView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Paging state of the video feed. page is 1-based and goes into the "nowPage" request
     * parameter. While refresh is true the next successful response replaces the adapter's list.
     * loading is raised by the scroll listener and cleared by either callback. noMore is set when
     * a response comes back null or empty, and it stops further scroll-triggered loads.
     */
    private int page = 1;
    private boolean refresh = true;
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Pager adapter that holds the loaded trends. Its click listener, wired in initView, sends
     * praise, avatar, share and comment taps back into this activity.
     */
    private VideoAdapter mAdapter;
    private int width;
    private int height;
    /**
     * Used for praise, comment, reply and comment-list requests. Its callbacks report results
     * through BaseListener success and error.
     */
    private InteractInteraction mInteraction;
    /**
     * Which payload the comment popup's send button builds. It is set to THEM_TYPE (a top-level
     * comment on the trend) each time that popup is built and is otherwise changed only by taps in it.
     */
    private static final int CHILD_COMMENT_TYPE = 641;
    /**
     * Chosen by parentContentOnClick when a top-level comment in the popup is tapped. The reply is
     * then built from commentId, commentUserId, commentHeadPicture and receiveName, which that tap
     * fills in.
     */
    private static final int PARENT_COMMENT_TYPE = 642;
    private int currentType = THEM_TYPE;
    /**
     * Filled from the tapped top-level comment by parentContentOnClick and read by the
     * PARENT_COMMENT_TYPE and CHILD_COMMENT_TYPE cases. Sending does not clear them, so they keep
     * the last comment that was tapped.
     */
    private String commentHeadPicture = "";
    private String receiveName = "";
    private String commentId;
    private String mContent = "";
    /**
     * The type codes are only compared with each other in the send switch. What they need is to be
     * distinct from one another.
     */
    private static final int THEM_TYPE = 643;
    private static final int RECEIVE_TYPE = 133;
    private static final int REPLY_TYPE = 132;
    /**
     * Author id of the tapped top-level comment. The PARENT_COMMENT_TYPE case copies it into the
     * reply's commentUserId.
     */
    private String commentUserId;
    /**
     * Host of the trend whose comments are open, set when the popup is built. A current user equal
     * to it gets the hint " 回复 " after a send and can long-press any reply for the delete menu.
     */
    private String mHostUserId = "";
    /**
     * Sent as the "isHome" parameter. onCreate sets it to "1" when the "typeid" extra is 0 and to
     * "0" in every other case.
     */
    private String isHome = "0";
    /**
     * The reply picked by replyOnClick, receiveOnClick or childContentOnClick. The REPLY_TYPE and
     * RECEIVE_TYPE sends take their target from it, and each of them returns without sending while
     * it is null.
     */
    private InteractionCommentReplyList mCommentListData;

    /**
     * The order matters here. mInteraction must exist before any click listener fires. initView
     * creates mAdapter before initData starts a request whose success callback writes into that
     * adapter.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_new);
        mInteraction = new InteractInteractionImpl();
        // The screen size in pixels is stored in width and height when the activity is created.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // A missing extra gives -1, which lands in the else branch. So only an explicit typeid of
        // 0 marks the request as a home feed.
        int typeid = getIntent().getIntExtra("typeid", -1);
        if (typeid == 0)
        {
            isHome = "1";
        }
        else
        { isHome = "0"; }
        initView();
        initData();
    }

    /**
     * Requests one page of videos for the trend passed as the "id" extra. The current user's id
     * and the page number stored in page go with it. applySchedulers from HttpSubscriber is
     * composed in before subscribing. The response either replaces or extends the adapter's list,
     * depending on refresh.
     */
    private void initData()
    {
        // The user comes from InteractionConfig each time, so the request reflects whoever is
        // signed in when it is made.
        Map<String, String> params = new HashMap<>();
        params.put("userId", InteractionConfig.getInstance().getUser().id);
        params.put("trendId", getIntent().getStringExtra("id"));
        params.put("nowPage", page + "");
        params.put("isHome", isHome);
        // The page size of 5 goes together with the itemCount % 5 test in the scroll listener.
        // That test reads a full multiple of five as a sign that another page may exist.
        params.put("pageSize", "5");
        InteractionAPIWrapper.getInstance().findVideoListByTrendId(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<InteractionListData>>()
                {
                    @Override
                    public void success(List<InteractionListData> interactionListData)
                    {
                        // The spinner is hidden here for every response, whether it came from
                        // pull-to-refresh or from showProgress in the scroll listener.
                        hideProgresss();
                        loading = false;
                        // An empty or null page ends paging. For example, if page 3 returns an
                        // empty list, noMore becomes true and scrolling to the bottom no longer
                        // starts a request until a later response clears it.
                        noMore = interactionListData == null || interactionListData.isEmpty();
                        // refresh is true on the first load and on pull-to-refresh, so the list is
                        // replaced. The scroll listener sets it to false before a load-more, so
                        // those pages are appended.
                        if (refresh)
                        {
                            mAdapter.setmDatas(interactionListData);
                        }
                        else
                        {
                            mAdapter.addDatas(interactionListData);
                        }
                        // Only a successful response clears refresh; the error listener leaves it
                        // as it is.
                        refresh = false;

                    }
                }, new HttpErrorListener()
                {
                    // On failure the list is left as it was. Only the page counter is rolled back
                    // and a failure toast is shown.
                    @Override
                    public void error(Throwable e)
                    {
                        hideProgresss();
                        loading = false;
                        // This undoes the scroll listener's page++, so the next bottom scroll asks
                        // for the same page again. For example, page goes from 2 to 3, the request
                        // fails, and page is back at 2. After a failed refresh, page stays at 1.
                        if (!refresh)
                        {
                            page--;
                        }
                        showMsg("加载失败");
                    }
                }));

    }

    private void initView()
    {
        // The back arrow finishes the activity. In onDestroy, VideoViewManager then releases its
        // player.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
        // The spinner colour comes from the app's main colour resource.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        // SwipeRefreshLayout holds one listener, so this one replaces the activity set just above.
        // A pull therefore reloads page 1 here, and the activity's own onRefresh is not called by
        // it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Resetting page and refresh before initData makes the response replace the whole
                // list. noMore is then recomputed from that response.
                page = 1;
                refresh = true;
                initData();


            }
        });
        // The layout manager reports pages through the OnViewPagerListener set below, and that
        // listener is what starts and stops playback.
        PagerLayoutManager mLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter = new VideoAdapter(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Load-more trigger for the feed. It fires when no request is pending, noMore is false,
        // the list is at the bottom, and the item count is a multiple of five. For example, 10
        // items load page 3, while 7 items start no request because the last page came back short.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && !noMore && RecyclerViewUtils.isScrollBottom(recyclerView)
                        && mAdapter.getItemCount() % 5 == 0)
                {
                    // loading is raised before the request so that further scroll events during it
                    // are ignored. refresh is cleared so that the result is appended. page is
                    // advanced, and the error callback steps it back if the request fails.
                    loading = true;
                    refresh = false;
                    page++;
                    showProgress();
                    initData();
                }

            }
        });
        // The first page plays once layout is complete. After that, each newly selected page plays
        // and the page being left is stopped, so one clip runs at a time.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener()
        {
            @Override
            public void onInitComplete(View view1)
            {
                playVideo(0, view1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view1)
            {
                playVideo(position, view1);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view1)
            {
                releaseVideo(view1);
            }
        });
        mAdapter.setInteractionClickListener(new VideoAdapter.InteractionClickListener()
        {
            @Override
            public void praise(InteractionListData interactionListData, int position, boolean isPraise)
            {
                mInteraction.praise(interactionListData.id, new IBaseInteraction.BaseListener<Boolean>()
                {
                    @Override
                    public void success(Boolean aBoolean)
                    {
                        if (aBoolean)
                        {
                            if (isPraise)
                            {
                                showMsg("点赞成功");
                            }
                            else
                            {
                                showMsg("取消点赞成功");
                            }
                            if (interactionListData.isPraise)
                            {
                                interactionListData.isPraise = false;
                                interactionListData.praiseCount--;
                            }
                            else
                            {
                                interactionListData.praiseCount++;
                                interactionListData.isPraise = true;
                            }
                            // The item is passed as the payload of notifyItemChanged, so the
                            // adapter can rebind just this item with the changed praise state.
                            mAdapter.notifyItemChanged(position, interactionListData);
                        }
                        else
                        {
                            showMsg("操作失败");

                        }
                    }

                    @Override
                    public void error(String msg)
                    {

                    }
                });
            }

            @Override
            public void avatar(InteractionListData interactionListData)
            {
                //进入他人的或者自己的个人中心
                InteractionUserData interactionUserData = InteractionConfig.getInstance().getUser();
                // Without a current user the tap does nothing. gotoInfo compares the ids itself
                // again before choosing a screen.
                if (interactionUserData == null)
                {
                    return;
                }
                gotoInfo(TextUtils.equals(interactionListData.hostUserId, interactionUserData.id),
                        interactionListData.hostUserId);
            }

            @Override
            public void share(InteractionListData interactionListData)
            {
                // The user id "0" is treated as signed out throughout this class. An
                // INTERACTION_LOGIN event is posted on EventBus, and the share is skipped.
                if (InteractionConfig.getInstance().getUser().id.equals("0"))
                {
                    EventBus.getDefault()
                            .post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                    return;
                }
                // The share action itself belongs to the listener registered on InteractionConfig.
                // Each call passes a title, a description, an image URL and a link.
                InteractionConfig.InteractionListener listener = InteractionConfig.getInstance().getListener();
                // GOODS and COMPANY trends use the first enclosure as the image and shareLink in
                // the link. Every other type links to the trend by its id.
                switch (interactionListData.shareTypeEnum)
                {
                case "GOODS":
                    listener.share(VideoPlayActivity.this, interactionListData.content,
                            "我在示例商城发现了一个不错的商品，赶快来看看吧，更多优质商品尽在示例商城！",
                            interactionListData.enclosures.get(0).url,
                            "http://www.shop.example:80/api/webView/idleGoods?id="
                                    + interactionListData.shareLink);
                    break;
                case "COMPANY":
                    listener.share(VideoPlayActivity.this, interactionListData.content,
                            "什么地方有生活，什么地方就有示例商城生活服务!",
                            interactionListData.enclosures.get(0).url,
                            "http://www.shop.example:80/api/webView/waiterService?id="
                                    + interactionListData.shareLink);
                    break;
                default:

                    // For ordinary trends the image is chosen from the enclosures. With no
                    // enclosures, an empty image URL is sent.
                    if (interactionListData.enclosures.size() > 0)
                    {
                        // If the first enclosure is an image, its URL is used directly. Otherwise
                        // the attachments are searched for a CAPTURE entry.
                        if (interactionListData.enclosures.get(0).enclosureType.equals("IMAGE"))
                        {
                            listener.share(VideoPlayActivity.this, interactionListData.content,
                                    "示例商城好友圈，更多精彩动态等您来互动，还能购物抢红包呦！",
                                    interactionListData.enclosures.get(0).url,
                                    "http://www.shop.example/api/webView/shareTrends?trendId="
                                            + interactionListData.id);
                        }
                        else
                        {
                            // Stays "" when no enclosure is of type CAPTURE, and the share then
                            // goes out without an image.
                            String url = "";
                            // The loop does not stop at the first match, so the last CAPTURE wins.
                            // For example, with [VIDEO, CAPTURE a, CAPTURE b], b's URL is shared.
                            for (EnclosuresData enclosuresData : interactionListData.enclosures)
                            {
                                if (enclosuresData.enclosureType.equals("CAPTURE"))
                                {
                                    url = enclosuresData.url;
                                }
                            }


                            listener.share(VideoPlayActivity.this, interactionListData.content,
                                    "示例商城好友圈，更多精彩动态等您来互动，还能购物抢红包呦！",
                                    url,
                                    "http://www.shop.example/api/webView/shareTrends?trendId="
                                            + interactionListData.id);
                        }
                    }
                    else
                    {
                        listener.share(VideoPlayActivity.this, interactionListData.content,
                                "示例商城好友圈，更多精彩动态等您来互动，还能购物抢红包呦！", "",
                                "http://www.shop.example/api/webView/shareTrends?trendId="
                                        + interactionListData.id);

                    }
                    break;
                }
            }

            @Override
            public void comments(InteractionListData interactionListData)
            {

                // Opens the popup that lists the trend's comments, where comments and replies can
                // also be written.
                showMessagePop(interactionListData.id, interactionListData);

            }

            @Override
            public void addComments(InteractionListData interactionListData)
            {
                // Opens the smaller popup that has only an input field and posts a top-level
                // comment on this trend.
                showCommentPop(interactionListData);
            }
        });
    }

    /**
     * Looks up the page's video_view and starts it. mVideoView keeps a reference to it so that
     * onResume and onPause act on the page currently showing. A null page view is ignored.
     */
    private void playVideo(int position, View view1)
    {
        if (view1 != null)
        {

            mVideoView = (VideoView) view1.findViewById(R.id.video_view);
            mVideoView.start();
        }
    }

    /**
     * Stops the video in the page being released. mVideoView is not cleared here; the next
     * playVideo call replaces it.
     */
    private void releaseVideo(View view1)
    {
        if (view1 != null)
        {
            VideoView videoView = (VideoView) view1.findViewById(R.id.video_view);
            videoView.stopPlayback();
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        // Only the video started last by playVideo is resumed or paused. Nothing happens before
        // the first page has played.
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override public void onPause()
    {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }


    /**
     * Releases the player through the library's VideoViewManager singleton when the activity goes
     * away.
     */
    @Override protected void onDestroy()
    {
        super.onDestroy();

        VideoViewManager.instance().releaseVideoPlayer();
    }

    /**
     * Only turns the spinner on and starts no request. The pull gesture on this layout goes to the
     * anonymous listener set in initView.
     */
    @Override
    public void onRefresh()
    {
        refreshLayout.setRefreshing(true);
    }

    /**
     * hideProgresss and showProgress toggle the feed's spinner, which also shows load-more
     * progress.
     */
    private void hideProgresss()
    {
        refreshLayout.setRefreshing(false);
    }

    private void showProgress()
    {
        refreshLayout.setRefreshing(true);
    }

    private void showMsg(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * user_id is compared with the current user's id right here, and that decides between the
     * own-profile screen and the other-user screen; the isOneself argument plays no part. An empty
     * or null user_id opens nothing.
     */
    public void gotoInfo(boolean isOneself, String user_id)
    {
        if (TextUtils.isEmpty(user_id))
        {
            return;
        }
        if (user_id.equals(InteractionConfig.getInstance().getUser().id))
        {
            Intent it = new Intent(this, InteractionInfoActivity.class);
            it.putExtra("action_interaction_is_oneself", true);
            it.putExtra("action_interaction_user_id", user_id);
            startActivity(it);
        }
        else
        {
            Intent it = new Intent(this, InteractionOtherInfoActivity.class);
            it.putExtra("action_interaction_is_oneself", false);
            it.putExtra("action_interaction_user_id", user_id);
            startActivity(it);
        }
    }

    /**
     * Holds the comment-list popup built most recently. A new one is created on each call to
     * showMessagePop.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Builds a bottom popup 350 dp high that dims the window behind it. getChildView wires its
     * views and starts the first comment request as soon as the layout is inflated. The send
     * button, comment taps, pull-to-refresh and load-more all share the activity's comment fields,
     * so only one such popup should be active at a time.
     */
    private void showMessagePop(final String trendsId, final InteractionListData data)
    {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_message)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(this, 350))
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface()
                {
                    @Override
                    public void getChildView(View view, int layoutResId)
                    {
                        // Each new popup starts from page 1 in replace mode with a plain trend
                        // comment. Reply targets from an earlier popup do not carry over.
                        nowPage = 1;
                        isRefresh = true;
                        currentType = THEM_TYPE;
                        final TextView messageCount = (TextView) view.findViewById(R.id.message_count);
                        // Stored so that the send and long-press handlers can tell whether the
                        // current user owns this trend.
                        mHostUserId = data.hostUserId;
                        final TextView sendView = (TextView) view.findViewById(R.id.interaction_me_reply_tv_send);
                        final EditText etReport = (EditText) view.findViewById(R.id.interaction_me_reply_et_report);
                        // This local variable shadows the activity's refreshLayout field.
                        // Everywhere in this popup the name means the popup's own refresh layout,
                        // not the feed's.
                        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
                        final RecyclerView messageRecycle = (RecyclerView) view.findViewById(R.id.message_recycle);
                        // Captured once when the popup is built. The reply cases test this
                        // snapshot for the "0" id, while the top-level comment case reads
                        // InteractionConfig again.
                        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                        sendView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // The text is read before the field is cleared, so the comment
                                // error callback can put it back.
                                final String content = etReport.getText().toString();
                                if (TextUtils.isEmpty(etReport.getText().toString()))
                                {
                                    showMsg("请输入回复内容");
                                    return;
                                }
                                // Without a current user, the send does nothing and the text stays
                                // in the field.
                                InteractionUserData interactionUserData = InteractionConfig.getInstance().getUser();
                                if (interactionUserData == null)
                                {
                                    return;
                                }
                                // currentType picks the payload. It starts as THEM_TYPE and is
                                // changed by the tap handlers below and reset by the reply modes
                                // after they send.
                                switch (currentType)
                                {
                                // Posts a new top-level comment built from the current user's id,
                                // avatar and name, with the current time in "yyyy-MM-dd HH:mm:ss"
                                // format. The popup's list is not changed by this code.
                                case THEM_TYPE:
                                    final InteractionCommentList interactionCommentList = new InteractionCommentList();
                                    interactionCommentList.comment = content;
                                    interactionCommentList.userId = interactionUserData.id;
                                    interactionCommentList.headPicture = interactionUserData.avatar;
                                    interactionCommentList.nickName = interactionUserData.name;
                                    interactionCommentList.createTime =
                                            BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                    interactionCommentList.commentId = interactionUserData.id;
                                    etReport.clearFocus();
                                    // The signed-out check comes before the field is cleared, so a
                                    // user sent to log in keeps what they typed.
                                    if (InteractionConfig.getInstance().getUser().id.equals("0"))
                                    {
                                        EventBus.getDefault().post(new BaseEventData<String>(
                                                InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                        return;
                                    }

                                    // The field is cleared before the request and refilled by the
                                    // error callback. A failed comment can then be sent again
                                    // without retyping it.
                                    etReport.setText("");
                                    etReport.setHint(" 评论 ");
                                    mInteraction.comment(trendsId, interactionCommentList,
                                            new IBaseInteraction.BaseListener<Boolean>()
                                            {
                                                @Override
                                                public void success(Boolean aBoolean)
                                                {
                                                    showMsg("评论成功");

                                                }

                                                @Override
                                                public void error(String msg)
                                                {
                                                    etReport.setText(content);
                                                    showMsg("评论失败");
                                                }
                                            });
                                    break;
                                // Replies to the top-level comment picked by parentContentOnClick,
                                // using the fields that tap filled in. currentType is not reset in
                                // this branch, so later sends keep replying to the same comment
                                // until another tap changes the mode.
                                case PARENT_COMMENT_TYPE:
                                    final InteractionCommentReplyList interactionReplyList =
                                            new InteractionCommentReplyList();
                                    interactionReplyList.replayName = interactionUserData.name;
                                    interactionReplyList.replayContent = content;
                                    interactionReplyList.commentHeadPicture = commentHeadPicture;
                                    interactionReplyList.receiveName = receiveName;
                                    interactionReplyList.commentUserId = commentUserId;
                                    interactionReplyList.commentId = commentId;
                                    interactionReplyList.created = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                    etReport.clearFocus();
                                    // The keyboard is closed before the signed-out check, so it
                                    // goes away in both paths.
                                    BCToolsUtil.closeKeybord(etReport, VideoPlayActivity.this);
                                    if (userData.id.equals("0"))
                                    {
                                        EventBus.getDefault().post(new BaseEventData<String>(
                                                InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                        return;
                                    }
                                    // After a send, the trend's host sees the hint " 回复 " and
                                    // everyone else sees " 评论 ". The reply modes below repeat the
                                    // same choice.
                                    if (mHostUserId.equals(userData.id))
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 回复 ");
                                    }
                                    else
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 评论 ");
                                    }
                                    // Clearing the picked reply means a later REPLY_TYPE or
                                    // RECEIVE_TYPE send returns early until a comment is tapped
                                    // again.
                                    mCommentListData = null;
                                    mInteraction.reply(interactionReplyList, trendsId,
                                            new IBaseInteraction.BaseListener<Boolean>()
                                            {
                                                @Override
                                                public void success(Boolean aBoolean)
                                                {
                                                    showMsg("回复成功");
                                                }

                                                // Unlike a failed comment, a failed reply leaves the
                                                // field empty and shows no message.
                                                @Override
                                                public void error(String msg)
                                                {

                                                }
                                            });
                                    break;
                                // Builds a reply from the same tapped-comment fields as the parent
                                // case. The names sit the other way round, and the current user's
                                // id goes into commentUserId. None of the tap handlers shown in
                                // this popup select this mode.
                                case CHILD_COMMENT_TYPE:

                                    final InteractionCommentReplyList interactionChileReplyList =
                                            new InteractionCommentReplyList();
                                    interactionChileReplyList.replayName = receiveName;
                                    interactionChileReplyList.replayContent = content;
                                    interactionChileReplyList.receiveName = interactionUserData.name;
                                    interactionChileReplyList.commentUserId = interactionUserData.id;
                                    interactionChileReplyList.created = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                    interactionChileReplyList.commentId = commentId;
                                    etReport.clearFocus();
                                    BCToolsUtil.closeKeybord(etReport, VideoPlayActivity.this);
                                    if (userData.id.equals("0"))
                                    {
                                        EventBus.getDefault().post(new BaseEventData<String>(
                                                InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                        return;
                                    }
                                    if (mHostUserId.equals(userData.id))
                                    {
                                        etReport.setText("");

                                        etReport.setHint(" 回复 ");
                                    }
                                    else
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 评论 ");
                                    }
                                    mCommentListData = null;
                                    mInteraction.reply(interactionChileReplyList, trendsId,
                                            new IBaseInteraction.BaseListener<Boolean>()
                                            {
                                                @Override
                                                public void success(Boolean aBoolean)
                                                {
                                                    showMsg("回复成功");
                                                }

                                                @Override
                                                public void error(String msg)
                                                {

                                                }
                                            });
                                    break;
                                case RECEIVE_TYPE:
                                    // Reply modes need the reply chosen by a tap. mCommentListData
                                    // is cleared after every send, and the mode goes back to a
                                    // comment on the trend.
                                    if (mCommentListData == null)
                                    {
                                        return;
                                    }
                                    // The target is the receiving side of the tapped reply: its
                                    // commentId, commentUserId and receiveName. This is what
                                    // receiveOnClick chose.
                                    final InteractionCommentReplyList interactionReceiveList =
                                            new InteractionCommentReplyList();
                                    interactionReceiveList.replayName = interactionUserData.name;
                                    interactionReceiveList.replayContent = content;
                                    interactionReceiveList.replayUserId = interactionUserData.id;
                                    interactionReceiveList.created = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                    interactionReceiveList.commentId = mCommentListData.commentId;
                                    interactionReceiveList.commentUserId = mCommentListData.commentUserId;
                                    interactionReceiveList.receiveName = mCommentListData.receiveName;
                                    etReport.clearFocus();
                                    BCToolsUtil.closeKeybord(etReport, VideoPlayActivity.this);
                                    if (userData.id.equals("0"))
                                    {
                                        EventBus.getDefault().post(new BaseEventData<String>(
                                                InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                        return;
                                    }
                                    if (mHostUserId.equals(userData.id))
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 回复 ");
                                    }
                                    else
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 评论 ");
                                    }
                                    mCommentListData = null;
                                    // The mode goes back to a trend comment before the request is
                                    // sent. A result that arrives late therefore cannot leave the
                                    // popup in reply mode.
                                    currentType = THEM_TYPE;
                                    mInteraction.reply(interactionReceiveList, trendsId,
                                            new IBaseInteraction.BaseListener<Boolean>()
                                            {
                                                @Override
                                                public void success(Boolean aBoolean)
                                                {
                                                    showMsg("回复成功");
                                                }

                                                @Override
                                                public void error(String msg)
                                                {

                                                }
                                            });
                                    break;
                                case REPLY_TYPE:
                                    if (mCommentListData == null)
                                    {
                                        return;
                                    }
                                    // The target is the author of the tapped reply. replayUserId
                                    // becomes commentUserId and replayName becomes receiveName.
                                    // For example, tapping A's reply to B aims at A here, while
                                    // receiveOnClick would aim at B.
                                    final InteractionCommentReplyList interactionReplyToList =
                                            new InteractionCommentReplyList();
                                    interactionReplyToList.replayName = interactionUserData.name;
                                    interactionReplyToList.replayContent = content;
                                    interactionReplyToList.replayUserId = interactionUserData.id;
                                    interactionReplyToList.created = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

                                    interactionReplyToList.commentId = mCommentListData.commentId;
                                    interactionReplyToList.commentUserId = mCommentListData.replayUserId;
                                    interactionReplyToList.receiveName = mCommentListData.replayName;
                                    etReport.clearFocus();
                                    BCToolsUtil.closeKeybord(etReport, VideoPlayActivity.this);
                                    if (userData.id.equals("0"))
                                    {
                                        EventBus.getDefault().post(new BaseEventData<String>(
                                                InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                        return;
                                    }
                                    if (mHostUserId.equals(userData.id))
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 回复 ");
                                    }
                                    else
                                    {
                                        etReport.setText("");
                                        etReport.setHint(" 评论 ");
                                    }
                                    mCommentListData = null;
                                    currentType = THEM_TYPE;
                                    mInteraction.reply(interactionReplyToList, trendsId,
                                            new IBaseInteraction.BaseListener<Boolean>()
                                            {
                                                @Override
                                                public void success(Boolean aBoolean)
                                                {
                                                    showMsg("回复成功");

                                                }

                                                @Override
                                                public void error(String msg)
                                                {

                                                }
                                            });
                                    break;
                                }
                            }
                        });
                        // The comment list scrolls vertically. The adapter below reports taps on
                        // replies and on top-level comments back to this popup.
                        messageRecycle.setLayoutManager(new LinearLayoutManager(VideoPlayActivity.this));
                        final InteractionCommentAdapter adapter = new InteractionCommentAdapter(
                                new CommentTextView.CommentOnClickListener()
                                {
                                    @Override
                                    public void replyOnClick(InteractionCommentReplyList reply)
                                    {
                                        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                                        if (userData.id.equals("0"))
                                        {
                                            EventBus.getDefault().post(new BaseEventData<String>(
                                                    InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                            return;
                                        }
                                        if (TextUtils.equals(reply.replayUserId, userData.id))
                                        {
                                            return;
                                        }
                                        etReport.setText("");
                                        etReport.setHint(" 回复 " + reply.replayName);
                                        etReport.requestFocus();
                                        BCToolsUtil.openKeybord(etReport, VideoPlayActivity.this);
                                        mCommentListData = reply;
                                        currentType = REPLY_TYPE;
                                    }

                                    @Override
                                    public void receiveOnClick(InteractionCommentReplyList reply)
                                    {
                                        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                                        if (userData.id.equals("0"))
                                        {
                                            EventBus.getDefault().post(new BaseEventData<String>(
                                                    InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                            return;
                                        }
                                        if (TextUtils.equals(reply.commentUserId, userData.id))
                                        {
                                            return;
                                        }
                                        etReport.setText("");
                                        etReport.setHint(" 回复 " + reply.receiveName);
                                        etReport.requestFocus();
                                        BCToolsUtil.openKeybord(etReport, VideoPlayActivity.this);
                                        mCommentListData = reply;
                                        currentType = RECEIVE_TYPE;
                                    }

                                    @Override
                                    public void childContentOnClick(InteractionCommentReplyList reply)
                                    {
                                        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                                        if (userData.id.equals("0"))
                                        {
                                            EventBus.getDefault().post(new BaseEventData<String>(
                                                    InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                            return;
                                        }
                                        if (TextUtils.equals(reply.replayUserId, userData.id))
                                        {
                                            return;
                                        }
                                        etReport.setText("");
                                        etReport.setHint(" 回复 " + reply.replayName);
                                        etReport.requestFocus();
                                        BCToolsUtil.openKeybord(etReport, VideoPlayActivity.this);
                                        mCommentListData = reply;
                                        currentType = REPLY_TYPE;
                                    }

                                    @Override
                                    public boolean commentLongOnClick(View v, InteractionCommentReplyList reply)
                                    {
                                        final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                                        if (reply.replayUserId.equals(userData.id) || mHostUserId.equals(userData.id))
                                        {
                                            PopupMenuUtils.showPopupMenu(VideoPlayActivity.this, v, reply.replyId, reply.commentId,
                                                    "deleteReply");
                                            return true;
                                        }
                                        return false;
                                    }
                                }, VideoPlayActivity.this);
                        messageRecycle.setAdapter(adapter);
                        adapter.setParentContentOnClick(new InteractionCommentAdapter.ParentContentOnClickListener()
                        {
                            // A tap on a top-level comment stores its id, author, avatar and
                            // nickname in the activity fields and switches to PARENT_COMMENT_TYPE.
                            // Tapping one's own comment is ignored.
                            @Override
                            public void parentContentOnClick(InteractionCommentList comment)
                            {
                                final InteractionUserData userData = InteractionConfig.getInstance().getUser();
                                if (userData.id.equals("0"))
                                {
                                    EventBus.getDefault().post(new BaseEventData<String>(
                                            InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                    return;
                                }
                                if (TextUtils.equals(comment.userId, userData.id))
                                {
                                    return;
                                }
                                commentId = comment.commentId;
                                commentUserId = comment.userId;
                                commentHeadPicture = comment.headPicture;
                                receiveName = comment.nickName;
                                etReport.setText("");
                                etReport.setHint(" 评论 ");
                                etReport.requestFocus();
                                BCToolsUtil.openKeybord(etReport, VideoPlayActivity.this);
                                currentType = PARENT_COMMENT_TYPE;
                            }
                        });
                        // First load of page 1. Because isRefresh was just set to true, the result
                        // replaces the list. The count label shows the adapter's item count after
                        // the update, so it grows as pages are appended.
                        mInteraction.findCommentList(trendsId, nowPage + "",
                                new IBaseInteraction.BaseListener<List<InteractionCommentList>>()
                                {
                                    @Override
                                    public void success(List<InteractionCommentList> comments)
                                    {
                                        refreshLayout.setRefreshing(false);
                                        if (isRefresh)
                                        {
                                            adapter.setDatas(comments);
                                        }
                                        else
                                        {
                                            adapter.addDatas(comments);
                                        }
                                        messageCount.setText("共" + adapter.getItemCount() + "条评论");
                                    }

                                    @Override
                                    public void error(String msg)
                                    {

                                    }
                                });
                        // A pull reloads page 1 in replace mode. commentLoading is left as it is.
                        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
                        {
                            @Override
                            public void onRefresh()
                            {
                                nowPage = 1;
                                isRefresh = true;
                                mInteraction.findCommentList(trendsId, nowPage + "",
                                        new IBaseInteraction.BaseListener<List<InteractionCommentList>>()
                                        {
                                            @Override
                                            public void success(List<InteractionCommentList> comments)
                                            {
                                                refreshLayout.setRefreshing(false);
                                                if (isRefresh)
                                                {
                                                    adapter.setDatas(comments);
                                                }
                                                else
                                                {
                                                    adapter.addDatas(comments);
                                                }
                                                messageCount.setText("共" + adapter.getItemCount() + "条评论");
                                            }

                                            @Override
                                            public void error(String msg)
                                            {

                                            }
                                        });
                            }
                        });
                        // Load-more for comments. It fires at the bottom when no request is
                        // pending and the count is a multiple of 20. For example, 40 comments
                        // fetch page 3, while 35 fetch nothing because the last page was short.
                        messageRecycle.addOnScrollListener(new RecyclerView.OnScrollListener()
                        {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                            {
                                super.onScrolled(recyclerView, dx, dy);
                                if (!commentLoading && RecyclerViewUtils.isScrollBottom(recyclerView)
                                        && adapter.getItemCount() % 20 == 0)
                                {
                                    // The flag, the spinner, append mode and the page increment
                                    // are all set before the request. The error callback undoes
                                    // the increment so the same page is asked for again next time.
                                    commentLoading = true;
                                    refreshLayout.setRefreshing(true);
                                    isRefresh = false;
                                    nowPage++;
                                    mInteraction.findCommentList(trendsId, nowPage + "",
                                            new IBaseInteraction.BaseListener<List<InteractionCommentList>>()
                                            {
                                                @Override
                                                public void success(List<InteractionCommentList> comments)
                                                {
                                                    commentLoading = false;
                                                    refreshLayout.setRefreshing(false);
                                                    if (isRefresh)
                                                    {
                                                        adapter.setDatas(comments);
                                                    }
                                                    else
                                                    {
                                                        adapter.addDatas(comments);
                                                    }
                                                    messageCount.setText("共" + adapter.getItemCount() + "条评论");
                                                }

                                                @Override
                                                public void error(String msg)
                                                {
                                                    commentLoading = false;
                                                    refreshLayout.setRefreshing(false);
                                                    if (!isRefresh)
                                                    {
                                                        nowPage--;
                                                    }
                                                }
                                            });
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();

        // The popup resizes for the soft keyboard and takes focus, so its EditText can receive
        // input. It is then shown along the bottom edge of the activity's window.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Holds the add-comment popup built most recently. showCommentPop replaces it on each call.
     */
    private CommonPopupWindow addCommentPopupWindow;

    /**
     * Builds a bottom popup that only has an input field, sized to its content, that dims the
     * window behind it. The send flow matches the THEM_TYPE case of the comment-list popup,
     * posting to interactionListData.id.
     */
    private void showCommentPop(final InteractionListData interactionListData)
    {
        addCommentPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_add_comment)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface()
                {
                    @Override
                    public void getChildView(View view, int layoutResId)
                    {
                        TextView sendView = (TextView) view.findViewById(R.id.interaction_me_reply_tv_send);
                        final EditText etReport = (EditText) view.findViewById(R.id.interaction_me_reply_et_report);

                        // The keyboard is requested as soon as the popup's views are set up, so
                        // typing can begin at once.
                        BCToolsUtil.showSoftInput(VideoPlayActivity.this);
                        sendView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                final String content = etReport.getText().toString();
                                if (TextUtils.isEmpty(content))
                                {
                                    showMsg("请输入回复内容");
                                    return;
                                }
                                // Without a current user, the send does nothing and the typed text
                                // stays in place.
                                InteractionUserData interactionUserData = InteractionConfig.getInstance().getUser();
                                if (interactionUserData == null)
                                {
                                    return;
                                }
                                final InteractionCommentList interactionCommentList = new InteractionCommentList();
                                interactionCommentList.comment = content;
                                interactionCommentList.userId = interactionUserData.id;
                                interactionCommentList.headPicture = interactionUserData.avatar;
                                interactionCommentList.nickName = interactionUserData.name;
                                interactionCommentList.createTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                interactionCommentList.commentId = interactionUserData.id;
                                etReport.clearFocus();
                                // Signed-out users are sent to login before the field is cleared,
                                // so their text is kept.
                                if (InteractionConfig.getInstance().getUser().id.equals("0"))
                                {
                                    EventBus.getDefault().post(new BaseEventData<String>(
                                            InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
                                    return;
                                }

                                // The field is emptied before the request. The error callback puts
                                // the text back, while success only shows a toast and leaves the
                                // popup open.
                                etReport.setText("");
                                etReport.setHint(" 评论 ");
                                mInteraction.comment(interactionListData.id, interactionCommentList,
                                        new IBaseInteraction.BaseListener<Boolean>()
                                        {
                                            @Override
                                            public void success(Boolean aBoolean)
                                            {
                                                showMsg("评论成功");

                                            }

                                            @Override
                                            public void error(String msg)
                                            {
                                                etReport.setText(content);
                                                showMsg("评论失败");
                                            }
                                        });
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        addCommentPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addCommentPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        addCommentPopupWindow.setFocusable(true);
        addCommentPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

}
