/*
 * Stand-in for Umeng push's PushAgent. The served push SDK's classes fail the JVM's bytecode
 * verifier (they were built for Android's runtime only) and its service needs Umeng's push servers,
 * so neither can run here. The agent keeps its message handler; an alias can't be registered with
 * a push server here, which the callback is told.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private UmengMessageHandler messageHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /** Counts an app start for push statistics: nothing to send here. */
    public void onAppStart() {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "no push server here: alias " + type + ":" + alias + " not registered");
    }
}
