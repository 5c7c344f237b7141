/*
 * Connects WaitSendOrderFragment's @BindView fields and its onViewClicked handler to the views of
 * an inflated layout, and undoes this on unbind. The constructor fills the five fields from the
 * source view and attaches a debouncing click listener to goto_certification. unbind nulls the
 * same fields and removes that listener, and it can succeed only once per binding.
 */
package com.nortafen.shop.home.waitSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WaitSendOrderFragment_ViewBinding implements Unbinder {
  private WaitSendOrderFragment target;

  /**
   * Holds the goto_certification view only so unbind can remove the listener it received.
   */
  private View view2131296804;

  @UiThread
  public WaitSendOrderFragment_ViewBinding(final WaitSendOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change fails as soon as the fragment binds.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    target.certification_failed = Utils.findRequiredViewAsType(source, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops repeated rapid taps, so one burst of clicks opens at most
        // one register screen.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSendOrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.unCertification = null;
    target.certificating = null;
    target.certification_failed = null;

    // Removing the listener breaks the link from the view back to the fragment, which the
    // anonymous listener captures.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
