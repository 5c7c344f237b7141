/*
 * Serializable list of PushChildMsgData entries; the no-arg constructor starts empty, the other
 * keeps the caller's list reference.
 */
package com.nortafen.shop.receive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushMsgData implements Serializable {
    public List<PushChildMsgData> datas = new ArrayList<>();

    public PushMsgData() {

    }
    public PushMsgData(List<PushChildMsgData> datas) {
        this.datas = datas;
    }

}
