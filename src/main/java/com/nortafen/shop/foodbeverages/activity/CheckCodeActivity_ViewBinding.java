/*
 * Connects CheckCodeActivity to its layout: looks up the code field and the identify button,
 * routes button clicks to onViewClicked, and undoes both on unbind.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  private View txtIdentifyView;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Searches the whole window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity
                                           target, View source) {
    this.target = target;

    View view;
          target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", EditText.class);
          view = Utils.findRequiredView(source, R.id.txt_identify, "method 'onViewClicked'");
    txtIdentifyView = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the views twice.
    this.target = null;

          target.verifyCodeView = null;

    txtIdentifyView.setOnClickListener(null);
    txtIdentifyView = null;
  }
}
