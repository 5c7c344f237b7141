/*
 * Video screen contract: it supplies its context and opens the detail view for a list item.
 */
package com.ixvatro.android.circle.view;

import android.content.Context;

import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.common.IBaseView;

public interface InteractionVideoView extends IBaseView {
    void gotoDetail(InteractionListData data);
    Context getContext();
}
