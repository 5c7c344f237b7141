/*
 * Lets the logged-in business choose its shop tags. onCreate reads the cached login, sets up a
 * vertical list and then fetches the business's tags by its id into the adapter. The commit button
 * sends the adapter's current selection with the business id. It closes the screen when the server
 * reports success. With no cached login, neither request runs, so the list stays empty and commit
 * does nothing.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.ShopTag;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.ShopTagAdapter;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTagActivity extends CommonActivity {

    /**
     * Read from the disk cache in onCreate. It stays null when nothing is cached, and both
     * requests check it before building their parameters.
     */
    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_tag);
        // Binding must come before initView, which dereferences the bound recycle field.
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // initView runs first so the adapter exists by the time the fetch's success callback calls
        // setDatas on it.
        initView();
        initData();
    }

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ShopTagAdapter adapter;

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new ShopTagAdapter(this);
        recycle.setAdapter(adapter);
    }

    private void initData() {
        if (loginData != null) {
            Map<String, String> map = new HashMap<>();
            // The numeric id is sent as its decimal string, built by concatenation with an empty
            // string.
            map.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().findBussTagByBussId(map)
                    .compose(HttpSubscriber.<List<ShopTag>>applySchedulers(ShopTagActivity.this))
                    .subscribe(new HttpSubscriber<List<ShopTag>>(new HttpSuccessListener<List<ShopTag>>() {
                        @Override
                        public void success(List<ShopTag> result) {
                            adapter.setDatas(result);
                        }
                    }));
        }
    }


    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (loginData != null) {
            if (adapter == null || adapter.getSelect() == "") return;
            Map<String, String> map = new HashMap<>();
            // The adapter's getSelect value is sent as-is under "ids"; its format is decided by
            // ShopTagAdapter.
            map.put("ids", adapter.getSelect());
            map.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().updateBussTags(map)
                    .compose(HttpSubscriber.<BaseData>applySchedulers(ShopTagActivity.this))
                    .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                        @Override
                        public void success(BaseData result) {
                            // A "success" status shows a confirmation and finishes the screen. Any
                            // other status shows the server's msg and keeps the screen open so the
                            // user can retry.
                            if (result.status.equals("success")) {
                                showMessage("提交成功");
                                finish();
                            } else {
                                showMessage(result.msg);
                            }
                        }
                    }));
        }
    }
}
