/*
 * Looks up the selection and promotion image views by id in a source view and stores them in the
 * matching fields of a RedPacketGoodsAdapter. unbind nulls both fields and works only once per
 * binding.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RedPacketGoodsAdapter_ViewBinding implements Unbinder {
  private RedPacketGoodsAdapter target;

  @UiThread
  public RedPacketGoodsAdapter_ViewBinding(RedPacketGoodsAdapter target, View source) {
    this.target = target;

    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.tuiguangzhong = Utils.findRequiredViewAsType(source, R.id.tuiguangzhong, "field 'tuiguangzhong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketGoodsAdapter target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImg = null;
    target.tuiguangzhong = null;
  }
}
