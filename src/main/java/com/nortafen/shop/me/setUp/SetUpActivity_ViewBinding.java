/*
 * Wires the settings activity's views to it. The constructor looks up two text views by id and
 * stores them on the activity. It then attaches a debounced click listener to eleven other views,
 * all of which forward to the activity's single onViewClicked handler, so that handler must tell
 * them apart by view id. Each clickable view is also kept in a field here so unbind can later
 * detach its listener, and unbind may run only once.
 */
package com.nortafen.shop.me.setUp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private SetUpActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener and
   * drop the reference.
   */
  private View tvFeedback;

  private View aboutUs;

  private View tvAuthentication;

  private View tvIssue;

  private View rlClear;

  private View rlVersion;

  private View tvCall;

  private View btnLogout;

  private View tvProblem;

  private View fuwu;

  private View yinsi;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field if the id is missing from
    // the layout or the view is not a TextView, rather than leaving a null on the activity.
    target.setupTvClear = Utils.findRequiredViewAsType(source, R.id.setup_tv_clear, "field 'setupTvClear'", TextView.class);
    target.setupTvVersion = Utils.findRequiredViewAsType(source, R.id.setup_tv_version, "field 'setupTvVersion'", TextView.class);
    // The one local view variable is reused for every clickable view, so each is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.setup_tv_feedback, "method 'onViewClicked'");
    tvFeedback = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_about_us, "method 'onViewClicked'");
    aboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tv_authentication, "method 'onViewClicked'");
    tvAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tv_issue, "method 'onViewClicked'");
    tvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl_clear, "method 'onViewClicked'");
    rlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl_version, "method 'onViewClicked'");
    rlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tv_call, "method 'onViewClicked'");
    tvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn_logout, "method 'onViewClicked'");
    btnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tv_problem, "method 'onViewClicked'");
    tvProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views are wired exactly like the others and share the same handler.
    view = Utils.findRequiredView(source, R.id.fuwu, "method 'onViewClicked'");
    fuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    yinsi = view;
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
    SetUpActivity target = this.target;
    // Reading target into a local and clearing the field first makes a repeated unbind fail fast
    // here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so code running after unbind sees null rather than detached
    // views.
    target.setupTvClear = null;
    target.setupTvVersion = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the field itself is dropped.
    tvFeedback.setOnClickListener(null);
    tvFeedback = null;
    aboutUs.setOnClickListener(null);
    aboutUs = null;
    tvAuthentication.setOnClickListener(null);
    tvAuthentication = null;
    tvIssue.setOnClickListener(null);
    tvIssue = null;
    rlClear.setOnClickListener(null);
    rlClear = null;
    rlVersion.setOnClickListener(null);
    rlVersion = null;
    tvCall.setOnClickListener(null);
    tvCall = null;
    btnLogout.setOnClickListener(null);
    btnLogout = null;
    tvProblem.setOnClickListener(null);
    tvProblem = null;
    fuwu.setOnClickListener(null);
    fuwu = null;
    yinsi.setOnClickListener(null);
    yinsi = null;
  }
}
