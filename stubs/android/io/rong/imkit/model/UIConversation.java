/*
 * Stand-in for the Rong IM kit's UIConversation: a conversation as a conversation list shows
 * it (type, target, title, unread count); it is what RongIM.ConversationListBehaviorListener
 * gets for a click.
 */
package io.rong.imkit.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    private final Conversation conversation;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        return new UIConversation(conversation);
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return conversation.getConversationTitle();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }
}
