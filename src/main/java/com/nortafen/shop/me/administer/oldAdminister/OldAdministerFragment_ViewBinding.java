/*
 * Binds and releases the six views of OldAdministerFragment. ButterKnife.bind(this, view)
 * constructs this class, and the constructor looks each id up in the inflated view and writes the
 * result into the fragment's package-private fields. unbind writes null back into those fields and
 * may run only once per instance, because a second call finds target already null and throws.
 */
package com.nortafen.shop.me.administer.oldAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OldAdministerFragment_ViewBinding implements Unbinder {
  private OldAdministerFragment target;

  @UiThread
  public OldAdministerFragment_ViewBinding(OldAdministerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.oldAdministerTvWait = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_wait, "field 'oldAdministerTvWait'", RadioButton.class);
    target.oldAdministerTvStart = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_start, "field 'oldAdministerTvStart'", RadioButton.class);
    target.oldAdministerTvEnd = Utils.findRequiredViewAsType(source, R.id.old_administer_tv_end, "field 'oldAdministerTvEnd'", RadioButton.class);
    target.oldAdministerRadio = Utils.findRequiredViewAsType(source, R.id.old_administer_radio, "field 'oldAdministerRadio'", RadioGroup.class);
    target.oldAdministerLv = Utils.findRequiredViewAsType(source, R.id.old_administer_lv, "field 'oldAdministerLv'", ListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.old_administer_lin, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldAdministerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above instead
    // of clearing twice.
    this.target = null;

    target.oldAdministerTvWait = null;
    target.oldAdministerTvStart = null;
    target.oldAdministerTvEnd = null;
    target.oldAdministerRadio = null;
    target.oldAdministerLv = null;
    target.linearLayout = null;
  }
}
