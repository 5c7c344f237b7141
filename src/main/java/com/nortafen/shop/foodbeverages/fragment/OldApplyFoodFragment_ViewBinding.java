/*
 * Binds the fragment's list and refresh-layout fields to views in its layout and clears them on
 * unbind. A second unbind call throws, because the first call sets target to null.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldApplyFoodFragment_ViewBinding implements Unbinder {
    private OldApplyFoodFragment target;

    @UiThread
    public OldApplyFoodFragment_ViewBinding(OldApplyFoodFragment target, View view) {
        this.target = target;
        // Both lookups fail at bind time if the layout lacks the id or holds a view of another
        // type there.
        target.rvList =  Utils.findRequiredViewAsType(view, R.id.old_apply_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh =  Utils.findRequiredViewAsType(view, R.id.old_apply_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldApplyFoodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvList =null;
        target.refresh =null;
    }
}
