/*
 * Drives the message detail screen. onStart shows the progress bar and requests the detail, with
 * this class as the listener. On success it hides the bar and opens a web view, and on error it
 * hides the bar and shows the error text.
 */
package com.nortafen.shop.me.message.system.present.Impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.me.message.system.model.Impl.MessageInteractionImpl;
import com.nortafen.shop.me.message.system.model.MessageInteraction;
import com.nortafen.shop.me.message.system.present.MessageDetailPresent;
import com.nortafen.shop.me.message.system.view.MessageDetailView;

public class MessageDetailPresentImpl implements MessageDetailPresent, IBaseInteraction.BaseListener<MessageData> {
    private MessageDetailView mView;
    private MessageInteraction mInteraction;

    /**
     * The id given by the caller is passed to the request and also appended to the link that comes
     * back.
     */
    private String id;

    public MessageDetailPresentImpl(String id, MessageDetailView mView) {
        this.mView = mView;
        this.id = id;

        this.mInteraction = new MessageInteractionImpl();
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        mInteraction.getMessageDetail(id, mView.getCurrentActivity(), this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void success(MessageData data) {
        mView.hideProgressBar();
        // The URL is the returned link with the id appended as plain text, so link "detail/" and
        // id "42" give "detail/42".
        mView.showWebView(data.link + id);
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        mView.showMsg(msg);
    }
}
