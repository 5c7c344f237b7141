package com.ixvatro.android.common;

/**
 * Model base. Results come back through a BaseListener.
 */
public interface IBaseInteraction {

    /**
     * Cancels the request the implementation knows by this id.
     */
    void cancel(int id);

    /**
     * Result callback of a model call: success with the payload, or error with a readable message.
     */
    interface BaseListener<T> {
        void success(T t);

        void error(String msg);
    }
}
