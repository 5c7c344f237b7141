/*
 * Fills the five view fields of an AddFoodsSpecAdapter.ViewHolder from its row layout, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name plus _ViewBinding and calls the constructor. The constructor runs one lookup per field,
 * once for each inflated row. unbind is the reverse step and may run only once for each binding.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddFoodsSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here is what marks the binding as cleared.
   */
  private AddFoodsSpecAdapter.ViewHolder target;

  @UiThread
  public AddFoodsSpecAdapter$ViewHolder_ViewBinding(AddFoodsSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.goodsSpecTvNumber = Utils.findRequiredViewAsType(source, R.id.goods_spec_tv_number, "field 'goodsSpecTvNumber'", TextView.class);
    target.goodsSpecTvDel = Utils.findRequiredViewAsType(source, R.id.goods_spec_tv_del, "field 'goodsSpecTvDel'", TextView.class);
    target.goodsSpecIv = Utils.findRequiredViewAsType(source, R.id.goods_spec_iv, "field 'goodsSpecIv'", ImageView.class);
    target.goodsSpecTvName = Utils.findRequiredViewAsType(source, R.id.goods_spec_tv_name, "field 'goodsSpecTvName'", TextView.class);
    target.goodsSpecTvPrice = Utils.findRequiredViewAsType(source, R.id.goods_spec_tv_price, "field 'goodsSpecTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFoodsSpecAdapter.ViewHolder target = this.target;
    // Because target is set to null right after this check, a second call to unbind ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSpecTvNumber = null;
    target.goodsSpecTvDel = null;
    target.goodsSpecIv = null;
    target.goodsSpecTvName = null;
    target.goodsSpecTvPrice = null;
  }
}
