/*
 * Lists users linked to the logged-in company in an InviteRecordAdapter, with pull-to-refresh and
 * load-more on scrolling. An optional integer in the intent chooses the source: 1 uses
 * APIWrapperNew and reads the rows from the response model's list, and any other value uses
 * APIWrapper's plain list. The scroll listener, onRefresh and both response handlers share
 * nowPage, isRefresh and hasMore. A refresh resets to page 1 and replaces the rows, while
 * scrolling advances the page and appends.
 */
package com.nortafen.shop.invite;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.UserByCompanyModel;
import com.nortafen.shop.invite.Bean.UserByCompany;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteRecordActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private InviteRecordAdapter adapter;
    private LoginData loginData;
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean hasMore = true;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ButterKnife.bind(this);
        // Without a cached login, loginData stays null, and both loaders read loginData.id.
        if(AppDiskCache.getLogin() !=null){
            loginData = AppDiskCache.getLogin();
        }
        // initView has to run before the branch below because it reads type from the intent;
        // loading first would always see type 0.
        initView();
        if(type == 1){
            initDataFood();
        }else{
            initData();
        }

    }

    private void initView() {
        // With no intent data, type keeps its default of 0 and the older API is used.
        if(getIntentData() != null){
            type = (int) getIntentData();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(layoutManager);
        adapter = new InviteRecordAdapter(this);
        recycle.setAdapter(adapter);

        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // hasMore and the refreshing state are checked first, so no request goes out while
                // one is running or after an empty page. A multiple of 10 items is required; for
                // example, 30 items with nowPage 3 requests page 4.
                if (hasMore && !refresh.isRefreshing() && RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() % 10 == 0) {
                    // Set before the request so the handler calls addDatas instead of setDatas.
                    isRefresh = false;
                    nowPage = nowPage + 1;
                    showProgressBar();
                    if(type == 1){
                        initDataFood();
                    }else{
                        initData();
                    }
                }
            }
        });
    }

    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(loginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().findUsersByCompanyId(map).compose(HttpSubscriber.<List<UserByCompany>>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<UserByCompany>>() {
                    @Override
                    public void success(List<UserByCompany> data) {
                        hideProgressBar();
                        // A null or empty response stops load-more until onRefresh resets hasMore.
                        hasMore = data != null && !data.isEmpty();
                        if (isRefresh) {
                            adapter.setDatas(data);
                        } else {
                            adapter.addDatas(data);
                        }
                    }
                }));
    }

    private void initDataFood(){
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(loginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapperNew.getInstance().findUsersByCompanyId(map).compose(HttpSubscriber.<UserByCompanyModel>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<UserByCompanyModel>() {
                    @Override
                    public void success(UserByCompanyModel data) {
                        hideProgressBar();
                        // Only the list inside the model is checked for null; an empty list also
                        // ends paging.
                        hasMore = data.list != null && !data.list.isEmpty();
                        if (isRefresh) {
                            adapter.setDatas(data.list);
                        } else {
                            adapter.addDatas(data.list);
                        }
                    }
                }));
    }

    /**
     * Runs on the swipe gesture and resets the paging state so that page 1 replaces the adapter's
     * rows.
     */
    @Override
    public void onRefresh() {
        showProgressBar();
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        if(type == 1){
            initDataFood();
        }else{
            initData();
        }
    }
    private void showProgressBar() {
        refresh.setRefreshing(true);
    }

    /**
     * Called by both success handlers; once refreshing is false again, the scroll check can
     * request the next page.
     */
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }
}
