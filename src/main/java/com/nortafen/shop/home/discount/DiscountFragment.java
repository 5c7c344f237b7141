/*
 * Shows the logged-in business's discount goods in a pull-to-refresh list, or a certification
 * panel chosen from the cached login state. The root view is inflated once and reused. It owns a
 * presenter that loads pages and calls back through the view methods for progress, the empty
 * state, messages and navigation. onResume picks the visible panel from registerNumber and audit,
 * and setNodataView later swaps between the empty panel and the list. Each onStart reloads, and so
 * does any Integer posted on the default EventBus.
 */
package com.nortafen.shop.home.discount;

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

import com.nortafen.shop.R;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.RegisterStep3Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscountFragment extends CommonFragment implements DiscountFragmentView, SwipeRefreshLayout.OnRefreshListener {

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

    private DiscountFragmentPresent mPresent;
    /**
     * Root view kept when the view is re-created, so binding, EventBus registration and the
     * presenter are set up once per fragment instance.
     */
    private View view;
    /**
     * Filled in onResume from the cached login; onViewClicked reads its registerNumber.
     */
    private LoginData loginData;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // A reused view may still be attached to the previous container, and Android rejects
            // adding a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated without a root, which is why the lint warning is suppressed; the container
        // attaches it when onCreateView returns it.
        view = inflater.inflate(R.layout.fragment_home_discount, null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The presenter's constructor calls getCurrentActivity, so the fragment must be attached
        // here; onCreateView only runs after attachment.
        mPresent = new DiscountFragmentPresentImpl(this);
        mPresent.attachRecyclerView(rvList);
        mRefreshLayout.setColorSchemeResources(R.color.main_color);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void startDetailActivity(DiscountGoods.Goods data) {
        // Only the goods id is carried over to the edit screen.
        GoodsData goodsData = new GoodsData();
        goodsData.GoodsId = data.id;
        startAct(getFragment(), AddShopActivity.class, goodsData);
    }


    @Override
    public void setNodataView(int type) {
        // Any value other than View.VISIBLE shows the list; each call also shows addGoods,
        // whatever onResume chose for it.
        if (type == View.VISIBLE) {
            llNodata.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        addGoods.setVisibility(View.VISIBLE);
    }

    /**
     * Any Integer posted on the default bus reloads from page one, and its value is ignored. It is
     * delivered on the main thread because refresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoods(Integer bol) {
        mPresent.refresh();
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
        // Reloads on every start, not only the first, using the presenter's current page and mode.
        mPresent.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so the latest cached login decides the panels. Combinations not
        // matched below leave every panel as it was, and with no cached login loginData keeps its
        // earlier value.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            if (loginData.registerNumber == 1 || loginData.registerNumber == 2) {
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.VISIBLE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.VISIBLE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 3) {
                //审核中
                mRefreshLayout.setVisibility(View.GONE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.VISIBLE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 1) {
                //审核通过
                mRefreshLayout.setVisibility(View.VISIBLE);
                unCertification.setVisibility(View.GONE);
                certificating.setVisibility(View.GONE);
                certification_failed.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
            } else if (loginData.registerNumber == 3 && loginData.audit == 2) {
                //审核失败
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
        mPresent.onDestroy();
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, matching initView, which runs once per
        // instance; until then the bus keeps a reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Bindings are left in place because the bound root view is kept and reused.
        super.onDestroyView();
    }


    @OnClick({R.id.goto_certification, R.id.certification_failed, R.id.add_goods, R.id.add_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_certification:
                // registerNumber 1 resumes registration at step 2 and 2 resumes it at step 3; any
                // other value does nothing.
                if (loginData.registerNumber == 1) {
                    Intent intent = new Intent(getCurrentActivity(), RegisterStep2Activity.class);
                    startActivity(intent);
                } else if (loginData.registerNumber == 2) {
                    Intent intent = new Intent(getCurrentActivity(), RegisterStep3Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.certification_failed:  //审核失败
                // A failed audit sends the user back to registration step 2.
                Intent intent = new Intent(getCurrentActivity(), RegisterStep2Activity.class);
                startActivity(intent);
                break;
            case R.id.add_discount:
                // The button and the add icon both open the same screen.
                startAct(getFragment(), DisCountActivity.class);
                break;
            case R.id.add_goods:
                startAct(getFragment(), DisCountActivity.class);
                break;
        }
    }
}
