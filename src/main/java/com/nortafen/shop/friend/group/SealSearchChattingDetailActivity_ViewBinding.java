/*
 * Connects five view fields of SealSearchChattingDetailActivity to views found under a root view,
 * by default the activity window's decor view. No click listeners are set, so unbind only clears
 * the fields. Clearing twice throws IllegalStateException.
 */
package com.nortafen.shop.friend.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SealSearchChattingDetailActivity_ViewBinding implements Unbinder {
  private SealSearchChattingDetailActivity target;

  @UiThread
  public SealSearchChattingDetailActivity_ViewBinding(SealSearchChattingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SealSearchChattingDetailActivity_ViewBinding(SealSearchChattingDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted description names the field in the error raised when the
    // id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ac_tv_seal_search_more_info_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ac_et_search, "field 'etSearch'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.ac_lv_more_info_list_detail_info, "field 'lvList'", ListView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.ac_tv_search_no_results, "field 'tvNoResult'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ac_iv_press_back, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealSearchChattingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks the binding as used, so a second unbind hits
    // the check above.
    this.target = null;

    // Drops the activity's references to its views so they are not kept after unbinding.
    target.tvTitle = null;
    target.etSearch = null;
    target.lvList = null;
    target.tvNoResult = null;
    target.ivImage = null;
  }
}
