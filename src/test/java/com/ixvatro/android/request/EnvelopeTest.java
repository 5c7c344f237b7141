/*
 * Calls the API wrappers synchronously and checks what each kind of return type receives. A
 * BaseData method sees the status and msg of a refused call. A typed method gets the unwrapped
 * data on success, and an error carrying the backend's msg on refusal.
 */
package com.ixvatro.android.request;

import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.login.entity.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** The reply envelope as HttpFactory's converter hands it on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    @Before
    public void setUp() throws Exception {
        new AppDriver();
    }

    /**
     * Reads the arguments as key, value pairs: map("a", "1", "b", "2") gives {a=1, b=2}. A later
     * duplicate key replaces the earlier value, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void baseDataMethodGetsTheWholeEnvelopeEvenOnAFailedStatus() {
        // toBlocking().first() waits for the first emitted item, so the reply is checked on the
        // test thread.
        BaseData data = APIWrapperNew.getInstance().getLoginMsg(map("mobile", "13900000000")).toBlocking().first();
        assertEquals("error", data.status);
        assertEquals("该手机号未注册", data.msg);
    }

    @Test
    public void otherTypesGetTheDataAndAFailedStatusReachesOnErrorWithMsg() {
        LoginData login = APIWrapper.getInstance().getLogin(map("account", "13800000001", "pwd", "123456")).toBlocking().first();
        assertEquals(1, login.id);
        assertNotNull(login.loginToken);
        try {
            APIWrapper.getInstance().getLogin(map("account", "13800000001", "pwd", "000000")).toBlocking().first();
            fail("a refused login must fail");
        } catch (RuntimeException e) {
            // A blocking observable rethrows a checked error wrapped in a RuntimeException and
            // other errors as they are, so the message is taken from the cause when there is one.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertEquals("账号或密码错误", cause.getMessage());
        }
    }
}
