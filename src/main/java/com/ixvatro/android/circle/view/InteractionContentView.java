/*
 * Screen contract for a content list: it supplies a context, type id, type name and user id, and
 * opens a profile, detail or shop view.
 */
package com.ixvatro.android.circle.view;

import android.content.Context;

import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.common.IBaseView;

public interface InteractionContentView extends IBaseView {
    Context getContext();

    void gotoInfo(boolean isMe, String hosturserId);

    void gotoDetail(InteractionListData listData);

    void gotoShop(InteractionListData listData);

    int getTypeId();

    String getType();

    String getUserId();
}
