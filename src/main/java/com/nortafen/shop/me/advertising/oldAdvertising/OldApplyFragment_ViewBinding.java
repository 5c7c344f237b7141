/*
 * Finds the fragment's RecyclerView and SwipeRefreshLayout in the given root view, failing if
 * either id is missing or has the wrong type, and sets both fields to null on unbind. The only
 * constructor takes two arguments, so the caller supplies the inflated root, as OldApplyFragment
 * does with ButterKnife.bind(this, view). A second unbind throws IllegalStateException.
 */
package com.nortafen.shop.me.advertising.oldAdvertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldApplyFragment_ViewBinding implements Unbinder {
    private OldApplyFragment target;

    @UiThread
    public OldApplyFragment_ViewBinding(OldApplyFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.old_apply_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.old_apply_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OldApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refresh = null;
    }
}
