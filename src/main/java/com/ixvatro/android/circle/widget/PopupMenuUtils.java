/*
 * Shows a popup next to an anchor view with one delete action. Tapping it sends a delete request
 * for either a comment or a reply through the interaction API wrapper. HttpSubscriber listeners
 * handle the result: on success they post a detail-refresh event on the default EventBus and toast
 * the outcome, and on error they toast the exception message. The popup is held in one static
 * field shared by all calls, so each call replaces the previous reference.
 */
package com.ixvatro.android.circle.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.common.InteractionAPIWrapper;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;

import org.greenrobot.eventbus.EventBus;

public class PopupMenuUtils {
    /**
     * Holds only the most recently created popup. The click listener reads it at tap time, so a
     * later showPopupMenu call changes which popup an earlier listener dismisses.
     */
    private static EasyPopup mAbovePop;

    /**
     * type chooses the request: exactly "deleteComment" deletes a comment, and any other non-null
     * value deletes a reply. A null type throws only when the item is tapped. Both requests
     * receive replyId then commentId.
     */
    public static void showPopupMenu(final Context context, View anchor, String replyId, String commentId, String type) {
        mAbovePop = EasyPopup.create()
                .setContentView(context, R.layout.layout_any)
                .setFocusAndOutsideEnable(true)
                .apply();
        mAbovePop.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the popup into a local before dismissing, so the reply success callback
                // still has a reference after the static field is reassigned.
                final EasyPopup pop = mAbovePop;
                mAbovePop.dismiss();
                if (type.equals("deleteComment")) {
                    InteractionAPIWrapper.getInstance().deleteComment(replyId, commentId)
                            .compose(HttpSubscriber.applySchedulers())
                            .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                @Override
                                public void success(Boolean ret) {
                                    // The refresh event is posted before the flag is checked, so
                                    // listeners reload on both true and false results.
                                    EventBus.getDefault()
                                            .post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_DETAIL_REFRESH));
                                    if (ret) {
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new HttpErrorListener() {
                                @Override
                                public void error(Throwable e) {
                                    // Concatenating with "" yields a string even when getMessage
                                    // returns null, which then shows as the text "null".
                                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }));
                } else {
                    InteractionAPIWrapper.getInstance().deleteReply(replyId, commentId)
                            .compose(HttpSubscriber.applySchedulers())
                            .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                @Override
                                public void success(Boolean ret) {
                                    pop.dismiss();
                                    EventBus.getDefault()
                                            .post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_DETAIL_REFRESH));
                                    if (ret) {
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new HttpErrorListener() {
                                @Override
                                public void error(Throwable e) {
                                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }));
                }
            }
        });
        // Passes plain ints: 1 equals both YGravity.ABOVE and XGravity.LEFT, and 0 is CENTER in
        // both.
        mAbovePop.showAtAnchorView(anchor, 1, 0);
    }
}
