/*
 * Connects a NewMinusAdapter.FullSubViewHolder to one inflated row. The constructor finds the two
 * money inputs, the delete icon and the add-row frame by id and stores them in the holder, and
 * unbind sets those fields back to null.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewMinusAdapter$FullSubViewHolder_ViewBinding implements Unbinder {
  private NewMinusAdapter.FullSubViewHolder target;

  @UiThread
  public NewMinusAdapter$FullSubViewHolder_ViewBinding(NewMinusAdapter.FullSubViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, with the
    // field name in the message.
    target.etFullMoney = Utils.findRequiredViewAsType(source, R.id.et_full_money, "field 'etFullMoney'", EditText.class);
    target.etSubMoney = Utils.findRequiredViewAsType(source, R.id.et_sub_money, "field 'etSubMoney'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_full_sub_delete, "field 'ivDelete'", ImageView.class);
    target.flAddRole = Utils.findRequiredViewAsType(source, R.id.fl_add_role, "field 'flAddRole'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMinusAdapter.FullSubViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullMoney = null;
    target.etSubMoney = null;
    target.ivDelete = null;
    target.flAddRole = null;
  }
}
