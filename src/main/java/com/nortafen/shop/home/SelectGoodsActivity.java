/*
 * Lets the user pick one item from a two-column grid and returns it to whoever listens on the
 * default EventBus. Each keystroke, each pull-to-refresh and the initial load request page 1 with
 * the current key; scrolling to the bottom requests the next page. requestSeq numbers each request
 * so that only the newest response is applied, and isRefresh chooses between replacing and
 * appending rows. Tapping complete copies the adapter's selected item into the library's
 * ShopFragmentData type, posts it and closes the screen.
 */
package com.nortafen.shop.home;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.redPacket.adapter.RedPacketGoodsAdapter;
import com.nortafen.shop.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectGoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private RedPacketGoodsAdapter adapter;
    @BindView(R.id.home_tv_search)
    EditText editText;
    /**
     * Stays null without a cached login, and initData then sends nothing and shows no spinner.
     */
    private LoginData mLoginData;
    private int nowPage = 1;
    private boolean isRefresh = true;
    private String key = "";
    /**
     * Counts issued requests; each response compares the number it captured against this value.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_red_packet_goods);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change restarts at page 1 in replace mode. Typing "abc" sends three
                // requests, and the responses for "a" and "ab" are dropped if "abc" has already
                // been sent.
                key = s.toString().trim();
                isRefresh = true;
                nowPage = 1;
                initData(key);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initView();
        // Initial load with an empty key.
        initData(key);
    }

    private void initData(String key) {
        if (mLoginData != null){
            showProgressBar();
            Map<String,String> data = new HashMap<>();
            data.put("bussId",mLoginData.id +"");
            data.put("nowPage", String.valueOf(nowPage));
            data.put("key",key);
            // Increment, then capture. Example: the third request holds seq 3; if a fourth starts
            // before it answers, requestSeq becomes 4 and the third response is ignored.
            final int seq = ++requestSeq;
            APIWrapper.getInstance().findGoodsOrderByState(data).compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<ShopFragmentData>>() {
                        @Override
                        public void success(List<ShopFragmentData> data) {
                            // A stale response returns without hiding the spinner, because the
                            // newer request still needs it.
                            if (seq != requestSeq) {
                                return;
                            }
                            hideProgressBar();
                            // isRefresh is read when the response arrives, not when the request
                            // was sent.
                            if (isRefresh){
                                adapter.setDatas(data);
                            }else {
                                adapter.addDatas(data);
                            }
                        }
                    }));
        }
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new RedPacketGoodsAdapter(this);
        recycle.setAdapter(adapter);
        // Two columns, with 5 dp spacing converted to pixels for the decoration.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5), 2));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //判断 RecyclerView 滑到最后一位，再上一次多获取一次数据
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    //当前列表项数为整页（每页10条）时，继续加载下一页数据
                    if (adapter.getItemCount() % 10 == 0 && !refresh.isRefreshing()) {
                        // Set before initData so the response is appended and the page number is
                        // already advanced.
                        isRefresh = false;
                        nowPage++;
                        showProgressBar();
                        initData(key);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // No showProgressBar here, since the layout already shows its spinner when the user pulls.
        isRefresh = true;
        nowPage = 1;
        initData(key);
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @OnClick(R.id.complete)
    public void onClick() {
        // With nothing selected, the screen stays open and shows 请选择商品 ("please choose an item").
        if (adapter != null && adapter.getSelectData() != null) {
            ShopFragmentData data = adapter.getSelectData();
            // The fully qualified name is needed because the app's own ShopFragmentData is
            // imported under the same simple name.
            com.ixvatro.android.circle.entity.ShopFragmentData shopFragmentData = new com.ixvatro.android.circle.entity.ShopFragmentData();
            shopFragmentData.id = data.id;
            shopFragmentData.discountMoney = data.discountMoney;
            shopFragmentData.goodName = data.goodName;
            shopFragmentData.headPic = data.headPic;
            shopFragmentData.goodsId = data.goodsId;
            shopFragmentData.moneyNew = data.moneyNew;
            shopFragmentData.monthSales = data.monthSales;
            shopFragmentData.name = data.name;
            shopFragmentData.price = data.price;
            shopFragmentData.unit = data.unit;
            shopFragmentData.companyId =data.companyId;
            // Posting before finish delivers the copy to subscribers of that type while this
            // screen closes.
            EventBus.getDefault().post(shopFragmentData);
            finish();
        } else {
            showMessage("请选择商品");
        }
    }
}
