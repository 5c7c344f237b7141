/*
 * Looks up eight views of a ReaPacketDetailFoodActivity by resource id and stores them in the
 * activity's fields. It also sends clicks on the red_packet_share view to the activity's
 * onViewClicked. The constructor does every lookup at once and keeps the target and the clickable
 * view. unbind later nulls those fields and detaches the listener, and a second unbind throws.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class ReaPacketDetailFoodActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private ReaPacketDetailFoodActivity target;

  /**
   * Kept so unbind can remove the click listener set on the share view.
   */
  private View view2131297971;

  @UiThread
  public ReaPacketDetailFoodActivity_ViewBinding(ReaPacketDetailFoodActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaPacketDetailFoodActivity_ViewBinding(final ReaPacketDetailFoodActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.meRedPacketDetailTvMoney = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_money, "field 'meRedPacketDetailTvMoney'", TextView.class);
    target.meRedPacketDetailImage = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_image, "field 'meRedPacketDetailImage'", RoundedImageView.class);
    target.meRedPacketDetailTvBusName = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_bus_name, "field 'meRedPacketDetailTvBusName'", TextView.class);
    target.meRedPacketDetailTvNumber = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_number, "field 'meRedPacketDetailTvNumber'", TextView.class);
    target.meRedPacketDetailRv = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_rv, "field 'meRedPacketDetailRv'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.meRedPacketDetailTvBusContent = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_bus_content, "field 'meRedPacketDetailTvBusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_packet_share, "method 'onViewClicked'");
    view2131297971 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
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
    ReaPacketDetailFoodActivity target = this.target;
    // Guards against a double unbind; target is nulled before the fields are cleared, so any later
    // call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meRedPacketDetailTvMoney = null;
    target.meRedPacketDetailImage = null;
    target.meRedPacketDetailTvBusName = null;
    target.meRedPacketDetailTvNumber = null;
    target.meRedPacketDetailRv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.meRedPacketDetailTvBusContent = null;

    // Removing the listener drops its reference to the activity along with the view reference
    // below.
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
  }
}
