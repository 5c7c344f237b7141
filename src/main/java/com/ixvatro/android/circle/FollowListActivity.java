/*
 * Shows a paged list of the users a given user follows, loaded through findFollow, with
 * pull-to-refresh and more loading on scroll to the bottom. initView reads the user id and starts
 * page 1. The scroll listener derives the next page from the adapter's item count, onRefresh
 * resets to page 1, and both hand off to getFollowList. Each request carries a sequence number, so
 * only the newest reply changes the adapter, the spinner and the loading flag. Page 1 replaces the
 * items and later pages are appended. Tapping an item opens the own-profile or other-profile
 * screen, and long presses are routed here too.
 */
package com.ixvatro.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.circle.adapter.InteractionInfoFollowAdapter;
import com.ixvatro.android.circle.adapter.VerticalDividerDecoration;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.common.BaseActivity;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, InteractionInfoFollowAdapter.OnItemClickListener, InteractionInfoFollowAdapter.OnItemLongClickListener {

    /**
     * Page to send next. It is set from the item count on scroll and to 1 on refresh, and left as
     * is when a request fails.
     */
    private int nowPage = 1;

    /**
     * Set when a request starts and cleared only by the newest reply, so a burst of scroll events
     * triggers one page load at a time.
     */
    private boolean loading;

    /**
     * Sequence number of the newest request. Replies carrying an older id are ignored entirely, so
     * an earlier page reply cannot overwrite a refresh.
     */
    private int requestId;

    /**
     * Stays empty when no intent data is present, and is sent unchanged in the request.
     */
    private String userId = "";

    SwipeRefreshLayout followListRefresh;
    RecyclerView followListRvList;

    private InteractionInfoFollowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.transparent_background);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        initView();
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    private void initView() {
        // The intent payload is cast to String, so when present it must be a String.
        if (getIntentData() != null)
            userId = (String) getIntentData();
        followListRefresh = (SwipeRefreshLayout) findViewById(R.id.follow_list_refresh);
        followListRvList = (RecyclerView) findViewById(R.id.follow_list_rv_list);
        followListRvList.addItemDecoration(new VerticalDividerDecoration(ContextCompat.getColor(getAty(), R.color.interaction_layout_background)));
        followListRefresh.setColorSchemeResources(R.color.interaction_main_color);
        followListRefresh.setOnRefreshListener(this);
        mAdapter = new InteractionInfoFollowAdapter();
        followListRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        followListRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A full page (20 items) at the bottom means there may be more to load
                if (!loading && RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() > 0 && mAdapter.getItemCount() % 20 == 0) {
                    // Page number follows item count: 60 items means nowPage is 3, so this fetches
                    // page 4. It is set before the response arrives.
                    nowPage = mAdapter.getItemCount() / 20 + 1;
                    getFollowList();
                }
            }
        });
        // Setting the spinner by hand shows it for the first load without triggering onRefresh, so
        // the fetch is started explicitly.
        followListRefresh.setRefreshing(true);
        getFollowList();
    }

    /**
     * Posts nowPage and userId to findFollow. Whether the result overwrites or extends the adapter
     * depends on nowPage at call time, so set it first.
     */
    private void getFollowList() {
        // Captured so the callbacks act on this request's page and id rather than on the fields'
        // values when the reply lands.
        final int page = nowPage;
        final int id = ++requestId;
        loading = true;
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        map.put("userId", userId);
        InteractionAPIWrapper.getInstance()
                .findFollow(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<InteractionFansData>>(new HttpSuccessListener<List<InteractionFansData>>() {
                    @Override
                    public void success(List<InteractionFansData> data) {
                        if (id != requestId)
                            return;
                        loading = false;
                        followListRefresh.setRefreshing(false);
                        // Page 1 covers both the first load and a refresh, so it replaces whatever
                        // the adapter held.
                        if (page == 1)
                            mAdapter.setData(data);
                        else
                            mAdapter.addData(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // A superseded request leaves loading and the spinner to the request that
                        // replaced it.
                        if (id != requestId)
                            return;
                        loading = false;
                        // nowPage is not rolled back here. The next bottom scroll recomputes it
                        // from the item count, so with 40 items and a failed page 3, it asks for
                        // page 3 again.
                        followListRefresh.setRefreshing(false);
                        showMessage(e.getMessage());
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Resetting before the call makes the reply replace the list. Bumping requestId inside
        // getFollowList voids any page load still pending.
        nowPage = 1;
        followListRefresh.setRefreshing(true);
        getFollowList();
    }

    @Override
    public void onItemClick(InteractionFansData data) {
        // The item's hostUserId is compared with the signed-in user's id. Both branches pass the
        // same id and differ only in the target screen and the oneself flag.
        if (data.hostUserId.equals(InteractionConfig.getInstance().getUser().id)) {
            Intent intent = new Intent(FollowListActivity.this, InteractionInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", true);
            intent.putExtra("action_interaction_user_id", data.hostUserId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(FollowListActivity.this, InteractionOtherInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", false);
            intent.putExtra("action_interaction_user_id", data.hostUserId);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(InteractionFansData data) {

    }
}
