/*
 * Declares the two requests the presenters make for system messages. Neither returns a value; each
 * reports back later through an IBaseInteraction BaseListener, and cancel comes from the parent
 * interface.
 */
package com.nortafen.shop.me.message.system.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.message.system.entity.MessageData;

import java.util.List;

/**
 * 消息交互层
 */

public interface MessageInteraction extends IBaseInteraction {
    void getMessageList(String bussId, int nowPage, BaseListener<List<MessageData>> listener);

    void getMessageDetail(String id, Activity activity, BaseListener<MessageData> listener);
}
