/*
 * Connects a SubscribeOrderFragment to its inflated layout. The constructor looks up each required
 * view in the source view and stores it in the fragment's fields. It also wires six clickable text
 * views so that each tap goes through a debouncing listener to the fragment's single onViewClicked
 * handler. Those six views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once; it nulls the fragment's view fields, and a second call
 * throws.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SubscribeOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SubscribeOrderFragment target;

  /**
   * Each of these six fields holds one clickable view found in the constructor, kept only so
   * unbind can clear its click listener.
   */
  private View view2131298158;

  private View view2131298176;

  private View view2131298174;

  private View view2131298173;

  private View view2131298175;

  private View view2131298172;

  @UiThread
  public SubscribeOrderFragment_ViewBinding(final SubscribeOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.subscribeRvList = Utils.findRequiredViewAsType(source, R.id.subscribe_rv_list, "field 'subscribeRvList'", RecyclerView.class);
    target.subscribeRefresh = Utils.findRequiredViewAsType(source, R.id.subscribe_refresh, "field 'subscribeRefresh'", SwipeRefreshLayout.class);
    // The view is looked up once and used both for the typed field and for the listener, so the
    // field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.subscribe_all_order, "field 'orderFragmentAllOrder' and method 'onViewClicked'");
    target.orderFragmentAllOrder = Utils.castView(view, R.id.subscribe_all_order, "field 'orderFragmentAllOrder'", TextView.class);
    view2131298158 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views share this one handler, and the fragment tells them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_send, "field 'orderFragmentWaitSend' and method 'onViewClicked'");
    target.orderFragmentWaitSend = Utils.castView(view, R.id.subscribe_wait_send, "field 'orderFragmentWaitSend'", TextView.class);
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_pay, "field 'orderFragmentWaitPay' and method 'onViewClicked'");
    target.orderFragmentWaitPay = Utils.castView(view, R.id.subscribe_wait_pay, "field 'orderFragmentWaitPay'", TextView.class);
    view2131298174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_comment, "field 'orderFragmentWaitComment' and method 'onViewClicked'");
    target.orderFragmentWaitComment = Utils.castView(view, R.id.subscribe_wait_comment, "field 'orderFragmentWaitComment'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_refunds, "field 'orderFragmentWaitRefunds' and method 'onViewClicked'");
    target.orderFragmentWaitRefunds = Utils.castView(view, R.id.subscribe_wait_refunds, "field 'orderFragmentWaitRefunds'", TextView.class);
    view2131298175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no listener, so no extra field is kept for them and unbind only nulls
    // them.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
    target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
    target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_undeal_order, "field 'orderFragmentUndeal' and method 'onViewClicked'");
    target.orderFragmentUndeal = Utils.castView(view, R.id.subscribe_undeal_order, "field 'orderFragmentUndeal'", TextView.class);
    view2131298172 = view;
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
    SubscribeOrderFragment target = this.target;
    // A second unbind finds target already null and fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as spent from this point.
    this.target = null;

    target.subscribeRvList = null;
    target.subscribeRefresh = null;
    target.orderFragmentAllOrder = null;
    target.orderFragmentWaitSend = null;
    target.orderFragmentWaitPay = null;
    target.orderFragmentWaitComment = null;
    target.orderFragmentWaitRefunds = null;
    target.llNoData = null;
    target.noDataTxt = null;
    target.unDealCount = null;
    target.refundCount = null;
    target.orderFragmentUndeal = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
    view2131298174.setOnClickListener(null);
    view2131298174 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298175.setOnClickListener(null);
    view2131298175 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
