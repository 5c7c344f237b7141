// Stand-in for the Sophix hot-fix SDK's SophixManager (its patch server can't be reached here):
// querying for a patch finds none and loads nothing.
package com.taobao.sophix;

import com.taobao.sophix.d.a.ConnectConfig;
import com.taobao.sophix.e.d;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        d.b("SophixManager", "queryAndLoadNewPatch: no patch server here, nothing loaded", "host", ConnectConfig.host);
    }
}
