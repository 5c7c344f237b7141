/*
 * Lists the business's past applications of type "3" in a pull-to-refresh RecyclerView. onCreate
 * binds the views, loads the cached login, attaches OldApplyAdapter and starts the first load.
 * onRefresh resets nowPage and isRefresh before loading again. getOldApply shows the spinner and
 * requests by busId, type and page. On success it replaces or appends the adapter data depending
 * on isRefresh, and both outcomes hide the spinner.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyAdapter;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyShopRecordActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.old_apply_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.old_apply_rv_list)
    RecyclerView rvList;
    private View view;
    /**
     * Sent unchanged as the "type" parameter of every request.
     */
    private String type = "3";
    private int nowPage = 1;//开始页数
    /**
     * True makes the next success replace the list; false makes it append.
     */
    private boolean isRefresh = true;
    /**
     * Replaced in onCreate only when a cached login exists.
     */
    private LoginData mLoginData = new LoginData();
    OldApplyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shop_record);
        ButterKnife.bind(this);
        refresh.setColorSchemeResources(R.color.main_color);
        // The activity itself receives the pull gesture through onRefresh.
        refresh.setOnRefreshListener(this);

        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();

        mAdapter = new OldApplyAdapter(ApplyShopRecordActivity.this);
        rvList.setAdapter(mAdapter);
        getOldApply();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from the first page and replaces the list.
        nowPage = 1;
        isRefresh = true;
        getOldApply();
    }

    private void getOldApply() {
        // The spinner is set before the request, so the first load in onCreate shows it too; both
        // callbacks clear it.
        refresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("type", type);
        // The page sent is the literal "1"; nowPage is not read when the request is built.
        map.put("nowPage", "1");
        APIWrapper.getInstance()
                .getOldApply(map)
                .compose(HttpSubscriber.<List<OldApplyData>>applySchedulers(ApplyShopRecordActivity.this))
                .subscribe(new HttpSubscriber<List<OldApplyData>>(new HttpSuccessListener<List<OldApplyData>>() {
                    @Override
                    public void success(List<OldApplyData> data) {
                        refresh.setRefreshing(false);
                        // setData replaces the adapter's list and addData extends it.
                        if (isRefresh) {
                            mAdapter.setData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refresh.setRefreshing(false);
                        // On failure the current list is kept and only the message is shown.
                        showMessage(e.getMessage());
                    }
                }));
    }
}
