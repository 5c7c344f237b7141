/*
 * Binds GroupCategoryActivity's single RecyclerView from a root view by id and clears it in
 * unbind. unbind may run only once.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GroupCategoryActivity_ViewBinding implements Unbinder {
    private GroupCategoryActivity target;

    @UiThread
    public GroupCategoryActivity_ViewBinding(GroupCategoryActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupCategoryActivity_ViewBinding(GroupCategoryActivity target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupCategoryActivity target = this.target;
        // A cleared target means unbind already ran, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
    }
}
