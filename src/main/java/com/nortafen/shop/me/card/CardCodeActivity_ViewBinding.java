/*
 * Connects CardCodeActivity's three view fields to views found under a root view. It also routes
 * clicks on the code-send view and the confirm button to onViewClicked. The constructor sets up
 * fields and listeners, and unbind undoes both, once only.
 */
package com.nortafen.shop.me.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CardCodeActivity_ViewBinding implements Unbinder {
  private CardCodeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view2131296521;

  private View view2131296519;

  @UiThread
  public CardCodeActivity_ViewBinding(CardCodeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCodeActivity_ViewBinding(final CardCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.card_code_tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.card_code_et_code, "field 'etCode'", EditText.class);
    // tvCode is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.card_code_tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.card_code_tv_code, "field 'tvCode'", TextView.class);
    view2131296521 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled,
    // limiting duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_code_btn_ok, "method 'onViewClicked'");
    view2131296519 = view;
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
    CardCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are cleared before the references are dropped, so the views no longer reach the
    // activity.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
