/*
 * Wraps two RongIM conversation settings: pinning a conversation to the top, and switching its
 * notifications between do-not-disturb and notify. Both are static and send the request
 * asynchronously through the RongIM singleton. Neither changes anything locally on success; only a
 * failure is reported, as a short "设置失败" toast on the given context.
 */
package com.nortafen.shop.friend.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class OperationRong {


    /**
     * 设置会话置顶
     *
     * @param conversationType 会话类型
     * @param targetId         会话 id
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType conversationType, final String targetId ,boolean val) {
        // An empty target id or a null RongIM instance ends the call with no request and no toast.
        if (TextUtils.isEmpty(targetId) || RongIM.getInstance() == null)
            return;
        // val is passed as the pin flag, so false removes an existing pin.
        RongIM.getInstance().setConversationToTop(conversationType, targetId,val, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // context is final so this callback can show the toast when the error arrives
                // later.
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void setConverstionNotif(final Context context, Conversation.ConversationType conversationType, String targetId, boolean isChecked) {

        Conversation.ConversationNotificationStatus status;
        // A checked switch means muted: true sends DO_NOT_DISTURB and false sends NOTIFY.
        if (isChecked) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
