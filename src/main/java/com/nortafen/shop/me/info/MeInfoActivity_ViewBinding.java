/*
 * Wires MeInfoActivity's views: the constructor looks up each required view by id under the given
 * root, casts it into the matching Activity field, and attaches a debouncing click listener that
 * forwards to onViewClicked. Each clicked view is also kept in a private field so unbind can
 * detach its listener later. unbind works once; a second call throws because target is cleared
 * first.
 */
package com.nortafen.shop.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class MeInfoActivity_ViewBinding implements Unbinder {
  private MeInfoActivity target;

  private View viewRoundedImage;
  private View viewTvName;
  private View viewTvPhone;
  private View viewTvSex;
  private View viewTvChangePass;

  @UiThread
  public MeInfoActivity_ViewBinding(MeInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.info_roundedImageView, "field 'infoRoundedImageView' and method 'onViewClicked'");
    target.infoRoundedImageView = Utils.castView(view, R.id.info_roundedImageView, "field 'infoRoundedImageView'", RoundedImageView.class);
    viewRoundedImage = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_name, "field 'infoTvName' and method 'onViewClicked'");
    target.infoTvName = Utils.castView(view, R.id.info_tv_name, "field 'infoTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_phone, "field 'infoTvPhone' and method 'onViewClicked'");
    target.infoTvPhone = Utils.castView(view, R.id.info_tv_phone, "field 'infoTvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_sex, "field 'infoTvSex' and method 'onViewClicked'");
    target.infoTvSex = Utils.castView(view, R.id.info_tv_sex, "field 'infoTvSex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The change-password row has no Activity field, so it is only looked up to attach its
    // listener and is never cast.
    view = Utils.findRequiredView(source, R.id.info_tv_change_pass, "method 'onViewClicked'");
    viewTvChangePass = view;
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
    MeInfoActivity target = this.target;
    // Clearing target before the field resets makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoRoundedImageView = null;
    target.infoTvName = null;
    target.infoTvPhone = null;
    target.infoTvSex = null;

    // Removing the listeners stops the views from reaching the Activity through the anonymous
    // listener objects.
    viewRoundedImage.setOnClickListener(null);
    viewRoundedImage = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvChangePass.setOnClickListener(null);
    viewTvChangePass = null;
  }
}
