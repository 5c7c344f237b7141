/* Stand-in for Umeng push's UmengMessageHandler (see PushAgent): receives custom push messages. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
