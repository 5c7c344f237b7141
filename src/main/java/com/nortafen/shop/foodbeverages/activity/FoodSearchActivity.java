/*
 * Shows the logged-in shop's food goods that match the typed text in a paged list, and lets the
 * user act on each row. The text watcher only stores searchKey. A query runs when the cancel text
 * or pull-to-refresh calls onRefresh, which restarts at page 1, or when scrolling to the bottom
 * loads the next page. initData asks ShopFragmentInteraction for nowPage, and the result comes
 * back to success or error here. Row callbacks open detail or edit screens, cancel a promotion or
 * take goods down, and update the adapter row after a successful call.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;
import com.nortafen.shop.foodbeverages.adapter.AllFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;
import com.nortafen.shop.home.shop.model.ShopFragmentInteraction;
import com.nortafen.shop.home.shop.model.impl.ShopFragmentInteractionImpl;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches the shop's food goods page by page. Results arrive in success; errors stop the spinner.
 */
public class FoodSearchActivity extends CommonActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    AllFoodsAdapter.onClickListener,
    IBaseInteraction.BaseListener<OnLineGoods> {

  @BindView(R.id.home_search_et_search)
  EditText homeSearchEtSearch;
  @BindView(R.id.home_search_rv_list)
  RecyclerView homeSearchRvList;
  @BindView(R.id.home_search_refresh)
  SwipeRefreshLayout homeSearchRefresh;
  /**
   * Stays null when no login is cached; initData reads its id.
   */
  private LoginData loginData;

  private AllFoodsAdapter mAdapter;
  /**
   * The 1-based page to request next; load-more advances it and onRefresh resets it.
   */
  private int nowPage = 1;
  //总页码
  private int pageCount = 1;
  //是否为刷新
  private boolean isRefresh = true;
  //搜索关键字
  private String searchKey = "";
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  private ShopFragmentInteraction mInteraction;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    ButterKnife.bind(this);
    if (AppDiskCache.getLogin() != null)
      loginData = AppDiskCache.getLogin();
    mInteraction = new ShopFragmentInteractionImpl();
    initView();
  }

  /**
   * 初始化view
   */
  private void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    homeSearchRvList.setLayoutManager(linearLayoutManager);

    homeSearchEtSearch.setFilters(new InputFilter[]{new EditUtils(this)});

    homeSearchRefresh.setColorSchemeResources(R.color.main_color);
    homeSearchRefresh.setOnRefreshListener(this);

    homeSearchEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing does not search by itself; the trimmed text waits here for the next request.
        searchKey = s.toString().trim();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    mAdapter = new AllFoodsAdapter(this);
    mAdapter.setOnItemDetailClickListener(this);
    homeSearchRvList.setAdapter(mAdapter);
    homeSearchRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
          // Loads more only when the shown row count is a multiple of 10, more pages remain and no
          // request is running, e.g. 20 rows on page 2 of 3 request page 3, while 15 rows stop.
          if (mAdapter.getItemCount() % 10 == 0 && nowPage < pageCount
              && !homeSearchRefresh.isRefreshing()) {
            isRefresh = false;
            nowPage++;
            // Turning the spinner on before the request makes the isRefreshing check above block
            // further loads until hideProgressBar runs.
            showProgressBar();
            initData();
          }
        }
      }
    });
  }

  /**
   * 获取数据
   */
  public void initData() {
    // Results return to success or error on this activity, which is passed as the listener.
    mInteraction.findBusinessOrderByStateFood("", String.valueOf(loginData.id),
        searchKey, nowPage, this);
  }

  @Override
  public void onRefresh() {
    // nowPage is reset before initData reads it, so a new search always starts from the first
    // page.
    showProgressBar();
    nowPage = 1;
    isRefresh = true;
    initData();
  }

  public void showProgressBar() {
    homeSearchRefresh.setRefreshing(true);
  }

  public void hideProgressBar() {
    homeSearchRefresh.setRefreshing(false);
  }

  /**
   * A new search starts from page 1 and replaces the rows, as the pull to refresh does.
   */
  @OnClick(R.id.tv_cancel)
  public void onClick() {
    onRefresh();
  }

  @Override
  public void detailOnClick(OnLineGoods.OnLineFood data, int position) {
    // Goods of type "1" open TakeOutGoodsDetail with goodsId; any other type opens the group
    // screen with the row id.
    if (data.goodsType.equals("1")) {
      startAct(this, TakeOutGoodsDetail.class, data.goodsId);
    } else {
      startAct(this, GroupGoodsDetailActivity.class, data.id);
    }
  }

  @Override
  public void edit(OnLineGoods.OnLineFood data, int position) {
    if (data.goodsType.equals("1")) {
      // Takeout goods open AddFoodsActivity with a GoodsData that carries the type and goods ids.
      GoodsData mGoodsData = new GoodsData();
      mGoodsData.typeId = data.typeId;
      mGoodsData.GoodsId = data.goodsId;
      mGoodsData.videoMoney = "0.01";
      startAct(this, AddFoodsActivity.class, mGoodsData);
    } else {
      startAct(this, AddGroupActivity.class, data.id);
    }
  }

  @Override
  public void recomment(OnLineGoods.OnLineFood data, int position) {
    // A positive discountMoney marks an active promotion, so the user is asked before it is
    // cancelled; otherwise the discount screen opens to create one. The negative button does
    // nothing.
    if (data.discountMoney > 0) {
      BCDialogUtil.showDialog(this, "提示", "是否取消推广?", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface p0, int p1) {
          deleteGoods(data, position);
        }
      }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface p0, int p1) {
        }
      });
    } else {
      startAct(this, FoodDisCountActivity.class);
    }
  }

  @Override
  public void down(OnLineGoods.OnLineFood data, int position) {
    goodsDown(data.id, position);
  }

  /**
   * 商品下架
   *
   * @param goodsId  商品id
   * @param position 下标
   */
  private void goodsDown(final String goodsId, final int position) {
    Map<String, String> parameter = new HashMap<>();
    // The row's id is sent under the goodsTogetherBuyId key.
    parameter.put("goodsTogetherBuyId", goodsId);
    APIWrapperNew.getInstance()
        .updateStatus(parameter)
        .compose(HttpSubscriber.applySchedulers())
        .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
          @Override
          public void success(BaseData result) {
            if (result.status.equals("success")) {
              // Uses the position captured when the row's action was tapped.
              mAdapter.removeGoods(position);
              Toast.makeText(FoodSearchActivity.this, "下架成功", Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(FoodSearchActivity.this, result.msg, Toast.LENGTH_SHORT).show();
            }
          }
        }));

  }

  /**
   * 删除优惠
   */
  private void deleteGoods(final OnLineGoods.OnLineFood data, final int position) {
    Map<String, String> parameter = new HashMap<>();
    parameter.put("goodsId", data.goodsId);
    APIWrapperNew.getInstance()
        .deleteGoodsDiscount(parameter)
        .compose(HttpSubscriber.applySchedulers())
        .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
          @Override
          public void success(BaseData result) {
            if (result.status.equals("success")) {
              // Zeroing the local fields lets the row redraw without a reload, and a later tap on
              // it then opens the discount screen.
              data.discountMoney = 0.0;
              data.discount = 0.0;
              mAdapter.updateItem(data, position);
            } else {
              showMessage(result.msg);
            }
          }
        }));
  }

  @Override
  public void success(OnLineGoods goods) {
    hideProgressBar();
    // pageCount is refreshed from every response, so the load-more check uses the latest total.
    pageCount = goods.pages;
    // Page 1 replaces the rows; later pages are appended.
    if (nowPage == 1) {
      mAdapter.setDatas(goods.list);
    } else {
      mAdapter.addDatas(goods.list);
    }
  }

  @Override
  public void error(String error) {
    hideProgressBar();
    // Undoes the increment from a failed load-more so the next scroll retries that page, e.g. a
    // failure on page 3 leaves nowPage at 2.
    if (!isRefresh && nowPage > 1) {
      nowPage--;
    }
  }
}
