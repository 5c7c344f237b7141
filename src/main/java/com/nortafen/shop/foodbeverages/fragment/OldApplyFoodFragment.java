/*
 * Lists a shop's past advertising applications for one placement in a pull-to-refresh list. The
 * placement comes from the "key" argument, which initView maps to a type code before the first
 * fetch. Each pull-down resets the paging state and fetches again. getOldApply sends the shop id
 * and type to queryAllHistory. On success it replaces or appends the adapter's rows depending on
 * isRefresh, and it stops the spinner on both success and error.
 */
package com.nortafen.shop.foodbeverages.fragment;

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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyAdapter;
import com.nortafen.shop.me.advertising.oldAdvertising.OldApplyData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldApplyFoodFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.old_apply_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.old_apply_rv_list)
    RecyclerView rvList;

    OldApplyAdapter mAdapter;
    private View view;
    /**
     * Stays empty when the key argument matches none of the three expected strings, and is then
     * sent as an empty type.
     */
    private String type="";
    private int nowPage =1;
    /**
     * Decides in the success callback whether the new data replaces the adapter's rows (true) or
     * is appended to them (false).
     */
    private boolean isRefresh = true;
    private LoginData mLoginData = new LoginData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        }else{
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        view=inflater.inflate(R.layout.fragment_old_apply,null);
        ButterKnife.bind(this,view);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        // The three key strings map to type codes 4, 1 and 2. The argument bundle and its "key"
        // entry must be set before the view is created.
        String key = getArguments().getString("key");
        if (key.equals("首页轮播")) {
            type="4";
        }else if (key.equals("外卖首页")) {
            type="1";
        }else if (key.equals("团购首页")) {
            type="2";
        }
        if (AppDiskCache.getLogin()!=null){
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter = new OldApplyAdapter(getActivity());
        rvList.setAdapter(mAdapter);
        getOldApply();
    }
    @Override
    public void onRefresh() {
        nowPage =1;
        isRefresh = true;
        getOldApply();
    }

    private void getOldApply(){
        // The spinner is shown here and turned off in both the success and the error callback.
        refresh.setRefreshing(true);
        Map<String,String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("type",type);
        APIWrapperNew.getInstance()
                .queryAllHistory(map)
                .compose(HttpSubscriber.applySchedulers(getActivity()))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<OldApplyData>>() {
                    @Override
                    public void success(List<OldApplyData> data) {
                        refresh.setRefreshing(false);
                        if (isRefresh){
                            mAdapter.setData(data);
                        }else {
                            mAdapter.addData(data);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refresh.setRefreshing(false);
                        showMessage(e.getMessage());
                    }
                }));

    }
}
