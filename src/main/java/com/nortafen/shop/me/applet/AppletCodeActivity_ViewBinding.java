/*
 * Connects AppletCodeActivity's layout to its fields and click handler. haibao and imageRecycle
 * are found by id and cast to their types, and taps on fenxiang and baocun go through
 * DebouncingOnClickListener to onViewClicked. The two tapped views are kept so unbind can detach
 * their listeners. unbind also clears the fields and throws IllegalStateException on a second
 * call.
 */
package com.nortafen.shop.me.applet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AppletCodeActivity_ViewBinding implements Unbinder {
  private AppletCodeActivity target;

  private View viewFenxiang;

  private View viewBaocun;

  @UiThread
  public AppletCodeActivity_ViewBinding(AppletCodeActivity target) {
    // The activity's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppletCodeActivity_ViewBinding(final AppletCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.haibao = Utils.findRequiredViewAsType(source, R.id.haibao, "field 'haibao'", ImageView.class);
    target.imageRecycle = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'imageRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    viewFenxiang = view;
    // The debouncing listener ignores repeat taps that come before the main thread re-enables
    // clicks, so a quick double tap on share or save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "method 'onViewClicked'");
    viewBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppletCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the check above rejects a second unbind.
    this.target = null;

    target.haibao = null;
    target.imageRecycle = null;

    // Detaching the listeners stops the views from calling the activity after unbind.
    viewFenxiang.setOnClickListener(null);
    viewFenxiang = null;
    viewBaocun.setOnClickListener(null);
    viewBaocun = null;
  }
}
