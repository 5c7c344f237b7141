/*
 * Looks up SearchFriendActivity's four annotated views in the layout and routes clicks on the
 * search button to onViewClicked. unbind clears those fields and detaches that listener again.
 */
package com.nortafen.shop.friend.book;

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

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * The search button is not stored on the activity. This reference exists only so unbind can
   * remove its click listener.
   */
  private View view2131298067;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // With no explicit source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if its id is missing from the layout or the
    // view has another type.
    target.searchFriendEtSearch = Utils.findRequiredViewAsType(source, R.id.search_friend_et_search, "field 'searchFriendEtSearch'", EditText.class);
    target.searchFriendNo = Utils.findRequiredViewAsType(source, R.id.search_friend_no, "field 'searchFriendNo'", RelativeLayout.class);
    target.searchFriendRvList = Utils.findRequiredViewAsType(source, R.id.search_friend_rv_list, "field 'searchFriendRvList'", RecyclerView.class);
    target.searchFriendRefresh = Utils.findRequiredViewAsType(source, R.id.search_friend_refresh, "field 'searchFriendRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_friend_tv_search, "method 'onViewClicked'");
    view2131298067 = view;
    // Debounced, so repeated taps that arrive before the first has been handled do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFriendEtSearch = null;
    target.searchFriendNo = null;
    target.searchFriendRvList = null;
    target.searchFriendRefresh = null;

    view2131298067.setOnClickListener(null);
    view2131298067 = null;
  }
}
