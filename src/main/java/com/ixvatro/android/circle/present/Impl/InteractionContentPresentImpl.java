/*
 * Drives a paged list of trends for a view. onStart fills the adapter, first from the disk copy
 * when it is the friends feed, and then calls refresh; scrolling to the bottom of a full page asks
 * for the next page. load sends the page number, the feed type and the view's user id to the
 * model, and the answer comes back to this object as its listener. isRefresh decides whether that
 * answer replaces or extends the list, and isLoading stops the scroll listener from starting a
 * second request while one is out. Taps from the adapter come back here too: most go on to the
 * view, while praise and image taps are handled in place.
 */
package com.ixvatro.android.circle.present.Impl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.adapter.InteractionContentAdapter;
import com.ixvatro.android.circle.adapter.InteractionImageAdapter;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionDiskCache;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.ijkplayer.VideoActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionContentPresent;
import com.ixvatro.android.circle.view.InteractionContentView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A paged trend feed, 20 per page: the friends feed, the shops' feed ("商家动态"), or one user's
 * trends when the view names a user. Taps go back to the view; praise is toggled here.
 */
public class InteractionContentPresentImpl implements InteractionContentPresent,
        IBaseInteraction.BaseListener<List<InteractionListData>>, InteractionContentAdapter.OnContentClickListener {
    private InteractionContentView mView;
    private InteractInteraction mInteraction;
    private InteractionContentAdapter mAdapter;
    private String mTypeName;
    /**
     * Page number last asked for, starting at 1; error moves it back by one when a next page
     * fails.
     */
    private int nowPage = 1;
    /**
     * True means the next result replaces the list, false that it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Set by load and cleared by success and error; while it is true the scroll listener asks for
     * no page.
     */
    private boolean isLoading;

    /**
     * typeName picks the feed ("商家动态" or the friends feed); typeId is not needed for that.
     */
    public InteractionContentPresentImpl(InteractionContentView view, int typeId, String typeName) {
        this.mView = view;
        this.mTypeName = typeName;
        mInteraction = new InteractInteractionImpl();
        // The adapter learns only here whether it shows the shops' feed, while getTrendType is
        // asked again on every load.
        mAdapter = new InteractionContentAdapter(InteractInteraction.TREND_BUSINESS.equals(getTrendType()));
        mAdapter.setOnContentClickListener(this);
    }

    /**
     * A user id from the view wins over the type name, so a user's trends are loaded even when the
     * name is "商家动态". Any other name, null included, gives the friends feed.
     */
    private String getTrendType() {
        if (mView.getUserId() != null) {
            return InteractInteraction.TREND_USER;
        }
        return "商家动态".equals(mTypeName) ? InteractInteraction.TREND_BUSINESS : InteractInteraction.TREND_FRIEND;
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        // A layout manager the caller has already set is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only full pages of 20 can have a next page.
                if (!isLoading && RecyclerViewUtils.isScrollBottom(recyclerView)
                        && mAdapter.getItemCount() > 0 && mAdapter.getItemCount() % 20 == 0) {
                    // Example: with 40 rows the list ends on a full page, so page 2 becomes page
                    // 3; with 37 rows, 37 % 20 is 17, so nothing more is asked for.
                    isRefresh = false;
                    nowPage++;
                    load();
                }
            }
        });
    }

    @Override
    public void onStart() {
        // The friends feed shows the copy from the last visit until page 1 arrives.
        if (InteractInteraction.TREND_FRIEND.equals(getTrendType())) {
            // Only the friends feed reads this copy, and in success only a friends-feed page 1
            // writes it, so the copy always holds that feed.
            List<InteractionListData> cache = InteractionDiskCache.getCache();
            if (cache != null) {
                mAdapter.setData(cache);
            }
        }
        // refresh runs even after the copy filled the list, and its page 1 then replaces the copy.
        refresh();
    }

    @Override
    public void refresh() {
        // Going back to page 1 in replace mode makes the answer swap out the whole list, whatever
        // pages were shown before.
        nowPage = 1;
        isRefresh = true;
        load();
    }

    private void load() {
        // The flag is raised before the request goes out, so a scroll event that arrives meanwhile
        // starts no other page.
        isLoading = true;
        mView.showProgressBar();
        mInteraction.getTrendList(nowPage, getTrendType(), mView.getUserId(), this);
    }

    @Override
    public void success(List<InteractionListData> datas) {
        // Both the flag and the progress bar are reset before the list is touched, so the next
        // scroll can page on.
        isLoading = false;
        mView.hideProgressBar();
        if (isRefresh) {
            mAdapter.setData(datas);
            String trendType = getTrendType();
            if (InteractInteraction.TREND_FRIEND.equals(trendType)) {
                InteractionDiskCache.setCache(datas);
            }
            // The newest trend's time tells the host which trends are new on its next check.
            if (!InteractInteraction.TREND_USER.equals(trendType) && datas != null && !datas.isEmpty()) {
                // The event id is the enum's ordinal, so listeners must compare against that same
                // ordinal.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_SIZE_DATA.ordinal(),
                        datas.get(0).createTime));
            }
        } else {
            mAdapter.addData(datas);
        }
    }

    @Override
    public void error(String msg) {
        isLoading = false;
        // A failed next page is asked for again on the next scroll.
        if (!isRefresh) {
            // Example: paging from 2 to 3 fails, nowPage falls back to 2, and the next bottom
            // scroll raises it to 3 again. A failed refresh leaves nowPage at 1.
            nowPage--;
        }
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void onItemClick(InteractionListData data) {
        mView.gotoDetail(data);
    }

    @Override
    public void onAvatarClick(InteractionListData data) {
        // The first argument is true only when the author is the signed-in user; a null hostUserId
        // counts as someone else.
        mView.gotoInfo(data.hostUserId != null && data.hostUserId.equals(InteractionConfig.getInstance().getUser().id),
                data.hostUserId);
    }

    @Override
    public void onShopClick(InteractionListData data) {
        mView.gotoShop(data);
    }

    @Override
    public void onPraiseClick(final InteractionListData data, final int position) {
        // A user id of "0" stands for nobody signed in. The host is then asked over EventBus to
        // log in, and no praise is sent.
        if (InteractionConfig.getInstance().getUser().id.equals("0")) {
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return;
        }
        mInteraction.praise(data.id, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                // The server only reports success, so the item is flipped locally and its count
                // moved by one. Example: unpraised with 5 becomes praised with 6.
                if (done) {
                    data.isPraise = !data.isPraise;
                    data.praiseCount += data.isPraise ? 1 : -1;
                    // Only the tapped row is redrawn, at the position the adapter passed in with
                    // the tap.
                    mAdapter.notifyItemChanged(position);
                } else {
                    mView.showMsg("操作失败");
                }
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void onImageClick(InteractionListData data, List<String> paths, int index) {
        // A video's cover plays the video; pictures open the gallery.
        String video = InteractionImageAdapter.videoOf(data.enclosures);
        // When the trend has a video, every image tap plays it, whatever index was tapped; paths
        // and index are used only for the gallery.
        if (video != null) {
            // The video path is joined onto the configured image base address.
            VideoActivity.intentTo(mView.getContext(), ConfigurationImpl.get().getApiLoadImage() + video);
            return;
        }
        Intent intent = new Intent(mView.getContext(), PhotoGalleryActivity.class);
        // The gallery reads its PhotoGalleryData from the "Data" extra.
        intent.putExtra("Data", new PhotoGalleryData(false, index, paths));
        mView.getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Only the trend-list request tag is cancelled here.
        mInteraction.cancel(InteractInteractionImpl.TREND_LIST);
    }
}
