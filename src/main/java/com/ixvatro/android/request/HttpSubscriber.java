/*
 * Adapts request observables to listener callbacks: each emitted item goes to the success
 * listener, and an error goes to the error listener or, without one, to the log. The static
 * transformers are applied with compose(): they move the upstream work to the io scheduler and
 * delivery to the main thread, and the context variant also holds a LoadingDialogs dialog up while
 * the subscription lasts, pairing each show with at most one hide.
 */
package com.ixvatro.android.request;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Subscriber that hands a request's result to its listeners. Without an error listener a failure
 * is only logged.
 */
public class HttpSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "HttpSubscriber";

    private final HttpSuccessListener<T> mSuccessListener;
    private final HttpErrorListener mErrorListener;

    public HttpSubscriber(HttpSuccessListener<T> successListener) {
        // With no error listener, onError takes the logging branch.
        this(successListener, null);
    }

    public HttpSubscriber(HttpSuccessListener<T> successListener, HttpErrorListener errorListener) {
        mSuccessListener = successListener;
        mErrorListener = errorListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (mErrorListener != null) {
            mErrorListener.error(e);
        } else {
            Log.e(TAG, "request failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void onNext(T t) {
        // The success listener is called for every item without a null check, so it must be given.
        mSuccessListener.success(t);
    }

    /**
     * Runs the request on an io thread and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn picks where the source does its work, observeOn where onNext and
                // onError reach the subscriber.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * As applySchedulers(), and shows a loading dialog on context (when it is an activity) while
     * the request is in flight.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(final Context context) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // One flag per composed observable, set on subscribe and cleared by the first
                // unsubscribe, so a second unsubscribe cannot call hide again and lower another
                // request's count.
                final AtomicBoolean shown = new AtomicBoolean();
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                shown.set(true);
                                LoadingDialogs.show(context, "加载中...");
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Fires when the subscription ends, also after onCompleted or
                                // onError, since subscribe unsubscribes after a terminal event.
                                if (shown.getAndSet(false)) LoadingDialogs.hide(context);
                            }
                        });
            }
        };
    }
}
