/*
 * Connects MeCardLvActivity's list, has-cards and empty layouts to views under a root view and
 * sends clicks on both add controls to onViewClicked. unbind clears the fields and listeners once,
 * and a repeat call throws.
 */
package com.nortafen.shop.me.card;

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

public class MeCardLvActivity_ViewBinding implements Unbinder {
  private MeCardLvActivity target;

  /**
   * The two add views are kept only so unbind can detach their listeners.
   */
  private View view2131297358;

  private View view2131297359;

  @UiThread
  public MeCardLvActivity_ViewBinding(MeCardLvActivity target) {
    // The decor view root needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCardLvActivity_ViewBinding(final MeCardLvActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, so the layout must hold all three views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.me_card_rv, "field 'rvList'", RecyclerView.class);
    target.rlYes = Utils.findRequiredViewAsType(source, R.id.me_card_lv_yes, "field 'rlYes'", RelativeLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.me_card_lv_no, "field 'llNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_card_lv_add, "method 'onViewClicked'");
    view2131297358 = view;
    // Both listeners call the same handler, which tells the two add controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MeCardLvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlYes = null;
    target.llNo = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity.
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
  }
}
