/*
 * Connects InviteUserActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. Construction finds fourteen views by id and assigns them to the
 * activity's fields, then finds eight click targets and routes each of their clicks to
 * onViewClicked, keeping each target in a private field. unbind reverses all of this once: it
 * clears the fields, removes each listener and drops the saved views, so the activity no longer
 * reaches its layout through them.
 */
package com.nortafen.shop.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there relies on this to reject a second call.
   */
  private InviteUserActivity target;

  /**
   * Each of these eight fields keeps one click target, so unbind can remove its listener without
   * searching the layout again.
   */
  private View view2131297236;

  private View view2131296697;

  private View view2131298237;

  private View view2131297267;

  private View view2131297285;

  private View view2131297284;

  private View view2131296967;

  private View view2131296439;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
    this.target = target;

    View view;
    target.bonusMoney = Utils.findRequiredViewAsType(source, R.id.bonus_money, "field 'bonusMoney'", TextView.class);
    target.inviteMoney = Utils.findRequiredViewAsType(source, R.id.invite_money, "field 'inviteMoney'", TextView.class);
    target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", TextView.class);
    target.joinCount = Utils.findRequiredViewAsType(source, R.id.join_count, "field 'joinCount'", TextView.class);
    target.dierHeader = Utils.findRequiredViewAsType(source, R.id.dier_header, "field 'dierHeader'", ImageView.class);
    target.dierName = Utils.findRequiredViewAsType(source, R.id.dier_name, "field 'dierName'", TextView.class);
    target.dierEarn = Utils.findRequiredViewAsType(source, R.id.dier_earn, "field 'dierEarn'", TextView.class);
    target.diyiHeader = Utils.findRequiredViewAsType(source, R.id.diyi_header, "field 'diyiHeader'", ImageView.class);
    target.diyiName = Utils.findRequiredViewAsType(source, R.id.diyi_name, "field 'diyiName'", TextView.class);
    target.diyiEarn = Utils.findRequiredViewAsType(source, R.id.diyi_earn, "field 'diyiEarn'", TextView.class);
    target.disanHeader = Utils.findRequiredViewAsType(source, R.id.disan_header, "field 'disanHeader'", ImageView.class);
    target.disanName = Utils.findRequiredViewAsType(source, R.id.disan_name, "field 'disanName'", TextView.class);
    target.disanEarn = Utils.findRequiredViewAsType(source, R.id.disan_earn, "field 'disanEarn'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // findRequiredView returns a plain View here because only a click listener is attached, with
    // no typed field to fill.
    view = Utils.findRequiredView(source, R.id.lijiyaoqing, "method 'onViewClicked'");
    view2131297236 = view;
    // The debouncing listener collapses rapid repeat taps into one, so a double tap does not start
    // two screens or two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_to_face, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus, "method 'onViewClicked'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_bonus, "method 'onViewClicked'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_more, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296439 = view;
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
    InviteUserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the bindings are
    // released.
    target.bonusMoney = null;
    target.inviteMoney = null;
    target.inviteCount = null;
    target.joinCount = null;
    target.dierHeader = null;
    target.dierName = null;
    target.dierEarn = null;
    target.diyiHeader = null;
    target.diyiName = null;
    target.diyiEarn = null;
    target.disanHeader = null;
    target.disanName = null;
    target.disanEarn = null;
    target.recycle = null;

    // Listeners are removed before the saved views are dropped, so the views stop holding the
    // anonymous listeners, each of which holds the activity through the captured target.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
