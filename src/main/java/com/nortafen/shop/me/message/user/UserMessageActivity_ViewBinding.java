/*
 * Links UserMessageActivity's rvList and refresh fields to the views with the matching ids. It
 * looks them up in the given view, or by default in the window's decor view. unbind clears both
 * fields and may be called only once.
 */
package com.nortafen.shop.me.message.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    private UserMessageActivity target;

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and the description string names the field in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.user_message_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.user_message_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMessageActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refresh = null;
    }
}
