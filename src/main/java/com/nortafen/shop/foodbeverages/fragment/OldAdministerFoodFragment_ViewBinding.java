/*
 * Connects the fragment's annotated fields to views in the inflated layout and later releases
 * them. The constructor looks up each id in source and assigns it after a type check. unbind drops
 * the fragment reference first and then nulls each field, so the fragment no longer holds the
 * views.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldAdministerFoodFragment_ViewBinding implements Unbinder {
    private OldAdministerFoodFragment target;

    @UiThread
    public OldAdministerFoodFragment_ViewBinding(OldAdministerFoodFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.oldAdministerTvWait = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_wait, "field 'oldAdministerTvWait'", RadioButton.class);
        target.oldAdministerTvStart = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_start, "field 'oldAdministerTvStart'", RadioButton.class);
        target.oldAdministerTvEnd = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_end, "field 'oldAdministerTvEnd'", RadioButton.class);
        target.oldAdministerRadio = Utils.findRequiredViewAsType(source, R.id.old_administer_radio, "field 'oldAdministerRadio'", RadioGroup.class);
        target.oldAdministerLv = Utils.findRequiredViewAsType(source, R.id.old_administer_lv, "field 'oldAdministerLv'", ListView.class);
        target.linearLayout= Utils.findRequiredViewAsType(source, R.id.old_administer_lin, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldAdministerFoodFragment target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldAdministerTvWait = null;
        target.oldAdministerTvStart = null;
        target.oldAdministerTvEnd = null;
        target.oldAdministerRadio = null;
        target.oldAdministerLv = null;
        target.linearLayout=null;
    }
}
