/*
 * Fills the name and delete fields of one DiscountAdapter.ViewHolder from its row view, and unbind
 * sets them back to null. A second unbind throws, because target is already null by then.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the name and delete views of one discount row.
 */
public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ViewHolder target;

  @UiThread
  public DiscountAdapter$ViewHolder_ViewBinding(DiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids come from item_discount and must exist there with these types, or the bind fails
    // with an exception naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_discount_name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_discount_delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delete = null;
  }
}
