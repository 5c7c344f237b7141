/*
 * Handles portrait clicks on private and group conversations by starting a profile or group screen
 * itself, then returning true, which tells the caller the click is handled. Every other click and
 * long click returns false. ChatFragment, or the kit, then applies its default handling; for a row
 * click that means opening the conversation.
 */
package com.nortafen.shop.friend.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nortafen.shop.friend.book.BookDetailActivity;
import com.nortafen.shop.friend.group.GroupDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

/**
 * Clicks in the conversation list. A portrait opens the friend's profile, or the settings of a
 * group chat; every other click keeps the IM kit's own handling (a row opens its conversation).
 */
public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            Intent intent = new Intent(context, BookDetailActivity.class);
            // The friend's IM id travels as the "userId" extra.
            intent.putExtra("userId", targetId);
            context.startActivity(intent);
            return true;
        }
        if (conversationType == Conversation.ConversationType.GROUP) {
            Intent intent = new Intent(context, GroupDetailActivity.class);
            intent.putExtra("TargetId", targetId);
            // The enum travels as a Serializable extra, next to the group's id under "TargetId".
            intent.putExtra("conversationType", conversationType);
            context.startActivity(intent);
            return true;
        }
        // Other conversation types fall back to the caller's default handling.
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        return false;
    }
}
