package com.ixvatro.android.request;

import java.io.IOException;

/**
 * A reply whose envelope status is not "success". The message is the server's msg.
 */
public class ApiException extends IOException {

    public final String status;

    public ApiException(String status, String msg) {
        super(msg);
        this.status = status;
    }
}
