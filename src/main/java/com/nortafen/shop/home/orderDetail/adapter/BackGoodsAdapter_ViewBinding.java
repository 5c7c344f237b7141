/*
 * Assigns and clears BackGoodsAdapter's ivGoodsImage from a given item view.
 * BackGoodsAdapter.setItemData creates one of these on every call through ButterKnife.bind.
 */
package com.nortafen.shop.home.orderDetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class BackGoodsAdapter_ViewBinding implements Unbinder {
    private BackGoodsAdapter target;

    @UiThread
    public BackGoodsAdapter_ViewBinding(BackGoodsAdapter target, View source) {
        this.target = target;

        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivGoodsImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackGoodsAdapter target = this.target;
        // A second unbind on the same instance throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
    }
}
