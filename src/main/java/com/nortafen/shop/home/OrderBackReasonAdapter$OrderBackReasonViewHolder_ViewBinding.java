/*
 * Looks up the seven views of one return or exchange reason row and stores them on its holder,
 * then clears them again on unbind. The constructor runs once per holder and takes every view from
 * that row's root view; unbind empties the same seven fields and drops its own reference first, so
 * it can succeed only once.
 */
package com.nortafen.shop.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OrderBackReasonAdapter$OrderBackReasonViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind finds null and throws
   * IllegalStateException.
   */
  private OrderBackReasonAdapter.OrderBackReasonViewHolder target;

  @UiThread
  public OrderBackReasonAdapter$OrderBackReasonViewHolder_ViewBinding(
      OrderBackReasonAdapter.OrderBackReasonViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a TextView; the quoted text
    // names the field in that error message.
    target.itemOrderBackReasonState = Utils.findRequiredViewAsType(source, R.id.item_order_back_reason_state, "field 'itemOrderBackReasonState'", TextView.class);
    target.itemOrderBackReasonTime = Utils.findRequiredViewAsType(source, R.id.item_order_back_reason_time, "field 'itemOrderBackReasonTime'", TextView.class);
    target.itemOrderBackReasonContent = Utils.findRequiredViewAsType(source, R.id.item_order_back_reason_content, "field 'itemOrderBackReasonContent'", TextView.class);
    target.commentIv1 = Utils.findRequiredViewAsType(source, R.id.comment_iv_1, "field 'commentIv1'", ImageView.class);
    target.commentIv2 = Utils.findRequiredViewAsType(source, R.id.comment_iv_2, "field 'commentIv2'", ImageView.class);
    target.commentIv3 = Utils.findRequiredViewAsType(source, R.id.comment_iv_3, "field 'commentIv3'", ImageView.class);
    target.commentIvAll = Utils.findRequiredViewAsType(source, R.id.comment_iv_all, "field 'commentIvAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBackReasonAdapter.OrderBackReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderBackReasonState = null;
    target.itemOrderBackReasonTime = null;
    target.itemOrderBackReasonContent = null;
    target.commentIv1 = null;
    target.commentIv2 = null;
    target.commentIv3 = null;
    target.commentIvAll = null;
  }
}
