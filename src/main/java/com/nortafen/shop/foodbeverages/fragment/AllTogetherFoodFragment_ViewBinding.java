/*
 * Connects the advertising fragment's layout to its annotated fields and sends the push and phone
 * button clicks to its onViewClicked handler. The constructor finds and type-checks each required
 * view, throwing if one is missing. It keeps the two clickable views so unbind can later detach
 * their debouncing listeners. unbind works once: it nulls the fragment's fields and listeners, and
 * a second call throws.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AllTogetherFoodFragment_ViewBinding implements Unbinder {
    private AllTogetherFoodFragment target;

    /**
     * The first holds the push button, which is both a field and a click source; the second holds
     * the phone button, which is bound only for its click and referenced nowhere else.
     */
    private View view2131296491;
    private View view2131296490;

    @UiThread
    public AllTogetherFoodFragment_ViewBinding(final AllTogetherFoodFragment target, View source) {
        this.target = target;

        View view;
        target.ApplyGeneralizeImage = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_image, "field 'ApplyGeneralizeImage'", LinearLayout.class);
        // Fetched untyped so the same view serves the field cast, the unbind record and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush' and method 'onViewClicked'");
        target.btnApplyGeneralizePush = Utils.castView(view, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush'", Button.class);
        view2131296491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ApplyGeneralizeIv = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv, "field 'ApplyGeneralizeIv'", ImageView.class);
        target.ApplyGeneralizeState = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_state, "field 'ApplyGeneralizeState'", TextView.class);
        target.ApplyGeneralizeIvTime = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_time, "field 'ApplyGeneralizeIvTime'", TextView.class);
        target.ApplyGeneralizeIvAll = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_all, "field 'ApplyGeneralizeIvAll'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.Apply_generalize_tv_tip = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_tv_tip, "field 'Apply_generalize_tv_tip'", TextView.class);
        // The phone button has no field in the fragment, so the description names only the method
        // and no cast is made.
        view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_phone, "method 'onViewClicked'");
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AllTogetherFoodFragment target = this.target;
        // A repeated unbind fails fast here instead of nulling fields on a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ApplyGeneralizeImage = null;
        target.btnApplyGeneralizePush = null;
        target.ApplyGeneralizeIv = null;
        target.ApplyGeneralizeState = null;
        target.ApplyGeneralizeIvTime = null;
        target.ApplyGeneralizeIvAll = null;
        target.tv1 = null;
        target.tv2 = null;
        target.Apply_generalize_tv_tip = null;

        // Detaching the listeners drops the fragment reference they captured; for the phone
        // button, which has no fragment field, this is its only cleanup.
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
    }
}
