/* Stand-in for Umeng push's UMessage (see PushAgent): a push message; custom holds its custom text. */
package com.umeng.message.entity;

public class UMessage {
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
