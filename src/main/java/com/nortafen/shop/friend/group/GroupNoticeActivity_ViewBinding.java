/*
 * Connects GroupNoticeActivity's etContent and tvFinish fields to views found under a root view.
 * It also routes taps on the finish button to publish through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes this
 * work and may run only once; a second call throws IllegalStateException.
 */
package com.nortafen.shop.friend.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  /**
   * Keeps the finish button so unbind can detach its click listener after the activity's fields
   * are cleared.
   */
  private View view2131296822;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(final GroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'etContent'", EditText.class);
    // One lookup serves both the tvFinish field and the click target, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.group_notice_btn_finish, "field 'tvFinish' and method 'publish'");
    target.tvFinish = Utils.castView(view, R.id.group_notice_btn_finish, "field 'tvFinish'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails the null check
    // above.
    this.target = null;

    target.etContent = null;
    target.tvFinish = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
