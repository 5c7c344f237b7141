/*
 * Fills the view fields of a RecommentedAdapter.ViewHolder from a row's view tree and later clears
 * them. The constructor looks up each view by resource id through Utils.findRequiredViewAsType,
 * which throws if a required view is missing or has the wrong type, and keeps the holder so unbind
 * can null every field. Each instance can be unbound once; a second call throws.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class RecommentedAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    private RecommentedAdapter.ViewHolder target;

    @UiThread
    public RecommentedAdapter$ViewHolder_ViewBinding(RecommentedAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the error message raised when this id is absent
        // from the inflated layout.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.itemShopLvAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopLvAll'", RelativeLayout.class);
        target.itemShopLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_btnDelete, "field 'itemShopLvBtnDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommentedAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored holder is nulled before the views so that a repeated call fails the check
        // above instead of clearing again.
        this.target = null;

        // Dropping the holder's view references means the holder no longer keeps the row's views
        // reachable.
        target.header = null;
        target.name = null;
        target.content = null;
        target.price = null;
        target.originPrice = null;
        target.count = null;
        target.discount = null;
        target.itemShopLvAll = null;
        target.itemShopLvBtnDelete = null;
    }
}
