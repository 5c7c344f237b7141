/*
 * Looks up the member list and the search field by resource id and stores them in the activity's
 * fields. unbind nulls them again, and it can be called only once per binding.
 */
package com.nortafen.shop.friend.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class TotalGroupMemberActivity_ViewBinding implements Unbinder {
  private TotalGroupMemberActivity target;

  @UiThread
  public TotalGroupMemberActivity_ViewBinding(TotalGroupMemberActivity target) {
    // Searches the window's decor view, so this works only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalGroupMemberActivity_ViewBinding(TotalGroupMemberActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.total_listview, "field 'lvList'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.group_member_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGroupMemberActivity target = this.target;
    // Once the first unbind has nulled target, any repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.etSearch = null;
  }
}
