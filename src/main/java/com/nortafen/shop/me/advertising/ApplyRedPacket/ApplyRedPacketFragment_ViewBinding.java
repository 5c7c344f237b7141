/*
 * Binds ApplyRedPacketFragment's annotated fields to the views in its inflated layout and sends
 * clicks on both buttons to the fragment's onViewClicked; unbind reverses each step. source must
 * contain every bound id, and unbind may run only once for each binding.
 */
package com.nortafen.shop.me.advertising.ApplyRedPacket;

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

public class ApplyRedPacketFragment_ViewBinding implements Unbinder {
  private ApplyRedPacketFragment target;

  /**
   * The push button, kept so that unbind can remove its click listener.
   */
  private View view2131296493;

  /**
   * The phone button, kept for the same reason; unlike on the advertising page, it is also stored
   * in a fragment field.
   */
  private View view2131296492;

  @UiThread
  public ApplyRedPacketFragment_ViewBinding(final ApplyRedPacketFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class, and the quoted text
    // names the member in the message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ApplyRedPacketImage = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_image, "field 'ApplyRedPacketImage'", LinearLayout.class);
    target.ApplyRedPacketIv = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv, "field 'ApplyRedPacketIv'", ImageView.class);
    target.ApplyRedPacketState = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_state, "field 'ApplyRedPacketState'", TextView.class);
    target.ApplyRedPacketIvTime = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv_time, "field 'ApplyRedPacketIvTime'", TextView.class);
    target.ApplyRedPacketTvTip = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_tv_tip, "field 'ApplyRedPacketTvTip'", TextView.class);
    target.ApplyRedPacketIvAll = Utils.findRequiredViewAsType(source, R.id.Apply_red_packet_iv_all, "field 'ApplyRedPacketIvAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Apply_red_packet_push, "field 'btnApplyRedPacketPush' and method 'onViewClicked'");
    // castView checks the view already found against Button, so one lookup serves both the field
    // and the listener.
    target.btnApplyRedPacketPush = Utils.castView(view, R.id.btn_Apply_red_packet_push, "field 'btnApplyRedPacketPush'", Button.class);
    view2131296493 = view;
    // Debounced, so quick repeated taps run onViewClicked once; the fragment then switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    ApplyRedPacketFragment target = this.target;
    // Stops a second unbind, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the bound views.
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

    // Clearing the listeners lets the views drop the fragment reference captured by the anonymous
    // listeners.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
