/*
 * Binds OpenAppletActivity's six text fields for the two plan rows and sends clicks on both row
 * containers and the open button to onViewClicked. The containers and the button have no fields of
 * their own; they are looked up only to attach listeners. unbind clears the fields and listeners
 * and may be called once.
 */
package com.nortafen.shop.me.applet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OpenAppletActivity_ViewBinding implements Unbinder {
  private OpenAppletActivity target;

  private View llDate1View;
  private View llDate2View;
  private View openView;

  @UiThread
  public OpenAppletActivity_ViewBinding(OpenAppletActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAppletActivity_ViewBinding(final OpenAppletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a TextView, so the
    // activity never sees a null row field.
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.oldMoney1 = Utils.findRequiredViewAsType(source, R.id.old_money1, "field 'oldMoney1'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.oldMoney2 = Utils.findRequiredViewAsType(source, R.id.old_money2, "field 'oldMoney2'", TextView.class);
    // The lookup result is kept only in llDate1View so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_date1, "method 'onViewClicked'");
    llDate1View = view;
    // Clicks are debounced before reaching onViewClicked, which tells the three sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date2, "method 'onViewClicked'");
    llDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'onViewClicked'");
    openView = view;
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
    OpenAppletActivity target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date1 = null;
    target.money1 = null;
    target.oldMoney1 = null;
    target.date2 = null;
    target.money2 = null;
    target.oldMoney2 = null;

    // Detaching the listeners drops the views' references to the activity.
    llDate1View.setOnClickListener(null);
    llDate1View = null;
    llDate2View.setOnClickListener(null);
    llDate2View = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
