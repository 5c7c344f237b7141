/*
 * Shows a business's past application records as a list with pull-to-refresh and load-more paging.
 * Both onRefresh and the scroll listener lead into getOldApply, which sends the business id, a
 * fixed type and the current page. Its success callback either replaces or appends rows depending
 * on isRefresh, then advances nowPage. The refresh spinner also acts as the in-flight flag that
 * keeps scrolling from sending a second request.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyAdapter;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyFoodShopRecordActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.old_apply_rv_list)
    RecyclerView rvList;

    @BindView(R.id.old_apply_refresh)
    SwipeRefreshLayout refresh;

    private View view;

    OldApplyAdapter mAdapter;

    private String type="3";
    /**
     * Next page to request; starts at 1 and moves forward only after a non-empty page arrives.
     */
    private int nowPage = 1;
    /**
     * True means the next reply replaces the list, false means it is appended; each caller sets it
     * just before requesting.
     */
    private boolean isRefresh = true;
    /**
     * This default instance stays in use when no login is cached, and its id is then the one sent.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop_record);
        ButterKnife.bind(this);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);

        if(AppDiskCache.getLogin() != null){
            mLoginData = AppDiskCache.getLogin();
        }

        mAdapter = new OldApplyAdapter(this);
        rvList.setAdapter(mAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy){
                // Fires only on a downward scroll with nothing more below and while the spinner is
                // off.
                if(dy > 0 && !recyclerView.canScrollVertically(1) && !refresh.isRefreshing()){
                    isRefresh = false;
                    getOldApply();
                }
            }
        });

        getOldApply();
    }

    @Override
    public void onRefresh(){
        nowPage = 1;
        isRefresh = true;
        getOldApply();
    }

    private void getOldApply(){
        // Turning the spinner on before sending is what stops the scroll listener from starting an
        // overlapping request until the reply or error turns it off.
        refresh.setRefreshing(true);

        Map<String , String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("type" , type);
        map.put("nowPage" , String.valueOf(nowPage));

        APIWrapperNew.getInstance().queryAllHistory(map).compose(HttpSubscriber.applySchedulers(this)).
                subscribe(new HttpSubscriber(new HttpSuccessListener<List<OldApplyData>>(){
                    @Override
                    public void success(List<OldApplyData> datas){
                        refresh.setRefreshing(false);
                        if(isRefresh){
                            mAdapter.setData(datas);
                        }else{
                            mAdapter.addData(datas);
                        }
                        // The page counter moves only when rows are received: after pages 1 and 2,
                        // nowPage is 3, and if page 3 comes back empty or null it stays 3, so the
                        // next scroll asks for page 3 again.
                        if(datas != null && !datas.isEmpty()){
                            nowPage++;
                        }
                    }
                } , new HttpErrorListener(){
                    @Override
                    public void error(Throwable e){
                        // On failure the page number is left as it is, so the same page is
                        // requested next time.
                        refresh.setRefreshing(false);
                        showMessage(e.getMessage());
                    }
                }));
    }
}
