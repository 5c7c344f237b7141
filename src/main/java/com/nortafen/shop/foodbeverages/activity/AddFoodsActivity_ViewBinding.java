/*
 * Wires the add-food screen's views into AddFoodsActivity's fields and sends clicks on seven views
 * to its single onViewClicked(View) handler, which tells them apart by the view passed in. The
 * constructor looks up every view under a root view, stores it in the activity's field, and keeps
 * its own reference to each clickable one. unbind() later reverses both steps. The two must run in
 * that order, and unbind() may run only once per binding.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.nortafen.shop.R;

public class AddFoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value marks the binding as cleared,
   * which is how a second unbind() is detected.
   */
  private AddFoodsActivity target;

  /**
   * Each View field below holds a clickable view so unbind() can detach its listener. The push
   * view at the end has no activity field, so its binding field is the only handle unbind() has on
   * it.
   */
  private View addGoodsEditSpecView;

  private View addGoodsRlSpecView;

  private View addGoodsRlAddView;

  private View addGoodsRlAttributeView;

  private View addShopIvHeadPicView;

  private View ivImgDelView;

  private View addShopTvPushView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public AddFoodsActivity_ViewBinding(AddFoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent under
   * source or the view has the wrong type. A layout change therefore fails here, at bind time,
   * rather than later as a null field.
   */
  @UiThread
  public AddFoodsActivity_ViewBinding(final AddFoodsActivity target, View source) {
    this.target = target;

    View view;
    target.addShopTvTop = Utils.findRequiredViewAsType(source, R.id.addShop_tv_top, "field 'addShopTvTop'", TextView.class);
    target.AddShopTvName = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_name, "field 'AddShopTvName'", EditText.class);
    target.AddShopTvPrice = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_price, "field 'AddShopTvPrice'", EditText.class);
    target.AddShopTvUnit = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_unit, "field 'AddShopTvUnit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.AddShop_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.etShopContent = Utils.findRequiredViewAsType(source, R.id.et_shop_content, "field 'etShopContent'", EditText.class);
    // A clickable view is fetched once as a plain View and then cast for the field. The same
    // instance therefore gets the field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.add_goods_edit_spec, "field 'addGoodsEditSpec' and method 'onViewClicked'");
    target.addGoodsEditSpec = Utils.castView(view, R.id.add_goods_edit_spec, "field 'addGoodsEditSpec'", TextView.class);
    addGoodsEditSpecView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Every click listener here forwards to
    // the same onViewClicked and passes the clicked view, so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_rl_spec, "field 'addGoodsRlSpec' and method 'onViewClicked'");
    target.addGoodsRlSpec = Utils.castView(view, R.id.add_goods_rl_spec, "field 'addGoodsRlSpec'", RelativeLayout.class);
    addGoodsRlSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specRecycle = Utils.findRequiredViewAsType(source, R.id.spec_recycle, "field 'specRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_goods_rl_add, "field 'addGoodsRlAdd' and method 'onViewClicked'");
    target.addGoodsRlAdd = Utils.castView(view, R.id.add_goods_rl_add, "field 'addGoodsRlAdd'", RelativeLayout.class);
    addGoodsRlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_rl_attribute, "field 'addGoodsRlAttribute' and method 'onViewClicked'");
    target.addGoodsRlAttribute = Utils.castView(view, R.id.add_goods_rl_attribute, "field 'addGoodsRlAttribute'", RelativeLayout.class);
    addGoodsRlAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAttributeRv = Utils.findRequiredViewAsType(source, R.id.add_attribute_rv, "field 'addAttributeRv'", RecyclerView.class);
    target.etShopActivity = Utils.findRequiredViewAsType(source, R.id.et_shop_activity, "field 'etShopActivity'", EditText.class);
    target.addShopTvBox = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_box, "field 'addShopTvBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.AddShop_iv_headPic, "field 'AddShopIvHeadPic' and method 'onViewClicked'");
    target.AddShopIvHeadPic = Utils.castView(view, R.id.AddShop_iv_headPic, "field 'AddShopIvHeadPic'", ImageView.class);
    addShopIvHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_del, "field 'ivImgDel' and method 'onViewClicked'");
    target.ivImgDel = Utils.castView(view, R.id.iv_img_del, "field 'ivImgDel'", ImageView.class);
    ivImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four SwitchView fields are bound for reading only. No listener is set on them here, so
    // toggling them does not reach onViewClicked.
    target.syncSwitch = Utils.findRequiredViewAsType(source, R.id.sync_switch, "field 'syncSwitch'", SwitchView.class);
    target.tuiHuoSwitch = Utils.findRequiredViewAsType(source, R.id.tuihuo_switch, "field 'tuiHuoSwitch'", SwitchView.class);
    target.yuYueSwitch = Utils.findRequiredViewAsType(source, R.id.yuyue_switch, "field 'yuYueSwitch'", SwitchView.class);
    target.ziPeiSongSwitch = Utils.findRequiredViewAsType(source, R.id.zipeisong_switch, "field 'ziPeiSongSwitch'", SwitchView.class);
    // The push view is bound only for its click. The description names no field because the
    // activity keeps none for it.
    view = Utils.findRequiredView(source, R.id.addShop_tv_push, "method 'onViewClicked'");
    addShopTvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFoodsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the views makes any later call hit the check above and throw, instead
    // of nulling the fields twice.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.addShopTvTop = null;
    target.AddShopTvName = null;
    target.AddShopTvPrice = null;
    target.AddShopTvUnit = null;
    target.mRecyclerView = null;
    target.etShopContent = null;
    target.addGoodsEditSpec = null;
    target.addGoodsRlSpec = null;
    target.specRecycle = null;
    target.addGoodsRlAdd = null;
    target.addGoodsRlAttribute = null;
    target.addAttributeRv = null;
    target.etShopActivity = null;
    target.addShopTvBox = null;
    target.AddShopIvHeadPic = null;
    target.ivImgDel = null;
    target.syncSwitch = null;
    target.tuiHuoSwitch = null;
    target.yuYueSwitch = null;
    target.ziPeiSongSwitch = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped. Otherwise a view still held elsewhere would keep the activity reachable.
    addGoodsEditSpecView.setOnClickListener(null);
    addGoodsEditSpecView = null;
    addGoodsRlSpecView.setOnClickListener(null);
    addGoodsRlSpecView = null;
    addGoodsRlAddView.setOnClickListener(null);
    addGoodsRlAddView = null;
    addGoodsRlAttributeView.setOnClickListener(null);
    addGoodsRlAttributeView = null;
    addShopIvHeadPicView.setOnClickListener(null);
    addShopIvHeadPicView = null;
    ivImgDelView.setOnClickListener(null);
    ivImgDelView = null;
    addShopTvPushView.setOnClickListener(null);
    addShopTvPushView = null;
  }
}
