/*
 * Runs the order jobs of the general shop and the restaurant through their screens under
 * Robolectric, and checks toasts, screen text and the server log. Each test first caches a login
 * through shop or restaurant, then opens a screen and acts on views by id name or shown text.
 * assertShows collects the screen dump three times: as it is, scrolled to the top and scrolled to
 * the end, so text anywhere on a long detail page is found. tab follows each tab click with a
 * drawn frame and an await, so pager tabs settle before the next read.
 */
package com.nortafen.shop.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.nortafen.shop.common.MLBaseConstants;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.foodbeverages.activity.CheckCodeActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.me.bill.MeBillActivity;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order jobs of the general shop and the restaurant, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
    }

    /**
     * Kind 0 goes with the general-shop screens; restaurant uses kind 1 for the food-and-beverage
     * ones.
     */
    private void shop() {
        d.cacheLogin("13800000001", "123456", 0);
    }

    private void restaurant() {
        d.cacheLogin("13800000002", "123456", 1);
    }

    /** Draws one frame, as the display would: a pager's smooth scroll to a picked tab moves on while drawing. */
    private void frame() {
        // The bitmap takes the decor view's laid-out size. Drawing into it runs a real draw pass,
        // and await then lets the app carry on from it.
        View root = d.top().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        d.await();
    }

    /** Scrolls the detail page to its end and back, as a finger would. */
    private void scrollDown() {
        // 100000 is past the end of any page here, and ScrollView.scrollTo clamps it to the
        // bottom.
        scroll(100000);
    }

    private void scroll(int y) {
        // On screens without scroll_view this lookup throws IllegalArgumentException, which
        // assertShows catches.
        d.find("scroll_view").scrollTo(0, y);
        d.await();
    }

    private void tab(String title) {
        d.clickText(title);
        frame();
    }

    /** Sets a date picker of the open dialog to today plus days. */
    private void pick(String id, int days) {
        // Calendar months are zero-based, the same as DatePicker.updateDate expects, so they pass
        // through unchanged. Adding days rolls over month and year ends.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) d.find(id)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts show on the screen, scrolled from top to bottom where it scrolls. */
    private void assertShows(String... texts) {
        // A text counts if any of the three dumps has it. The page is left scrolled to its end, so
        // callers scroll back before using the top buttons.
        String s = d.screen();
        try {
            scroll(0);
            s += d.screen();
            scrollDown();
            s += d.screen();
        } catch (IllegalArgumentException noScrollView) {
            // a screen that doesn't scroll shows it all
        }
        // A failure message shows the missing text followed by all the collected dumps.
        for (String t : texts) assertTrue(t + " in\n" + s, s.contains(t));
    }

    @Test
    public void homeListsWaitingOrdersAndTakesOne() {
        // The waiting tab starts with 3 rows. Taking an order removes 李娜's row and leaves 2.
        shop();
        d.start(MainActivity.class);
        tab("待接单");
        assertShows("WaitOrderFragment", "(3 rows)", "李娜");
        d.click("item_home_order_btn_take");
        assertEquals("接单成功", toast());
        String s = d.screen();
        assertTrue(s, s.contains("(2 rows)") && !s.contains("李娜"));
    }

    @Test
    public void orderTabFiltersByState() {
        shop();
        d.start(MainActivity.class);
        tab("订单");
        assertShows("AllOrderFragment", "李娜");
        // The refund_count badge reads 3, while the after-sale tab below lists 4 rows.
        assertEquals("3", ((android.widget.TextView) d.find("refund_count")).getText().toString());
        d.clickText("待付款");
        String s = d.screen();
        assertTrue(s, s.contains("(2 rows)") && s.contains("王芳") && !s.contains("李娜"));
        d.clickText("退款/售后");
        assertShows("(4 rows)", "王芳");
        // the refunded order's row reads as its detail does
        RecyclerView rows = (RecyclerView) d.find("order_fragment_rv_list");
        ((LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // Row 3 is scrolled to the top first, because RecyclerView binds only the rows in view.
        d.await();
        assertShows("同意退款");
    }

    @Test
    public void expressOrderTakenShippedAndDelivered() {
        // SO20241003 starts untaken, then is taken, shipped with a company and a number, and
        // confirmed delivered. Each state shows on its detail page.
        shop();
        d.start(OrderDetailActivity.class, "SO20241003");
        assertShows("您尚未接单");
        d.click("order_detail_tv_urge");
        assertEquals("接单成功", toast());
        assertShows("您尚未发货");
        d.click("order_detail_tv_express");
        d.type("express_company", "顺丰速运");
        d.click("commit");
        // A missing express number is refused before the commit. The second commit closes the
        // express screen.
        assertEquals("请输入快递编号", toast());
        d.type("express_num", "SF20241003");
        d.click("commit");
        assertEquals("提交成功", toast());
        assertFalse(d.top() instanceof OrderDetailActivity);

        d.start(OrderDetailActivity.class, "SO20241003");
        assertShows("商品已发货");
        // The express line sits at the bottom of the page, so the page is scrolled down to find it
        // and back to the top for the confirm button.
        scrollDown();
        assertShows("顺丰速运 SF20241003");
        scroll(0);
        d.click("order_detail_tv_repay");
        d.clickText("确定");
        assertEquals("确认成功", toast());
        assertShows("订单已完成");
    }

    @Test
    public void shopOrderRefusalsRefundsAndAfterSale() {
        shop();
        // refusing needs a reason
        d.start(OrderDetailActivity.class, "SO20241001");
        // A refusal with an empty reason gets a toast, and the order stays untaken until a reason
        // is typed.
        d.click("order_detail_tv_cancel");
        d.clickText("确定");
        assertEquals("拒单原因不能为空", toast());
        assertShows("您尚未接单");
        d.click("order_detail_tv_cancel");
        d.type("et_refuse", "商品缺货");
        d.clickText("确定");
        assertEquals("拒绝订单成功", toast());
        assertShows("拒绝接单");
        scrollDown();
        assertShows("商品缺货");
        // a refund asked for, refused with a reason
        d.start(OrderDetailActivity.class, "SO20241012");
        assertShows("申请退款");
        d.click("order_detail_tv_cancel");
        d.type("et_refuse", "鸡蛋完好，已与顾客沟通");
        d.clickText("确定");
        assertEquals("拒绝退款成功", toast());
        assertShows("您已拒绝退款");
        scrollDown();
        assertShows("拒绝退款原因：", "鸡蛋完好，已与顾客沟通");
        // a return agreed on its goods line, then the goods come back
        d.start(OrderDetailActivity.class, "SO20241015");
        // On SO20241015 the return is agreed with a text on its goods line. order_detail_tv_repay
        // then confirms the goods came back.
        d.clickText("同意退货");
        d.clickText("确定");
        assertEquals("同意退货成功", toast());
        assertShows("您已同意退货");
        d.click("order_detail_tv_repay");
        d.clickText("确定");
        assertEquals("确认成功", toast());
        assertShows("货物已收到");
        // an exchange refused
        d.start(OrderDetailActivity.class, "SO20241101");
        d.clickText("拒绝换货");
        d.clickText("确定");
        assertShows("您已拒绝换货");
        // an order that is not there
        d.start(OrderDetailActivity.class, "SO00000000");
        assertEquals("订单不存在", toast());
    }

    @Test
    public void reservationRepricedAndConsumedLineByLine() {
        shop();
        d.start(MainActivity.class);
        tab("订单");
        tab("预约");
        // The reservation starts at ¥168.00 and is repriced to 150 through the et_name dialog.
        assertShows("SubscribeOrderFragment", "刘洋", "待付款", "¥168.00");
        d.click("item_subscribe_shop_btn");
        d.type("et_name", "150");
        d.clickText("确定");
        assertEquals("修改价格成功", toast());
        assertShows("¥150.00");

        d.start(SubscribeOrderDetailActivity.class, "SO20241102");
        // SO20241102 has two lines. Confirming one leaves the other waiting, so both states and a
        // confirm button show. Confirming the second moves the order to waiting for review.
        assertShows("待消费", "双人下午茶", "果盘");
        d.clickText("确认消费");
        assertEquals("确认消费成功", toast());
        assertShows("已消费", "确认消费", "待消费");
        d.clickText("确认消费");
        String s = d.screen();
        assertTrue(s, s.contains("待评价") && !s.contains("\"确认消费\""));
    }

    @Test
    public void consumptionCodeScannedAndChecked() {
        shop();
        d.start(MainActivity.class);
        d.click("saoma");
        // No scanner app is on the device, so the code is typed by hand. The three-character code
        // is refused, and RSV886 consumes SO20241102 and opens its detail.
        assertEquals("未找到扫码应用，请手动输入券码", toast());
        d.type("verify_code_view", "RSV");
        d.click("txt_identify");
        assertEquals("请输入正确的验证码", toast());
        d.type("verify_code_view", "RSV886");
        d.click("txt_identify");
        assertEquals("确认核销成功", toast());
        assertTrue(d.top() instanceof SubscribeOrderDetailActivity);
        assertShows("SO20241102", "待评价", "已消费");
    }

    @Test
    public void codesRefusedWhenWrongExpiredOrUsed() {
        restaurant();
        d.start(CheckCodeActivity.class);
        d.server.takeLog();
        // Neither bad code leaves the check screen. Their reasons are read from the server log,
        // which was taken just before the loop.
        for (String code : new String[]{"ZZ0000", "TB1111"}) {
            d.type("verify_code_view", code);
            d.click("txt_identify");
            assertTrue(d.top() instanceof CheckCodeActivity);
        }
        String log = String.join("\n", d.server.takeLog());
        assertTrue(log, log.contains("券码无效") && log.contains("券码已过期"));
        d.type("verify_code_view", "TB6688");
        d.click("txt_identify");
        assertTrue(d.top() instanceof TogetherOrderDetailActivity);
        assertShows("四人欢聚套餐", "RO20242101");
        // The same code checked a second time is refused as used.
        d.start(CheckCodeActivity.class);
        d.type("verify_code_view", "TB6688");
        d.click("txt_identify");
        assertTrue(String.join("\n", d.server.takeLog()).contains("券码已使用"));
    }

    @Test
    public void takeOutOrderTakenAndDelivered() {
        restaurant();
        d.start(MainActivity.class);
        tab("订单");
        assertShows("AllOrderFoodFragment", "(2 rows)", "陈静");
        d.clickText("陈静");
        assertTrue(d.top() instanceof TakeOutOrderDetailActivity);
        assertShows("外卖订单详情", "您尚未接单");
        d.click("order_detail_tv_urge");
        assertEquals("接单成功", toast());
        assertShows("正在配送");
        d.click("order_detail_tv_repay");
        d.clickText("确定");
        assertEquals("确认成功", toast());
        assertShows("订单已完成");

        // a refund agreed closes the screen; the order then shows as refunded
        d.start(TakeOutOrderDetailActivity.class, "RO20242008");
        d.click("order_detail_tv_urge");
        d.clickText("确定");
        assertEquals("同意退款成功", toast());
        d.start(TakeOutOrderDetailActivity.class, "RO20242008");
        assertShows("您已同意退款");
    }

    @Test
    public void groupBuyOrdersByStateAndDetail() throws InterruptedException {
        // The group-buy tab lists orders by state, and a finished order's detail shows its number,
        // set and price.
        restaurant();
        d.start(MainActivity.class);
        tab("订单");
        tab("团购");
        assertShows("TogetherOrderFragment", "王芳", "双人特惠套餐");
        d.clickText("已完成");
        assertShows("张伟");
        d.clickText("张伟");
        assertTrue(d.top() instanceof TogetherOrderDetailActivity);
        assertShows("RO20242014", "双人特惠套餐", "¥88.00");

        // left before the order comes in (the backend stand-in logs, and so answers, nothing while
        // it is held): the late reply loads nothing into the closed screen and says nothing
        int toasts = ShadowToast.shownToastCount();
        d.server.takeLog();
        // d.server's lock is held from building the screen to destroying it, so its request is not
        // answered until the screen is gone.
        synchronized (d.server) {
            Robolectric.buildActivity(TogetherOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TogetherOrderDetailActivity.class)
                    .putExtra(MLBaseConstants.TAG_INTENT_DATA, "RO20242014")).setup().pause().stop().destroy();
        }
        // Polls every 10 ms for at most 2 seconds until the server logs the request. The reply
        // then gets 300 ms more before await.
        for (long end = System.currentTimeMillis() + 2000; d.server.takeLog().isEmpty() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        Thread.sleep(300); // the reply on its way to the app
        d.await();
        // If a toast slipped through, the failure message shows its text.
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void billsOfADateRangeFollowTheOrders() {
        // The bill list is reached from the 我的 tab through me_lin_price.
        shop();
        d.start(MainActivity.class);
        tab("我的");
        d.click("me_lin_price");
        assertTrue(d.top() instanceof MeBillActivity);
        // The default range holds 4 orders totalling +303.30, including SO20241001.
        assertShows("共4单", "+303.30", "SO20241001");

        // a wrong range, then the last three days
        d.click("me_bill_tv_time");
        // A start date of today and an end date 3 days earlier is refused. The range from 2 days
        // ago to today then holds 13 orders.
        pick("date1", 0);
        pick("date2", -3);
        d.clickText("确定");
        assertEquals("开始时间不能大于结束时间", toast());
        d.click("me_bill_tv_time");
        pick("date1", -2);
        pick("date2", 0);
        d.clickText("确定");
        assertShows("共13单");

        // the order refused from its bill row leaves the bills
        d.clickText("SO20241001");
        assertTrue(d.top() instanceof OrderDetailActivity);
        d.click("order_detail_tv_cancel");
        d.type("et_refuse", "暂停营业");
        d.clickText("确定");
        d.back();
        assertShows("共12单");
    }
}
