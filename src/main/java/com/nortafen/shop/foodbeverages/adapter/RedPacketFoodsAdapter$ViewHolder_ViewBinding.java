/*
 * Binds the four view fields of a RedPacketFoodsAdapter.ViewHolder from a row view and clears them
 * again on unbind. Each lookup throws if the id is missing from the layout or the view has another
 * type.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RedPacketFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedPacketFoodsAdapter.ViewHolder target;

    @UiThread
    public RedPacketFoodsAdapter$ViewHolder_ViewBinding(RedPacketFoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketFoodsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above reject a second unbind.
        this.target = null;

        target.goodsImg = null;
        target.goodsTxt = null;
        target.goodsPrice = null;
        target.selectImg = null;
    }
}
