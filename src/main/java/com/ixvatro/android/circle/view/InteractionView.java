/*
 * Screen contract that only exposes a fragment manager and a context.
 */
package com.ixvatro.android.circle.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ixvatro.android.common.IBaseView;

public interface InteractionView extends IBaseView {
    FragmentManager getFragmentManager();

    Context getContext();
}
