/*
 * Binds ApplyRedPacketFoodFragment's annotated fields to views in the inflated layout and sends
 * clicks from both buttons to its onViewClicked. The constructor does all lookups and attaches the
 * listeners. unbind reverses this and may run only once per instance.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ApplyRedPacketFoodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ApplyRedPacketFoodFragment target;

  /**
   * Holds the push button so unbind can remove its click listener.
   */
  private View view2131296493;

  /**
   * Holds the contact button for the same purpose.
   */
  private View view2131296492;

  @UiThread
  public ApplyRedPacketFoodFragment_ViewBinding(final ApplyRedPacketFoodFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ApplyRedPacketImage = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_image, "field 'ApplyRedPacketImage'", LinearLayout.class);
    target.ApplyRedPacketIv = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv, "field 'ApplyRedPacketIv'", ImageView.class);
    target.ApplyRedPacketState = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_state, "field 'ApplyRedPacketState'", TextView.class);
    target.ApplyRedPacketIvTime = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv_time, "field 'ApplyRedPacketIvTime'", TextView.class);
    target.ApplyRedPacketTvTip = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_tv_tip, "field 'ApplyRedPacketTvTip'", TextView.class);
    target.ApplyRedPacketIvAll = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv_all, "field 'ApplyRedPacketIvAll'", RelativeLayout.class);
    // Views that also get a listener are found first and then cast, so the same reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_Apply_red_packet_push, "field 'btnApplyRedPacketPush' and method 'onViewClicked'");
    target.btnApplyRedPacketPush = Utils.castView(view, R.id.btn_Apply_red_packet_push, "field 'btnApplyRedPacketPush'", Button.class);
    view2131296493 = view;
    // A debouncing listener drops rapid repeated clicks, so a double tap does not open the payment
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The contact button follows the same pattern and shares onViewClicked, which tells the two
    // buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_Apply_red_packet_phone, "field 'btnApplyRedPacketPhone' and method 'onViewClicked'");
    target.btnApplyRedPacketPhone = Utils.castView(view, R.id.btn_Apply_red_packet_phone, "field 'btnApplyRedPacketPhone'", Button.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRedPacketFoodFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields keeps the fragment from holding onto views of a destroyed layout.
    target.tv1 = null;
    target.tv2 = null;
    target.ApplyRedPacketImage = null;
    target.ApplyRedPacketIv = null;
    target.ApplyRedPacketState = null;
    target.ApplyRedPacketIvTime = null;
    target.ApplyRedPacketTvTip = null;
    target.ApplyRedPacketIvAll = null;
    target.btnApplyRedPacketPush = null;
    target.btnApplyRedPacketPhone = null;

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the fragment.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
