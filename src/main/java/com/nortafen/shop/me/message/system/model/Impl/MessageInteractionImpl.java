/*
 * Sends the system-message requests and reports results through BaseListener callbacks. Each call
 * puts its parameters in a string map, gets an observable from APIWrapper, applies
 * HttpSubscriber's schedulers and subscribes. The success listener passes the payload on as is,
 * and the error listener passes on only the throwable's message. The returned Subscription is
 * stored in a static SparseArray under MESSAGE_LIST or MESSAGE_DETAIL, and cancel looks it up
 * there, so all instances share one slot for each kind of request.
 */
package com.nortafen.shop.me.message.system.model.Impl;

import android.app.Activity;
import android.util.SparseArray;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.me.message.system.model.MessageInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MessageInteractionImpl implements MessageInteraction {
    public static final int MESSAGE_LIST = 0;
    public static final int MESSAGE_DETAIL = 1;
    /**
     * Static, so every instance shares it, and the first constructor call creates it. A later put
     * under the same key replaces the stored subscription, so cancel can reach only the most
     * recent request of each kind.
     */
    private static SparseArray<Subscription> mSubscriptionArray;

    public MessageInteractionImpl() {
        if (mSubscriptionArray == null) {
            mSubscriptionArray = new SparseArray<>();
        }
    }

    @Override
    public void getMessageList(String bussId, int nowPage, final BaseListener<List<MessageData>> listener) {
        // The page number is sent as its decimal string, so page 2 becomes "2".
        Map<String, String> mMap = new HashMap<>();
        mMap.put("bussId", bussId);
        mMap.put("nowPage", String.valueOf(nowPage));
        // Storing the subscription under MESSAGE_LIST is what lets cancel(MESSAGE_LIST) stop this
        // request later.
        mSubscriptionArray.put(MESSAGE_LIST,
                APIWrapper.getInstance()
                        .getMessageList(mMap)
                        .compose(HttpSubscriber.<List<MessageData>>applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<MessageData>>() {
                            @Override
                            public void success(List<MessageData> messageDataList) {
                                listener.success(messageDataList);
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                                // Only the message text reaches the listener, and
                                // Throwable.getMessage can return null.
                                listener.error(throwable.getMessage());
                            }
                        }))
        );
    }

    @Override
    public void getMessageDetail(String id, Activity mActivity, final BaseListener<MessageData> listener) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", "5");
        mSubscriptionArray.put(MESSAGE_DETAIL,
                APIWrapper.getInstance()
                        .getLinkUrlById(mMap)
                        .compose(HttpSubscriber.<MessageData>applySchedulers(mActivity))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MessageData>() {
                            @Override
                            public void success(MessageData data) {
                                listener.success(data);
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                                listener.error(throwable.getMessage());
                            }
                        }))
        );
    }

    @Override
    public void cancel(int id) {
        // SparseArray.get returns null for a key that was never stored, so calling
        // cancel(MESSAGE_DETAIL) before any detail request does nothing.
        Subscription subscription = mSubscriptionArray.get(id);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
