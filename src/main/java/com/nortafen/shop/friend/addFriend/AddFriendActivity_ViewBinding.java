/*
 * Links the four view fields of AddFriendActivity and its search button click to views found by
 * id, and undoes both on unbind.
 */
package com.nortafen.shop.friend.addFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Holds the search button so unbind can remove its click listener.
   */
  private View view2131296373;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.addFriendEtSearch = Utils.findRequiredViewAsType(source, R.id.add_friend_et_search, "field 'addFriendEtSearch'", EditText.class);
    target.addFriendRvList = Utils.findRequiredViewAsType(source, R.id.add_friend_rv_list, "field 'addFriendRvList'", RecyclerView.class);
    target.addFriendRefresh = Utils.findRequiredViewAsType(source, R.id.add_friend_refresh, "field 'addFriendRefresh'", SwipeRefreshLayout.class);
    target.addFriendNo = Utils.findRequiredViewAsType(source, R.id.add_friend_no, "field 'addFriendNo'", RelativeLayout.class);
    // A required lookup, so a missing search button throws. The quoted text names onViewClicked in
    // that error.
    view = Utils.findRequiredView(source, R.id.add_friend_tv_search, "method 'onViewClicked'");
    view2131296373 = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one is handled, so a
    // quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendEtSearch = null;
    target.addFriendRvList = null;
    target.addFriendRefresh = null;
    target.addFriendNo = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
