/*
 * Looks up the views a FoodDiscountDetailActivity needs from a root view, stores them in the
 * activity's fields, and routes clicks on the add_goods view to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes all
 * of this and may be called only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodDiscountDetailActivity_ViewBinding implements Unbinder {
    private FoodDiscountDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View view2131296374;

    @UiThread
    public FoodDiscountDetailActivity_ViewBinding(FoodDiscountDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodDiscountDetailActivity_ViewBinding(final FoodDiscountDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        // If the id is missing from the layout, the lookup fails, and the string names the member
        // in that error.
        view = Utils.findRequiredView(source, R.id.add_goods, "method 'onViewClicked'");
        view2131296374 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not start the action twice.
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
        FoodDiscountDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.llNodata = null;
        target.recycle = null;
        target.swip = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it reachable.
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
