/*
 * Carries out the feedback calls by subscribing to request streams and forwarding each result to
 * the caller's listener. addfeedback uses APIWrapper and yields a Boolean. addfeedbackFood uses
 * APIWrapperNew and yields a BaseData. uploadIcon posts photos through an API created by
 * UploadClient. The Activity argument is used only by uploadIcon, which hands it to
 * UploadSubscriber. No subscription is kept, so cancel has nothing to act on.
 */
package com.nortafen.shop.me.setUp.feedBack.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.me.setUp.feedBack.model.FeedBackInteraction;

import java.util.List;
import java.util.Map;

public class FeedBackInteractionImpl implements FeedBackInteraction {
    @Override
    public void addfeedback(Map<String, String> params, Activity aty, final BaseListener<Boolean> listener) {

        // HttpSubscriber's applySchedulers transformer is composed into the stream before
        // subscribing, and the Boolean the wrapper emits is passed unchanged to listener.success.
        APIWrapper.getInstance().getFeedback(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean status) {
                        listener.success(status);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the throwable's message reaches the listener, and getMessage
                        // returns null when the exception carries no message.
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void addfeedbackFood(Map<String, String> params, Activity aty, final BaseListener<BaseData> listener) {
        // Follows the same flow as addfeedback, but through APIWrapperNew. The emitted BaseData is
        // passed on uninspected, so the caller must check its status itself.
        APIWrapperNew.getInstance().getFeedback(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData basedata) {
                        listener.success(basedata);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }


    @Override
    public void uploadIcon(List<String> photos, Activity aty, final BaseListener<List<String>> listener) {
        // UploadUtils turns the photo paths into multipart parts for one uploads request, and the
        // emitted list of strings goes to listener.success.
        UploadClient.getInstance().create(API.class)
                .uploads(UploadUtils.getMultipartBodysForPath(photos))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(aty){
                    @Override
                    public void onNext(List<String> url) {
                        listener.success(url);
                    }
                });
    }

    @Override
    public void cancel(int id) {

    }
}
