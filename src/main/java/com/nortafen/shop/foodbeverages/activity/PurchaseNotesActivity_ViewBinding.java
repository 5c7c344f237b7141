/*
 * Connects the purchase-notes layout to the activity. It finds each required view by id and stores
 * the six switches, two checkboxes, three edit fields and the offer label in the activity's
 * fields. Clicks on the save button and the three rows go to onViewClicked. The four clickable
 * views are kept only so unbind can remove their listeners, after which unbind nulls every field
 * and leaves the activity without view references.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.nortafen.shop.R;

public class PurchaseNotesActivity_ViewBinding implements Unbinder {
  private PurchaseNotesActivity target;

  private View view2131298043;

  private View view2131297300;

  private View view2131297295;

  private View view2131297301;

  @UiThread
  public PurchaseNotesActivity_ViewBinding(PurchaseNotesActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseNotesActivity_ViewBinding(final PurchaseNotesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or its view is not of the stated class, for
    // example a plain Switch in place of SwitchView under sw_tuikuan.
    target.swTuikuan = Utils.findRequiredViewAsType(source, R.id.sw_tuikuan, "field 'swTuikuan'", SwitchView.class);
    target.swWifi = Utils.findRequiredViewAsType(source, R.id.sw_wifi, "field 'swWifi'", SwitchView.class);
    target.swFapiao = Utils.findRequiredViewAsType(source, R.id.sw_fapiao, "field 'swFapiao'", SwitchView.class);
    target.swDabao = Utils.findRequiredViewAsType(source, R.id.sw_dabao, "field 'swDabao'", SwitchView.class);
    target.swBaojian = Utils.findRequiredViewAsType(source, R.id.sw_baojian, "field 'swBaojian'", SwitchView.class);
    target.swWaidai = Utils.findRequiredViewAsType(source, R.id.sw_waidai, "field 'swWaidai'", SwitchView.class);
    target.noSubscribe = Utils.findRequiredViewAsType(source, R.id.no_subscribe, "field 'noSubscribe'", CheckBox.class);
    target.needSubscribe = Utils.findRequiredViewAsType(source, R.id.need_subscribe, "field 'needSubscribe'", CheckBox.class);
    target.subscribeEdit = Utils.findRequiredViewAsType(source, R.id.subscribe_edit, "field 'subscribeEdit'", EditText.class);
    target.maxEdit = Utils.findRequiredViewAsType(source, R.id.max_edit, "field 'maxEdit'", EditText.class);
    target.buyCountEdit = Utils.findRequiredViewAsType(source, R.id.buy_count_edit, "field 'buyCountEdit'", EditText.class);
    target.otherConsume = Utils.findRequiredViewAsType(source, R.id.other_consume, "field 'otherConsume'", TextView.class);
    // The save button and the three rows have no fields; each is bound only for its click.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131298043 = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_subscribe, "method 'onViewClicked'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_subscribe, "method 'onViewClicked'");
    view2131297301 = view;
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
    PurchaseNotesActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swTuikuan = null;
    target.swWifi = null;
    target.swFapiao = null;
    target.swDabao = null;
    target.swBaojian = null;
    target.swWaidai = null;
    target.noSubscribe = null;
    target.needSubscribe = null;
    target.subscribeEdit = null;
    target.maxEdit = null;
    target.buyCountEdit = null;
    target.otherConsume = null;

    // Listeners are removed as well as the fields, because each anonymous listener holds the
    // activity through the captured target.
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
  }
}
