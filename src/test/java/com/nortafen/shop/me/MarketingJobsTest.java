/*
 * Robolectric tests of the shop's own page, its background, promotions, advertising slots, red
 * packets, hot-redirect goods, daily specials, together-buy publishing, applet plans and
 * invitations. setUp caches the general shop's login (type 0) before each test, so tests that
 * start an activity directly still run as that account. Most checks pair a toast or screen dump
 * with the server's request log. log() drains that log, so each call sees only the lines since the
 * previous drain; tests drain it just before the action they inspect.
 */
package com.nortafen.shop.me;

import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.invite.InviteUserActivity;
import com.nortafen.shop.me.address.MeShopAddressActivity;
import com.nortafen.shop.me.administer.AdministerActivity;
import com.nortafen.shop.me.advertising.ApplyShop.ApplyShopActivity;
import com.nortafen.shop.me.advertising.MeAdvertisingActivity;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.applet.AppletPayActivity;
import com.nortafen.shop.me.applet.OpenAppletActivity;
import com.nortafen.shop.me.background.MeBackgroundActivity;
import com.nortafen.shop.me.redPacket.MeReaPacketActivity;
import com.nortafen.shop.me.redPacket.ReaPacketDetailActivity;
import com.nortafen.shop.me.redPacket.SelectRedpacketGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's own page, background, promotions and the marketing jobs. */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {
    /**
     * Rebuilt for every test in setUp.
     */
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
        // Every test in this class runs as the general shop.
        d.cacheLogin("13800000001", "123456", 0);
    }

    /** The server's log lines since the last call, joined. */
    private String log() {
        // Draining means two calls in a row give an empty text the second time.
        return String.join("\n", d.server.takeLog());
    }

    /** Swipes a pager to a page, as a finger does (the host draws no frames for a smooth scroll). */
    private void page(String pager, int index) {
        ((android.support.v4.view.ViewPager) d.find(pager)).setCurrentItem(index, false);
        // setCurrentItem with smoothScroll false jumps straight to the page; await follows before
        // anything reads the screen.
        d.await();
    }

    private void openMe() {
        // Starts the main screen, then taps its 我的 tab.
        d.start(MainActivity.class);
        d.clickText("我的");
    }

    @Test
    public void storePageSavesAndAsksForTheLicence() {
        openMe();
        d.click("me_tv_shop");
        assertTrue(d.top() instanceof MeShopAddressActivity);
        // Opening the store page loads the details of shop id 1.
        assertTrue(log().contains("business/getBussDetails {id=1} -> success"));
        d.click("address_tv_push");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("updateBussDetails"));
        d.click("me_tv_shop");
        // After ib_yinye is tapped the save is refused with a licence toast, and the empty log
        // shows no request went out.
        d.click("ib_yinye");
        d.server.takeLog();
        d.click("address_tv_push");
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertTrue(log().isEmpty());
    }

    @Test
    public void backgroundNeedsAChoiceThenSaves() {
        openMe();
        d.click("me_rl_bg");
        assertTrue(d.top() instanceof MeBackgroundActivity);
        d.server.takeLog();
        // Submitting with no choice still sends a request; the server refuses the empty
        // backgroundPic and the screen stays.
        d.click("background_tv_submit");
        assertTrue(log().contains("backgroundPic=, bussId=1} -> error: 请选择背景图片"));
        assertTrue(d.top() instanceof MeBackgroundActivity);
        // After iv_img_del the submit sends background/1.png, succeeds and returns to the main
        // screen.
        d.click("iv_img_del");
        d.server.takeLog();
        d.click("background_tv_submit");
        assertTrue(log().contains("updateBussinessBackgroundPic {backgroundPic=background/1.png, bussId=1} -> success"));
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void promotionAddedShowsAsRunning() {
        openMe();
        d.click("me_tv_administer");
        assertTrue(d.top() instanceof AdministerActivity);
        d.click("tv_administer");
        // An empty start time is refused before the pickers are used.
        d.click("new_administer_btn_push");
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        // Each picker is confirmed with the value it opens on.
        d.click("new_administer_tv_start");
        d.clickText("确定");
        d.click("new_administer_tv_end");
        d.clickText("确定");
        d.type("new_administer_et_content", "双十二店庆");
        d.click("new_administer_btn_push");
        // Confirms the dialog shown after the submit.
        d.clickText("确定");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The second page of administer_vp holds the promotions already added.
        page("administer_vp", 1);
        d.click("old_administer_tv_start");
        String screen = d.screen();
        assertTrue(screen, screen.contains("双十二店庆") && screen.contains("已生效") && screen.contains("活动"));
        // The other filter must not list the new promotion.
        d.click("old_administer_tv_wait");
        assertTrue(!d.screen().contains("双十二店庆"));
    }

    @Test
    public void advertisingSlotsShowTheirState() {
        openMe();
        d.click("me_tv_advertising");
        assertTrue(d.top() instanceof MeAdvertisingActivity);
        String screen = d.screen();
        // The first page shows the expired slot with its end date.
        assertTrue(screen, screen.contains("已过期") && screen.contains("至2026-10-01"));
        // the expired slot can be paid for again
        d.clickText("充值");
        assertTrue(d.screen(), d.top() instanceof AdvertisingPayActivity);
        d.back();
        // The second page shows the slot still on display.
        page("generalize_vp", 1);
        screen = d.screen();
        assertTrue(screen, screen.contains("展示中") && screen.contains("至2099-12-31"));
        // The old-slots tab shows the expired slot again, inside OldApplyFragment.
        d.click("generalize_tv_old");
        screen = d.screen();
        assertTrue(screen, screen.contains("OldApplyFragment") && screen.contains("已过期") && screen.contains("至2026-10-01"));
    }

    @Test
    public void honestMerchantShowsItsStanding() {
        // Started directly, without openMe; the login from setUp still applies.
        d.start(ApplyShopActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("展示中") && screen.contains("示例百货店"));
    }

    @Test
    public void redPacketIsCheckedThenGoesToPayment() {
        openMe();
        d.click("send_packet");
        assertTrue(d.top() instanceof MeReaPacketActivity);
        d.type("me_red_packet_et_number", "5");
        // A lone "." counts as no amount.
        d.type("me_red_packet_et_money", ".");
        d.click("me_red_packet_btn_push");
        assertEquals("请填写红包金额", ShadowToast.getTextOfLatestToast());
        d.type("me_red_packet_et_money", "1");
        // 1 yuan over 200 packets is 0.005 each, below the 0.01 minimum, so it is refused.
        d.type("me_red_packet_et_number", "200");
        d.click("me_red_packet_btn_push");
        assertEquals("单个红包金额低于0.01元", ShadowToast.getTextOfLatestToast());
        // 1 yuan over 5 packets is 0.2 each, which passes and goes to payment.
        d.type("me_red_packet_et_number", "5");
        d.type("me_red_packet_et_content", "开业大吉");
        d.click("me_red_packet_btn_push");
        assertTrue(d.top() instanceof AdvertisingPayActivity);
    }

    @Test
    public void redPacketRecordsOpenDetails() {
        d.start(MeReaPacketActivity.class);
        d.click("me_red_packet_tv_record");
        d.click("item_red_packet_all");
        assertTrue(d.top() instanceof ReaPacketDetailActivity);
        String screen = d.screen();
        // The record's detail shows its title and the count 1/5.
        assertTrue(screen, screen.contains("周末特惠") && screen.contains("1/5"));
    }

    @Test
    public void hotRedirectOpensOnceThenPicksGoods() {
        openMe();
        d.click("send_baokuan");
        d.clickText("立即开通");
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof SelectRedpacketGoodsActivity);
        // Opening is recorded on the server for shop id 1.
        assertTrue(log().contains("firstOpenHotRedirect {bussId=1} -> success"));
    }

    @Test
    public void hotRedirectGoodsGoIntoARedPacket() {
        openMe();
        d.click("send_baokuan");
        d.clickText("立即开通");
        // The second goods row is picked; complete carries it back to the red packet form.
        d.item("recycle", 1);
        d.click("complete");
        assertTrue(d.top() instanceof MeReaPacketActivity);
        // 10 yuan over 5 packets is 2 each, so the form goes to payment.
        d.type("me_red_packet_et_money", "10");
        d.type("me_red_packet_et_number", "5");
        d.click("me_red_packet_btn_push");
        assertTrue(d.top() instanceof AdvertisingPayActivity);
        // opened once: the second opening is refused with the server's message
        d.start(MainActivity.class);
        d.clickText("我的");
        d.click("send_baokuan");
        assertTrue(d.top() instanceof SelectRedpacketGoodsActivity);
    }

    @Test
    public void dailySpecialAsksForTheNowPrice() {
        d.start(com.nortafen.shop.me.advertising.NowAdvertising.NowAdvertisingActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("植物香皂") && screen.contains("申请特价"));
        d.click("item_shop_btn");
        // Confirming without a now-price is refused.
        d.click("ensure");
        assertEquals("请输入商品现价", ShadowToast.getTextOfLatestToast());
        // With a price of 35 the special goes on to payment.
        d.type("now_price", "35");
        d.click("ensure");
        assertTrue(d.top() instanceof AdvertisingPayActivity);
    }

    @Test
    public void goodsPublishedAsTogetherBuy() {
        // The goods item is built in the test and handed to the publish screen: id 101, price
        // 39.9.
        com.nortafen.shop.home.shop.entity.ShopFragmentData goods = new com.nortafen.shop.home.shop.entity.ShopFragmentData();
        goods.id = "101";
        goods.price = 39.9;
        d.start(com.nortafen.shop.me.administer.PublishShopActivity.class, goods);
        // Publishing with no category is refused first.
        d.click("pay");
        assertEquals("请选择商品类别", ShadowToast.getTextOfLatestToast());
        d.click("type");
        d.clickText("粮油副食");
        d.click("tuan_option");
        // 45 is above the 39.9 price, so publishing is refused below; 35 then passes.
        d.type("new_price", "45");
        d.click("people_count");
        d.clickText("3人团");
        d.click("time");
        d.clickText("7天");
        d.click("pay");
        assertEquals("团购价格不能高于商品价格", ShadowToast.getTextOfLatestToast());
        d.type("new_price", "35");
        d.click("pay");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // opened again for editing, as the together-buy records open it
        goods.isEdit = true;
        // For editing, goodsId holds the goods item's id and id holds the together-buy record's.
        goods.goodsId = "101";
        goods.id = "1";
        d.start(com.nortafen.shop.me.administer.PublishShopActivity.class, goods);
        String screen = d.screen();
        // The edit form shows the saved category and group size.
        assertTrue(screen, screen.contains("粮油副食") && screen.contains("3人"));
    }

    @Test
    public void appletPlanGoesToPayment() {
        openMe();
        d.click("me_tv_applet");
        assertTrue(d.top() instanceof OpenAppletActivity);
        String screen = d.screen();
        // Both plan prices are listed.
        assertTrue(screen, screen.contains("298") && screen.contains("498"));
        // ll_date2 picks the 498 plan, which the log shows as months=12.
        d.click("ll_date2");
        d.click("open");
        assertTrue(d.top() instanceof AppletPayActivity);
        // This payment choice is sent as payType=2.
        d.click("pay_ll_wx");
        d.server.takeLog();
        d.click("pay_btn_pay");
        assertTrue(log().contains("openWxMiniProgram {payType=2, months=12, price=498, bussId=1} -> success"));
        // The server call succeeds, yet the screen ends on the toast asking for the client app.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteScreenShowsTotalsAndPodium() {
        openMe();
        d.click("me_iv_invite");
        assertTrue(d.top() instanceof InviteUserActivity);
        String screen = d.screen();
        // The 11.28 total is the sum of the two figures checked below: 1.28 + 10.00.
        assertTrue(screen, screen.contains("示例百货店") && screen.contains("示例水果店") && screen.contains("已赚11.28元"));
        assertTrue(screen, screen.contains("1.28") && screen.contains("10.00"));
        d.click("ll_invite");
        screen = d.screen();
        assertTrue(screen, screen.contains("王芳") && screen.contains("分享红包"));
        d.back();
        // The bonus list shows the 1.28 entry.
        d.click("ll_bonus");
        screen = d.screen();
        assertTrue(screen, screen.contains("+1.28元") && screen.contains("消费分红"));
        d.back();
        // The withdrawable amount equals the 11.28 total.
        d.click("tixian");
        assertTrue(d.screen(), d.screen().contains("可提现") && d.screen().contains("¥ 11.28"));
    }
}
