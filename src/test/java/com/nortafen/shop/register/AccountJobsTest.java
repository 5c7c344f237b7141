/*
 * Runs the account jobs through their screens under Robolectric: registering, certifying a shop,
 * resetting and changing passwords, moving the bound phone, editing the profile, and the settings
 * page. Views are worked by id name through the driver, and code reads the latest SMS code for a
 * phone from the server log, failing at once if none was sent. tap and enter first scroll the
 * nearest enclosing ScrollView so that views low on tall forms are in sight. toGallery copies a
 * picture from stubs/server/images into the picker's folder, so picture steps always have a file
 * at row 0.
 */
package com.nortafen.shop.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.stub.PickerActivity;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.forget.ForgetStep1Activity;
import com.nortafen.shop.forget.ForgetStep2Activity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.changePass.ChangePass1Activity;
import com.nortafen.shop.me.changePass.ChangePass2Activity;
import com.nortafen.shop.me.changePhone.ChangePhone2Activity;
import com.nortafen.shop.me.info.MeInfoActivity;
import com.nortafen.shop.me.setUp.SetUpActivity;
import com.nortafen.shop.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering, certifying, passwords, the bound phone, the profile and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
    }

    /** The code the backend stand-in last sent to phone, from its log. */
    private String code(String phone) {
        // Every log line is scanned and the last match kept, so the newest code wins. A missing
        // code fails here with the phone named, instead of null being typed later.
        String code = null;
        for (String line : d.server.takeLog()) {
            Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})").matcher(line);
            if (m.find()) code = m.group(1);
        }
        assertTrue("no SMS to " + phone, code != null);
        return code;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps row n of the list in the open dialog (the platform's list dialog). */
    private void pickInDialog(int n) {
        // The latest dialog is a plain Dialog here, so its list is found by walking its views.
        // getChildAt(n) is the nth laid-out row, which is row n only while the list is not
        // scrolled.
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n));
        d.await();
    }

    /**
     * The search is depth-first and returns the first ListView found, or null when the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Scrolls a view of the top screen into sight, as a finger would. */
    private void reveal(String idName) {
        // Ids are looked up by name in com.nortafen.shop. A name that matches nothing on the top
        // screen returns without scrolling, and the click that follows meets the missing view.
        View v = d.top().findViewById(d.top().getResources().getIdentifier(idName, "id", "com.nortafen.shop"));
        if (v == null) return;
        int y = 0;
        // Each level's top offset is added while climbing, until the parent is a ScrollView, which
        // is then scrolled so the view's top reaches the viewport top. Example: a field at top 40
        // in a form at top 600 gives a scroll to 640. If no ScrollView encloses the view, nothing
        // scrolls.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            y += c.getTop();
            if (c.getParent() instanceof ScrollView) {
                ((ScrollView) c.getParent()).scrollTo(0, y);
                break;
            }
        }
        d.await();
    }

    private void tap(String idName) {
        reveal(idName);
        d.click(idName);
    }

    private void enter(String idName, String text) {
        reveal(idName);
        d.type(idName, text);
    }

    /** Puts a picture of the seed into the folder the picture picker lists. */
    private static void toGallery(String seedPicture) throws java.io.IOException {
        // The path is relative to the directory the tests run from. The copy always lands as
        // pic.png and replaces the last one, so the picker offers this picture at row 0.
        Path picture = Path.of("stubs", "server", "images").resolve(seedPicture);
        Files.copy(picture, new File(PickerActivity.galleryDir(RuntimeEnvironment.getApplication()), "pic.png").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The login screen must already be on top; the tests reach it through start, a reset, a
     * password change or a phone change.
     */
    private void logIn(String phone, String pwd) {
        d.type("login_et_phone", phone);
        d.type("login_et_password", pwd);
        d.click("login_btn_login");
    }

    @Test
    public void registerGeneralShopThenLogInUncertified() {
        // The new general shop is uncertified. After logging in, the home screen shows the
        // certification prompt and the cached registerNumber is 1, which the certification test
        // takes on to 2 and 3.
        d.start(LoginActivity.class);
        d.click("login_btn_register");
        d.click("pu_tong");
        d.type("register_et_phone", "13900000009");
        d.click("register_tv_code");
        d.type("register_et_code", code("13900000009"));
        d.type("register_et_password", "654321");
        d.click("checkbox");
        d.click("register_btn_next");
        assertTrue(d.screen(), d.screen().contains("注册成功"));
        d.click("login");
        assertTrue(d.top() instanceof LoginActivity);

        logIn("13900000009", "654321");
        assertTrue(d.top() instanceof MainActivity);
        assertTrue(d.screen(), d.screen().contains("您还未完成实名认证"));
        // registerNumber 1 is the value for an account registered and not yet certified.
        assertEquals(1, AppDiskCache.getLogin().registerNumber);
    }

    @Test
    public void registerRefusesMissingTypeAgreementTakenPhoneAndWrongCode() {
        // Asking for a code before choosing a shop kind is refused, and 13800000002 is already
        // registered.
        d.start(RegisterStep1Activity.class);
        d.click("register_tv_code");
        assertEquals("请先选择店铺类型", toast());
        d.click("pu_tong");
        d.type("register_et_phone", "13800000002");
        d.click("register_tv_code");
        assertEquals("该手机号已注册", toast());

        // the rest as a restaurant, through its own backend
        d.click("can_yin");
        d.type("register_et_phone", "13900000010");
        d.click("register_tv_code");
        String code = code("13900000010");
        // The code typed is sure to differ from the one sent: 000000, unless that was the code, in
        // which case 111111.
        d.type("register_et_code", code.equals("000000") ? "111111" : "000000");
        d.type("register_et_password", "654321");
        // The agreement is checked before the code. The wrong code's error only comes after
        // checkbox is ticked.
        d.click("register_btn_next");
        assertEquals("请先同意用户协议", toast());
        d.click("checkbox");
        d.click("register_btn_next");
        assertEquals("验证码错误", toast());
        d.type("register_et_code", code);
        d.click("register_btn_next");
        assertTrue(d.screen(), d.screen().contains("注册成功"));
    }

    @Test
    public void certifyShopDataThenPicturesSendItForReview() throws Exception {
        // 13800000011 is an account not yet certified. The picture goes into the gallery first,
        // for the upload slots later in the test.
        d.cacheLogin("13800000011", "123456", 0);
        toGallery("shop/1/head.png");
        // opened by the certification panels ("去认证") of the home and order tabs
        d.start(RegisterStep2Activity.class);
        // The empty form stops at the business phone.
        tap("register_btn_next");
        assertEquals("业务电话不能为空", toast());

        enter("register_et_name", "新开小超市");
        enter("register_et_user_name", "王五");
        enter("register_et_tel", "13912345678");
        tap("register_tv_city");
        // Three picks of row 0 walk down the area levels to 山东省 德州市 德城区, and row 2 of the type
        // list is 百货超市, as checked below.
        d.item("lv_area", 0);
        d.item("lv_area", 0);
        d.item("lv_area", 0);
        tap("register_et_type");
        d.item("lv_area", 2);
        tap("select_map");
        tap("ensure");
        // the unit the user adds to the map's address is sent with it
        enter("register_et_address", ((TextView) d.find("register_et_address")).getText() + "3号楼");
        enter("register_et_name1", "李四");
        enter("register_et_tel1", "13712345678");
        String screen = d.screen();
        assertTrue(screen, screen.contains("山东省 德州市 德城区") && screen.contains("百货超市"));
        // Next sends the data to the server, opens RegisterStep3Activity, and leaves
        // registerNumber 2 and the shop name in the cached login.
        tap("register_btn_next");
        assertTrue(d.top() instanceof RegisterStep3Activity);
        assertTrue(String.join("\n", d.server.takeLog()).contains("3号楼"));
        LoginData login = AppDiskCache.getLogin();
        assertEquals(2, login.registerNumber);
        assertEquals("新开小超市", login.busName);

        tap("register_tv_push");
        assertEquals("请上传完整信息", toast());
        // Each slot opens the picture picker, and row 0 there is the picture copied by toGallery.
        for (String slot : new String[]{"register_iv_btn1", "register_iv_btn2", "register_iv_btn3", "register_iv_btn5"}) {
            tap(slot);
            d.item("list", 0);
        }
        tap("register_tv_push");
        assertTrue(d.screen(), d.screen().contains("认证审核中"));
        // Confirming the review notice closes the screen and leaves no activity on top. A fresh
        // login then reports registerNumber 3 and audit 3.
        tap("button1");
        assertNull(d.top());
        login = d.cacheLogin("13800000011", "123456", 0);
        assertEquals(3, login.registerNumber);
        assertEquals(3, login.audit);
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        d.start(LoginActivity.class);
        d.click("login_btn_forget");
        assertTrue(d.top() instanceof ForgetStep1Activity);
        // An unregistered number is refused before any code is sent.
        d.type("forget_et_phone", "13900000099");
        d.click("forget_tv_code");
        assertEquals("该手机号未注册", toast());
        d.type("forget_et_phone", "13800000001");
        d.click("forget_tv_code");
        d.type("forget_et_code", code("13800000001"));
        d.click("forget_btn_next");
        assertTrue(d.top() instanceof ForgetStep2Activity);
        // A password shorter than 6 characters is refused; the 6-digit one succeeds and returns to
        // the login screen.
        d.type("forget_et_pwd", "123");
        d.click("forget_btn_forget");
        assertEquals("密码不能少于6位", toast());
        d.type("forget_et_pwd", "111111");
        d.click("forget_btn_forget");
        assertEquals("修改成功", toast());
        assertTrue(d.top() instanceof LoginActivity);

        // The old password no longer works after the reset, and the new one opens the main screen.
        logIn("13800000001", "123456");
        assertEquals("账号或密码错误", toast());
        logIn("13800000001", "111111");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        d.cacheLogin("13800000001", "123456", 0);
        d.start(MeInfoActivity.class);
        d.click("info_tv_change_pass");
        // The wrong old password keeps ChangePass1Activity open; the right one moves on. Success
        // sends the user back to login, where only the new password is tried.
        d.type("change_et_pwd", "000000");
        d.click("change_btn_next");
        assertTrue(d.top() instanceof ChangePass1Activity);
        d.type("change_et_pwd", "123456");
        d.click("change_btn_next");
        assertTrue(d.top() instanceof ChangePass2Activity);
        d.type("change_et_new_pwd", "222222");
        d.click("change_btn_next");
        assertEquals("修改成功，请重新登录！！！", toast());
        assertTrue(d.top() instanceof LoginActivity);

        logIn("13800000001", "222222");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void changeBoundPhoneWithCodesOfBothPhones() {
        d.cacheLogin("13800000001", "123456", 0);
        d.start(MeInfoActivity.class);
        d.click("info_tv_phone");
        // The first code proves the old phone before a new one can be entered.
        d.click("change_phone_tv_code");
        d.type("change_phone_et_code", code("13800000001"));
        d.click("change_phone_btn_next");
        assertTrue(d.top() instanceof ChangePhone2Activity);
        d.type("change_phone2_et_phone", "13800000002");
        d.click("change_phone2_tv_code");
        // A number that is already registered is refused in the server log, and the code button
        // keeps its first text.
        assertTrue(d.server.takeLog().toString().contains("error: 该手机号已注册"));
        assertEquals("获取验证码", ((TextView) d.find("change_phone2_tv_code")).getText().toString());
        d.type("change_phone2_et_phone", "13900000077");
        d.click("change_phone2_tv_code");
        d.type("change_phone2_et_code", code("13900000077"));
        d.click("change_phone2_btn_ok");
        assertEquals("换绑手机号成功", toast());
        assertTrue(d.top() instanceof LoginActivity);

        logIn("13800000001", "123456");
        assertEquals("该账号未注册", toast());
        logIn("13900000077", "123456");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void editRestaurantProfileNameSexAndAvatar() throws Exception {
        d.cacheLogin("13800000002", "123456", 1);
        toGallery("shop/2/head.png");
        // The phone is shown masked, with its middle digits hidden.
        d.start(MeInfoActivity.class);
        assertTrue(d.screen(), d.screen().contains("示例餐厅") && d.screen().contains("138****0002"));
        d.click("info_tv_name");
        // An empty name is refused with a toast before anything is saved.
        d.type("et_name", "");
        d.click("button1");
        assertEquals("修改名称不能为空", toast());
        d.click("info_tv_name");
        d.type("et_name", "新名字餐厅");
        d.click("button1");
        assertEquals("修改成功", toast());
        d.click("info_tv_sex");
        // Row 0 of the sex dialog is 男, as the reopened screen shows at the end.
        pickInDialog(0);
        d.click("info_roundedImageView");
        d.item("list", 0);
        // the upload, then the profile update, run off the main thread
        StringBuilder log = new StringBuilder();
        // Log lines are gathered with await at most 10 times, until the profile update with an
        // uploaded path shows up. A fresh login then must carry a headPic under upload/.
        for (int i = 0; i < 10 && !log.toString().contains("headPic=upload/"); i++) {
            d.await();
            log.append(d.server.takeLog());
        }
        String headPic = d.cacheLogin("13800000002", "123456", 1).headPic;
        assertTrue(headPic, headPic.startsWith("upload/"));

        d.back();
        // Going back and reopening reads the profile again, so the saved name and sex are shown.
        d.start(MeInfoActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("新名字餐厅") && screen.contains("\"男\""));
    }

    @Test
    public void settingsServicePhoneVersionPagesFeedbackAndLogout() {
        d.cacheLogin("13800000001", "123456", 0);
        d.start(SetUpActivity.class);
        // The service phone shows in a dialog that button2 dismisses. The version and
        // certification rows answer only by toast.
        tap("setup_tv_call");
        assertTrue(d.screen(), d.screen().contains("400-800-1234"));
        tap("button2");
        tap("setup_rl_version");
        assertEquals("已是最新版本", toast());
        tap("setup_tv_authentication");
        assertEquals("已完成实名认证", toast());
        tap("setup_about_us");
        assertTrue(d.top() instanceof WebActivity);
        d.back();

        tap("setup_tv_feedback");
        tap("setup_feedback_tv_submit");
        assertEquals("反馈内容不能为空", toast());
        enter("et_price_one_content", "希望增加批量改价");
        tap("setup_feedback_tv_submit");
        assertEquals("反馈成功", toast());
        assertTrue(d.top() instanceof SetUpActivity);

        // Logging out, confirmed with button1, opens the login screen and leaves no cached login.
        tap("setup_btn_logout");
        tap("button1");
        assertTrue(d.top() instanceof LoginActivity);
        assertNull(AppDiskCache.getLogin());
    }
}
