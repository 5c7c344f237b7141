/*
 * Drives the wallet, withdrawal, bank card, withdrawal password, deposit and payment screens under
 * Robolectric on a fixed 360dp by 720dp xhdpi screen, and checks what they show, their toasts and
 * what the server records or refuses. Each test gets a new AppDriver from setUp, caches a login
 * for an existing account, then opens an activity and works its views by id name. smsCode reads a
 * sent code back out of the server log so code-checked steps can finish. assertRefused calls the
 * app's API wrapper directly, to check refusals that the screens themselves would stop earlier.
 */
package com.nortafen.shop.me.wallet;

import android.app.AlertDialog;
import android.widget.ListView;

import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.PayNextActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.CardCodeActivity;
import com.nortafen.shop.me.card.MeCardLvActivity;
import com.nortafen.shop.me.margin.MeMarginActivity;
import com.nortafen.shop.withdraw.WithCashActivity;
import com.nortafen.shop.withdraw.WithCashRecordActivity;
import com.nortafen.shop.withdraw.WithCashResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet, withdrawals, bank cards, the withdrawal password, deposits and the payment flow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WalletJobsTest {
    /**
     * A new driver is assigned before every test by setUp; every screen action and every server
     * log read below goes through it.
     */
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
    }

    /**
     * Kind 0 goes with the general-shop wallet screens; kind 1, used once below, goes with the
     * food-and-beverage ones.
     */
    private void general() {
        d.cacheLogin("13800000001", "123456", 0);
    }

    /** The code the server sent to phone, from its log. */
    private String smsCode(String phone) {
        // Every log line is scanned and the last six-digit match for the phone is kept, so the
        // newest code wins when several were sent. If no line matches, null is returned and the
        // caller types null. Example: a line "SMS to 13800000001: 482913" yields "482913".
        String code = null;
        for (String line : d.server.takeLog()) {
            Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})").matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /**
     * Mode "1" sets a first password, entered twice. Mode "2" (see
     * changeAndResetWithdrawalPassword) takes the old password in the first field and the new one
     * in the second.
     */
    private void setCashPwd(String pwd) {
        d.start(WalletPwdActivity.class, "1");
        d.type("wallet_et_pwd", pwd);
        d.type("wallet_et_pwd2", pwd);
        d.click("wallet_btn_ok");
    }

    @Test
    public void walletShowsTotalsOfBothKinds() {
        // The quotes around each amount make it match a whole shown text rather than part of a
        // longer number.
        general();
        d.start(MeWalletActivity.class);
        String s = d.screen();
        assertTrue(s, s.contains("\"¥5620.80\"") && s.contains("\"¥1286.50\"") && s.contains("\"¥320.00\""));

        // The second account is cached with kind 1, and its food-and-beverage wallet shows its own
        // two totals.
        d.cacheLogin("13800000002", "123456", 1);
        d.start(com.nortafen.shop.foodbeverages.activity.me.MeWalletFoodActivity.class);
        s = d.screen();
        assertTrue(s, s.contains("\"¥12860.50\"") && s.contains("\"¥2350.00\""));
    }

    @Test
    public void withdrawToCardTakesFromBalanceAndNeedsThePassword() {
        // The account starts without a withdrawal password, so the first withdraw tap raises a
        // dialog instead of opening the withdraw screen.
        general();
        d.start(MeWalletActivity.class);
        d.click("me_wallet_btn_withdrawals");
        d.click("button1"); // no password yet: set one
        d.type("wallet_et_pwd", "246810");
        d.type("wallet_et_pwd2", "246810");
        d.click("wallet_btn_ok");
        // Setting the password returns to the wallet, so the second withdraw tap reaches the
        // withdraw screen itself.
        assertTrue(d.top() instanceof MeWalletActivity);

        d.click("me_wallet_btn_withdrawals");
        // The card's last digits and the 1286.50 available are the same figures the wallet showed
        // before.
        assertTrue(d.screen(), d.screen().contains("尾号4567") && d.screen().contains("可用余额 1286.50 元"));
        d.type("withdrawals_et_price", "200");
        d.click("withdrawals_btn_ok");
        // A wrong password is tried first; it gets a toast and leaves the password screen open for
        // the right one.
        d.type("wallet_code_et_pwd", "135790");
        d.click("wallet_code_btn_ok");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        d.type("wallet_code_et_pwd", "246810");
        d.click("wallet_code_btn_ok");
        assertTrue(d.screen(), d.screen().contains("提现申请已提交"));
        d.click("withdrawals_code_btn_finish");
        assertTrue(d.top() instanceof MeWalletActivity);
        // Worked number: 1286.50 minus the 200 withdrawn is the 1086.50 now shown.
        assertTrue(d.screen(), d.screen().contains("\"¥1086.50\""));
    }

    @Test
    public void withdrawToNewAlipayAccountShowsTheResult() {
        // No Alipay account is bound yet, so a name and an account are typed before the amount.
        general();
        d.start(WithCashActivity.class, 0.0);
        d.type("ali_name", "赵明");
        d.type("ali_account", "zhaoming@example.com");
        d.type("money_edit", "300");
        d.click("tixian");
        assertTrue(d.top() instanceof WithCashResultActivity);
        String s = d.screen();
        assertTrue(s, s.contains("提现申请已提交") && s.contains("¥300") && s.contains("提现到支付宝"));

        // On reopening, the account typed before is shown, and the balance is 1286.50 minus 300,
        // which is 986.50, written with a space after the sign.
        d.start(WithCashActivity.class, 0.0);
        s = d.screen();
        assertTrue(s, s.contains("zhaoming@example.com") && s.contains("¥ 986.50"));
    }

    @Test
    public void recordsListWithdrawalsByState() {
        // A fresh 50 withdrawal is made first, so the pending list has a row of its own.
        general();
        d.start(WithCashActivity.class, 0.0);
        d.type("ali_name", "赵明");
        d.type("ali_account", "zhaoming@example.com");
        d.type("money_edit", "50");
        d.click("tixian");

        // The list opened with extra 1 holds the new 50.00 row but not the older 500.00 one. That
        // row only shows after switching to the yitixian tab, as arrived on the card ending 4567.
        d.start(WithCashRecordActivity.class, 1);
        String s = d.screen();
        assertTrue(s, s.contains("50.00元") && s.contains("支付宝") && !s.contains("500.00元"));
        d.click("yitixian");
        s = d.screen();
        assertTrue(s, s.contains("500.00元") && s.contains("已到账") && s.contains("4567"));
    }

    @Test
    public void bindAndUnbindBankCardWithSmsCode() {
        // A new card is bound through the bank picker and an SMS code, and then the card bound
        // before is removed.
        general();
        d.start(MeCardLvActivity.class);
        d.click("me_card_lv_add");
        assertTrue(d.top() instanceof AddCardActivity);
        // The bank picker is a platform AlertDialog. Row 4 is clicked by its laid-out child and
        // position, and await is called so the choice is handled before the number is typed.
        d.click("add_card_tv_name");
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView banks = picker.getListView();
        banks.performItemClick(banks.getChildAt(4), 4, 4);
        d.await();
        d.type("add_card_tv_number", "6225880012345678");
        d.click("add_card_btn_next");
        assertTrue(d.top() instanceof CardCodeActivity);
        // Earlier log lines are taken here, so the code read after the tap belongs to this
        // request.
        d.server.takeLog();
        d.click("card_code_tv_code");
        String code = smsCode("13800000001");
        d.type("card_code_et_code", code);
        d.click("card_code_btn_ok");
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof MeCardLvActivity);
        d.start(MeCardLvActivity.class);
        String s = d.screen();
        // The reopened list shows the new 招商银行 card ending 5678 beside the 中国工商银行 card that was
        // already bound.
        assertTrue(s, s.contains("招商银行") && s.contains("5678") && s.contains("中国工商银行"));

        // The delete tap unbinds the 中国工商银行 card, and the list then holds only the new card.
        d.click("item_card_lv_btnDelete");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        s = d.screen();
        assertTrue(s, !s.contains("中国工商银行") && s.contains("招商银行"));
    }

    @Test
    public void changeAndResetWithdrawalPassword() {
        // The first password, 111111, is set through the same screen in mode "1".
        general();
        // 222222 is not the old password, so the change is refused. Only the first field is then
        // retyped, and 333333 stays in the second field for the retry.
        setCashPwd("111111");
        d.start(WalletPwdActivity.class, "2");
        d.type("wallet_et_pwd", "222222");
        d.type("wallet_et_pwd2", "333333");
        d.click("wallet_btn_ok");
        assertEquals("原提现密码不正确", ShadowToast.getTextOfLatestToast());
        d.type("wallet_et_pwd", "111111");
        d.click("wallet_btn_ok");
        assertEquals("修改提现密码成功", ShadowToast.getTextOfLatestToast());
        // After a successful change the cached login carries the new password.
        assertEquals("333333", AppDiskCache.getLogin().cashPwd);

        d.start(ForgetWalletPwd1Activity.class);
        // The log is taken before asking for the reset code, so smsCode sees only this request's
        // code.
        d.server.takeLog();
        d.click("forget_wallet_pwd_tv_code");
        String code = smsCode("13800000001");
        d.type("forget_wallet_pwd_et_code", code);
        d.click("forget_wallet_pwd_btn_next");
        assertTrue(d.top() instanceof ForgetWalletPwd2Activity);
        d.type("forget_wallet_pwd2_et_pwd", "444444");
        d.type("forget_wallet_pwd2_et_pwd2", "444444");
        d.click("forget_wallet_pwd2_btn_ok");
        assertEquals("修改提现密码成功", ShadowToast.getTextOfLatestToast());
        // the cached login and the server (a fresh login brings it) hold the new password
        assertEquals("444444", AppDiskCache.getLogin().cashPwd);
        assertEquals("444444", d.cacheLogin("13800000001", "123456", 0).cashPwd);
    }

    @Test
    public void depositReturnIsAskedOnceAndPayingReachesNoWalletApp() {
        // The deposit screen shows 500.00 held. Ticking checkbox2 and tapping return asks for
        // confirmation through button1, and afterwards the reopened screen shows the return under
        // review.
        general();
        d.start(MeMarginActivity.class);
        String s = d.screen();
        assertTrue(s, s.contains("消费者保障金500.00元"));
        d.click("checkbox2");
        d.click("user_margin_pay_btn_back");
        d.click("button1");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        d.start(MeMarginActivity.class);
        assertTrue(d.screen(), d.screen().contains("退还申请正在审核中"));

        // Paying the other deposit by WeChat gets a toast because no WeChat app is installed. The
        // server log still shows the 1000.00 deposit was ordered before the app was needed.
        d.clickText("假一赔三保证金");
        d.click("checkbox");
        d.click("pay_ll_wx");
        d.click("pay_btn_pay");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(String.join("\n", d.server.takeLog()).contains("deposit 1000.00 by WeChat Pay"));
    }

    @Test
    public void paymentFlowOpensOrderAndShowsFailureWithoutWalletApp() throws Exception {
        // The pay screen gets a PayInfoData built in the test. Paying before a period is chosen is
        // refused with a toast.
        general();
        PayInfoData info = new PayInfoData();
        info.type = "3";
        info.id = "1";
        d.start(AdvertisingPayActivity.class, info);
        d.click("pay_btn_pay");
        assertEquals("请选择申请时间", ShadowToast.getTextOfLatestToast());
        d.click("new_minus_tv_start");
        // Row 1 of the popup list is the 7-day period at ¥19.9, which the screen then shows.
        d.item("pop_recycle", 1);
        assertTrue(d.screen(), d.screen().contains("7天") && d.screen().contains("¥19.9"));
        d.click("pay_ll_aliPay");
        // The log is taken so that only what follows the pay tap is left in it.
        d.server.takeLog();
        d.click("pay_btn_pay");
        // The result screen does not come at once. The loop sleeps 100 ms and awaits up to 100
        // times, about 10 seconds, and the assert after it names the top screen if the result
        // never came.
        for (int i = 0; i < 100 && !(d.top() instanceof PayNextActivity); i++) {
            Thread.sleep(100);
            d.await();
        }
        assertTrue(String.valueOf(d.top()), d.top() instanceof PayNextActivity);
        String s = d.screen();
        // With no Alipay app the payment cannot finish, so the result screen reads failure and
        // never success.
        assertTrue(s, s.contains("支付失败") && !s.contains("支付成功"));
    }

    @Test
    public void serverRefusesWhatTheScreensLetThrough() {
        // Each refusal is checked against the exact message the server returns. The map is reused,
        // so each case sets only the keys that differ from the one before.
        general();
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("bussId", "1");
        map.put("bankCardId", "1");
        // 1300 is over the 1000 limit named in the refusal.
        map.put("money", "1300");
        assertRefused("提现金额不能大于1000元", com.nortafen.shop.common.APIWrapper.getInstance().cash(map));
        // a card of another shop
        map.put("money", "100");
        map.put("bankCardId", "2");
        assertRefused("请选择提现银行卡", com.nortafen.shop.common.APIWrapper.getInstance().cash(map));
        // more than the invite money (rewards of 11.28) to a bound Alipay account
        map.clear();
        map.put("bussId", "1");
        map.put("type", "1");
        map.put("realName", "赵明");
        map.put("payAccount", "zhaoming@example.com");
        // The first bind returns the new account's id, which the withdrawal below uses. A second
        // bind with the same map is refused.
        int account = com.nortafen.shop.common.APIWrapper.getInstance().insertUserAliWx(map).toBlocking().first();
        assertRefused("该账号已绑定", com.nortafen.shop.common.APIWrapper.getInstance().insertUserAliWx(map));
        map.clear();
        map.put("bussId", "1");
        map.put("bussAliWxId", String.valueOf(account));
        map.put("money", "20");
        map.put("applyType", "2");
        // applyType "2" asks for the 20 out of that bound account's invite money.
        assertRefused("可提现余额不足", com.nortafen.shop.common.APIWrapper.getInstance().userApplyRedPacketCash(map));

        map.clear();
        map.put("bussId", "1");
        // A six-character password containing letters is refused. A six-digit one is set, and
        // setting a password again is refused.
        map.put("cashPwd", "12ab56");
        assertRefused("提现密码须为6位数字", com.nortafen.shop.common.APIWrapper.getInstance().addCashPwd(map));
        map.put("cashPwd", "123456");
        assertTrue(com.nortafen.shop.common.APIWrapper.getInstance().addCashPwd(map).toBlocking().first());
        assertRefused("已设置提现密码，请使用修改提现密码", com.nortafen.shop.common.APIWrapper.getInstance().addCashPwd(map));

        map.clear();
        map.put("phone", "13800000001");
        // Checking a code for a phone that asked for none is refused.
        map.put("code", "000000");
        assertRefused("请先获取验证码", com.nortafen.shop.common.APIWrapper.getInstance().checkCodeMsg(map));

        // a bound card number is refused on the add-card screen
        d.start(AddCardActivity.class);
        // Row 0 of the picker is chosen, and the number typed is a card this account has already
        // bound. The next step gives a toast and the code screen does not open.
        d.click("add_card_tv_name");
        ListView banks = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        banks.performItemClick(banks.getChildAt(0), 0, 0);
        d.await();
        d.type("add_card_tv_number", "6217001630007654321");
        d.click("add_card_btn_next");
        assertEquals("此银行卡已经绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(d.top() instanceof CardCodeActivity);
    }

    /**
     * The call is run by blocking on its first item. A refusal comes out as a RuntimeException,
     * and the message of its cause, or its own message when there is no cause, must equal msg. If
     * an item arrives instead, the test fails with an AssertionError that names the expected
     * message.
     */
    private static void assertRefused(String msg, rx.Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            assertEquals(msg, (e.getCause() != null ? e.getCause() : e).getMessage());
            return;
        }
        throw new AssertionError("not refused: " + msg);
    }
}
