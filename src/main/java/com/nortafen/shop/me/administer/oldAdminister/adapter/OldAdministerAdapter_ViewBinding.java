/*
 * Binds and releases the eight TextViews of one OldAdministerAdapter row. The constructor looks
 * each id up in the row view with findRequiredViewAsType and stores the result in the adapter's
 * fields. unbind writes null into those fields and may run only once per instance. Because
 * setItemData calls ButterKnife.bind for every row, each call creates a new instance that
 * overwrites the same fields with the current row's views.
 */
package com.nortafen.shop.me.administer.oldAdminister.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldAdministerAdapter_ViewBinding implements Unbinder {
  private OldAdministerAdapter target;

  @UiThread
  public OldAdministerAdapter_ViewBinding(OldAdministerAdapter target, View source) {
    this.target = target;

    // A row layout that lacks any of these ids, or holds a different view type under one, makes
    // this constructor throw, so every row passed to setItemData needs all eight.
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
    OldAdministerAdapter target = this.target;
    // Once cleared, target stays null, so a repeat call throws here; the clearing below writes
    // into the same adapter fields that a later binding of another row also uses.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
