/*
 * Wires the views of TogetherOrderFragment's layout into its fields and routes six filter tabs to
 * its onViewClicked(View), following the ButterKnife Unbinder pattern. The constructor looks up
 * each view by id in source, so any missing view or wrong type fails at bind time. It also keeps
 * its own references to the six clickable views. unbind may run once; after it the fragment's view
 * fields are null and the tab click listeners are removed.
 */
package com.nortafen.shop.foodbeverages.fragment;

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

/**
 * Binds the list, refresh layout, state tabs and counters of TogetherOrderFragment; the six
 * state tabs all call onViewClicked(View).
 */
public class TogetherOrderFragment_ViewBinding implements Unbinder {
  private TogetherOrderFragment target;

  /**
   * Each of these six ids is also bound to a TextView field of the fragment. They are kept here
   * separately so unbind can still clear the listeners after it has nulled those fields.
   */
  private View subscribeAllOrder;
  private View subscribeWaitPay;
  private View subscribeWaitComment;
  private View subscribeWaitSend;
  private View subscribeWaitRefunds;
  private View subscribeUndealOrder;

  @UiThread
  public TogetherOrderFragment_ViewBinding(final TogetherOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.subscribeRvList = Utils.findRequiredViewAsType(source, R.id.subscribe_rv_list, "field 'subscribeRvList'", RecyclerView.class);
    target.subscribeRefresh = Utils.findRequiredViewAsType(source, R.id.subscribe_refresh, "field 'subscribeRefresh'", SwipeRefreshLayout.class);
    target.orderFragmentAllOrder = Utils.findRequiredViewAsType(source, R.id.subscribe_all_order, "field 'orderFragmentAllOrder'", TextView.class);
    target.orderFragmentWaitSend = Utils.findRequiredViewAsType(source, R.id.subscribe_wait_send, "field 'orderFragmentWaitSend'", TextView.class);
    target.orderFragmentWaitPay = Utils.findRequiredViewAsType(source, R.id.subscribe_wait_pay, "field 'orderFragmentWaitPay'", TextView.class);
    target.orderFragmentWaitComment = Utils.findRequiredViewAsType(source, R.id.subscribe_wait_comment, "field 'orderFragmentWaitComment'", TextView.class);
    target.orderFragmentWaitRefunds = Utils.findRequiredViewAsType(source, R.id.subscribe_wait_refunds, "field 'orderFragmentWaitRefunds'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
    target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
    target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
    target.orderFragmentUndeal = Utils.findRequiredViewAsType(source, R.id.subscribe_undeal_order, "field 'orderFragmentUndeal'", TextView.class);
    // Views that only need a click handler are fetched without a type check. Each handler is a
    // DebouncingOnClickListener, which ignores repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.subscribe_all_order, "method 'onViewClicked'");
    subscribeAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six tabs call the same method, so the passed view is its only way to tell which tab
        // was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_pay, "method 'onViewClicked'");
    subscribeWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_comment, "method 'onViewClicked'");
    subscribeWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_send, "method 'onViewClicked'");
    subscribeWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_wait_refunds, "method 'onViewClicked'");
    subscribeWaitRefunds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_undeal_order, "method 'onViewClicked'");
    subscribeUndealOrder = view;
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
    TogetherOrderFragment target = this.target;
    // A second unbind fails here instead of clearing again; target is nulled first so that this
    // check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree, so any code that runs
    // after unbind finds these fields null.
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

    // The listeners are cleared through this binding's own references, because the fragment's
    // matching fields were nulled just above.
    subscribeAllOrder.setOnClickListener(null);
    subscribeAllOrder = null;
    subscribeWaitPay.setOnClickListener(null);
    subscribeWaitPay = null;
    subscribeWaitComment.setOnClickListener(null);
    subscribeWaitComment = null;
    subscribeWaitSend.setOnClickListener(null);
    subscribeWaitSend = null;
    subscribeWaitRefunds.setOnClickListener(null);
    subscribeWaitRefunds = null;
    subscribeUndealOrder.setOnClickListener(null);
    subscribeUndealOrder = null;
  }
}
