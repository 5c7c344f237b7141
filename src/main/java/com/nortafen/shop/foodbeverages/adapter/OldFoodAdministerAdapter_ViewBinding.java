/*
 * Resolves the eight text views of an OldFoodAdministerAdapter row by id, writes them into the
 * adapter's fields, and nulls them all on unbind. Each lookup is required and typed, so
 * construction throws if the layout lacks one of the ids or holds another view type under it. The
 * adapter stays the target until unbind, and any second unbind throws.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldFoodAdministerAdapter_ViewBinding implements Unbinder {
  private OldFoodAdministerAdapter target;

  @UiThread
  public OldFoodAdministerAdapter_ViewBinding(OldFoodAdministerAdapter target, View source) {
    this.target = target;

    // The description string is the field name used in the error message when this lookup fails.
    target.itemOldAdministerTvName = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_name, "field 'itemOldAdministerTvName'", TextView.class);
    target.itemOldAdministerTvContent = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_content, "field 'itemOldAdministerTvContent'", TextView.class);
    target.itemOldAdministerTvStart = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_start, "field 'itemOldAdministerTvStart'", TextView.class);
    target.itemOldAdministerTvEnd = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_end, "field 'itemOldAdministerTvEnd'", TextView.class);
    target.itemOldAdministerTvCreate = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_create, "field 'itemOldAdministerTvCreate'", TextView.class);
    target.itemOldAdministerTvState = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_state, "field 'itemOldAdministerTvState'", TextView.class);
    target.itemOldAdministerTvType1 = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_type1, "field 'itemOldAdministerTvType1'", TextView.class);
    target.itemOldAdministerTvType2 = Utils.findRequiredViewAsType(source, R.id.item_old_administer_tv_type2, "field 'itemOldAdministerTvType2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldFoodAdministerAdapter target = this.target;
    // A null target means unbind already ran. Clearing it before the fields makes any repeat call
    // fail here before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the adapter from holding on to the row's views.
    target.itemOldAdministerTvName = null;
    target.itemOldAdministerTvContent = null;
    target.itemOldAdministerTvStart = null;
    target.itemOldAdministerTvEnd = null;
    target.itemOldAdministerTvCreate = null;
    target.itemOldAdministerTvState = null;
    target.itemOldAdministerTvType1 = null;
    target.itemOldAdministerTvType2 = null;
  }
}
