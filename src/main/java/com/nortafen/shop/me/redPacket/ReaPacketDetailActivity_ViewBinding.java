/*
 * Wires ReaPacketDetailActivity's eight view fields to the layout and sends clicks on the share
 * view to onViewClicked. Lookups run under the window's decor view unless a root is given. unbind
 * nulls the fields and removes the listener from the share view it kept.
 */
package com.nortafen.shop.me.redPacket;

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

public class ReaPacketDetailActivity_ViewBinding implements Unbinder {
  private ReaPacketDetailActivity target;

  /**
   * Holds the share view only so unbind can detach its listener, since the activity has no field
   * for that view.
   */
  private View view2131297971;

  @UiThread
  public ReaPacketDetailActivity_ViewBinding(ReaPacketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaPacketDetailActivity_ViewBinding(final ReaPacketDetailActivity target, View source) {
    this.target = target;

    View view;
    target.meRedPacketDetailTvMoney = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_money, "field 'meRedPacketDetailTvMoney'", TextView.class);
    target.meRedPacketDetailImage = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_image, "field 'meRedPacketDetailImage'", RoundedImageView.class);
    target.meRedPacketDetailTvBusName = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_bus_name, "field 'meRedPacketDetailTvBusName'", TextView.class);
    target.meRedPacketDetailTvNumber = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_number, "field 'meRedPacketDetailTvNumber'", TextView.class);
    target.meRedPacketDetailRv = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_rv, "field 'meRedPacketDetailRv'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.meRedPacketDetailTvBusContent = Utils.findRequiredViewAsType(source, R.id.me_red_packet_detail_tv_bus_content, "field 'meRedPacketDetailTvBusContent'", TextView.class);
    // The lookup throws if the layout has no such id; the view is neither cast nor stored on the
    // activity, because only a click handler is bound to it.
    view = Utils.findRequiredView(source, R.id.red_packet_share, "method 'onViewClicked'");
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument and handles
        // only this one view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaPacketDetailActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws here.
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

    view2131297971.setOnClickListener(null);
    view2131297971 = null;
  }
}
