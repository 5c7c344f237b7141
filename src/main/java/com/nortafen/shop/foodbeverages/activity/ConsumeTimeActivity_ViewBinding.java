/*
 * Connects ConsumeTimeActivity to its layout. It finds the two checkboxes, the time list and the
 * part-day panel. It sends clicks from the all-day row, the part-day row and the add and save
 * buttons to onViewClicked, and undoes all of it on unbind.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ConsumeTimeActivity_ViewBinding implements Unbinder {
  private ConsumeTimeActivity target;

  private View llAllDayView;

  private View llPartView;

  private View addView;

  private View saveView;

  @UiThread
  public ConsumeTimeActivity_ViewBinding(ConsumeTimeActivity target) {
    // Looks views up from the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeTimeActivity_ViewBinding(final ConsumeTimeActivity
                                             target, View source) {
    this.target = target;

    View view;
          // Each lookup throws if the id is missing or the view has another type, naming the field
          // in the message; the activity's listeners rely on these fields being set.
          target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
          target.partCheck = Utils.findRequiredViewAsType(source, R.id.part_check, "field 'partCheck'", CheckBox.class);
          target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
          target.llAddPart = Utils.findRequiredViewAsType(source, R.id.ll_add_part, "field 'llAddPart'", LinearLayout.class);
          // The four click targets share one handler that switches on the view id.
          view = Utils.findRequiredView(source, R.id.ll_all_day, "method 'onViewClicked'");
    llAllDayView = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a fast
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = Utils.findRequiredView(source, R.id.ll_part, "method 'onViewClicked'");
    llPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeTimeActivity target = this.target;
    // Clearing target before anything else makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

          target.check = null;
          target.partCheck = null;
          target.recycle = null;
          target.llAddPart = null;

    // The listeners are removed and the view fields cleared, so these views no longer hold
    // listeners that reference the activity.
    llAllDayView.setOnClickListener(null);
    llAllDayView = null;
        llPartView.setOnClickListener(null);
    llPartView = null;
        addView.setOnClickListener(null);
    addView = null;
        saveView.setOnClickListener(null);
    saveView = null;
  }
}
