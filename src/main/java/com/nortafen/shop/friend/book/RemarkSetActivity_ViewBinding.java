/*
 * Connects RemarkSetActivity's annotated fields and its save click to the inflated layout, and
 * undoes both in unbind.
 */
package com.nortafen.shop.friend.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RemarkSetActivity_ViewBinding implements Unbinder {
  private RemarkSetActivity target;

  /**
   * Kept only so unbind can remove the click listener from the save button.
   */
  private View view2131298006;

  @UiThread
  public RemarkSetActivity_ViewBinding(RemarkSetActivity target) {
    // With no explicit source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkSetActivity_ViewBinding(final RemarkSetActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.remark_set_et_input, "field 'etInput'", EditText.class);
    // One lookup serves both the btnSave field and the click handler. The string names both in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.remark_set_btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.remark_set_btn_save, "field 'btnSave'", Button.class);
    view2131298006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkSetActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.btnSave = null;

    view2131298006.setOnClickListener(null);
    view2131298006 = null;
  }
}
