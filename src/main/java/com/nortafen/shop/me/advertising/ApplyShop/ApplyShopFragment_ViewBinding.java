/*
 * Wires ApplyShopFragment's annotated fields to the views found under a given root, and routes
 * both button clicks to onViewClicked. The constructor must run before any bound field is read.
 * unbind nulls every bound field and detaches both click listeners. It works once only: a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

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

public class ApplyShopFragment_ViewBinding implements Unbinder {
    private ApplyShopFragment target;
    /**
     * The two button views are kept so that unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View view2131296495;
    private View view2131296494;

    @UiThread
    public ApplyShopFragment_ViewBinding(final ApplyShopFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing under source or the
        // view has the wrong type.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.ApplyShopImage = Utils.findRequiredViewAsType(source, R.id.Apply_shop_image, "field 'ApplyShopImage'", LinearLayout.class);
        target.ApplyShopIv = Utils.findRequiredViewAsType(source, R.id.Apply_shop_iv, "field 'ApplyShopIv'", ImageView.class);
        target.ApplyShopName = Utils.findRequiredViewAsType(source, R.id.Apply_shop_name, "field 'ApplyShopName'", TextView.class);
        target.ApplyShopState = Utils.findRequiredViewAsType(source, R.id.Apply_shop_state, "field 'ApplyShopState'", TextView.class);
        target.ApplyShopTip = Utils.findRequiredViewAsType(source, R.id.Apply_shop_tip, "field 'ApplyShopTip'", TextView.class);
        target.ApplyShopTime = Utils.findRequiredViewAsType(source, R.id.Apply_shop_time, "field 'ApplyShopTime'", TextView.class);
        target.ApplyShopAll = Utils.findRequiredViewAsType(source, R.id.Apply_shop_all, "field 'ApplyShopAll'", RelativeLayout.class);
        // A single lookup serves both the field cast and the click listener, and the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.btn_Apply_shop_push, "field 'btnApplyShopPush' and method 'onViewClicked'");
        target.btnApplyShopPush = Utils.castView(view, R.id.btn_Apply_shop_push, "field 'btnApplyShopPush'", Button.class);
        view2131296495 = view;
        // Debounces repeated clicks, so a quick double tap on the push button reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Apply_shop_phone, "field 'btnApplyShopPhone' and method 'onViewClicked'");
        target.btnApplyShopPhone = Utils.castView(view, R.id.btn_Apply_shop_phone, "field 'btnApplyShopPhone'", Button.class);
        view2131296494 = view;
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
        ApplyShopFragment target = this.target;
        // Clearing target first makes any repeated unbind fail here rather than acting on a
        // fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.ApplyShopImage = null;
        target.ApplyShopIv = null;
        target.ApplyShopName = null;
        target.ApplyShopState = null;
        target.ApplyShopTip = null;
        target.ApplyShopTime = null;
        target.ApplyShopAll = null;
        target.btnApplyShopPush = null;
        target.btnApplyShopPhone = null;

        // Listeners are removed so the stored views no longer call back into the fragment.
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
    }
}
