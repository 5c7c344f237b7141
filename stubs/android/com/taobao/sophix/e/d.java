// Stand-in for Sophix's internal logger (the hot-fix SDK can't reach its server here; the app's
// com.taobao.sophix.d.a.ConnectConfig logs through it): writes to logcat.
package com.taobao.sophix.e;

import android.util.Log;

public class d {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Logs msg followed by the key/value pairs in kv, e.g. "setHost host=a https=true". */
    public static void b(String tag, String msg, Object... kv) {
        StringBuilder sb = new StringBuilder(msg);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            sb.append(' ').append(kv[i]).append('=').append(kv[i + 1]);
        }
        Log.i(tag, sb.toString());
    }
}
