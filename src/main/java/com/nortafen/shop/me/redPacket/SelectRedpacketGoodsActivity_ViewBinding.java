/*
 * Binds SelectRedpacketGoodsActivity's views and its complete-button click, then clears them again
 * on unbind. Each lookup is required, so a layout lacking one of the ids fails at bind time rather
 * than later.
 */
package com.nortafen.shop.me.redPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectRedpacketGoodsActivity_ViewBinding implements Unbinder {
  private SelectRedpacketGoodsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the complete button.
   */
  private View view2131296581;

  @UiThread
  public SelectRedpacketGoodsActivity_ViewBinding(SelectRedpacketGoodsActivity target) {
    // Binding against the decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRedpacketGoodsActivity_ViewBinding(final SelectRedpacketGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view2131296581 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRedpacketGoodsActivity target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editText = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
