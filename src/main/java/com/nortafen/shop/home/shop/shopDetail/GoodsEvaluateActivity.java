/*
 * Shows the paged reviews of one goods item, whose id comes in the intent. Pull-to-refresh resets
 * to page 1 and replaces the list, and a scroll to the bottom asks for the next page and appends
 * it. Both run through getCommentByGoodsId, which uses the SwipeRefreshLayout spinner as a busy
 * flag. The scroll listener skips loading while that spinner shows, so only one request is out at
 * a time. Tapping a review image opens a photo gallery at that position.
 */
package com.nortafen.shop.home.shop.shopDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.shopDetail.adapter.EvaluateAdapter;
import com.nortafen.shop.home.shop.shopDetail.entity.EvaluateData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsEvaluateActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.goods_evaluate_lv_rv_list)
    RecyclerView goodsEvaluateLvRvList;
    @BindView(R.id.goods_evaluate_lv_refresh)
    SwipeRefreshLayout goodsEvaluateLvRefresh;
    /**
     * Stays empty when the intent carries no data, and is then sent as the goodsId parameter as it
     * is.
     */
    String goodsId = "";
    private EvaluateAdapter mAdapter;
    /**
     * Page of the last request; the error handler steps it back after a failed further page.
     */
    private int nowPage = 1;
    /**
     * Chooses replace (true) or append (false) when an answer arrives.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            // The intent data is cast to String, so other data types end in a cast exception.
            goodsId = (String) getIntentData();
        }


        goodsEvaluateLvRefresh.setColorSchemeResources(R.color.main_color);
        goodsEvaluateLvRefresh.setOnRefreshListener(this);
        mAdapter = new EvaluateAdapter(this);
        goodsEvaluateLvRvList.setAdapter(mAdapter);

        goodsEvaluateLvRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                boolean isScrollBottom = RecyclerViewUtils.isScrollBottom(rv);
                // True only when the last page was full, for example 20 items; at 13 no further
                // page is asked for.
                boolean isCanLoading = mAdapter.getItemCount() % 10 == 0;
                // isRefreshing() doubles as the in-flight check, since getCommentByGoodsId turns
                // the spinner on at once.
                if (isScrollBottom && isCanLoading && !goodsEvaluateLvRefresh.isRefreshing()) {
                    nowPage++;
                    isRefresh = false;
                    getCommentByGoodsId();
                }
            }
        });
        // First load uses the initial page 1 and isRefresh true, so it replaces the empty list.
        getCommentByGoodsId();
        mAdapter.setOnItemDetailClickListener(new EvaluateAdapter.onItemDetailClickListener() {

            @Override
            public void detailOnClick(List<String> listImages, int position) {
                Log.d("AAAAA", "onItemClick: >>>>>>>" + position);
                Log.d("AAAAA", "onItemClick: >>>>>>>" + listImages.get(0));
                // The tapped position tells the gallery which image of the list to open first.
                PhotoGalleryData data = new PhotoGalleryData(false, position, listImages);
                Intent iPhotoGalleryActivity = new Intent(GoodsEvaluateActivity.this, PhotoGalleryActivity.class);
                // The gallery data travels under the key "Data".
                iPhotoGalleryActivity.putExtra("Data", data);
                GoodsEvaluateActivity.this.startActivity(iPhotoGalleryActivity);
            }
        });
    }

    /**
     * Both pull-to-refresh and bottom-scroll loads go through here. The spinner is shown first and
     * hidden when the answer comes; a failed further page is asked for again on the next scroll.
     */
    private void getCommentByGoodsId() {
        goodsEvaluateLvRefresh.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().getCommentByBussId(params).compose(HttpSubscriber.<EvaluateData>applySchedulers())
                .subscribe(new HttpSubscriber<EvaluateData>(new HttpSuccessListener<EvaluateData>() {
                    @Override
                    public void success(EvaluateData data) {

                        // Hiding the spinner also lets the scroll listener start the next page.
                        goodsEvaluateLvRefresh.setRefreshing(false);
                        if (isRefresh) {
                            mAdapter.setData(data.list);
                        } else {
                            mAdapter.addData(data.list);
                        }

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        goodsEvaluateLvRefresh.setRefreshing(false);
                        // For example, if page 3 fails nowPage goes back to 2, so the next scroll
                        // asks for page 3 again; a failed first page keeps 1.
                        if (!isRefresh) {
                            nowPage--;
                        }
                        showMessage(t.getMessage());
                    }
                }));

    }

    @Override
    public void onRefresh() {
        // Resetting the page before isRefresh makes the answer replace any appended pages.
        nowPage = 1;
        isRefresh = true;
        getCommentByGoodsId();
    }
}
