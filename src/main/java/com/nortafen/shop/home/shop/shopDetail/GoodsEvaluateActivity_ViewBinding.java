/*
 * Binds the list and the refresh layout of GoodsEvaluateActivity to its fields and clears them
 * again on unbind. The constructor finds each view by id under the given root, and unbind sets the
 * fields to null so the activity's views can be released.
 */
package com.nortafen.shop.home.shop.shopDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
    private GoodsEvaluateActivity target;

    @UiThread
    public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
        // The window's decor view is the root, so views anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that message.
        target.goodsEvaluateLvRvList = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_lv_rv_list, "field 'goodsEvaluateLvRvList'", RecyclerView.class);
        target.goodsEvaluateLvRefresh = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_lv_refresh, "field 'goodsEvaluateLvRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsEvaluateActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so no later call can reach the released activity.
        this.target = null;

        target.goodsEvaluateLvRvList = null;
        target.goodsEvaluateLvRefresh = null;
    }
}
