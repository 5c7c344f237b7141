/*
 * Drives the app inside Robolectric through an AppDriver, which caches a login, starts an
 * activity, taps views by id or text, and reads back a text dump of the screen, the top activity,
 * the latest toast and the server's request log. The tests cover the main screen, pushes, the
 * open/closed switch, messages and the 爱心商家 application. Two accounts recur: login type 0 for the
 * general shop and type 1 for the restaurant. The server log is drained by takeLog, so a test
 * clears it just before the action whose requests it then inspects.
 */
package com.nortafen.shop.me;

import android.webkit.WebView;

import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.me.aixin.ApplyAixinActivity;
import com.nortafen.shop.me.message.MeMessageActivity;
import com.nortafen.shop.me.message.system.MessageDetailActivity;
import com.nortafen.shop.me.message.user.UserMessageActivity;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, pushes, the business state, 爱心商家 and messages. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Prefix of the message detail page; tests append a message id and compare the result with the
     * WebView's last loaded URL, so message 3 must give this prefix followed by "3".
     */
    private static final String MESSAGE_PAGE = "http://www.shop.example/shopinter/webView/messageDetail?id=";
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // A new driver is built before every test, so no test reuses another's driver object.
        d = new AppDriver();
    }

    /**
     * The login is cached before the main screen starts, then the 我的 tab is tapped; callers pass 0
     * for the general shop and 1 for the restaurant.
     */
    private void openMe(String phone, int loginType) {
        d.cacheLogin(phone, "123456", loginType);
        d.start(MainActivity.class);
        d.clickText("我的");
    }

    /** A tap on a push notification whose message carries payload as a JSON string in its extra field. */
    private void push(String payload) throws Exception {
        // Every double quote in the payload is escaped so the whole JSON object nests as one
        // string value; {"pushType":"coupon"} becomes "{\"pushType\":\"coupon\"}" under
        // extra.payload.
        d.pushClick("{\"extra\":{\"payload\":\"" + payload.replace("\"", "\\\"") + "\"}}");
    }

    private String shownUrl() {
        // Reads the URL through Robolectric's WebView shadow, so it only works while the top
        // screen holds the message_detail_web view.
        return shadowOf((WebView) d.top().findViewById(com.nortafen.shop.R.id.message_detail_web)).getLastLoadedUrl();
    }

    @Test
    public void dashboardShowsBadgesNoticeAndHeader() {
        d.cacheLogin("13800000001", "123456", 0);
        d.start(MainActivity.class);
        // The dump is passed as each assertion's message, so a failure prints the whole screen.
        String screen = d.screen();
        // orders waiting (订单) and new circle posts (发现) each light their tab's dot
        assertEquals(screen, 2, screen.split("@id/tv_tab_order_num").length - 1);
        assertTrue(screen, screen.contains("平台送您一张开店优惠券") && screen.contains("20元"));
        d.clickText("关闭");
        d.clickText("我的");
        screen = d.screen();
        assertTrue(screen, screen.contains("示例百货店") && screen.contains("营业中") && screen.contains("累计订单"));
        // The general shop has no 爱心商家 badge; the restaurant check below expects it.
        assertFalse(screen, screen.contains("@id/img_aixin"));

        // the notice is shown once; the restaurant (a 爱心商家) shows the badge
        d.restart(com.nortafen.shop.splash.SplashActivity.class);
        assertFalse(d.screen().contains("平台送您一张开店优惠券"));
        // After the restart the restaurant account (type 1) is opened instead.
        openMe("13800000002", 1);
        screen = d.screen();
        assertTrue(screen, screen.contains("示例餐厅") && screen.contains("@id/img_aixin"));
    }

    @Test
    public void pushOpensWhatItNamesAndAnOrderMessageRings() throws Exception {
        d.cacheLogin("13800000001", "123456", 0);
        d.start(MainActivity.class);
        push("{\"pushType\":\"message\",\"msgid\":\"3\"}");
        assertTrue(d.top() instanceof MessageDetailActivity);
        assertEquals(MESSAGE_PAGE + "3", shownUrl());
        // orderType comes as the number 1 here and as the string "2" next; each is accepted, and
        // they lead to different detail screens.
        push("{\"pushType\":\"order\",\"orderType\":1,\"orderNumber\":\"SO20241001\"}");
        assertTrue(d.top() instanceof OrderDetailActivity);
        push("{\"pushType\":\"order\",\"orderType\":\"2\",\"orderNumber\":\"SO20241016\"}");
        assertTrue(d.top() instanceof SubscribeOrderDetailActivity);
        // A push type with no screen of its own, like an unparsable payload below, leaves the main
        // screen on top.
        push("{\"pushType\":\"coupon\"}");
        assertTrue(d.top() instanceof MainActivity);
        // pushClick is called directly, so the text is not wrapped as a payload.
        d.pushClick("not json");
        assertTrue(d.top() instanceof MainActivity);

        // pushMessage models an arriving message, not a tap; the order content makes the dump
        // record the new_order sound.
        d.pushMessage("{\"pushType\":\"order\",\"content\":\"您有新的订单\"}");
        String screen = d.screen();
        assertTrue(screen, screen.contains("sound: new_order"));
    }

    @Test
    public void switchClosesAndOpensTheShop() {
        openMe("13800000001", 0);
        d.click("sw_me_state_btn");
        assertEquals("停止营业成功", ShadowToast.getTextOfLatestToast());
        // a new read of the shop shows the state the server now holds
        d.clickText("首页");
        d.clickText("我的");
        String screen = d.screen();
        // Both the state text and the switch drawn off ("[ ]") must match what the server now
        // holds.
        assertTrue(screen, screen.contains("休息中") && screen.contains("@id/sw_me_state_btn SwitchView [ ]"));
        d.click("sw_me_state_btn");
        assertEquals("开始营业成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("营业中"));
    }

    @Test
    public void restaurantStateGoesThroughUpdateBussState() {
        openMe("13800000002", 1);
        // Drains earlier lines so the log read below holds only the switch's requests.
        d.server.takeLog();
        d.click("sw_me_state_btn");
        assertEquals("停止营业成功", ShadowToast.getTextOfLatestToast());
        String log = String.join("\n", d.server.takeLog());
        // The restaurant account closes through updateBussState with isOpen=2.
        assertTrue(log, log.contains("/mallinter/business/updateBussState") && log.contains("isOpen=2"));
        // A restart proves the closed state was kept by the server, not just by the screen.
        d.restart(com.nortafen.shop.splash.SplashActivity.class);
        d.clickText("我的");
        assertTrue(d.screen().contains("休息中"));

        // closed for the day (已关门) in the shop's profile, then opened with the switch
        d.click("me_tv_shop_resturant");
        d.click("status_txt");
        d.click("close");
        d.click("address_tv_push");
        d.back();
        d.click("sw_me_state_btn");
        assertEquals("开始营业成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("营业中"));
    }

    @Test
    public void shopUnderReviewCannotOpen() {
        // This account's shop is still under review, so it starts closed.
        openMe("13800000031", 0);
        assertTrue(d.screen().contains("休息中"));
        d.server.takeLog();
        d.click("sw_me_state_btn");
        // Log lines read as "path {params} -> result"; here the open request is refused with the
        // review message.
        assertTrue(String.join("\n", d.server.takeLog()).contains("business/openShop {bussId=31} -> error: 请等待资质审核"));
        // Re-reading the shop shows it is still closed after the refusal.
        d.clickText("首页");
        d.clickText("我的");
        assertTrue(d.screen().contains("休息中"));
    }

    @Test
    public void readSystemMessagesTheirPageAndUserComments() {
        openMe("13800000001", 0);
        d.click("me_tv_message");
        assertTrue(d.top() instanceof MeMessageActivity);
        String screen = d.screen();
        // The first page holds ten rows.
        assertTrue(screen, screen.contains("(10 rows)") && screen.contains("系统维护通知"));
        // The second row is message id 2, checked through the loaded URL.
        d.item("me_message_rv_list", 1);
        assertTrue(d.top() instanceof MessageDetailActivity);
        assertEquals(MESSAGE_PAGE + "2", shownUrl());
        d.back();
        d.click("me_message_tv_user");
        assertTrue(d.top() instanceof UserMessageActivity);
        screen = d.screen();
        // the buyers' reviews of the shop's goods, newest first
        assertTrue(screen, screen.contains("(10 rows)") && screen.contains("王女士") && screen.contains("很好用，泡沫丰富"));
    }

    @Test
    public void messagesPageByTenAndBelongToTheShop() {
        openMe("13800000001", 0);
        d.click("me_tv_message");
        // reaching the bottom of a full page asks for the next one
        d.item("me_message_rv_list", 9);
        d.back();
        assertTrue(d.screen().contains("(12 rows)"));
        d.back();
        d.restart(com.nortafen.shop.splash.SplashActivity.class);
        // The restaurant's list has 3 rows of its own and none of the general shop's.
        openMe("13800000002", 1);
        d.click("me_tv_message");
        String screen = d.screen();
        assertTrue(screen, screen.contains("(3 rows)") && screen.contains("外卖配送费调整") && !screen.contains("系统维护通知"));
    }

    @Test
    public void applyAsCharityShopThenItIsUnderReview() {
        openMe("13800000001", 0);
        d.click("me_tv_aixin");
        assertTrue(d.top() instanceof ApplyAixinActivity);
        assertTrue(d.screen().contains("申请入驻"));
        // Submits the application; the screen switches to the under-review text.
        d.click("status_txt");
        assertEquals("申请成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("您申请的爱心商家正在审核..."));
        d.back();
        // Reopening shows the review state again, so it comes from the server.
        d.click("me_tv_aixin");
        assertTrue(d.screen().contains("您申请的爱心商家正在审核..."));
    }

    @Test
    public void charityShopAlreadyApprovedCannotApplyAgain() {
        openMe("13800000002", 1);
        d.click("me_tv_aixin_food");
        assertTrue(d.screen().contains("您已经是星橙爱心商家了"));
        // Drained first, so an empty log proves the tap sent no request.
        d.server.takeLog();
        d.click("status_txt");
        assertTrue(d.server.takeLog().isEmpty());
    }
}
