/*
 * Binds two ImageView fields declared directly on a RedPacketFoodsAdapter, selectImg and
 * tuiguangzhong, from a given view, and clears them on unbind. Both lookups throw if the id is
 * absent or the view is not an ImageView. unbind throws on a second call because it nulls the
 * stored adapter before clearing the fields.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RedPacketFoodsAdapter_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private RedPacketFoodsAdapter target;

    @UiThread
    public RedPacketFoodsAdapter_ViewBinding(RedPacketFoodsAdapter target, View source) {
        this.target = target;

        target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
        target.tuiguangzhong = Utils.findRequiredViewAsType(source, R.id.tuiguangzhong, "field 'tuiguangzhong'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketFoodsAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectImg = null;
        target.tuiguangzhong = null;
    }
}
