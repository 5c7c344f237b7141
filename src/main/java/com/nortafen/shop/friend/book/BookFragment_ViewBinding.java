/*
 * Connects BookFragment to its inflated root view with ButterKnife. The constructor assigns the
 * count badge, the RecyclerView and the side bar to the fragment's fields. It also gives the
 * new-friend, add-friend, search-friend and group entries debouncing click listeners that all
 * forward to target.onViewClicked. The fragment passes its own inflated view as the root. unbind
 * nulls those fields, detaches all four listeners, and throws if called twice.
 */
package com.nortafen.shop.friend.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;
import com.nortafen.shop.friend.pinyin.SideBar;

public class BookFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which marks the binding as already cleared.
     */
    private BookFragment target;
    /**
     * The four click views have no fragment field and are kept only here, so that unbind can
     * remove their listeners.
     */
    private View tvNewFriendView;
    private View tvAddFriendView;
    private View tvSearchFriendView;
    private View tvGroupView;

    @UiThread
    public BookFragment_ViewBinding(final BookFragment target, View view) {
        this.target = target;

        View view1;
        // Each lookup fails at bind time, quoting its description, if the layout lacks the id.
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(view, R.id.side_bar, "field 'sideBar'", SideBar.class);
        view1 = Utils.findRequiredView(view, R.id.tv_new_friend, "method 'onViewClicked'");
        tvNewFriendView = view1;
        // The debouncing listener ignores a click that comes too soon after another one, so one
        // tap opens a single screen.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        View view2;
        view2 = Utils.findRequiredView(view, R.id.tv_add_friend, "method 'onViewClicked'");
        tvAddFriendView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        View view3;
        view3 = Utils.findRequiredView(view, R.id.tv_search_friend, "method 'onViewClicked'");
        tvSearchFriendView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        View view4;
        view4 = Utils.findRequiredView(view, R.id.tv_group, "method 'onViewClicked'");
        tvGroupView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookFragment target = this.target;
        // A second unbind call throws instead of clearing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tvNum = null;
        target.recyclerView = null;
        target.sideBar = null;
        // Removing each listener stops a view that outlives this binding from calling into the
        // fragment.
        tvNewFriendView.setOnClickListener(null);
        tvNewFriendView = null;
        tvAddFriendView.setOnClickListener(null);
        tvAddFriendView = null;
        tvSearchFriendView.setOnClickListener(null);
        tvSearchFriendView = null;
        tvGroupView.setOnClickListener(null);
        tvGroupView = null;
    }
}
