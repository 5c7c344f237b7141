/*
 * Wires MeReaPacketActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that send both the publish button and the record link to onViewClicked. unbind reverses all of
 * this, clearing the fields and listeners, and can run only once per binding.
 */
package com.nortafen.shop.me.redPacket;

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

public class MeReaPacketActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private MeReaPacketActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297372;
    private View view2131297383;

    @UiThread
    public MeReaPacketActivity_ViewBinding(MeReaPacketActivity target) {
        // Binds against the activity's window decor view, so the layout has to be set before
        // binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeReaPacketActivity_ViewBinding(final MeReaPacketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // view type, so a layout that drops one of these views fails as soon as it is bound.
        target.newAdministerTvLength = Utils.findRequiredViewAsType(source, R.id.new_administer_tv_length, "field 'newAdministerTvLength'", TextView.class);
        target.meRedPacketTvTip = Utils.findRequiredViewAsType(source, R.id.me_red_packet_tv_tip, "field 'meRedPacketTvTip'", TextView.class);
        target.meRedPacketRv = Utils.findRequiredViewAsType(source, R.id.me_red_packet_rv, "field 'meRedPacketRv'", RelativeLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_money, "field 'etMoney'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_number, "field 'etNumber'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.me_red_packet_et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.me_red_packet_btn_push, "method 'onViewClicked'");
        view2131297372 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier one is
        // still being handled, which helps keep a fast double tap from starting payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_red_packet_tv_record, "method 'onViewClicked'");
        view2131297383 = view;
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
        MeReaPacketActivity target = this.target;
        // A second unbind throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newAdministerTvLength = null;
        target.meRedPacketTvTip = null;
        target.meRedPacketRv = null;
        target.etMoney = null;
        target.etNumber = null;
        target.etContent = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through them.
        view2131297372.setOnClickListener(null);
        view2131297372 = null;
        view2131297383.setOnClickListener(null);
        view2131297383 = null;
    }
}
