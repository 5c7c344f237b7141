/*
 * Serializable holder for one push message id; two instances are equal when their id strings are
 * equal.
 */
package com.nortafen.shop.receive;

import java.io.Serializable;

public class PushChildMsgData implements Serializable {
    public String id;

    public PushChildMsgData() {

    }

    public PushChildMsgData(String id) {
        this.id = id;
    }
    @Override
    public boolean equals(Object obj) {
        PushChildMsgData pushChildMsgData = (PushChildMsgData) obj;
        return id.equals(pushChildMsgData.id);
    }
}
