/*
 * Binds the search box, list and refresh layout of RecommentFoodsActivity by id, and calls its
 * onViewClicked when the complete view is clicked. unbind clears those fields and detaches the
 * listener, and it throws if called a second time.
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

public class RecommentFoodsActivity_ViewBinding implements Unbinder {
  private RecommentFoodsActivity target;

  /**
   * Kept so unbind can remove the listener from the complete view.
   */
  private View view2131296581;

  @UiThread
  public RecommentFoodsActivity_ViewBinding(RecommentFoodsActivity target) {
    // Lookups start from the window's decor view, which requires the activity's content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommentFoodsActivity_ViewBinding(final RecommentFoodsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in the
    // message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.homeTvSearch = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'homeTvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    view2131296581 = view;
    // Rapid repeat taps are dropped, so onViewClicked runs once per burst.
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
    RecommentFoodsActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.swip = null;
    target.homeTvSearch = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
