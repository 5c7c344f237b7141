/*
 * Binds the four views of an invite list row to the fields of InviteRecordAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by id inside the row view and casts it
 * to the field's type, throwing if one is missing or of another type. unbind nulls the same fields
 * and may run once; a second call throws.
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

public class InviteRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteRecordAdapter.ViewHolder target;

  @UiThread
  public InviteRecordAdapter$ViewHolder_ViewBinding(InviteRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.userName = null;
    target.from = null;
    target.money = null;
  }
}
