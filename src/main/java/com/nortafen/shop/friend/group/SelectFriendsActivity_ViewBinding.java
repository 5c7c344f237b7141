/*
 * Looks up the activity's list, empty-list text, title, tips text, selected-friends row and
 * confirm view by resource id and stores them in its fields. It also sends clicks on the confirm
 * view to the activity's OnClick method. Each lookup is required, so the layout must already hold
 * every id before construction. unbind clears the fields and the click listener, and it can run
 * only once.
 */
package com.nortafen.shop.friend.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  private View tvRightView;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.dis_friendlistview, "field 'lvList'", ListView.class);
    target.tvNoFriend = Utils.findRequiredViewAsType(source, R.id.dis_show_no_friend, "field 'tvNoFriend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.select_tv_title, "field 'tvTitle'", TextView.class);
    // The confirm view is fetched once and then cast, because the same view both fills tvRight and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.select_tv_confirm, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.select_tv_confirm, "field 'tvRight'", TextView.class);
    // Kept here so unbind can detach the listener after target.tvRight has been nulled.
    tvRightView = view;
    // Each accepted click is passed on to target.OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.dis_dialog, "field 'tvTips'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.ll_selected_friends, "field 'llSelected'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // Because target was nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvNoFriend = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTips = null;
    target.llSelected = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
