/*
 * Lists group-buy categories in a vertical RecyclerView. onCreate binds views, then initView
 * attaches a GroupCategoryAdapter with a linear layout manager. initData then requests the
 * category list and passes its typeList to the adapter. The call order matters because the success
 * callback uses the adapter created in initView.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.GroupCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.GroupCategoryAdapter;

public class GroupCategoryActivity extends CommonActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    private GroupCategoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_category);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, because the success callback dereferences adapter.
        initData();
    }

    private void initData() {
        APIWrapperNew.getInstance().getTogetherBuyTypeList()
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<GroupCategory>(new HttpSuccessListener<GroupCategory>() {
                    @Override
                    public void success(GroupCategory o) {
                        // Only the success path is handled here. The adapter gets the response's
                        // typeList as its data.
                        adapter.setDatas(o.typeList);
                    }
                }));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        adapter = new GroupCategoryAdapter(this);
        recycle.setAdapter(adapter);
    }
}
