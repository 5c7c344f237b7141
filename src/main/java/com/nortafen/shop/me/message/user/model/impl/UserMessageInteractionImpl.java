/*
 * Fetches one page of user messages through the shared APIWrapper, sending the id and the page
 * number as string parameters. The call is composed with HttpSubscriber's schedulers. Its success
 * and error callbacks forward to the caller's BaseListener, and an error is passed on as the
 * throwable's message only.
 */
package com.nortafen.shop.me.message.user.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.message.user.entity.UserMessageData;
import com.nortafen.shop.me.message.user.model.UserMessageInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessageInteractionImpl implements UserMessageInteraction {
    /**
     * Empty body, so a request cannot be stopped once subscribed; a caller that needs to ignore
     * late replies must do it itself, as the presenter does with its request numbers.
     */
    @Override
    public void cancel(int requestId) {

    }

    @Override
    public void getUserMessageList(String bussId, int nowPage, final IBaseInteraction.BaseListener<List<UserMessageData>> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", bussId);
        params.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().getUserMessageList(params)
                .compose(HttpSubscriber.<List<UserMessageData>>applySchedulers())
                .subscribe(new HttpSubscriber<List<UserMessageData>>(new HttpSuccessListener<List<UserMessageData>>() {
                    @Override
                    public void success(List<UserMessageData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Throwable.getMessage can be null, so the listener may receive a null
                        // message.
                        listener.error(throwable.getMessage());
                    }
                }));
    }

}
