/*
 * Connects RegisterStep3Activity's annotated fields and click handler to the views of a layout,
 * and later detaches them. The constructor looks up each required view by id and casts it into the
 * matching field on the target. For the six slot buttons and the submit view it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each clicked view so the
 * listener can be removed. unbind reverses this: it nulls the target's fields, clears and drops
 * those listeners, and can run only once per binding.
 */
package com.nortafen.shop.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RegisterStep3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private RegisterStep3Activity target;

  /**
   * Kept only so unbind can remove the click listeners; register_tv_push has no field on the
   * target, so registerTvPushView is its only reference here.
   */
  private View registerIvBtn1View;
  private View registerIvBtn2View;
  private View registerIvBtn5View;
  private View registerIvBtn3View;
  private View registerIvBtn4View;
  private View registerIvBtn6View;
  private View registerTvPushView;

  @UiThread
  public RegisterStep3Activity_ViewBinding(RegisterStep3Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView; the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep3Activity_ViewBinding(final RegisterStep3Activity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is not found, so a
    // layout lacking one of these ids stops binding here.
    target.register4IvShopOut = Utils.findRequiredViewAsType(source, R.id.register4_iv_shop_out, "field 'register4IvShopOut'", ImageView.class);
    // A view that is both a field and a click target is first found as a plain View, then cast
    // into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.register_iv_btn1, "field 'registerIvBtn1' and method 'onViewClicked'");
    target.registerIvBtn1 = Utils.castView(view, R.id.register_iv_btn1, "field 'registerIvBtn1'", TextView.class);
    registerIvBtn1View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on a slot button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register4IvShopIn = Utils.findRequiredViewAsType(source, R.id.register4_iv_shop_in, "field 'register4IvShopIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_iv_btn2, "field 'registerIvBtn2' and method 'onViewClicked'");
    target.registerIvBtn2 = Utils.castView(view, R.id.register_iv_btn2, "field 'registerIvBtn2'", TextView.class);
    registerIvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register4IvPerson = Utils.findRequiredViewAsType(source, R.id.register4_iv_person, "field 'register4IvPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_iv_btn5, "field 'registerIvBtn5' and method 'onViewClicked'");
    target.registerIvBtn5 = Utils.castView(view, R.id.register_iv_btn5, "field 'registerIvBtn5'", TextView.class);
    registerIvBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register4IvShopYing = Utils.findRequiredViewAsType(source, R.id.register4_iv_shop_ying, "field 'register4IvShopYing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_iv_btn3, "field 'registerIvBtn3' and method 'onViewClicked'");
    target.registerIvBtn3 = Utils.castView(view, R.id.register_iv_btn3, "field 'registerIvBtn3'", TextView.class);
    registerIvBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register4IvShopService = Utils.findRequiredViewAsType(source, R.id.register4_iv_shop_service, "field 'register4IvShopService'", ImageView.class);
    target.register6IvShopService = Utils.findRequiredViewAsType(source, R.id.register6_iv_shop_service, "field 'register6IvShopService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_iv_btn4, "field 'registerIvBtn4' and method 'onViewClicked'");
    target.registerIvBtn4 = Utils.castView(view, R.id.register_iv_btn4, "field 'registerIvBtn4'", TextView.class);
    registerIvBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_iv_btn6, "field 'registerIvBtn6' and method 'onViewClicked'");
    target.registerIvBtn6 = Utils.castView(view, R.id.register_iv_btn6, "field 'registerIvBtn6'", TextView.class);
    registerIvBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is bound only for its click, so it is not cast into any target field.
    view = Utils.findRequiredView(source, R.id.register_tv_push, "method 'onViewClicked'");
    registerTvPushView = view;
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
    RegisterStep3Activity target = this.target;
    // A second unbind throws here rather than failing later on the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding counts as released before the cleanup
    // below runs.
    this.target = null;

    target.register4IvShopOut = null;
    target.registerIvBtn1 = null;
    target.register4IvShopIn = null;
    target.registerIvBtn2 = null;
    target.register4IvPerson = null;
    target.registerIvBtn5 = null;
    target.register4IvShopYing = null;
    target.registerIvBtn3 = null;
    target.register4IvShopService = null;
    target.register6IvShopService = null;
    target.registerIvBtn4 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.registerIvBtn6 = null;

    // Each stored view has its listener removed before the reference is dropped, so the views no
    // longer call back into the activity.
    registerIvBtn1View.setOnClickListener(null);
    registerIvBtn1View = null;
    registerIvBtn2View.setOnClickListener(null);
    registerIvBtn2View = null;
    registerIvBtn5View.setOnClickListener(null);
    registerIvBtn5View = null;
    registerIvBtn3View.setOnClickListener(null);
    registerIvBtn3View = null;
    registerIvBtn4View.setOnClickListener(null);
    registerIvBtn4View = null;
    registerIvBtn6View.setOnClickListener(null);
    registerIvBtn6View = null;
    registerTvPushView.setOnClickListener(null);
    registerTvPushView = null;
  }
}
