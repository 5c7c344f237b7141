package com.ixvatro.android.request;

/**
 * Receives the payload of a successful request, on the thread chosen by applySchedulers.
 */
public interface HttpSuccessListener<T> {
    void success(T t);
}
