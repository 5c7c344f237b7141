/*
 * Puts GroupDetailActivity's views into its fields and routes clicks on nine views to its single
 * OnClick method, which must tell them apart by view id. The constructor looks up every view in
 * the given source view. It stores each view the activity needs as a field, and keeps each
 * clickable view here so unbind can detach its listener later. unbind reverses this once per
 * binding: it clears the activity's fields, removes every listener and drops this object's own
 * references.
 */
package com.nortafen.shop.friend.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.nortafen.shop.friend.widget.DemoGridView;
import com.nortafen.shop.friend.widget.switchbutton.SwitchButton;
import com.nortafen.shop.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * These nine references exist so that unbind can remove the listeners; the activity holds fields
   * for only two of these views.
   */
  private View groupMemberSizeItemView;

  private View groupAnnouncementView;

  private View groupCleanView;

  private View llGroupNameView;

  private View groupDismissView;

  private View groupQuitView;

  private View groupMemberIvBackView;

  private View acLlSearchChattingRecordsView;

  private View llGroupPortView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Binds against the activity's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids below, not only the decor view.
   */
  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong widget type throws while binding.
    View view;
    // The quoted description strings appear in the exception text when a view is missing or has
    // another type.
    target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.group_header, "field 'ivGroupAvatar'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'tvGroupName'", TextView.class);
    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_tv_announcement_content, "field 'tvAnnouncementContent'", TextView.class);
    target.tvNoSet = Utils.findRequiredViewAsType(source, R.id.group_tv_no_set, "field 'tvNoSet'", TextView.class);
    target.tvMemberSize = Utils.findRequiredViewAsType(source, R.id.group_member_size, "field 'tvMemberSize'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", DemoGridView.class);
    target.sbTop = Utils.findRequiredViewAsType(source, R.id.sw_group_top, "field 'sbTop'", SwitchButton.class);
    target.sbNotify = Utils.findRequiredViewAsType(source, R.id.sw_group_notfaction, "field 'sbNotify'", SwitchButton.class);
    // The quit and dismiss buttons are both stored on the activity and clickable, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.group_quit, "field 'btnQuit' and method 'OnClick'");
    target.btnQuit = Utils.castView(view, R.id.group_quit, "field 'btnQuit'", Button.class);
    groupQuitView = view;
    // The debouncing listener drops further clicks until the main thread has run the reset it
    // posts after a click, so a quick double tap reaches OnClick once. The flag is shared by all
    // such listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dismiss, "field 'btnDismiss' and method 'OnClick'");
    target.btnDismiss = Utils.castView(view, R.id.group_dismiss, "field 'btnDismiss'", Button.class);
    groupDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views bound for a click only are kept in this class and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.group_member_size_item, "method 'OnClick'");
    groupMemberSizeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_announcement, "method 'OnClick'");
    groupAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_clean, "method 'OnClick'");
    groupCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'OnClick'");
    llGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_member_iv_back, "method 'OnClick'");
    groupMemberIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ll_search_chatting_records, "method 'OnClick'");
    acLlSearchChattingRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_port, "method 'OnClick'");
    llGroupPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding views after unbinding.
    target.ivGroupAvatar = null;
    target.tvGroupName = null;
    target.tvAnnouncementContent = null;
    target.tvNoSet = null;
    target.tvMemberSize = null;
    target.mGridView = null;
    target.sbTop = null;
    target.sbNotify = null;
    target.btnQuit = null;
    target.btnDismiss = null;

    // Removing the listeners stops a late click from calling OnClick on an activity whose fields
    // are already null.
    groupMemberSizeItemView.setOnClickListener(null);
    groupMemberSizeItemView = null;
    groupAnnouncementView.setOnClickListener(null);
    groupAnnouncementView = null;
    groupCleanView.setOnClickListener(null);
    groupCleanView = null;
    llGroupNameView.setOnClickListener(null);
    llGroupNameView = null;
    groupDismissView.setOnClickListener(null);
    groupDismissView = null;
    groupQuitView.setOnClickListener(null);
    groupQuitView = null;
    groupMemberIvBackView.setOnClickListener(null);
    groupMemberIvBackView = null;
    acLlSearchChattingRecordsView.setOnClickListener(null);
    acLlSearchChattingRecordsView = null;
    llGroupPortView.setOnClickListener(null);
    llGroupPortView = null;
  }
}
