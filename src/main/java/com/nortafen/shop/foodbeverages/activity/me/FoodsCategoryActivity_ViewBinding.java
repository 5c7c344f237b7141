/*
 * Looks up the category RecyclerView from the activity window's decor view or a given root and
 * stores it in the activity. unbind clears it and the target, and throws if called twice.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodsCategoryActivity_ViewBinding implements Unbinder {
    private FoodsCategoryActivity target;

    @UiThread
    public FoodsCategoryActivity_ViewBinding(FoodsCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodsCategoryActivity_ViewBinding(FoodsCategoryActivity target, View source) {
        this.target = target;

        target.meShopLvRv = Utils.findRequiredViewAsType(source, R.id.me_shop_lv_rv, "field 'meShopLvRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodsCategoryActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meShopLvRv = null;
    }
}
