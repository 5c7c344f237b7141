/*
 * Stand-in for Umeng's push service on the phone (see PushAgent): the part outside the app that
 * receives a message from Umeng's push servers and hands it to the app. A tap on a notification
 * starts the app's exported activity that extends UmengNotifyClickActivity, with the message body
 * as the "body" extra, as the phone makers' push channels do; a custom message goes to the
 * UmengMessageHandler the app set on its PushAgent.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.umeng.message.entity.UMessage;

public final class PushService {
    private PushService() {
    }

    /** A tap on the notification of a message whose body is body (JSON, as Umeng delivers it). */
    public static void click(Context context, String body) throws PackageManager.NameNotFoundException {
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<?> cls;
            try {
                cls = Class.forName(info.name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            // started from outside the app: only an exported activity can be
            if (info.exported && cls != UmengNotifyClickActivity.class && UmengNotifyClickActivity.class.isAssignableFrom(cls)) {
                context.startActivity(new Intent().setClassName(context, info.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("body", body));
                return;
            }
        }
        throw new IllegalStateException("the app exports no activity for notification clicks");
    }

    /** A custom message (its text, custom) reaching the app: its handler, if it set one, gets it. */
    public static void message(Context context, String custom) {
        UmengMessageHandler handler = PushAgent.getInstance(context).getMessageHandler();
        if (handler != null) handler.dealWithCustomMessage(context.getApplicationContext(), new UMessage(custom));
    }
}
