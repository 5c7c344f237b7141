/*
 * Binds FeedbackActivity's views: it assigns the required content EditText on the activity and
 * routes debounced clicks on the submit view to onViewClicked, keeping that view so unbind can
 * detach its listener. The one-argument constructor searches the window's decor view, so the
 * layout must be set first. Unbind clears the activity field and the listener, and throws if it is
 * called twice.
 */
package com.nortafen.shop.me.setUp.feedBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // This fails with an IllegalStateException if the id is missing or the view is not an
    // EditText.
    target.mEtPriceOneContent = Utils.findRequiredViewAsType(source, R.id.et_price_one_content, "field 'mEtPriceOneContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setup_feedback_tv_submit, "method 'onViewClicked'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPriceOneContent = null;

    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
