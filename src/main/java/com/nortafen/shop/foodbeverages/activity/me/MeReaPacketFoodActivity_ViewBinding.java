/*
 * Connects MeReaPacketFoodActivity's view fields and its onViewClicked handler to the views under
 * a given root, and undoes that on unbind. The constructor looks up each field's view by id. It
 * wires the push and record views to onViewClicked through debounced listeners and keeps both
 * views so unbind can clear them. unbind nulls the fields and listeners and may run only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeReaPacketFoodActivity_ViewBinding implements Unbinder {
  private MeReaPacketFoodActivity target;

  private View meRedPacketBtnPushView;

  private View meRedPacketTvRecordView;

  @UiThread
  public MeReaPacketFoodActivity_ViewBinding(MeReaPacketFoodActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeReaPacketFoodActivity_ViewBinding(final MeReaPacketFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so a layout mismatch fails at bind time.
    target.newAdministerTvLength = Utils.findRequiredViewAsType(source, R.id.new_administer_tv_length, "field 'newAdministerTvLength'", TextView.class);
    target.meRedPacketTvTip = Utils.findRequiredViewAsType(source, R.id.me_red_packet_tv_tip, "field 'meRedPacketTvTip'", TextView.class);
    target.meRedPacketRv = Utils.findRequiredViewAsType(source, R.id.me_red_packet_rv, "field 'meRedPacketRv'", RelativeLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_money, "field 'etMoney'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_number, "field 'etNumber'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.me_red_packet_btn_push, "method 'onViewClicked'");
    meRedPacketBtnPushView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_red_packet_tv_record, "method 'onViewClicked'");
    meRedPacketTvRecordView = view;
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
    MeReaPacketFoodActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAdministerTvLength = null;
    target.meRedPacketTvTip = null;
    target.meRedPacketRv = null;
    target.etMoney = null;
    target.etNumber = null;
    target.etContent = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    meRedPacketBtnPushView.setOnClickListener(null);
    meRedPacketBtnPushView = null;
    meRedPacketTvRecordView.setOnClickListener(null);
    meRedPacketTvRecordView = null;
  }
}
