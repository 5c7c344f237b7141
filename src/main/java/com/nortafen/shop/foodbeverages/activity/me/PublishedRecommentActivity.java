/*
 * Lists, page by page, the goods the logged-in business has promoted, and lets the user cancel a
 * promotion. onCreate reads the cached login, sets up the adapter and a scroll listener, then
 * loads page one. Reaching the bottom of the list requests the next page, which is appended.
 * Cancelling asks for confirmation first, then calls the server, and removes the row only on a
 * success status.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.RecommentedAdapter;
import com.nortafen.shop.foodbeverages.model.FoodsModel;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * 已推广商品
 */

public class PublishedRecommentActivity extends CommonActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private RecommentedAdapter adapter;
    private LoginData mLoginData;
    /**
     * nowPage is the 1-based page last requested. pageCount starts at 1, so scrolling loads
     * nothing more until the first response supplies the real page count.
     */
    private int nowPage = 1;
    private int pageCount = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_recomment);
        ButterKnife.bind(this);
        // With no cached login, mLoginData stays null and initData returns at once, so the list
        // stays empty.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initView() {
        adapter = new RecommentedAdapter(this);
        recycle.setAdapter(adapter);
        adapter.setOnClickListener(new RecommentedAdapter.onClickListener() {
            @Override
            public void deleteRecomment(final FoodsModel.Foods data, final int position) {
                BCDialogUtil.showDialog(PublishedRecommentActivity.this, "提示", "是否取消推广该商品?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<String, String>();
                        // Only the promoted item's id is sent to cancel the promotion.
                        map.put("id", data.id);
                        APIWrapperNew.getInstance()
                                .cancelSuperGoods(map)
                                .compose(HttpSubscriber.<BaseData>applySchedulers())
                                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                                    @Override
                                    public void success(BaseData result) {
                                        // Only a "success" status removes the row; any other
                                        // status shows the server's msg text and leaves the list
                                        // as it was.
                                        if (result.status.equals("success")){
                                            adapter.deleteItem(position);
                                        }else {
                                            showMessage(result.msg);
                                        }
                                    }
                                }));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

            }
        });
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: the first response gives pages = 3. At the bottom, nowPage goes to 2
                // and then to 3, each time appending a page; after that, 3 < 3 is false and
                // loading stops.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)){
                    if (nowPage < pageCount){
                        nowPage++;
                        initData();
                    }
                }
            }
        });
    }

    private void initData() {
        if (mLoginData == null) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The business id comes from the cached login; initData's guard makes sure it is present.
        map.put("bussId", "" + mLoginData.id);
        map.put("nowPage", ""+nowPage);
        APIWrapperNew.getInstance()
                .querySuperGoodsPage(map)
                .compose(HttpSubscriber.<FoodsModel>applySchedulers())
                .subscribe(new HttpSubscriber<FoodsModel>(new HttpSuccessListener<FoodsModel>() {
                    @Override
                    public void success(FoodsModel model) {
                        // pageCount is refreshed from every response, even one whose list is null.
                        pageCount = model.pages;
                        if (model.list != null) {
                            // Page one replaces the adapter's data and later pages append to it; a
                            // null list leaves the adapter unchanged.
                            if (nowPage == 1){
                                adapter.setDatas(model.list);
                            }else {
                                adapter.addDatas(model.list);
                            }
                        }
                    }
                }));
    }
    @OnClick(R.id.add_goods)
    public void onViewClicked() {
        // initData runs only from onCreate and scrolling, so returning from the opened screen does
        // not reload this list.
        startAct(this,RecommentFoodsActivity.class);

    }
}
