/*
 * ButterKnife binding that fills AgreeActivity's webView and titleBarTv from the layout and clears
 * them again on unbind.
 */
package com.nortafen.shop.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  @UiThread
  public AgreeActivity_ViewBinding(AgreeActivity target) {
    // Binding against the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeActivity_ViewBinding(AgreeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBarTv = null;
  }
}
