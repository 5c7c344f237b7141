package com.ixvatro.android.request;

/**
 * Receives a failed request. For a reply with a failed status, getMessage() is the server's msg.
 */
public interface HttpErrorListener {
    void error(Throwable e);
}
