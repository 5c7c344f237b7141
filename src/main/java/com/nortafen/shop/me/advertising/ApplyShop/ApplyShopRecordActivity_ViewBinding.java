/*
 * Binds ApplyShopRecordActivity's list and refresh fields to views found under a given root. The
 * one-argument constructor searches the window's decor view, so setContentView must have run
 * first. unbind nulls both fields once and throws if called again.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ApplyShopRecordActivity_ViewBinding implements Unbinder {
    private ApplyShopRecordActivity target;

    @UiThread
    public ApplyShopRecordActivity_ViewBinding(ApplyShopRecordActivity target) {
        // Uses the whole window as the search root for the two views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyShopRecordActivity_ViewBinding(ApplyShopRecordActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or the view has another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.old_apply_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.old_apply_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyShopRecordActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refresh = null;
    }
}
