/*
 * Copies four views from a list row into an AllCountryAdapter.ViewHolder's fields, looking up each
 * by id and checking its type, and clears them again on unbind. One binding serves one holder and
 * can be unbound only once.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AllCountryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllCountryAdapter.ViewHolder target;
    @UiThread
    public AllCountryAdapter$ViewHolder_ViewBinding(AllCountryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, so the
        // layout must contain all four views.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.originMoney = Utils.findRequiredViewAsType(source, R.id.origin_money, "field 'originMoney'", TextView.class);
        target.nowMoney = Utils.findRequiredViewAsType(source, R.id.now_money, "field 'nowMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCountryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails the check above and
        // throws instead of clearing twice.
        this.target = null;

        target.img = null;
        target.day = null;
        target.originMoney = null;
        target.nowMoney = null;
    }
}
