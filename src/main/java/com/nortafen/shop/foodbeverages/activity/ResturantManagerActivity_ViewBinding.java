/*
 * Connects the views of ResturantManagerActivity's layout to the activity's fields, and sends the
 * clicks of its tappable views to the activity's single onViewClicked(View) method. The
 * two-argument constructor looks up each id under the given root. It stores display-only views
 * straight into the activity. For each tappable view it also keeps the found View in a field of
 * this class and attaches a debouncing click listener. unbind() undoes both halves: it nulls the
 * activity's fields, then detaches every listener through the kept View references. A binding can
 * be unbound only once.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.BCScrollGridView;
import com.nortafen.shop.R;

public class ResturantManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind(), which treats
   * null here as proof that unbinding already happened.
   */
  private ResturantManagerActivity target;

  /**
   * This field and the other View fields below hold the tappable views so unbind() can remove
   * their listeners. Views bound only for display, such as name or edtPhone, get no field here.
   */
  private View typeTxtView;

  private View addressTxtView;

  private View timeTxtView;

  private View addShopTvPushView;

  private View tagTxtView;

  private View statusTxtView;

  private View headerView;

  private View qitaView;

  private View qita1View;

  private View yingyezhizhaoView;

  private View deleteYingyeView;

  private View fuwuView;

  private View deleteFuwuView;

  private View deleteQitaView;

  private View deleteQita1View;

  @UiThread
  public ResturantManagerActivity_ViewBinding(ResturantManagerActivity target) {
    // Binds against the activity's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains the layout's ids. The one-argument constructor passes
   * the window's decor view.
   */
  @UiThread
  public ResturantManagerActivity_ViewBinding(final ResturantManagerActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong widget type throws while binding.
    View view;
    // One lookup serves both the typed field and the listener. findRequiredView fetches the view,
    // castView checks its widget class, and the same View object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    // Every listener here calls target.onViewClicked with the clicked view, so the activity tells
    // the sources apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and type-checked in one call and get no listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type_txt, "field 'typeTxt' and method 'onViewClicked'");
    target.typeTxt = Utils.castView(view, R.id.type_txt, "field 'typeTxt'", TextView.class);
    typeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_txt, "field 'addressTxt' and method 'onViewClicked'");
    target.addressTxt = Utils.castView(view, R.id.address_txt, "field 'addressTxt'", TextView.class);
    addressTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_txt, "field 'timeTxt' and method 'onViewClicked'");
    target.timeTxt = Utils.castView(view, R.id.time_txt, "field 'timeTxt'", TextView.class);
    timeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_txt, "field 'tagTxt' and method 'onViewClicked'");
    target.tagTxt = Utils.castView(view, R.id.tag_txt, "field 'tagTxt'", TextView.class);
    tagTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_txt, "field 'statusTxt' and method 'onViewClicked'");
    target.statusTxt = Utils.castView(view, R.id.status_txt, "field 'statusTxt'", TextView.class);
    statusTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding fails unless the layout uses BCScrollGridView, or a subclass of it, for rv_outside
    // and rv_inside.
    target.rvOutside = Utils.findRequiredViewAsType(source, R.id.rv_outside, "field 'rvOutside'", BCScrollGridView.class);
    target.rvInside = Utils.findRequiredViewAsType(source, R.id.rv_inside, "field 'rvInside'", BCScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.yingyezhizhao, "field 'yingyezhizhao' and method 'onViewClicked'");
    target.yingyezhizhao = Utils.castView(view, R.id.yingyezhizhao, "field 'yingyezhizhao'", ImageView.class);
    yingyezhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onViewClicked'");
    target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", ImageView.class);
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita, "field 'qita' and method 'onViewClicked'");
    target.qita = Utils.castView(view, R.id.qita, "field 'qita'", ImageView.class);
    qitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita1, "field 'qita1' and method 'onViewClicked'");
    target.qita1 = Utils.castView(view, R.id.qita1, "field 'qita1'", ImageView.class);
    qita1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_yingye, "field 'deleteYingye' and method 'onViewClicked'");
    target.deleteYingye = Utils.castView(view, R.id.delete_yingye, "field 'deleteYingye'", ImageView.class);
    deleteYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_fuwu, "field 'deleteFuwu' and method 'onViewClicked'");
    target.deleteFuwu = Utils.castView(view, R.id.delete_fuwu, "field 'deleteFuwu'", ImageView.class);
    deleteFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_qita, "field 'deleteQita' and method 'onViewClicked'");
    target.deleteQita = Utils.castView(view, R.id.delete_qita, "field 'deleteQita'", ImageView.class);
    deleteQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_qita1, "field 'deleteQita1' and method 'onViewClicked'");
    target.deleteQita1 = Utils.castView(view, R.id.delete_qita1, "field 'deleteQita1'", ImageView.class);
    deleteQita1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // addShop_tv_push is bound for its click only. The activity has no field for it, so unbind()
    // nulls nothing on the target for this view and only removes its listener.
    view = Utils.findRequiredView(source, R.id.addShop_tv_push, "method 'onViewClicked'");
    addShopTvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. It may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResturantManagerActivity target = this.target;
    // A second call finds target already null and throws here, before it can touch the listener
    // fields, which the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point the binding no longer holds the activity.
    this.target = null;

    // Fields are nulled so the activity stops holding views after unbinding.
    target.header = null;
    target.name = null;
    target.type = null;
    target.edtName = null;
    target.typeTxt = null;
    target.address = null;
    target.addressTxt = null;
    target.timeTxt = null;
    target.tagTxt = null;
    target.statusTxt = null;
    target.rvOutside = null;
    target.rvInside = null;
    target.yingyezhizhao = null;
    target.fuwu = null;
    target.qita = null;
    target.qita1 = null;
    target.deleteYingye = null;
    target.deleteFuwu = null;
    target.deleteQita = null;
    target.deleteQita1 = null;
    target.edtPhone = null;

    // Listeners are removed through the kept View references, not the activity's fields, which
    // were just nulled. This also covers addShop_tv_push, which has no activity field.
    typeTxtView.setOnClickListener(null);
    typeTxtView = null;
    addressTxtView.setOnClickListener(null);
    addressTxtView = null;
    timeTxtView.setOnClickListener(null);
    timeTxtView = null;
    addShopTvPushView.setOnClickListener(null);
    addShopTvPushView = null;
    tagTxtView.setOnClickListener(null);
    tagTxtView = null;
    statusTxtView.setOnClickListener(null);
    statusTxtView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    qitaView.setOnClickListener(null);
    qitaView = null;
    qita1View.setOnClickListener(null);
    qita1View = null;
    yingyezhizhaoView.setOnClickListener(null);
    yingyezhizhaoView = null;
    deleteYingyeView.setOnClickListener(null);
    deleteYingyeView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    deleteFuwuView.setOnClickListener(null);
    deleteFuwuView = null;
    deleteQitaView.setOnClickListener(null);
    deleteQitaView = null;
    deleteQita1View.setOnClickListener(null);
    deleteQita1View = null;
  }
}
