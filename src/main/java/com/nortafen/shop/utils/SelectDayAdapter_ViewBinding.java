/*
 * Fills SelectDayAdapter.tvDay by looking up R.id.tv_select_more_day in the given view, and unbind
 * clears it again; each ButterKnife.bind call in the adapter builds one of these.
 */
package com.nortafen.shop.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectDayAdapter_ViewBinding implements Unbinder {
    private SelectDayAdapter target;

    @UiThread
    public SelectDayAdapter_ViewBinding(SelectDayAdapter target, View source) {
        this.target = target;

        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_select_more_day, "field 'tvDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDayAdapter target = this.target;
        // A second unbind throws, because the first one already set the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDay = null;
    }
}
