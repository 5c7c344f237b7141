/*
 * Stand-in for the Rong IM kit's RongContext: the kit's context (the application's), made by
 * RongIM.init; null before it. It also holds the conversation-list behaviour listener.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext sInstance;
    private static RongIM.ConversationListBehaviorListener sConversationListBehaviorListener;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        Context app = context.getApplicationContext();
        sInstance = new RongContext(app != null ? app : context);
    }

    public static RongContext getInstance() {
        return sInstance;
    }

    static void setConversationListBehaviorListener(RongIM.ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() {
        return sConversationListBehaviorListener;
    }
}
