/*
 * Lists the business's foods in a two-column grid for choosing goods, and hands the selection to
 * MeReaPacketFoodActivity. Search edits, pull-to-refresh and scrolling to the bottom set isRefresh
 * and nowPage and then call initData. It sends bussId, nowPage and key, then replaces or appends
 * the adapter's list. requestSeq lets only the newest request's reply apply. isLoading stops
 * scrolling from asking for another page while one is pending.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.RedPacketFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.AllFoods;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.redPacket.adapter.RedPacketGoodsAdapter;
import com.nortafen.shop.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class SelectRedpacketFoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_tv_search)
    EditText editText;

    private RedPacketFoodsAdapter adapter;
    private int nowPage = 1;
    /**
     * True means the next reply replaces the list and false means it appends; initData reads it
     * when the request is sent, not when the reply comes.
     */
    private boolean isRefresh = true;
    private String key = "";
    /**
     * Incremented on every request, so any newer request, whether refresh, search or page,
     * supersedes an older one.
     */
    private int requestSeq = 0;
    /**
     * Set when a request starts and cleared only by the reply to the latest request.
     */
    private boolean isLoading = false;

    private LoginData mLoginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_red_packet_goods);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin()!=null){
            mLoginData=AppDiskCache.getLogin();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each character change restarts at page 1 in replace mode with the trimmed text
                // as the key.
                key = charSequence.toString().trim();
                isRefresh = true;
                nowPage = 1;
                initData(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initView();
        // The first load runs with the initial empty key, page 1 and replace mode.
        initData(key);
    }

    private void initData(String key) {
        // Without a cached login nothing is sent and no progress is shown.
        if (mLoginData!=null){
        showProgressBar();
        isLoading = true;
        final int seq = ++requestSeq;
        // Captured because a scroll or refresh can change isRefresh before this reply arrives.
        final boolean replace = isRefresh;
        Map<String,String> map = new HashMap<>();
        map.put("bussId",mLoginData.id+"");
        map.put("nowPage",String.valueOf(nowPage));
        map.put("key",key);

        APIWrapperNew api = APIWrapperNew.getInstance();
        api.findGoodsOrderByState(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<AllFoods>(new HttpSuccessListener<AllFoods>() {
                    @Override
                    public void success(AllFoods shopGoodsData) {
                        // Only the reply to the latest request is applied, using the mode captured when it was sent.
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        hideProgressBar();
                        if (replace) {
                            adapter.setDatas(shopGoodsData.list);
                        } else {
                            adapter.addDatas(shopGoodsData.list);
                        }
                    }
                }));}
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new RedPacketFoodsAdapter(this);
        recycle.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(layoutManager);
        // The 5 dp gap is converted to pixels and uses the same two columns as the grid.
        recycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5f), 2));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging continues only while the item count is a multiple of 10. Example: page 1
                // gives 10 items, so reaching the bottom requests page 2; if that adds 7, the
                // count becomes 17 and paging stops.
                if(!isLoading && RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() % 10 == 0) {
                    isRefresh = false;
                    nowPage++;
                    showProgressBar();
                    initData(key);
                }
            }
        });
        adapter.setOnItemClickListener(new RedPacketGoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ShopFragmentData datas) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 in replace mode; the spinner shown by the pull is hidden
        // when the reply is applied.
        isRefresh = true;
        nowPage = 1;
        initData(key);
    }

    /**
     * The refresh layout's spinner serves as the loading indicator for every request, including
     * page loads.
     */
    public void showProgressBar() {
        refresh.setRefreshing(true);

    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @OnClick(R.id.complete)
    public void onClick() {
      // With a selection, it is passed to MeReaPacketFoodActivity; otherwise that screen starts
      // with nothing attached.
      if(adapter != null && adapter.getSelectData() != null) {
          startAct(SelectRedpacketFoodsActivity.this, MeReaPacketFoodActivity.class, adapter.getSelectData());
      }else{
          startAct(SelectRedpacketFoodsActivity.this, MeReaPacketFoodActivity.class);
      }
    }
}
