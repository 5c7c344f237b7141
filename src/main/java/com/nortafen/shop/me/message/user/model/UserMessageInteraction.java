/*
 * Declares the request for one page of user messages for a given id; the list or an error message
 * comes back through a BaseListener callback.
 */
package com.nortafen.shop.me.message.user.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.message.user.entity.UserMessageData;

import java.util.List;

public interface UserMessageInteraction extends IBaseInteraction {
    void getUserMessageList(String bussId, int nowPage,
                            BaseListener<List<UserMessageData>> listener);
}
