/*
 * Binds the views of the AddGroupActivity layout to the activity's fields and sends clicks on
 * fifteen of them to one handler, target.onViewClicked. The constructor looks up each id under the
 * given source root and casts it to the field's type. It also keeps a private reference to every
 * clickable view so that unbind can detach its listener later. unbind releases everything in one
 * pass and must run only once, because a second call throws IllegalStateException.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.nortafen.shop.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, so null means the bindings
   * are already released.
   */
  private AddGroupActivity target;

  /**
   * These private View fields hold each clickable view on their own. unbind can then still reach
   * the views to clear their listeners after it has nulled the activity's fields.
   */
  private View themeImgView;

  private View singleView;

  private View twiceView;

  private View thirdView;

  private View customizeView;

  private View cagegoryTxtView;

  private View endtimeTxtView;

  private View consumeTimeTxtView;

  private View notesTxtView;

  private View llAddPhotoView;

  private View weekUnuseView;

  private View holidayUnuseView;

  private View dateUnuseView;

  private View confirmView;

  private View saveView;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Searches the window's decor view, so it must be called after setContentView, when every
    // bound id is in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    // This scratch variable is reused for each clickable view before that view is stored in its
    // own field.
    View view;
    target.addTheme = Utils.findRequiredViewAsType(source, R.id.add_theme, "field 'addTheme'", TextView.class);
    // When a view has both a field and a click handler, lookup and cast are separate steps. The
    // uncast View can then be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.theme_img, "field 'themeImg' and method 'onViewClicked'");
    target.themeImg = Utils.castView(view, R.id.theme_img, "field 'themeImg'", ImageView.class);
    themeImgView = view;
    // DebouncingOnClickListener from Butter Knife collapses rapid repeated taps, so a double tap
    // normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onViewClicked, so that method must
        // tell them apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.singleSelectImg = Utils.findRequiredViewAsType(source, R.id.single_select_img, "field 'singleSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.single, "field 'single' and method 'onViewClicked'");
    target.single = Utils.castView(view, R.id.single, "field 'single'", RelativeLayout.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twiceSelectImg = Utils.findRequiredViewAsType(source, R.id.twice_select_img, "field 'twiceSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.twice, "field 'twice' and method 'onViewClicked'");
    target.twice = Utils.castView(view, R.id.twice, "field 'twice'", RelativeLayout.class);
    twiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thirdSelectImg = Utils.findRequiredViewAsType(source, R.id.third_select_img, "field 'thirdSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'onViewClicked'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", RelativeLayout.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customizeSelectImg = Utils.findRequiredViewAsType(source, R.id.customize_select_img, "field 'customizeSelectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customize, "field 'customize' and method 'onViewClicked'");
    target.customize = Utils.castView(view, R.id.customize, "field 'customize'", RelativeLayout.class);
    customizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name cagegoryTxt stands as it is in the layout and the activity. It is a TextView
    // that also acts as a click target.
    view = Utils.findRequiredView(source, R.id.cagegory_txt, "field 'cagegoryTxt' and method 'onViewClicked'");
    target.cagegoryTxt = Utils.castView(view, R.id.cagegory_txt, "field 'cagegoryTxt'", TextView.class);
    cagegoryTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdt is only bound as a field. No listener is attached, so text entry is not routed
    // through onViewClicked.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.endtime_txt, "field 'endtimeTxt' and method 'onViewClicked'");
    target.endtimeTxt = Utils.castView(view, R.id.endtime_txt, "field 'endtimeTxt'", TextView.class);
    endtimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consume_time_txt, "field 'consumeTimeTxt' and method 'onViewClicked'");
    target.consumeTimeTxt = Utils.castView(view, R.id.consume_time_txt, "field 'consumeTimeTxt'", TextView.class);
    consumeTimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_txt, "field 'notesTxt' and method 'onViewClicked'");
    target.notesTxt = Utils.castView(view, R.id.notes_txt, "field 'notesTxt'", TextView.class);
    notesTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "field 'llAddPhoto' and method 'onViewClicked'");
    target.llAddPhoto = Utils.castView(view, R.id.ll_add_photo, "field 'llAddPhoto'", LinearLayout.class);
    llAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SwitchView bukeyong is bound as a field only. Its toggling does not go through
    // onViewClicked.
    target.bukeyong = Utils.findRequiredViewAsType(source, R.id.bukeyong, "field 'bukeyong'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.week_unuse, "field 'weekUnuse' and method 'onViewClicked'");
    target.weekUnuse = Utils.castView(view, R.id.week_unuse, "field 'weekUnuse'", TextView.class);
    weekUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holiday_unuse, "field 'holidayUnuse' and method 'onViewClicked'");
    target.holidayUnuse = Utils.castView(view, R.id.holiday_unuse, "field 'holidayUnuse'", TextView.class);
    holidayUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_unuse, "field 'dateUnuse' and method 'onViewClicked'");
    target.dateUnuse = Utils.castView(view, R.id.date_unuse, "field 'dateUnuse'", TextView.class);
    dateUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to llNotes the views are plain field bindings with no click handling. For these,
    // unbind only has to null the activity's fields.
    target.llUnuse = Utils.findRequiredViewAsType(source, R.id.ll_unuse, "field 'llUnuse'", LinearLayout.class);
    target.isSpeedRefund = Utils.findRequiredViewAsType(source, R.id.isSpeedRefund, "field 'isSpeedRefund'", TextView.class);
    target.isWifi = Utils.findRequiredViewAsType(source, R.id.isWifi, "field 'isWifi'", TextView.class);
    target.isOtherActivity = Utils.findRequiredViewAsType(source, R.id.isOtherActivity, "field 'isOtherActivity'", TextView.class);
    target.isInvoice = Utils.findRequiredViewAsType(source, R.id.isInvoice, "field 'isInvoice'", TextView.class);
    target.isPrivateRoom = Utils.findRequiredViewAsType(source, R.id.isPrivateRoom, "field 'isPrivateRoom'", TextView.class);
    target.isFreePack = Utils.findRequiredViewAsType(source, R.id.isFreePack, "field 'isFreePack'", TextView.class);
    target.isTakeAway = Utils.findRequiredViewAsType(source, R.id.isTakeAway, "field 'isTakeAway'", TextView.class);
    target.isBespeak = Utils.findRequiredViewAsType(source, R.id.isBespeak, "field 'isBespeak'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
    target.buysNumLimit = Utils.findRequiredViewAsType(source, R.id.buysNumLimit, "field 'buysNumLimit'", TextView.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    // The confirm and save buttons share the same onViewClicked as the rest, so both actions are
    // decided inside that one method.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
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
    // target is read into a local and the field is cleared before any other work. A repeated call
    // then fails at the null check instead of nulling fields twice.
    AddGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns after
    // teardown.
    target.addTheme = null;
    target.themeImg = null;
    target.countTxt = null;
    target.singleSelectImg = null;
    target.single = null;
    target.twiceSelectImg = null;
    target.twice = null;
    target.thirdSelectImg = null;
    target.third = null;
    target.customizeSelectImg = null;
    target.customize = null;
    target.cagegoryTxt = null;
    target.nameEdt = null;
    target.endtimeTxt = null;
    target.consumeTimeTxt = null;
    target.notesTxt = null;
    target.llAddPhoto = null;
    target.bukeyong = null;
    target.weekUnuse = null;
    target.holidayUnuse = null;
    target.dateUnuse = null;
    target.llUnuse = null;
    target.isSpeedRefund = null;
    target.isWifi = null;
    target.isOtherActivity = null;
    target.isInvoice = null;
    target.isPrivateRoom = null;
    target.isFreePack = null;
    target.isTakeAway = null;
    target.isBespeak = null;
    target.totalNum = null;
    target.buysNumLimit = null;
    target.llNotes = null;
    target.confirm = null;
    target.save = null;

    // Each anonymous listener captures target, so the listeners are removed before the stored
    // views are dropped; otherwise a view could keep the activity reachable.
    themeImgView.setOnClickListener(null);
    themeImgView = null;
    singleView.setOnClickListener(null);
    singleView = null;
    twiceView.setOnClickListener(null);
    twiceView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    customizeView.setOnClickListener(null);
    customizeView = null;
    cagegoryTxtView.setOnClickListener(null);
    cagegoryTxtView = null;
    endtimeTxtView.setOnClickListener(null);
    endtimeTxtView = null;
    consumeTimeTxtView.setOnClickListener(null);
    consumeTimeTxtView = null;
    notesTxtView.setOnClickListener(null);
    notesTxtView = null;
    llAddPhotoView.setOnClickListener(null);
    llAddPhotoView = null;
    weekUnuseView.setOnClickListener(null);
    weekUnuseView = null;
    holidayUnuseView.setOnClickListener(null);
    holidayUnuseView = null;
    dateUnuseView.setOnClickListener(null);
    dateUnuseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
