/*
 * Wires OldAdvertisingActivity's two bound view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor looks up each id in the given view. Each lookup fails if the id is
 * missing or the view has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.nortafen.shop.R;

public class OldAdvertisingActivity_ViewBinding implements Unbinder {
    private OldAdvertisingActivity target;

    @UiThread
    public OldAdvertisingActivity_ViewBinding(OldAdvertisingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OldAdvertisingActivity_ViewBinding(OldAdvertisingActivity target, View source) {
        this.target = target;

        target.oldGeneralizeSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.old_generalize_smartTabLayout, "field 'oldGeneralizeSmartTabLayout'", SmartTabLayout.class);
        target.oldGeneralizeVp = Utils.findRequiredViewAsType(source, R.id.old_generalize_vp, "field 'oldGeneralizeVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldAdvertisingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldGeneralizeSmartTabLayout = null;
        target.oldGeneralizeVp = null;
    }
}
