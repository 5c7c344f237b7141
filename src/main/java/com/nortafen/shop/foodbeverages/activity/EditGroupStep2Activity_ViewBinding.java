/*
 * Binds the views of EditGroupStep2Activity by id and sends clicks on the two tab labels and the
 * confirm button to its onViewClicked. unbind later releases them. The constructor that takes only
 * the activity binds against the window's decor view. The two-argument constructor does the
 * lookups, and findRequiredView fails when an id is missing from the layout. Each clickable view
 * is kept in its own field so unbind can clear its listener.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class EditGroupStep2Activity_ViewBinding implements Unbinder {
  private EditGroupStep2Activity target;

  /**
   * These three fields hold the seleted_txt, food_txt and confirm views in that order; they are
   * kept only so unbind can remove their click listeners.
   */
  private View view2131298092;

  private View view2131296730;

  private View view2131296584;

  @UiThread
  public EditGroupStep2Activity_ViewBinding(EditGroupStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupStep2Activity_ViewBinding(final EditGroupStep2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.seleted_txt, "field 'seletedTxt' and method 'onViewClicked'");
    target.seletedTxt = Utils.castView(view, R.id.seleted_txt, "field 'seletedTxt'", TextView.class);
    view2131298092 = view;
    // DebouncingOnClickListener passes a click on through doClick and filters out rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views used only for visibility are kept as plain View without a cast; the others are cast to
    // their field types.
    target.seletedLine = Utils.findRequiredView(source, R.id.seleted_line, "field 'seletedLine'");
    view = Utils.findRequiredView(source, R.id.food_txt, "field 'foodTxt' and method 'onViewClicked'");
    target.foodTxt = Utils.castView(view, R.id.food_txt, "field 'foodTxt'", TextView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.foodLine = Utils.findRequiredView(source, R.id.food_line, "field 'foodLine'");
    target.selectedRecycle = Utils.findRequiredViewAsType(source, R.id.selected_recycle, "field 'selectedRecycle'", RecyclerView.class);
    target.categoryRecycle = Utils.findRequiredViewAsType(source, R.id.category_recycle, "field 'categoryRecycle'", RecyclerView.class);
    target.foodRecycle = Utils.findRequiredViewAsType(source, R.id.food_recycle, "field 'foodRecycle'", RecyclerView.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.selectCount, "field 'selectCount'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'originPrice'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llUnselect = Utils.findRequiredViewAsType(source, R.id.ll_unselect, "field 'llUnselect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupStep2Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.seletedTxt = null;
    target.seletedLine = null;
    target.foodTxt = null;
    target.foodLine = null;
    target.selectedRecycle = null;
    target.categoryRecycle = null;
    target.foodRecycle = null;
    target.selectCount = null;
    target.originPrice = null;
    target.edtPrice = null;
    target.confirm = null;
    target.llUnselect = null;

    // Removing the listeners drops their references to the activity.
    view2131298092.setOnClickListener(null);
    view2131298092 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
