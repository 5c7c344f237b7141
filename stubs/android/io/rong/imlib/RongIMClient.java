/*
 * Stand-in for the Rong IM library's RongIMClient: the connection to Rong's IM server, which is
 * not reachable here. connect() accepts the tokens the backend stand-in issues: a token
 * "rytoken-<userId>" connects as <userId>; an empty or other token gets onTokenIncorrect().
 * Callbacks come later on the main looper. Conversations and messages live in the stand-in
 * store (io.rong.imlib.stub.ImStore).
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.stub.ImStore;
import io.rong.message.TextMessage;

public class RongIMClient {

    /** The start of every token the backend stand-in issues. */
    static final String TOKEN_PREFIX = "rytoken-";

    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected to the IM server"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is not one the server issued; get a new one. */
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final ImStore store = ImStore.get();
        final boolean valid = token != null && token.startsWith(TOKEN_PREFIX)
                && token.length() > TOKEN_PREFIX.length();
        store.setCurrentUserId(valid ? token.substring(TOKEN_PREFIX.length()) : null);
        store.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (valid) {
                    callback.onSuccess(store.getCurrentUserId());
                } else {
                    callback.onTokenIncorrect();
                }
            }
        });
        return INSTANCE;
    }

    /** Deletes the conversation's messages sent up to recordTime. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           final OperationCallback callback) {
        ImStore store = ImStore.get();
        store.clear(type, targetId, recordTime);
        store.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The conversation's text messages that hold the keyword, newest first, at most count of
     * them, sent before beginTime (0: from the newest).
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, final ResultCallback<List<Message>> callback) {
        final List<Message> found = new ArrayList<>();
        List<Message> all = ImStore.get().messages(type, targetId);
        for (int i = all.size() - 1; i >= 0 && found.size() < count; i--) {
            Message message = all.get(i);
            if (beginTime > 0 && message.getSentTime() >= beginTime) {
                continue;
            }
            if (message.getContent() instanceof TextMessage && keyword != null && !keyword.isEmpty()) {
                String text = ((TextMessage) message.getContent()).getContent();
                if (text != null && text.contains(keyword)) {
                    found.add(message);
                }
            }
        }
        ImStore.get().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(found);
                }
            }
        });
    }
}
