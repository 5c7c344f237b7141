/*
 * Stand-in for Umeng push's UmengNotifyClickActivity (see PushAgent): the screen a push
 * notification click opens. When its intent carries the message ("body" extra), onMessage gets it.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("body") != null) onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
