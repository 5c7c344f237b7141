/*
 * Fills the four view fields of a SelectedGroupAdapter.ViewHolder from its inflated item view, and
 * clears them again later. ButterKnife.bind runs the constructor once per holder. unbind sets
 * target to null first, so it can run only once, and a second call throws.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectedGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedGroupAdapter.ViewHolder target;

  @UiThread
  public SelectedGroupAdapter$ViewHolder_ViewBinding(SelectedGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view or a view of the wrong type fails here, with a message naming the quoted field.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.avaliable = Utils.findRequiredViewAsType(source, R.id.avaliable, "field 'avaliable'", TextView.class);
    target.avaliable1 = Utils.findRequiredViewAsType(source, R.id.avaliable1, "field 'avaliable1'", TextView.class);
    target.foodsRecycle = Utils.findRequiredViewAsType(source, R.id.foods_recycle, "field 'foodsRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.avaliable = null;
    target.avaliable1 = null;
    target.foodsRecycle = null;
  }
}
