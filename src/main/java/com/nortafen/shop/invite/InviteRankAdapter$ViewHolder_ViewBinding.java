/*
 * Looks up the rank number, avatar, name and amount views of one ranking row by id and stores them
 * in an InviteRankAdapter.ViewHolder. Each lookup fails if the id is missing or the view has a
 * different type. unbind clears the holder reference before the fields.
 */
package com.nortafen.shop.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteRankAdapter.ViewHolder target;

  @UiThread
  public InviteRankAdapter$ViewHolder_ViewBinding(InviteRankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRankAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.header = null;
    target.name = null;
    target.money = null;
  }
}
