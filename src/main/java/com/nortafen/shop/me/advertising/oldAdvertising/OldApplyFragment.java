/*
 * Shows one tab's list of advertising applications with pull-to-refresh. onCreateView inflates and
 * binds the layout on its first call and afterwards reuses the same root view. initView turns the
 * "key" argument into the request type, takes the cached login, installs OldApplyAdapter and
 * issues the first request through getOldApply. onRefresh resets the paging state and repeats that
 * request. Results either replace or extend the adapter's rows, depending on isRefresh.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldApplyFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.old_apply_rv_list)
    RecyclerView rvList;
    @BindView(R.id.old_apply_refresh)
    SwipeRefreshLayout refresh;

    private View view;
    private String type = "";
    private int nowPage = 1;
    private boolean isRefresh = true;
    private LoginData mLoginData = new LoginData();
    OldApplyAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the root view keeps the loaded list when the pager recreates this fragment's
        // view. The view is detached from its old parent first, because adding a view that still
        // has a parent throws IllegalStateException.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_old_apply, null);
        ButterKnife.bind(this, view);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        // The "key" argument is compared with four labels; a label that matches none of them
        // leaves type as the empty string.
        String key = getArguments().getString("key");
        if (key.equals("首页轮播")) {
            type = "1";
        } else if (key.equals("红包广告")) {
            type = "2";
        } else if (key.equals("诚信商家")) {
            type = "3";
        } else if (key.equals("全国一起购")) {
            type = "5";
        }
        // mLoginData starts as a new LoginData, so without a cached login the request is built
        // from whatever id a new LoginData holds.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter = new OldApplyAdapter(getActivity());
        rvList.setAdapter(mAdapter);
        // The first load runs right after the adapter is attached, and isRefresh is still true, so
        // its rows replace the adapter's contents.
        getOldApply();
    }

    @Override
    public void onRefresh() {
        nowPage = 1;
        isRefresh = true;
        getOldApply();
    }

    private void getOldApply() {
        // The spinner is turned on before each request and turned off in both callbacks, so it
        // stops on success and on failure alike.
        refresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("type", type);
        map.put("nowPage", "1");
        APIWrapper.getInstance()
                .getOldApply(map)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber<List<OldApplyData>>(new HttpSuccessListener<List<OldApplyData>>() {
                    @Override
                    public void success(List<OldApplyData> data) {
                        refresh.setRefreshing(false);
                        // When isRefresh is true the result replaces the list through setData;
                        // when it is false the result is appended through addData.
                        if (isRefresh) {
                            mAdapter.setData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        refresh.setRefreshing(false);
                        // On failure the throwable's message is shown to the user through
                        // showMessage.
                        showMessage(throwable.getMessage());
                    }
                }));
    }
}
