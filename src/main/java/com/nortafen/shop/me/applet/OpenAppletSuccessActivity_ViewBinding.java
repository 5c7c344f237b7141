/*
 * Binds OpenAppletSuccessActivity's money and time text views and forwards clicks on the finish
 * view to its parameterless onViewClicked. unbind clears the fields and the listener and may run
 * only once.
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

public class OpenAppletSuccessActivity_ViewBinding implements Unbinder {
  private OpenAppletSuccessActivity target;

  private View finishView;

  @UiThread
  public OpenAppletSuccessActivity_ViewBinding(OpenAppletSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAppletSuccessActivity_ViewBinding(final OpenAppletSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if either id is missing or is not a TextView, so the fields are set before
    // initView uses them.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    // The debounced click calls onViewClicked without passing the view, matching its no-argument
    // signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAppletSuccessActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.time = null;

    // Removing the listener releases the finish view's reference to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
