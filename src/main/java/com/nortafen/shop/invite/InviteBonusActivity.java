/*
 * Lists reward entries for the logged-in company, with pull-to-refresh and load-more on scrolling.
 * An integer from the intent picks the backend: values above 2 go to APIWrapperNew with the type
 * lowered by 2, and the rest go to APIWrapper unchanged. The scroll listener, onRefresh and both
 * response handlers share nowPage, isRefresh and hasMore. A refresh resets to page 1 and replaces
 * the adapter's list, while scrolling advances the page and appends. After each response the
 * screen shows either the list or the empty-state layout, depending on the adapter's total count.
 */
package com.nortafen.shop.invite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.nortafen.shop.foodbeverages.model.UserRewardModel;
import com.nortafen.shop.invite.Bean.UserReward;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 邀请分红
* */
public class InviteBonusActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private InviteAdapter adapter;
    private int nowPage = 1;
    private LoginData loginData;
    private int type;
    private boolean isRefresh = true;
    private boolean hasMore = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_bonus);
        ButterKnife.bind(this);
        // loginData stays null when no login is cached, and both request methods read
        // loginData.id, so this screen needs a logged-in user.
        if(AppDiskCache.getLogin() !=null){
             loginData = AppDiskCache.getLogin();
        }
        // The cast needs the intent data to be an integer value, because a missing value cannot be
        // unboxed.
        type = (int) getIntentData();
        initView();
        // For example, type 3 calls the newer API with type 1, while type 2 uses the older API
        // with type 2.
        if(type > 2){
            findFoodUsersRewardByCompanyId();
        }else {
            findUsersRewardByCompanyId();
        }

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(layoutManager);
        adapter = new InviteAdapter(this);
        recycle.setAdapter(adapter);

        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when the list is at the bottom, the item count is a
                // multiple of 10, the last page was non-empty, and no request is running. For
                // example, 20 items after page 2 requests page 3, while 17 items means a short
                // last page and nothing more is asked. showProgressBar sets refreshing at once, so
                // further scroll events during the request fail this check and send no duplicate
                // requests.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() % 10 == 0
                        && hasMore && !refresh.isRefreshing()) {
                    // Cleared before the request so the response handler appends to the list
                    // instead of replacing it.
                    isRefresh = false;
                    nowPage = nowPage + 1;
                    showProgressBar();
                    if(type > 2){
                        findFoodUsersRewardByCompanyId();
                    }else {
                        findUsersRewardByCompanyId();
                    }
                }
            }
        });
    }

    private void findUsersRewardByCompanyId(){
        Map<String,String> map = new HashMap<>();
        map.put("companyId",String.valueOf(loginData.id));
        map.put("nowPage",String.valueOf(nowPage));
        map.put("type",type+"");
        APIWrapper.getInstance().findUsersRewardByCompanyId(map)
                .compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<List<UserReward>>() {
            @Override
            public void success(List<UserReward> data) {
                hideProgressBar();
                // A null or empty page stops load-more until onRefresh sets hasMore back to true.
                hasMore = data != null && !data.isEmpty();
                if (isRefresh) {
                    adapter.setDatas(data);
                } else {
                    adapter.addDatas(data);
                }
                // Visibility follows the adapter's total rather than this page, so an empty later
                // page keeps the existing rows on screen.
                if (adapter.getItemCount() > 0) {
                    llNodata.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
            }
        }));
    }

    private void findFoodUsersRewardByCompanyId() {
        Map<String,String> map = new HashMap<>();
        map.put("companyId",String.valueOf(loginData.id));
        map.put("nowPage",String.valueOf(nowPage));
        // The newer endpoint takes the type lowered by 2; for example, intent type 4 is sent as
        // "2".
        map.put("type",String.valueOf(type-2));
        APIWrapperNew.getInstance().findUsersRewardByCompanyId(map)
                .compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber(new HttpSuccessListener<UserRewardModel>() {
            @Override
            public void success(UserRewardModel data) {
                hideProgressBar();
                // Only the list inside the response model is checked for null; the model itself is
                // read directly.
                hasMore = data.list != null && !data.list.isEmpty();
                if (isRefresh) {
                    adapter.setDatas(data.list);
                } else {
                    adapter.addDatas(data.list);
                }
                if (adapter.getItemCount() > 0) {
                    llNodata.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * Runs on the swipe gesture: it resets the page, the replace flag and hasMore before
     * requesting page 1, so that scrolling can load more again afterwards.
     */
    @Override
    public void onRefresh() {
        showProgressBar();
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        if(type > 2){
            findFoodUsersRewardByCompanyId();
        }else {
            findUsersRewardByCompanyId();
        }
    }


    private void showProgressBar() {
        refresh.setRefreshing(true);
    }

    /**
     * Each success handler calls this, and that also re-enables load-more, because the scroll
     * check requires refreshing to be false.
     */
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }
}
