/*
 * Stand-in for the Rong IM kit's RongIM: the kit's entry point. Here the conversations and the
 * messages sent in this run are kept in memory (io.rong.imlib.stub.ImStore), the info providers
 * are kept and asked through RongUserInfoManager, and start*Chat opens the stand-in chat screen
 * io.rong.imkit.stub.ConversationActivity (it must be in the app's manifest). Sending needs a
 * connection (RongIMClient.connect with a token of the backend stand-in). Callbacks come later
 * on the main looper. The application calls init(Context) once, which makes RongContext.
 */
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.stub.ConversationActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.stub.ImStore;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    /** What a conversation list does on clicks; true means the listener handled it. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    private static final RongIM INSTANCE = new RongIM();

    private final List<UnreadWatch> unreadWatches = new ArrayList<>();
    private boolean messageAttachedUserInfo;

    /** An unread observer, the types it counts and the count it was last told. */
    private static final class UnreadWatch {
        final IUnReadMessageObserver observer;
        final List<Conversation.ConversationType> types;
        int lastCount = -1;

        UnreadWatch(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
            this.observer = observer;
            this.types = Arrays.asList(types);
        }
    }

    private RongIM() {
        ImStore.get().addListener(new Runnable() {
            @Override
            public void run() {
                tellUnread(false);
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    /**
     * appKey is ignored in this stub, unlike the Rong IM kit, which uses the app key to identify
     * the app to its servers.
     */
    public static void init(Context context, String appKey) {
        RongContext.init(context);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfoProvider(provider, isCacheGroupUserInfo);
    }

    /** Kept by RongContext for the conversation list. */
    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongContext.setConversationListBehaviorListener(listener);
    }

    /** Opens the conversation screen for any type. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        ConversationActivity.start(context, type, targetId, title);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        ConversationActivity.start(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    /**
     * info is ignored in this stub, unlike the Rong IM kit, which passes the customer's details to
     * the customer service.
     */
    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo info) {
        ConversationActivity.start(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    /** When set, each sent message carries the sender's cached user info. */
    public void setMessageAttachedUserInfo(boolean attached) {
        this.messageAttachedUserInfo = attached;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        ImStore.get().changed();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        ImStore.get().changed();
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
        ImStore.get().changed();
    }

    /** The observer hears the unread count of those types now and on each change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        unreadWatches.add(new UnreadWatch(observer, types));
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                tellUnread(true);
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        for (int i = unreadWatches.size() - 1; i >= 0; i--) {
            if (unreadWatches.get(i).observer == observer) {
                unreadWatches.remove(i);
            }
        }
    }

    private void tellUnread(boolean onlyNew) {
        List<Conversation> conversations = ImStore.get().conversations();
        for (UnreadWatch watch : new ArrayList<>(unreadWatches)) {
            if (onlyNew && watch.lastCount >= 0) {
                continue;
            }
            int count = 0;
            for (Conversation conversation : conversations) {
                if (watch.types.contains(conversation.getConversationType())) {
                    count += conversation.getUnreadMessageCount();
                }
            }
            if (count != watch.lastCount) {
                watch.lastCount = count;
                watch.observer.onCountChanged(count);
            }
        }
    }

    /** All conversations: top ones first, then the latest first. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> conversations = ImStore.get().conversations();
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(conversations);
                }
            }
        });
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                final RongIMClient.ResultCallback<Conversation> callback) {
        final Conversation conversation = ImStore.get().find(type, targetId);
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(conversation);
                }
            }
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = ImStore.get().find(type, targetId);
        final Conversation.ConversationNotificationStatus status = conversation == null
                ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus();
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(status);
                }
            }
        });
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ImStore.get().obtain(type, targetId).setNotificationStatus(status);
        ImStore.get().changed();
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(status);
                }
            }
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        ImStore.get().obtain(type, targetId).setTop(isTop);
        ImStore.get().changed();
        succeed(callback);
    }

    /** Deletes the conversation's messages here. */
    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        ImStore.get().clear(type, targetId, Long.MAX_VALUE);
        succeed(callback);
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        ImStore.get().remove(type, targetId);
        succeed(callback);
    }

    private static void succeed(final RongIMClient.ResultCallback<Boolean> callback) {
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    /**
     * Stores the message in its conversation as sent by the connected user, then tells the
     * callback onAttached and onSuccess; without a connection or target it tells onError.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored in this stub, unlike the Rong IM kit, which uses
        // them as the text and data of the push notification an offline recipient gets.
        final ImStore store = ImStore.get();
        final RongIMClient.ErrorCode error;
        if (message == null || message.getTargetId() == null || message.getTargetId().isEmpty()
                || message.getConversationType() == null || message.getContent() == null) {
            error = RongIMClient.ErrorCode.PARAMETER_ERROR;
        } else if (store.getCurrentUserId() == null) {
            error = RongIMClient.ErrorCode.IPC_DISCONNECT;
        } else {
            error = null;
            if (messageAttachedUserInfo) {
                message.getContent().setUserInfo(RongUserInfoManager.getInstance().getUserInfo(store.getCurrentUserId()));
            }
            store.add(message);
        }
        store.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onError(message, error);
                } else {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
    }
}
