/*
 * Shows a merchant's paged goods list with pull-to-refresh and load-on-scroll, or, depending on
 * the cached login's registerNumber and audit values, one of three certification panels in its
 * place. The inflated root view is kept in a field and reused on later onCreateView calls. getData
 * fetches the page in nowPage for the login id. The scroll listener, onRefresh and onStart each
 * set nowPage before calling it, and each response sets pageCount, which limits further paging.
 * Adapter item callbacks open detail or edit screens, cancel a promotion through deleteGoods or
 * take an item down through goodsDown, and each updates the adapter row on success.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.AddFoodsActivity;
import com.nortafen.shop.foodbeverages.activity.AddGroupActivity;
import com.nortafen.shop.foodbeverages.activity.GroupGoodsDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutGoodsDetail;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;
import com.nortafen.shop.foodbeverages.adapter.AllFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.present.ShopFragmentPresent;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.home.shop.view.ShopFragmentView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the ShopFragmentView by opening activities and toggling the refresh spinner, and as
 * the refresh listener of its own SwipeRefreshLayout.
 */
public class FoodHomeFragment extends CommonFragment implements ShopFragmentView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The five bound view fields are filled by ButterKnife.bind in initView and must not be used
     * before it runs.
     */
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
    private ShopFragmentPresent mPresent;
    private AllFoodsAdapter adapter;
    private LoginData loginData;
    /**
     * Root view, kept after the fragment's view is destroyed so a later onCreateView returns the
     * same hierarchy with its adapter and loaded rows intact.
     */
    private View view;
    /**
     * 1-based number of the last requested page. A failed load past page 1 steps it back by one.
     */
    private int nowPage = 1;
    /**
     * Total pages from the last response. A bottom scroll requests more only while nowPage <
     * pageCount, e.g. with pages = 3 the scrolls load page 2, then page 3, then nothing.
     */
    private int pageCount = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the reused view is detached from its old container
        // first. Adding it again while attached would throw IllegalStateException.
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

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_home_order, null);
        ButterKnife.bind(this, view);
        // loginData is replaced only when a cached login exists, so it keeps any earlier value
        // otherwise. getData reads loginData.id.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        mRefreshLayout.setColorSchemeResources(R.color.main_color);
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new AllFoodsAdapter(getContext());
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event that reaches the bottom advances nowPage by one before the
                // request is sent, and the response then decides between replacing and appending.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (nowPage < pageCount) {
                        nowPage += 1;
                        getData();
                    }
                }
            }
        });
        adapter.setOnItemDetailClickListener(new AllFoodsAdapter.onClickListener() {
            @Override
            public void detailOnClick(OnLineGoods.OnLineFood data, int position) {
                // goodsType "1" opens the takeout detail keyed by goodsId. Every other value opens
                // the group-buy detail keyed by the row's id, so the two branches pass different
                // identifiers.
                if (data.goodsType.equals("1")) {//外卖商品
                    startAct(getFragment(), TakeOutGoodsDetail.class, data.goodsId);
                } else {//团购商品
                    startAct(getFragment(), GroupGoodsDetailActivity.class, data.id);
                }
            }

            @Override
            public void edit(OnLineGoods.OnLineFood data, int position) {
                if (data.goodsType.equals("1")) {//外卖商品
                    // For a takeout item, a GoodsData is built from the row's typeId and goodsId,
                    // with videoMoney set to the fixed string "0.01", and passed to
                    // AddFoodsActivity.
                    GoodsData goodsData = new GoodsData();
                    goodsData.typeId = data.typeId;
                    goodsData.GoodsId = data.goodsId;
                    goodsData.videoMoney = "0.01";
                    startAct(getFragment(), AddFoodsActivity.class, goodsData);
                } else {//团购商品
                    startAct(getFragment(), AddGroupActivity.class, data.id);
                }
            }

            @Override
            public void recomment(OnLineGoods.OnLineFood data, int position) {
                // A positive discountMoney marks an item that is already promoted. The dialog's
                // confirm button calls deleteGoods and its other button does nothing. An
                // unpromoted item opens FoodDisCountActivity without passing the item.
                if (data.discountMoney > 0){
                    BCDialogUtil.showDialog(getContext(), "提示", "是否取消推广?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGoods(data,position);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }else {
                    startAct(getFragment(), FoodDisCountActivity.class);
                }
            }

            @Override
            public void down(OnLineGoods.OnLineFood data, int position) {
                // Passes the row's id, not goodsId, which goodsDown sends as goodsTogetherBuyId.
                goodsDown(data.id, position);
            }
        });
    }

    /**
     * Takes one item off sale. Only the status string "success" removes the row at the position
     * captured when the item was clicked and shows a toast. Any other status shows the server's
     * msg.
     */
    private void goodsDown(String id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsTogetherBuyId", id);
        APIWrapperNew.getInstance().updateStatus(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData response) {
                        if (response.status.equals("success")) {
                            adapter.removeGoods(position);
                            Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    /**
     * Cancels an item's promotion by goodsId. On success it zeroes discountMoney and discount on
     * the same row object, so a later tap on that row's recommend action opens
     * FoodDisCountActivity instead of the dialog, and then redraws the row.
     */
    private void deleteGoods(OnLineGoods.OnLineFood data, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", data.goodsId);
        APIWrapperNew.getInstance().deleteGoodsDiscount(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData response) {
                        if (response.status.equals("success")) {
                            data.discountMoney = 0;
                            data.discount = 0;
                            adapter.updateItem(data, position);
                        } else {
                            showMessage(response.msg);
                        }

                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Resetting pageCount to 1 as well blocks scroll paging until the page-1 response supplies
        // the real total.
        nowPage = 1;
        pageCount = 1;
        getData();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startToDetailActivity(ShopFragmentData data) {
        startAct(getFragment(), DisCountActivity.class);
    }

    @Override
    public void startDetailActivity(ShopFragmentData data) {
        // Opens the shop detail keyed by data.id, while startEditActivity passes the whole
        // GoodsData.
        startAct(getFragment(), HomeShopDetailActivity.class, data.id);
    }

    @Override
    public void startEditActivity(GoodsData data) {
        startAct(getFragment(), AddShopActivity.class, data);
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
        // Reloads from page 1 on every start, as onRefresh() does.
        nowPage = 1;
        // pageCount keeps its previous value until this page-1 response replaces it.
        getData();
    }

    /**
     * Page 1 replaces the adapter contents and later pages append. pageCount is taken from each
     * response. The refresh spinner is stopped on success and on failure. An empty key is sent
     * with every request.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the id into a string whatever its declared type.
        map.put("bussId", loginData.id + "");
        map.put("nowPage", String.valueOf(nowPage));
        map.put("key", "");
        APIWrapperNew.getInstance().findAllGoodsList(map).compose(HttpSubscriber.applySchedulers())
                .doOnError(throwable -> {
                    mRefreshLayout.setRefreshing(false);
                    if (nowPage > 1) {
                        nowPage -= 1;
                    }
                })
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<OnLineGoods>() {
                    @Override
                    public void success(OnLineGoods response) {
                        mRefreshLayout.setRefreshing(false);
                        // Taken from every response, so the paging limit follows the server's
                        // latest count.
                        pageCount = response.pages;
                        // Page 1 replaces the list, which covers refresh and onStart, and every
                        // later page is appended to what is shown.
                        if (nowPage == 1) {
                            adapter.setDatas(response.list);
                        } else {
                            adapter.addDatas(response.list);
                        }
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the panel from the cached login. registerNumber 1 or 2 shows the uncertified
        // panel. registerNumber 3 with audit 3 shows the in-progress panel, with audit 1 shows the
        // goods list, and with audit 2 shows the failed panel. Any other combination leaves the
        // current visibility unchanged.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 1) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The goto_certification button and the whole failed panel both route here, and v.getId()
     * tells them apart.
     */
    @OnClick({R.id.goto_certification,R.id.certification_failed})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.goto_certification:
                // registerNumber 1 resumes registration at step 2 and 2 resumes at step 3. Other
                // values start nothing.
                if (loginData.registerNumber == 1) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                } else if (loginData.registerNumber == 2) {
                    startActivity(new Intent(getCurrentActivity(), RegisterStep3Activity.class));
                }
                break;
            case R.id.certification_failed:
                // A failed audit always restarts registration at step 2, whatever registerNumber
                // holds.
                startActivity(new Intent(getCurrentActivity(), RegisterStep2Activity.class));
                break;
        }
    }
}
