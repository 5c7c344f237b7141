/*
 * Wires the four views of one invite list row into an InviteAdapter.ViewHolder and clears them
 * again later. The constructor looks up each view by id inside the row's root and casts it to the
 * field's type, failing at once if an id is absent or has another type. unbind drops its own
 * holder reference before nulling the fields.
 */
package com.nortafen.shop.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.nortafen.shop.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  @UiThread
  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.userName = null;
    target.from = null;
    target.money = null;
  }
}
