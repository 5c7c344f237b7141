/*
 * Shows the logged-in business's paged list of discounted goods, or a registration or audit panel
 * instead, chosen from the cached login's registerNumber and audit values. A reload starts from
 * page 1 on onStart, on swipe refresh and on any Integer posted to the default EventBus. Scrolling
 * to the bottom loads the next page through getDiscountGoods. Its success callback replaces or
 * appends adapter rows, stores the server's page total and switches the empty view. The fields
 * nowPage, pageCount and loading are shared by these paths and keep paging in order, while
 * onResume and the click handler route by the login state.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.AddFoodsActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodHomeDiscountAdapter;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;
import com.nortafen.shop.home.discount.DiscountFragmentPresent;
import com.nortafen.shop.home.discount.DiscountFragmentView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.map.ToastUtil;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodDiscountFragment extends CommonFragment implements DiscountFragmentView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.home_order_rv_list)
    RecyclerView rvList;
    @BindView(R.id.home_order_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.un_certification)
    LinearLayout unCertification;
    @BindView(R.id.certificating)
    LinearLayout certificating;
    @BindView(R.id.certification_failed)
    LinearLayout certification_failed;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.add_discount)
    Button addDiscount;
    @BindView(R.id.add_goods)
    ImageView addGoods;
    /**
     * Built once in initView; the fragment reads it back for each row click and delete, and each
     * page result replaces or extends its rows.
     */
    private FoodHomeDiscountAdapter adapter;
    private LoginData loginData;
    /**
     * Root view kept across onCreateView calls, so the inflation, binding and EventBus
     * registration in initView happen once per fragment instance.
     */
    private View view;


    /**
     * One-based page number sent with each request; 1 makes the response replace the rows, and any
     * higher value appends them.
     */
    private int nowPage = 1;
    /**
     * Total pages from the last response (data.pages); paging stops once nowPage reaches it.
     */
    private int pageCount = 1;
    /**
     * True from the moment a page request is sent until its success callback runs, so a scroll
     * cannot send a second request meanwhile.
     */
    private boolean loading;
    private DiscountFragmentPresent mPresent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == view) {
            initView(inflater);
        } else {
            // A reused view may still be attached to the previous container, and a view with a
            // parent cannot be added again, so it is detached first.
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root, so the layout's own root layout parameters are not applied;
        // the lint warning for that is suppressed above.
        view = inflater.inflate(R.layout.fragment_home_discount, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so updateGoods keeps receiving events
        // across view recreation until the fragment is destroyed.
        EventBus.getDefault().register(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        mRefreshLayout.setColorSchemeResources(R.color.main_color);
        mRefreshLayout.setOnRefreshListener(this);

        adapter = new FoodHomeDiscountAdapter(getContext());
        rvList.setAdapter(adapter);
        // Row taps open AddFoodsActivity with a GoodsData that carries only the goods id; delete
        // passes the adapter position to deleteDiscountGoods.
        adapter.setOnClickListener(new FoodHomeDiscountAdapter.onClickListener() {
            @Override
            public void onClick(DiscountFoods.Goods goods, int position) {
                GoodsData goodsData = new GoodsData();
                goodsData.GoodsId = goods.id;
                startAct(getFragment(), AddFoodsActivity.class, goodsData);
            }

            @Override
            public void delete(DiscountFoods.Goods goods, int position) {
                deleteDiscountGoods(goods.id, position);
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list pages forward only while nowPage is below pageCount and no page request
                // is out, so reaching the bottom on the last page sends no request.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (!loading && nowPage < pageCount) {
                        nowPage++;
                        getDiscountGoods();
                    }
                }
            }
        });
    }

    /**
     * Sends the business id and the current nowPage. For example, with pages = 3: page 1 fills the
     * list with setDatas, scrolling to the bottom raises nowPage to 2 and appends, then 3 appends,
     * after which 3 < 3 is false and scrolling sends nothing more.
     */
    public void getDiscountGoods() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", loginData.id + "");
        map.put("nowPage", String.valueOf(nowPage));
        loading = true;
        APIWrapperNew.getInstance().queryPageDiscountGoods(map).
                compose(HttpSubscriber.<DiscountFoods>applySchedulers()).
                subscribe(new HttpSubscriber<DiscountFoods>(new HttpSuccessListener<DiscountFoods>() {
                    @Override
                    public void success(DiscountFoods data) {
                        mRefreshLayout.setRefreshing(false);
                        loading = false;
                        pageCount = data.pages;
                        if (nowPage == 1) {
                            adapter.setDatas(data.list);
                        } else {
                            adapter.addDatas(data.list);
                        }
                        // 0 and 8 are the values of View.VISIBLE and View.GONE; an empty adapter
                        // after the result shows the no-data panel.
                        if (adapter.getItemCount() == 0) {
                            setNodataView(0);
                        } else {
                            setNodataView(8);
                        }
                    }


                }));
    }

    /**
     * The position is captured at tap time. On a "success" status that row is removed locally
     * without reloading; on any other status the server's msg is shown and the list stays
     * unchanged.
     */
    public void deleteDiscountGoods(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id);
        APIWrapperNew.getInstance().deleteGoodsDiscount(map).
                compose(HttpSubscriber.<BaseData>applySchedulers()).
                subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("success")) {
                            showMessage("删除成功");
                            adapter.removeGoods(position);
                        } else {
                            showMessage(data.msg);
                        }

                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Resetting pageCount as well as nowPage means paging waits for the fresh response's page
        // total before it can advance.
        this.nowPage = 1;
        this.pageCount = 1;
        getDiscountGoods();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startDetailActivity(DiscountGoods.Goods goods) {
        GoodsData goodsData = new GoodsData();
        goodsData.GoodsId = goods.id;
        startAct(getFragment(), AddFoodsActivity.class, goodsData);
    }

    @Override
    public void setNodataView(int visible) {
        // Acts only for registerNumber 3 with audit 1; any other state leaves every view as
        // onResume set it. Any value other than 0 is treated as "has data".
        if (loginData.registerNumber == 3 && loginData.audit == 1) {
            if (visible==0){
                llNodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }else {
                llNodata.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
            // Shows the add button once a page result arrives, although onResume hides it for this
            // same state.
            addGoods.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoods(Integer integer) {
        nowPage = 1;
        pageCount = 1;
        getDiscountGoods();
    }

    @Override
    public void showProgressBar() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from another screen reloads from page 1.
        nowPage = 1;
        pageCount = 1;
        getDiscountGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached login on each resume, so a state change made in the registration
        // screens takes effect on return. Combinations that match none of the four branches leave
        // visibility as it was.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.VISIBLE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 1) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
                certification_failed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * goto_certification opens RegisterStep2Activity for registerNumber 1 and
     * RegisterStep3Activity for 2, and does nothing otherwise. Both add buttons open
     * FoodDisCountActivity only for registerNumber 3 with audit 1, show a wait message for audit
     * 3, and show a certification prompt in every other state. A tap on certification_failed
     * always opens RegisterStep2Activity.
     */
    @OnClick({R.id.goto_certification, R.id.certification_failed, R.id.add_goods, R.id.add_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_certification:
                if (loginData.registerNumber == 1) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                } else if (loginData.registerNumber == 2) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
                }
                break;
            case R.id.add_discount:
            case R.id.add_goods:
                if (loginData.registerNumber == 3 && loginData.audit == 1) {
                    startAct(getFragment(), FoodDisCountActivity.class);
                } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                    ToastUtil.show(getCurrentActivity(), "请等待资质审核");
                } else {
                    ToastUtil.show(getCurrentActivity(), "请先实名认证");
                }
                break;
            case R.id.certification_failed:
                startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                break;
        }
    }

}
