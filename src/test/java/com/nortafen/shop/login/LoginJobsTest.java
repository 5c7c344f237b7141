/*
 * Checks how the app starts and logs in: where the splash routes with and without a cached login,
 * and what the password and SMS log-in screens accept or refuse. setUp builds an AppDriver with no
 * cached login, so the splash has nothing to reuse unless a test calls cacheLogin. One test builds
 * the splash with Robolectric directly to see whether anything is started after back is pressed on
 * it.
 */
package com.nortafen.shop.login;

import android.os.Looper;

import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the log-in jobs, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // No login is cached here, unlike the other suites' setUp.
        d = new AppDriver();
    }

    @Test
    public void startWithoutLoginOpensLogin() {
        d.start(SplashActivity.class);
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void backOnTheSplashOpensNothingAfter() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the splash destroyed at once, then the main looper runs a second on,
        // so a delayed start would already be queued; none may be.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void startWithCachedLoginOpensMainAndRefusedTokenOpensLogin() {
        d.cacheLogin("13800000002", "123456", 1);
        d.start(SplashActivity.class);
        assertTrue(d.top() instanceof MainActivity);

        LoginData stale = AppDiskCache.getLogin();
        // Only the token is overwritten in the cache, and the server's refusal of it must send the
        // splash to log-in.
        stale.loginToken = "no-such-token";
        AppDiskCache.setLogin(stale);
        d.start(SplashActivity.class);
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void passwordLoginAsEitherKindOpensMainTabs() {
        d.start(LoginActivity.class);
        d.type("login_et_phone", "13800000001");
        d.type("login_et_password", "123456");
        d.click("login_btn_login");
        assertTrue(d.top() instanceof MainActivity);
        String screen = d.screen();
        for (String tab : new String[]{"首页", "订单", "发现", "好友", "我的"}) assertTrue(screen, screen.contains(tab));
        assertTrue(screen, screen.contains("ShopFragment") && screen.contains("植物香皂"));
        // The password log-in without the restaurant switch stores kind 0.
        assertEquals(0, AppDiskCache.getLogin().loginType);
        // the first-open notice and the coupon are open together; each closes only itself
        assertTrue(screen, screen.contains("您可阅读") && screen.contains("平台送您一张开店优惠券"));
        // Agreeing closes the first-open notice while the coupon stays shown.
        d.clickText("同意");
        screen = d.screen();
        assertTrue(screen, !screen.contains("您可阅读") && screen.contains("平台送您一张开店优惠券"));

        d.start(LoginActivity.class);
        // can_yin switches the form to the restaurant kind, which stores 1 and opens the
        // restaurant home.
        d.click("can_yin");
        d.type("login_et_phone", "13800000002");
        d.type("login_et_password", "123456");
        d.click("login_btn_login");
        assertTrue(d.top() instanceof MainActivity);
        screen = d.screen();
        assertTrue(screen, screen.contains("FoodHomeFragment") && screen.contains("招牌双人套餐"));
        assertEquals(1, AppDiskCache.getLogin().loginType);
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() {
        d.start(LoginActivity.class);
        // The log is drained first, so the check below sees only what the empty-field clicks sent;
        // nothing may reach the server.
        d.server.takeLog();
        d.click("login_btn_login");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        d.type("login_et_phone", "13800000001");
        d.click("login_btn_login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(d.server.takeLog().isEmpty());

        d.type("login_et_password", "654321");
        d.click("login_btn_login");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof LoginActivity);
    }

    @Test
    public void smsLoginWithTheServersCode() {
        d.start(LoginActivity.class);
        d.click("login_btn_msglogin");
        assertTrue(d.top() instanceof MsgLoginActivity);
        d.type("login_et_phone", "13800000001");
        d.click("card_code_tv_code");
        String code = null;
        // The code is read from the server log; if several lines match, the last one wins.
        for (String line : d.server.takeLog()) {
            Matcher m = Pattern.compile("SMS to 13800000001: (\\d{6})").matcher(line);
            if (m.find()) code = m.group(1);
        }
        assertTrue(d.screen(), d.screen().contains("秒后重发"));

        // Picks a six-digit value sure to differ from the real code: 111111 when the code is
        // 000000, else 000000.
        d.type("login_et_password", code.equals("000000") ? "111111" : "000000");
        d.click("login_btn_login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof MsgLoginActivity);

        d.type("login_et_password", code);
        d.click("login_btn_login");
        assertTrue(d.top() instanceof MainActivity);
    }
}
