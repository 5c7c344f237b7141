/*
 * Attaches InviteActivity's @BindView fields and its single onClick handler to the views of a
 * layout, and detaches them again on unbind. The one-argument constructor binds against the
 * activity's window decor view, so setContentView must have run first. Six views get a debouncing
 * listener that forwards the clicked view to onClick, which switches on its id. Five of those six
 * are also stored in fields, while rule only receives clicks. unbind clears each field and
 * listener and throws if called twice.
 */
package com.nortafen.shop.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View view2131298277;
    private View view2131296429;
    private View view2131296428;
    private View view2131298390;
    private View view2131298455;
    private View view2131298033;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // The decor view is the lookup root, so any id placed by setContentView is found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are found once as a plain View and then
        // cast; a wrong view type in the layout throws with the field named in the message.
        view = Utils.findRequiredView(source, R.id.tv_about_record, "field 'tvAboutRecord' and method 'onClick'");
        target.tvAboutRecord = Utils.castView(view, R.id.tv_about_record, "field 'tvAboutRecord'", TextView.class);
        view2131298277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded so that onClick can tell the six sources
                // apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_user, "field 'allUser' and method 'onClick'");
        target.allUser = Utils.castView(view, R.id.all_user, "field 'allUser'", TextView.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_upgrade, "field 'allUpgrade' and method 'onClick'");
        target.allUpgrade = Utils.castView(view, R.id.all_upgrade, "field 'allUpgrade'", LinearLayout.class);
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_finish, "field 'upgradeFinish' and method 'onClick'");
        target.upgradeFinish = Utils.castView(view, R.id.upgrade_finish, "field 'upgradeFinish'", LinearLayout.class);
        view2131298390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are only displayed or driven by code and get no listener.
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
        target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.withCash, "field 'withCash' and method 'onClick'");
        target.withCash = Utils.castView(view, R.id.withCash, "field 'withCash'", TextView.class);
        view2131298455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rule has no field; the view is looked up only so it can receive a listener.
        view = Utils.findRequiredView(source, R.id.rule, "method 'onClick'");
        view2131298033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        // target is cleared on the first call, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of the bound layout.
        target.tvAboutRecord = null;
        target.allUser = null;
        target.allUpgrade = null;
        target.upgradeFinish = null;
        target.allMoney = null;
        target.monthMoney = null;
        target.recycle = null;
        target.refresh = null;
        target.llNodata = null;
        target.withCash = null;

        // Removing each listener breaks the link from the views back to the activity, which every
        // anonymous listener captures to call onClick.
        view2131298277.setOnClickListener(null);
        view2131298277 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131298390.setOnClickListener(null);
        view2131298390 = null;
        view2131298455.setOnClickListener(null);
        view2131298455 = null;
        view2131298033.setOnClickListener(null);
        view2131298033 = null;
    }
}
