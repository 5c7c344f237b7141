/*
 * Connects the edit screen's category label, amount text and amount input to its fields, and
 * routes clicks on the category label and the publish button to onViewClicked. The one-argument
 * constructor binds against the activity's decor view. unbind clears the fields, detaches both
 * click listeners and throws if called twice.
 */
package com.nortafen.shop.me.cashBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CashBackGoodsEditActivity_ViewBinding implements Unbinder {
  private CashBackGoodsEditActivity target;

  /**
   * Kept so that unbind can remove the category label's click listener.
   */
  private View view2131296525;

  /**
   * Kept so that unbind can remove the publish button's click listener.
   */
  private View view2131297659;

  @UiThread
  public CashBackGoodsEditActivity_ViewBinding(CashBackGoodsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackGoodsEditActivity_ViewBinding(final CashBackGoodsEditActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'onViewClicked'");
    target.category = Utils.castView(view, R.id.category, "field 'category'", TextView.class);
    view2131296525 = view;
    // ButterKnife's debouncing listener ignores a tap that follows another within the same frame,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    // The publish button has no field, only a click binding, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    view2131297659 = view;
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
    CashBackGoodsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.money = null;
    target.editMoney = null;

    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
  }
}
