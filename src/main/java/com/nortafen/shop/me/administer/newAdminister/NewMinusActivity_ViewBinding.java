/*
 * Links NewMinusActivity's fields and click handling to its layout. The constructor finds the two
 * day text views, the rule list and the submit button by id and stores the three fields in the
 * activity. It routes clicks on the two text views and on the button to onViewClicked. The
 * clickable views are kept in fields so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewMinusActivity_ViewBinding implements Unbinder {
  private NewMinusActivity target;

  /**
   * Held only so unbind can clear the start view's listener; the next two fields do the same for
   * the end view and the submit button.
   */
  private View view2131297477;

  private View view2131297476;

  private View view2131297475;

  @UiThread
  public NewMinusActivity_ViewBinding(NewMinusActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set;
    // NewMinusActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMinusActivity_ViewBinding(final NewMinusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_minus_tv_start, "field 'newMinusTvStart' and method 'onViewClicked'");
    target.newMinusTvStart = Utils.castView(view, R.id.new_minus_tv_start, "field 'newMinusTvStart'", TextView.class);
    view2131297477 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open two pickers or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_minus_tv_end, "field 'newMinusTvEnd' and method 'onViewClicked'");
    target.newMinusTvEnd = Utils.castView(view, R.id.new_minus_tv_end, "field 'newMinusTvEnd'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click handler, so no view field is kept for it.
    target.rvFullSub = Utils.findRequiredViewAsType(source, R.id.rv_full_sub, "field 'rvFullSub'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_minus_btn_push, "method 'onViewClicked'");
    view2131297475 = view;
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
    NewMinusActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMinusTvStart = null;
    target.newMinusTvEnd = null;
    target.rvFullSub = null;

    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
