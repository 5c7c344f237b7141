// Stand-in for Umeng share's log helper (the share SDK can't reach any app here): writes to logcat.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
