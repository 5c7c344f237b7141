/*
 * Connects MeCardLvFoodActivity to its layout. It fills rvList, rlYes and llNo from their view
 * ids. Both add buttons get a debounced listener that calls onViewClicked with the tapped view,
 * and the activity tells the two apart by id. unbind clears the fields and both listeners, and may
 * run only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeCardLvFoodActivity_ViewBinding implements Unbinder {
  private MeCardLvFoodActivity target;

  private View view2131297358;

  private View view2131297359;

  @UiThread
  public MeCardLvFoodActivity_ViewBinding(MeCardLvFoodActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCardLvFoodActivity_ViewBinding(final MeCardLvFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing from the
    // layout or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.me_card_rv, "field 'rvList'", RecyclerView.class);
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.me_card_lv_yes, "field 'rlYes'", RelativeLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.me_card_lv_no, "field 'llNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_card_lv_add, "method 'onViewClicked'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares its handler with the first add button; passing the view lets onViewClicked switch on
    // its id.
    view = Utils.findRequiredView(source, R.id.me_card_lv_btn_add, "method 'onViewClicked'");
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCardLvFoodActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlYes = null;
    target.llNo = null;

    // Removing both listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
  }
}
