/*
 * Connects NewSendActivity to its layout. It finds the start and end day views, the product view,
 * the content EditText and the add button by id, and it assigns the four fields to the activity.
 * It routes clicks on the three text views and on the button to onViewClicked. Each clickable view
 * is kept in a field so unbind can detach its listener, and unbind also clears the activity's
 * fields; it may run only once.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewSendActivity_ViewBinding implements Unbinder {
  private NewSendActivity target;

  /**
   * Kept for unbind; together with the next three fields it covers every view that is given a
   * click listener.
   */
  private View view2131297474;

  private View view2131297472;

  private View view2131297473;

  private View view2131297471;

  @UiThread
  public NewSendActivity_ViewBinding(NewSendActivity target) {
    // Binds against the decor view, so setContentView must already have run; NewSendActivity binds
    // right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSendActivity_ViewBinding(final NewSendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_discount_tv_start, "field 'newDiscountTvStart' and method 'onViewClicked'");
    target.newDiscountTvStart = Utils.castView(view, R.id.new_discount_tv_start, "field 'newDiscountTvStart'", TextView.class);
    view2131297474 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, which keeps a
    // double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_discount_tv_end, "field 'newDiscountTvEnd' and method 'onViewClicked'");
    target.newDiscountTvEnd = Utils.castView(view, R.id.new_discount_tv_end, "field 'newDiscountTvEnd'", TextView.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_discount_tv_select_shop, "field 'newDiscountTvSelectShop' and method 'onViewClicked'");
    target.newDiscountTvSelectShop = Utils.castView(view, R.id.new_discount_tv_select_shop, "field 'newDiscountTvSelectShop'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content field gets no listener, so unlike the text views it has no stored view field.
    target.newAdministerEtContent = Utils.findRequiredViewAsType(source, R.id.new_administer_et_content, "field 'newAdministerEtContent'", EditText.class);
    // The add button is bound only for its click and is not assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.new_discount_btn_push, "method 'onViewClicked'");
    view2131297471 = view;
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
    NewSendActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newDiscountTvStart = null;
    target.newDiscountTvEnd = null;
    target.newDiscountTvSelectShop = null;
    target.newAdministerEtContent = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
  }
}
