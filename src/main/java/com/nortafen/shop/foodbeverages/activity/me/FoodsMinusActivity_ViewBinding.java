/*
 * Connects a FoodsMinusActivity to its layout. The constructor looks up the start and end text
 * views and the recycler view by id and stores them in the activity's fields. It routes clicks on
 * the two text views and on the push view to the activity's single onViewClicked(View) handler.
 * The three clickable views are also kept in private fields so unbind can detach their listeners
 * later. The constructor needs the activity's content view to be set already, and unbind may run
 * only once per binding.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodsMinusActivity_ViewBinding implements Unbinder {
    private FoodsMinusActivity target;

    private View view7f0904c3;
    private View view7f0904c5;
    private View view7f0904c4;

    @UiThread
    public FoodsMinusActivity_ViewBinding(FoodsMinusActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodsMinusActivity_ViewBinding(final FoodsMinusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.new_minus_tv_start, "field 'newMinusTvStart' and method 'onViewClicked'");
        target.newMinusTvStart = Utils.castView(view, R.id.new_minus_tv_start, "field 'newMinusTvStart'", TextView.class);
        view7f0904c5 = view;
        // All three listeners pass the clicked view through, so onViewClicked has to tell them
        // apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_minus_tv_end, "field 'newMinusTvEnd' and method 'onViewClicked'");
        target.newMinusTvEnd = Utils.castView(view, R.id.new_minus_tv_end, "field 'newMinusTvEnd'", TextView.class);
        view7f0904c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFullSub = Utils.findRequiredViewAsType(source, R.id.rv_full_sub, "field 'rvFullSub'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.new_minus_btn_push, "method 'onViewClicked'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodsMinusActivity target = this.target;
        // A second call fails here instead of dereferencing listener fields that were already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newMinusTvStart = null;
        target.newMinusTvEnd = null;
        target.rvFullSub = null;

        view7f0904c5.setOnClickListener(null);
        view7f0904c5 = null;
        view7f0904c4.setOnClickListener(null);
        view7f0904c4 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
