/*
 * Binds the grid list, refresh layout and search box of SelectRedpacketFoodsActivity by id,
 * putting the search box in its editText field. Clicks on the complete view go to its onClick.
 * unbind clears those fields and detaches the listener, and throws if called again.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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

public class SelectRedpacketFoodsActivity_ViewBinding implements Unbinder {
  private SelectRedpacketFoodsActivity target;

  /**
   * Held so unbind can take the listener off the complete view.
   */
  private View view2131296581;

  @UiThread
  public SelectRedpacketFoodsActivity_ViewBinding(SelectRedpacketFoodsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRedpacketFoodsActivity_ViewBinding(final SelectRedpacketFoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // A missing id or a wrong view type throws, and the quoted text names the field in the
    // message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view2131296581 = view;
    // Rapid repeat taps are dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRedpacketFoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editText = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
