/*
 * Finds the views of MeMessageActivity under the given root view and stores them in its fields.
 * Clicks on the user-comments entry go to onViewClicked through a debouncing listener. unbind
 * undoes this once, clearing the fields and the listener, and throws if it is called again.
 */
package com.nortafen.shop.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the message list and its refresh layout; the user-comments entry calls onViewClicked().
 */
public class MeMessageActivity_ViewBinding implements Unbinder {
  private MeMessageActivity target;

  private View meMessageTvUser;

  @UiThread
  public MeMessageActivity_ViewBinding(MeMessageActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMessageActivity_ViewBinding(final MeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.me_message_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.me_message_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.me_message_tv_user, "method 'onViewClicked'");
    meMessageTvUser = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.rvList = null;
    target.refresh = null;

    meMessageTvUser.setOnClickListener(null);
    meMessageTvUser = null;
  }
}
