/*
 * Stand-in part of the Rong IM stand-in: the in-memory state that Rong's IM server and local
 * database would hold (the connected user, the conversations and the messages sent in this run),
 * shared by RongIMClient, RongIM and the stand-in chat screen. Listeners hear of each change
 * on the main thread. reset() forgets everything (for tests that run in one process).
 */
package io.rong.imlib.stub;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class ImStore {

    private static final ImStore INSTANCE = new ImStore();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private Handler main;
    private String currentUserId;
    private int nextMessageId = 1;

    private ImStore() {
    }

    public static ImStore get() {
        return INSTANCE;
    }

    /** Runs the task later on the main looper. */
    public synchronized void post(Runnable task) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(task);
    }

    /** The connected user, or null before a successful connect. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        this.currentUserId = userId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** The conversation, or null when there is none. */
    public Conversation find(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    /** The conversation, made when there is none. */
    public Conversation obtain(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(type);
            conversation.setTargetId(targetId);
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    /** All conversations: top ones first, then the latest first. */
    public List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        java.util.Collections.sort(list, new java.util.Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public boolean remove(Conversation.ConversationType type, String targetId) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        changed();
        return removed;
    }

    /** Gives the message an id, the sender and the time, keeps it and updates its conversation. */
    public void add(Message message) {
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = obtain(message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        changed();
    }

    /** The messages of the conversation, oldest first. */
    public List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Forgets the messages sent up to that time (all with Long.MAX_VALUE). */
    public void clear(Conversation.ConversationType type, String targetId, long upTo) {
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getSentTime() <= upTo) {
                    list.remove(i);
                }
            }
            Conversation conversation = find(type, targetId);
            if (conversation != null) {
                conversation.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1).getContent());
                conversation.setUnreadMessageCount(0);
            }
        }
        changed();
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that something changed. */
    public void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /** Forgets the user, the conversations and the messages. */
    public void reset() {
        currentUserId = null;
        conversations.clear();
        messages.clear();
        nextMessageId = 1;
        changed();
    }
}
