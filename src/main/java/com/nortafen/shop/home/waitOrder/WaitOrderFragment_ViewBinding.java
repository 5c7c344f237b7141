/*
 * Wires WaitOrderFragment's bound fields and its click handler to views found in a given root, and
 * clears them again on unbind. The constructor looks up each id in source and fails with the
 * quoted field description if the id is missing or has the wrong type. It then hooks
 * goto_certification to onViewClicked through a debouncing listener. unbind works once only,
 * because it nulls target first.
 */
package com.nortafen.shop.home.waitOrder;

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

public class WaitOrderFragment_ViewBinding implements Unbinder {
  private WaitOrderFragment target;

  /**
   * Kept so unbind can take the click listener off the goto_certification view.
   */
  private View view2131296804;

  @UiThread
  public WaitOrderFragment_ViewBinding(final WaitOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is absent, so the layout must contain all five ids
    // plus goto_certification.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    target.certification_failed = Utils.findRequiredViewAsType(source, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    view2131296804 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    WaitOrderFragment target = this.target;
    // A second unbind hits this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.unCertification = null;
    target.certificating = null;
    target.certification_failed = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
