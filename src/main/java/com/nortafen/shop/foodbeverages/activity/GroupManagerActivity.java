/*
 * Shows a paged list of GroupBean items for the logged-in business, with two tabs that select
 * status 1 or 2, and lets the user open edit screens or change an item's status. onCreate binds
 * the views, reads the login from AppDiskCache, registers with EventBus and then calls initView
 * and initData. initData is the single loading path; pull-to-refresh, scrolling to the bottom, tab
 * switches and BaseData events all reach it. These paths share status, nowPage, pageCount and
 * listGeneration: callers set nowPage and pageCount before calling initData, and listGeneration
 * lets the reply to an outdated request be ignored.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.GroupBean;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.GroupAdapter;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManagerActivity extends CommonActivity {

    @BindView(R.id.txt_uper)
    TextView txtUper;
    @BindView(R.id.view_uper)
    View viewUper;
    @BindView(R.id.txt_down)
    TextView txtDown;
    @BindView(R.id.view_down)
    View viewDown;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private GroupAdapter adapter;
    private LoginData loginData;
    /**
     * Sent as the status parameter: 1 when the ll_uper tab is chosen and 2 for ll_down. It starts
     * at 1.
     */
    private int status = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        ButterKnife.bind(this);
        // With no stored login, loginData stays null and every initData call returns without a
        // request, so the list stays empty.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Registering here is what lets updateList receive BaseData events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * nowPage is the page to request next, and pageCount is the total reported by the last reply.
     * Both start at 1, so no further page is loaded until a reply has raised pageCount.
     */
    private int nowPage = 1, pageCount = 1;
    /** Raised on every page 1 request; responses sent under an older value are ignored. */
    private int listGeneration;

    private void initView() {
        // 控件属性设置
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);

        adapter = new GroupAdapter(this);
        recycle.setAdapter(adapter);

        adapter.setOnClickListener(new GroupAdapter.onClickListener() {
            @Override
            public void edit(GroupBean.GroupInfo info, int position) {
                // Both edit callbacks pass only the item's id to the screen they open.
                startAct(GroupManagerActivity.this, EditGroupStep2Activity.class, info.id);
            }

            @Override
            public void editInfo(GroupBean.GroupInfo info, int position) {
                startAct(GroupManagerActivity.this, AddGroupActivity.class, info.id);
            }

            @Override
            public void down(GroupBean.GroupInfo info, int position) {
                // The row's position is kept so that, on success, only that row is updated.
                updateStatus(info.id, position);
            }
        });

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset comes before initData so the request is for page 1, which replaces the
                // list and starts a new generation.
                nowPage = 1;
                pageCount = 1;
                initData();
            }
        });
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page loads only while nowPage < pageCount. For example, with pageCount
                // 3, reaching the bottom requests page 2 and then page 3, and after that nothing
                // more. nowPage is raised before the request, so repeated bottom events do not ask
                // for the same page twice.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (nowPage < pageCount) {
                        nowPage += 1;
                        initData();
                    }
                }
            }
        });
    }

    private void initData() {
        // Without a login no request is sent.
        if (null == loginData) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId","" + loginData.id);
        map.put("status", "" + status);
        map.put("nowPage", "" + nowPage);
        // Only page 1 starts a new generation, and later pages share the current one. If page 2 is
        // sent under generation 3 and a tab switch then sends page 1 as generation 4, the late
        // page-2 reply sees 3 != 4 and is dropped.
        if (nowPage == 1) listGeneration++;
        final int generation = listGeneration;
        // The page is captured because scrolling or a refresh can change nowPage before the reply
        // arrives.
        final int requestPage = nowPage;
        APIWrapperNew.getInstance().getByBussId(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GroupBean>() {
                    @Override
                    public void success(GroupBean groupBean) {
                        // Responses from before the latest page 1 request are dropped.
                        if (generation != listGeneration) return;
                        // Page 1 replaces the list and any later page is appended. The page is the
                        // one this request was sent for.
                        if (requestPage == 1) {
                            adapter.setDatas(groupBean.list);
                        } else {
                            adapter.addDatas(groupBean.list);
                        }
                        // The reply's pages value sets the limit for loading on scroll.
                        pageCount = groupBean.pages;
                        // This stops the pull-to-refresh indicator and is reached only on a
                        // successful, current reply.
                        hideProgress();
                    }
                }));
    }

    /**
     * 更改上下架状态
     */
    private void updateStatus(String goodsId, int position) {
        Map<String, String> map = new HashMap<>();
        // The item's id is the only parameter the status-change request sends.
        map.put("goodsTogetherBuyId", goodsId);
        APIWrapperNew.getInstance().updateStatus(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // When the status is "success", only the row at the saved position is
                        // updated in the adapter. Any other status shows the reply's msg and
                        // leaves the list unchanged.
                        if (data.status.equals("success")) {
                            adapter.updateItem(position);
                        } else {
                            showMessage(data.msg);
                        }
                    }
                }));
    }

    @OnClick({R.id.ll_uper, R.id.ll_down, R.id.add_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_group:
                startAct(this, AddGroupActivity.class);
                break;
            case R.id.ll_uper:
                // The tab changes only when status actually changes, so a repeated tap does not
                // reload. The reset to page 1 starts a new generation, so replies still arriving
                // for the old tab are ignored.
                if (status != 1) {
                    status = 1;
                    nowPage = 1;
                    pageCount = 1;
                    txtUper.setTextColor(getResources().getColor(R.color.main_color));
                    viewUper.setVisibility(View.VISIBLE);
                    txtDown.setTextColor(getResources().getColor(R.color.grey));
                    viewDown.setVisibility(View.INVISIBLE);
                    initData();
                }
                break;
            case R.id.ll_down:
                if (status != 2) {
                    status = 2;
                    nowPage = 1;
                    pageCount = 1;
                    txtUper.setTextColor(getResources().getColor(R.color.grey));
                    viewUper.setVisibility(View.INVISIBLE);
                    txtDown.setTextColor(getResources().getColor(R.color.main_color));
                    viewDown.setVisibility(View.VISIBLE);
                    initData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(BaseData data) {
        // Any BaseData posted on EventBus reloads the list from page 1 on the main thread.
        nowPage = 1;
        pageCount = 1;
        initData();
    }

    private void showProgress() {
        swip.setRefreshing(true);
    }

    private void hideProgress() {
        swip.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
