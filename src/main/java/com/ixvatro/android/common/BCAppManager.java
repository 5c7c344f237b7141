package com.ixvatro.android.common;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts activities for the base activities. data travels as the Serializable extra "Data", which
 * the target reads back with getIntentData().
 */
public class BCAppManager {

    public static final String TAG_INTENT_DATA = "Data";

    /**
     * requestCode -1 starts the activity plainly; any other value starts it for a result with that
     * request code.
     */
    public static void startActivity(Activity target, Class c, Object data, int requestCode) {
        Intent intent = createIntent(target, c, data);
        if (requestCode == -1) {
            target.startActivity(intent);
        } else {
            target.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * flags -1 starts the activity with no intent flags; any other value is added as intent flags.
     */
    public static void startActivity2(Activity target, Class c, Object data, int flags) {
        Intent intent = createIntent(target, c, data);
        if (flags != -1) {
            intent.addFlags(flags);
        }
        target.startActivity(intent);
    }

    static Intent createIntent(android.content.Context context, Class c, Object data) {
        Intent intent = new Intent(context, c);
        if (data != null) {
            intent.putExtra(TAG_INTENT_DATA, (Serializable) data);
        }
        return intent;
    }
}
