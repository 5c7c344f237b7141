/*
 * Static connection settings: a host and a protocol prefix that all callers share. setEnv picks
 * one of three preset hosts by index 0 to 2, but only while no host is set; otherwise it logs and
 * changes nothing. setHost replaces the host with any non-empty value and sets defaultHost to
 * false.
 */
package com.taobao.sophix.d.a;

import android.text.TextUtils;

import com.taobao.sophix.e.d;

public class ConnectConfig {
    private static final String[] HOSTS = {"hotfix-api.aliyuncs.com", "pre-hotfix-api.aliyun.com", "10.101.84.136"};
    public static String host;
    /**
     * Stays https until setEnv or setHost chooses otherwise.
     */
    public static String protocol = "https://";
    public static boolean defaultHost = true;

    public static void setEnv(int env, boolean httpsEnable) {
        if (TextUtils.isEmpty(host)) {
            // An index outside 0 to 2 leaves host and protocol unchanged without logging.
            if (env >= 0 && env <= 2) {
                host = HOSTS[env];
                setProtocol(httpsEnable);
                return;
            }
            return;
        }
        d.d("ConnectConfig", "fail to set env because host is already set");
    }

    public static void setHost(String host, boolean httpsEnable) {
        if (!TextUtils.isEmpty(host)) {
            ConnectConfig.host = host;
            setProtocol(httpsEnable);
            defaultHost = false;
            d.b("ConnectConfig", "setHost", "host", host, "https", Boolean.valueOf(httpsEnable));
        }
    }

    private static void setProtocol(boolean httpsEnable) {
        if (httpsEnable) {
            protocol = "https://";
        } else {
            protocol = "http://";
        }
    }
}
