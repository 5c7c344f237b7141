/*
 * Connects InviteUserFoodActivity's annotated fields and click handler to the views of its layout,
 * and undoes that wiring on unbind. The constructor first looks up each of the fourteen field
 * views by id and assigns it into the activity. It then finds the eight clickable views and gives
 * each a debouncing listener that forwards to onViewClicked. Each clickable view is kept in its
 * own field so unbind can detach its listener. unbind nulls the target, the fields and those
 * references, and it can succeed only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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

/**
 * ButterKnife.bind(this) in the activity creates this binder, which writes straight into the
 * activity's non-private fields from the same package.
 */
public class InviteUserFoodActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private InviteUserFoodActivity target;

    /**
     * Each of these eight fields holds one clickable view so unbind can remove its listener later.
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
    public InviteUserFoodActivity_ViewBinding(InviteUserFoodActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteUserFoodActivity_ViewBinding(final InviteUserFoodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error. A layout change that drops one of
        // these ids therefore fails here rather than later with a null.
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
        // The same pattern repeats for each clickable id: find the view, remember it in its field,
        // attach a listener.
        view = Utils.findRequiredView(source, R.id.lijiyaoqing, "method 'onViewClicked'");
        view2131297236 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can tell the ids apart in its
                // switch.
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
        // back is wired last although it comes second in the @OnClick list; order does not matter
        // because each listener stands alone.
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
        InviteUserFoodActivity target = this.target;
        // A second unbind call throws instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what lets the check above catch repeated calls.
        this.target = null;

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

        // Listeners are removed before the references are dropped, because each listener captures
        // the activity and would keep it reachable from the view.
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
