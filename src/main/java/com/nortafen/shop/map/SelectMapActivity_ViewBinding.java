/*
 * Connects SelectMapActivity's annotated fields to views looked up by id, and wires the ensure
 * button to target.onClick. unbind clears all of them.
 */
package com.nortafen.shop.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.nortafen.shop.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
  private SelectMapActivity target;

  private View view2131296677;

  @UiThread
  public SelectMapActivity_ViewBinding(SelectMapActivity target) {
    // The single-argument form uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMapActivity_ViewBinding(final SelectMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing or wrongly typed view throws, with the quoted field name
    // in the message.
    target.lvPoi = Utils.findRequiredViewAsType(source, R.id.lv_map_poi, "field 'lvPoi'", ListView.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    target.lvTips = Utils.findRequiredViewAsType(source, R.id.lv_tips, "field 'lvTips'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.tv_auto_select_map, "field 'etSearch'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_select, "field 'mMapView'", MapView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ensure, "method 'onClick'");
    // The button is kept so that unbind can detach its listener.
    view2131296677 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPoi = null;
    target.flTips = null;
    target.lvTips = null;
    target.etSearch = null;
    target.mMapView = null;
    target.mRefreshLayout = null;

    // Clearing the listener lets go of the reference to target.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
