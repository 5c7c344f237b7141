/*
 * Looks up the four views of a tag cell by id and stores them in an AddTypeViewHolder's fields.
 * Each lookup fails if the view is absent or of another type. unbind clears those fields exactly
 * once.
 */
package com.nortafen.shop.me.shop.addAttribute.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddAttributeTagAdapter$AddTypeViewHolder_ViewBinding implements Unbinder {
    private AddAttributeTagAdapter.AddTypeViewHolder target;

    @UiThread
    public AddAttributeTagAdapter$AddTypeViewHolder_ViewBinding(AddAttributeTagAdapter.AddTypeViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is not found or the view is not of the
        // given class. The quoted field name is used in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.list_item_shop_type_tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.list_item_shop_type_tv_type, "field 'tvType'", TextView.class);
        target.ivImgage = Utils.findRequiredViewAsType(source, R.id.list_item_shop_type_iv_img, "field 'ivImgage'", ImageView.class);
        target.ivImgDel = Utils.findRequiredViewAsType(source, R.id.list_item_shop_type_iv_delete, "field 'ivImgDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAttributeTagAdapter.AddTypeViewHolder target = this.target;
        // Since target is set to null on the first call, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvType = null;
        target.ivImgage = null;
        target.ivImgDel = null;
    }
}
