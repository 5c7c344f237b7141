/*
 * Binds AddTakeOutActivity's two RecyclerView fields and forwards debounced clicks on the publish
 * view to the no-argument onViewClicked. unbind clears the fields and detaches the listener, and
 * throws IllegalStateException if called a second time.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddTakeOutActivity_ViewBinding implements Unbinder {
    private AddTakeOutActivity target;

    /**
     * The activity has no field for the publish view, so it is kept here only so that unbind can
     * remove its listener.
     */
    private View publishView;

    @UiThread
    public AddTakeOutActivity_ViewBinding(AddTakeOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTakeOutActivity_ViewBinding(final AddTakeOutActivity target, View source) {
        this.target = target;

        View view;
        target.categoryRecycle = Utils.findRequiredViewAsType(source, R.id.category_recycle, "field 'categoryRecycle'", RecyclerView.class);
        target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
        // The publish id is needed only for its click handler, and a missing id fails binding with
        // an exception.
        view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTakeOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryRecycle = null;
        target.goodsRecycler = null;

        // The listener captures the activity, so it is detached before the view reference is
        // dropped.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
