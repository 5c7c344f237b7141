/*
 * Connects MeShopAddressActivity's fields to the views in its layout and forwards clicks on ten
 * views to its onViewClicked, which gets the clicked view. The constructor resolves every id under
 * the source view and assigns the fields the activity reads. It gives each clickable view a
 * debouncing listener and keeps a private reference to that view. unbind reverses this by nulling
 * the activity's fields and detaching each stored listener, and it is valid once per binding.
 */
package com.nortafen.shop.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ixvatro.android.widget.BCScrollGridView;
import com.nortafen.shop.R;

public class MeShopAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. Setting it to null marks the binding as cleared.
   */
  private MeShopAddressActivity target;

  /**
   * There is one private reference per clickable view, because two of them have no field in the
   * activity and unbind needs all ten to detach their listeners.
   */
  private View yinyeClick;
  private View ibYinyeClick;
  private View fuwuClick;
  private View ibFuwuClick;
  private View other2Click;
  private View ibOther2Click;
  private View otherClick;
  private View ibOtherClick;
  private View pushClick;
  private View addressClick;

  @UiThread
  public MeShopAddressActivity_ViewBinding(MeShopAddressActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeShopAddressActivity_ViewBinding(final MeShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check. A missing id or a view of
    // another class raises an exception that names the field.
    target.addressSwBtn = Utils.findRequiredViewAsType(source, R.id.address_sw_btn, "field 'addressSwBtn'", SwitchView.class);
    target.piaoSwBtn = Utils.findRequiredViewAsType(source, R.id.piao_sw_btn, "field 'piaoSwBtn'", SwitchView.class);
    target.rvOutside = Utils.findRequiredViewAsType(source, R.id.rv_outside, "field 'rvOutside'", BCScrollGridView.class);
    target.rvInside = Utils.findRequiredViewAsType(source, R.id.rv_inside, "field 'rvInside'", BCScrollGridView.class);
    target.addressSwTv = Utils.findRequiredViewAsType(source, R.id.address_sw_tv, "field 'addressSwTv'", TextView.class);
    // Image views and image buttons come in pairs, each bound both as a field and as a click
    // source. All ten click sources share one handler method.
    view = Utils.findRequiredView(source, R.id.iv_yinye, "field 'ivYinye' and method 'onViewClicked'");
    target.ivYinye = Utils.castView(view, R.id.iv_yinye, "field 'ivYinye'", ImageView.class);
    yinyeClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still pending in the same main-loop pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_yinye, "field 'ibYinye' and method 'onViewClicked'");
    target.ibYinye = Utils.castView(view, R.id.ib_yinye, "field 'ibYinye'", ImageButton.class);
    ibYinyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fuwu, "field 'ivFuwu' and method 'onViewClicked'");
    target.ivFuwu = Utils.castView(view, R.id.iv_fuwu, "field 'ivFuwu'", ImageView.class);
    fuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_fuwu, "field 'ibFuwu' and method 'onViewClicked'");
    target.ibFuwu = Utils.castView(view, R.id.ib_fuwu, "field 'ibFuwu'", ImageButton.class);
    ibFuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other2, "field 'ivOther2' and method 'onViewClicked'");
    target.ivOther2 = Utils.castView(view, R.id.iv_other2, "field 'ivOther2'", ImageView.class);
    other2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_other2, "field 'ibOther2' and method 'onViewClicked'");
    target.ibOther2 = Utils.castView(view, R.id.ib_other2, "field 'ibOther2'", ImageButton.class);
    ibOther2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
    target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
    otherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_other, "field 'ibOther' and method 'onViewClicked'");
    target.ibOther = Utils.castView(view, R.id.ib_other, "field 'ibOther'", ImageButton.class);
    ibOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit texts and their enclosing layouts are bound without listeners.
    target.startMoneyEdt = Utils.findRequiredViewAsType(source, R.id.start_money_edt, "field 'startMoneyEdt'", EditText.class);
    target.llStartMoney = Utils.findRequiredViewAsType(source, R.id.ll_start_money, "field 'llStartMoney'", LinearLayout.class);
    target.dispatchingEdt = Utils.findRequiredViewAsType(source, R.id.dispatching_edt, "field 'dispatchingEdt'", EditText.class);
    target.llDispatching = Utils.findRequiredViewAsType(source, R.id.ll_dispatching, "field 'llDispatching'", LinearLayout.class);
    // These two ids are bound for clicks only, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.address_tv_push, "method 'onViewClicked'");
    pushClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    addressClick = view;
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
    MeShopAddressActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the views of this layout.
    target.addressSwBtn = null;
    target.piaoSwBtn = null;
    target.rvOutside = null;
    target.rvInside = null;
    target.addressSwTv = null;
    target.ivYinye = null;
    target.ibYinye = null;
    target.ivFuwu = null;
    target.ibFuwu = null;
    target.ivOther2 = null;
    target.ibOther2 = null;
    target.ivOther = null;
    target.ibOther = null;
    target.startMoneyEdt = null;
    target.llStartMoney = null;
    target.dispatchingEdt = null;
    target.llDispatching = null;

    // Each stored view loses its listener, an inner class that captured the activity, and then its
    // own reference here is cleared.
    yinyeClick.setOnClickListener(null);
    yinyeClick = null;
    ibYinyeClick.setOnClickListener(null);
    ibYinyeClick = null;
    fuwuClick.setOnClickListener(null);
    fuwuClick = null;
    ibFuwuClick.setOnClickListener(null);
    ibFuwuClick = null;
    other2Click.setOnClickListener(null);
    other2Click = null;
    ibOther2Click.setOnClickListener(null);
    ibOther2Click = null;
    otherClick.setOnClickListener(null);
    otherClick = null;
    ibOtherClick.setOnClickListener(null);
    ibOtherClick = null;
    pushClick.setOnClickListener(null);
    pushClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
  }
}
