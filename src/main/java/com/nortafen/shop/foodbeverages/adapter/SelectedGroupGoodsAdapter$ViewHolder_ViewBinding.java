/*
 * Fills the eight view fields of a SelectedGroupGoodsAdapter.ViewHolder from its item view, and
 * clears them again. ButterKnife.bind runs the constructor once per holder. unbind sets target to
 * null before clearing the fields, so a second call throws instead of running twice.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectedGroupGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedGroupGoodsAdapter.ViewHolder target;

  @UiThread
  public SelectedGroupGoodsAdapter$ViewHolder_ViewBinding(
      SelectedGroupGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is fetched by id under source and cast to the given class. A missing view or a
    // wrong type fails here, with a message naming the quoted field, so the layout and the field
    // types must stay in step.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGroupGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.header = null;
    target.name = null;
    target.price = null;
    target.unit = null;
    target.reduce = null;
    target.add = null;
    target.count = null;
    target.delete = null;
  }
}
