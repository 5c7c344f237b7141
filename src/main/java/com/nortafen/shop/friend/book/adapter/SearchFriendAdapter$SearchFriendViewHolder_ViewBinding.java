/*
 * Finds the five views a SearchFriendAdapter.SearchFriendViewHolder uses inside one inflated row
 * and clears them again on unbind. Click handling is left to the adapter.
 */
package com.nortafen.shop.friend.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class SearchFriendAdapter$SearchFriendViewHolder_ViewBinding implements Unbinder {
  private SearchFriendAdapter.SearchFriendViewHolder target;

  @UiThread
  public SearchFriendAdapter$SearchFriendViewHolder_ViewBinding(SearchFriendAdapter.SearchFriendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout or
    // the view has another type. tvIndex is bound to the number view.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.item_new_friend_tv_number, "field 'tvIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_new_friend_tv_name, "field 'tvName'", TextView.class);
    target.tvadd = Utils.findRequiredViewAsType(source, R.id.item_new_friend_tv_add, "field 'tvadd'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_new_friend_iv_user_img, "field 'image'", RoundedImageView.class);
    target.item_new_friend_all = Utils.findRequiredViewAsType(source, R.id.item_new_friend_all, "field 'item_new_friend_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendAdapter.SearchFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvIndex = null;
    target.tvName = null;
    target.tvadd = null;
    target.image = null;
    target.item_new_friend_all = null;
  }
}
