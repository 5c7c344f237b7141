/*
 * Shows a paged list of a user's fans, with pull-to-refresh and more loading on scroll to the
 * bottom. initView reads the user id from the intent, wires up the list and starts page 1. After
 * that, the scroll listener and onRefresh set nowPage and call getFansList. Each request is tagged
 * with a sequence number, so only the newest reply updates the adapter, the spinner and the
 * loading flag. Page 1 replaces the adapter's items, later pages are appended, and a failed later
 * page rolls nowPage back. Tapping an item opens one of two profile screens, depending on whether
 * it is the signed-in user.
 */
package com.ixvatro.android.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.circle.adapter.InteractionInfoFansAdapter;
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

public class FansListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, InteractionInfoFansAdapter.onItemDetailClickListener {

    /**
     * Page last requested, starting at 1. The scroll listener raises it, onRefresh resets it, and
     * a failed later page lowers it again.
     */
    private int nowPage = 1;

    /**
     * True from the start of a request until the newest request answers. It stops repeated
     * onScrolled calls from firing another page load while one is in flight.
     */
    private boolean loading;

    /**
     * Counter bumped for each request. A reply whose captured id no longer matches is dropped, so
     * a slow page 2 reply cannot append after a refresh has already reset the list.
     */
    private int requestId;

    /**
     * Stays empty when the intent carries no data, and is sent as given in the request map.
     */
    private String userId = "";

    SwipeRefreshLayout followListRefresh;
    RecyclerView followListRvList;

    private InteractionInfoFansAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.transparent_background);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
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
        followListRefresh = (SwipeRefreshLayout) findViewById(R.id.fans_list_refresh);
        followListRvList = (RecyclerView) findViewById(R.id.fans_list_rv_list);
        followListRvList.addItemDecoration(new VerticalDividerDecoration(ContextCompat.getColor(getAty(), R.color.interaction_layout_background)));
        followListRefresh.setColorSchemeResources(R.color.interaction_main_color);
        followListRefresh.setOnRefreshListener(this);
        mAdapter = new InteractionInfoFansAdapter();
        followListRvList.setAdapter(mAdapter);
        mAdapter.setOnItemDetailClickListener(this);
        followListRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A full page (20 items) at the bottom means there may be more to load
                if (!loading && mAdapter.getItemCount() > 0 && RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 20 == 0) {
                    // With 40 items loaded and nowPage at 2, this requests page 3.
                    nowPage++;
                    getFansList();
                }
            }
        });
        // Setting the spinner by hand shows it for the first load. It does not invoke onRefresh,
        // so getFansList is called directly.
        followListRefresh.setRefreshing(true);
        getFansList();
    }

    /**
     * Sends nowPage and userId as string fields. Callers must set nowPage before calling, because
     * its value at call time chooses between replacing and appending.
     */
    private void getFansList() {
        // Page and id are captured so the callbacks judge this request, not whatever nowPage and
        // requestId hold when the reply arrives.
        final int page = nowPage;
        final int id = ++requestId;
        loading = true;
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        map.put("userId", userId);
        InteractionAPIWrapper.getInstance()
                .getFans(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<InteractionFansData>>(new HttpSuccessListener<List<InteractionFansData>>() {
                    @Override
                    public void success(List<InteractionFansData> data) {
                        // Stale reply: a newer request now owns loading and the spinner, so
                        // nothing is touched.
                        if (id != requestId)
                            return;
                        loading = false;
                        followListRefresh.setRefreshing(false);
                        if (page == 1)
                            mAdapter.setData(data);
                        else
                            mAdapter.addData(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        if (id != requestId)
                            return;
                        loading = false;
                        // Roll back so the next scroll to the bottom retries the same page. A
                        // failed page 3 leaves nowPage at 2, while a failed page 1 keeps it at 1.
                        if (page > 1)
                            nowPage--;
                        followListRefresh.setRefreshing(false);
                        showMessage(e.getMessage());
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list instead of appending. The new request id
        // also discards any page still loading.
        nowPage = 1;
        getFansList();
        followListRefresh.setRefreshing(true);
    }

    @Override
    public void detailOnClick(InteractionFansData data) {
        // The item's hostUserId is compared with the signed-in user's id. Both branches pass the
        // same id and differ only in the target screen and the oneself flag.
        if (data.hostUserId.equals(InteractionConfig.getInstance().getUser().id)) {
            Intent intent = new Intent(FansListActivity.this, InteractionInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", true);
            intent.putExtra("action_interaction_user_id", data.hostUserId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(FansListActivity.this, InteractionOtherInfoActivity.class);
            intent.putExtra("action_interaction_is_oneself", false);
            intent.putExtra("action_interaction_user_id", data.hostUserId);
            startActivity(intent);
        }
    }
}
