/*
 * Binds the five view fields of a SelectDiscountFoodsAdapter.ViewHolder from a row view and nulls
 * them on unbind. Each required lookup throws, naming the field, if its id is missing or the view
 * has another type.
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

public class SelectDiscountFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectDiscountFoodsAdapter.ViewHolder target;

    @UiThread
    public SelectDiscountFoodsAdapter$ViewHolder_ViewBinding(SelectDiscountFoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        // The resource id is tuiguangzhong while the field is tuiGuangZhong; the message uses the
        // field name.
        target.tuiGuangZhong = Utils.findRequiredViewAsType(source, R.id.tuiguangzhong, "field 'tuiGuangZhong'", ImageView.class);
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDiscountFoodsAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsTxt = null;
        target.goodsPrice = null;
        target.tuiGuangZhong = null;
        target.selectImg = null;
    }
}
