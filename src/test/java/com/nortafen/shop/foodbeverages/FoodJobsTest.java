/*
 * Drives the restaurant-side screens through an AppDriver holding a cached restaurant login, then
 * checks the latest toast, the top activity or the text dump of the screen after each step. Each
 * test opens its own screen with d.start, acts on views by id name or visible text, and often
 * starts a screen a second time so the final checks read what the server kept. The helpers prepare
 * what some steps need: picture puts an image in place before a picker is opened, and reveal
 * scrolls a view in a ScrollView onto the screen before it is touched. Tests share only the driver
 * field, which setUp builds anew for every test.
 */
package com.nortafen.shop.foodbeverages;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import com.luck.picture.lib.stub.PickerActivity;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.foodbeverages.activity.AddFoodsActivity;
import com.nortafen.shop.foodbeverages.activity.EditGroupStep2Activity;
import com.nortafen.shop.foodbeverages.activity.FoodPaymentActivity;
import com.nortafen.shop.foodbeverages.activity.FoodsManagerActivity;
import com.nortafen.shop.foodbeverages.activity.GroupManagerActivity;
import com.nortafen.shop.foodbeverages.activity.FoodSearchActivity;
import com.nortafen.shop.foodbeverages.activity.FoodsActivity;
import com.nortafen.shop.foodbeverages.activity.GroupGoodsDetailActivity;
import com.nortafen.shop.foodbeverages.activity.ResturantManagerActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutGoodsDetail;
import com.nortafen.shop.foodbeverages.activity.me.AdministerFoodActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodDisCountActivity;
import com.nortafen.shop.foodbeverages.activity.me.FoodDiscountDetailActivity;
import com.nortafen.shop.foodbeverages.activity.me.RecommentFoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The restaurant's dishes, take-out menu, group-buy deals, discount zones, shop profile and promotions. */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {
    /**
     * Driver for the app; setUp replaces it before each test, so no test inherits another's
     * screens.
     */
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
        // The last argument is 1, the same value LoginJobsTest finds in loginType after this
        // account logs in as a restaurant.
        d.cacheLogin("13800000002", "123456", 1);
    }

    /** Puts a picture into the gallery the picture picker lists. */
    private static void picture() throws Exception {
        // The image is copied under a fixed name, and REPLACE_EXISTING keeps a second call from
        // throwing FileAlreadyExistsException; the source path is relative to the working
        // directory.
        File dir = PickerActivity.galleryDir(RuntimeEnvironment.getApplication());
        Files.copy(Path.of("stubs/server/images/background/1.png"), new File(dir, "dish.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Scrolls the top screen until the view is on it, as a finger would. */
    private void reveal(String idName) {
        // The id name is resolved against the app's package at run time, so any view id in the top
        // activity can be passed by name.
        View v = d.top().findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.nortafen.shop"));
        // Walks up from the view until one ancestor's parent is a ScrollView; with no ScrollView
        // above it, nothing scrolls and only the await below runs.
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof ScrollView) {
                ScrollView scroll = (ScrollView) p.getParent();
                // Starts from the view's own bounds and maps them into the ScrollView's
                // coordinates, so r.top is the view's offset from the top of the scrolled content
                // however deep it is nested: a view 40 px into a layout that sits 600 px down
                // gives r.top 640.
                Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                scroll.offsetDescendantRectToMyCoords(v, r);
                // Without the fading scroll bar, the screen is still once scrolled.
                scroll.setVerticalScrollBarEnabled(false);
                // Puts the view's top edge at the top of the viewport; ScrollView clamps a target
                // past the end of the content.
                scroll.scrollTo(0, r.top);
                // Only the nearest enclosing ScrollView is scrolled.
                break;
            }
        }
        // Runs whether or not a ScrollView was found, so each reveal ends with the same wait.
        d.await();
    }

    /** A new category, and a new dish in it with its pictures; a price of 0 is refused. */
    @Test
    public void addCategoryAndDish() throws Exception {
        // The add button opens a name dialog; the new name must then show in the category list.
        d.start(FoodsManagerActivity.class);
        d.click("me_shop_lv_tv_add");
        d.type("et_name", "汤品");
        d.clickText("确定");
        assertTrue(d.screen(), d.screen().contains("汤品"));

        // The image has to be in the gallery before either picker opens, because each pick below
        // takes row 0 of the picker's list.
        picture();
        d.clickText("添加菜品");
        assertTrue(d.top() instanceof AddFoodsActivity);
        // The head picture and a detail photo are both picked from that one gallery image.
        d.click("AddShop_iv_headPic");
        d.item("list", 0);
        d.click("iv_photo");
        d.item("list", 0);
        // Each form field is scrolled into view before typing, as the form reaches below the first
        // screen.
        for (String[] field : new String[][]{{"AddShop_tv_name", "番茄蛋汤"}, {"AddShop_tv_price", "18"}, {"AddShop_tv_unit", "碗"}, {"et_shop_content", "现做鲜汤"}}) {
            reveal(field[0]);
            d.type(field[0], field[1]);
        }
        // 预约 turns 七天无理由 off again, and the dish is sent without it
        for (String toggle : new String[]{"tuihuo_switch", "yuyue_switch"}) {
            reveal(toggle);
            d.click(toggle);
        }
        // A successful publish shows a toast and returns to the manager screen.
        d.click("addShop_tv_push");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof FoodsManagerActivity);

        // The price typed as 18 is expected with two decimals, followed by the unit after a slash.
        d.clickText("查看");
        String screen = d.screen();
        assertTrue(screen, screen.contains("番茄蛋汤") && screen.contains("¥18.00/碗"));
    }

    /** Pause a take-out dish, add a dish to the menu, remove one. */
    @Test
    public void takeOutMenu() {
        d.start(TakeOutActivity.class);
        // Opens the first row of the take-out list before clicking that row's down button.
        d.item("recycle", 0);
        d.click("item_shop_detail_lv_btn_down");
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        d.click("add_foods");
        // Publishing with no dish ticked is refused; after select_icon ticks one, the same button
        // succeeds.
        d.click("publish");
        assertEquals("请选择外卖商品", ShadowToast.getTextOfLatestToast());
        d.click("select_icon");
        d.click("publish");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        d.click("item_shop_detail_lv_btnDelete");
        assertEquals("商品删除成功", ShadowToast.getTextOfLatestToast());

        // A fresh start of the screen shows the menu as the server now holds it, not as the
        // earlier adapter rows showed it.
        d.start(TakeOutActivity.class);
        d.item("recycle", 0);
        String screen = d.screen();
        assertTrue(screen, screen.contains("招牌烤鸭") && !screen.contains("麻婆豆腐"));
    }

    /** A new group-buy deal in two steps; its price must stay below the dishes' total. */
    @Test
    public void addGroupBuyDeal() throws Exception {
        d.start(GroupManagerActivity.class);
        d.click("add_group");
        reveal("confirm");
        // Confirm is clicked before any photo is added, so the theme-picture rule is the one that
        // fires.
        d.click("confirm");
        assertEquals("请上传主题图片", ShadowToast.getTextOfLatestToast());
        // The gallery image is copied only now, after the first refusal and before the picker
        // opens.
        picture();
        reveal("ll_add_photo");
        d.click("ll_add_photo");
        d.item("list", 0);
        d.click("cagegory_txt");
        d.clickText("火锅");
        d.type("name_edt", "火锅双人套餐");
        d.click("twice");
        reveal("endtime_txt");
        d.click("endtime_txt");
        d.clickText("3个月");
        reveal("consume_time_txt");
        d.click("consume_time_txt");
        d.click("ll_all_day");
        d.click("save");
        reveal("confirm");
        d.click("confirm");
        // Step one is accepted only with picture, category, name, end time and consume time set,
        // and moves on to step two.
        assertTrue(d.top() instanceof EditGroupStep2Activity);

        d.click("add");
        d.type("edt_price", "200");
        d.click("confirm");
        // 200 is not below the dishes' total of 128.00 named in the toast, so it is refused; 99 is
        // below it, and the deal is saved back on the manager list.
        assertEquals("团购价须低于原价128.00元", ShadowToast.getTextOfLatestToast());
        d.type("edt_price", "99");
        d.click("confirm");
        assertTrue(d.top() instanceof GroupManagerActivity);
        String screen = d.screen();
        // The list shows the deal price and the total beside it as the shop price.
        assertTrue(screen, screen.contains("火锅双人套餐") && screen.contains("¥99.00") && screen.contains("门市价¥128.00"));
    }

    /** Search the shop's dishes (a search after an empty one starts again from page 1); a dish opens its take-out detail, and the home list's deal its group-buy detail. */
    @Test
    public void searchAndDetails() {
        d.start(FoodSearchActivity.class);
        d.type("home_search_et_search", "鸡");
        // tv_cancel is the button that runs the search; results must hold matching dishes and
        // leave others out.
        d.click("tv_cancel");
        String screen = d.screen();
        assertTrue(screen, screen.contains("宫保鸡丁") && !screen.contains("水煮鱼"));
        // A query with no results, then the first query again, checks that the list fills again
        // from its first page.
        d.type("home_search_et_search", "佛跳墙");
        d.click("tv_cancel");
        d.type("home_search_et_search", "鸡");
        d.click("tv_cancel");

        // The first result's detail shows 28.16 against an original of 32.00, which is 0.88 of it.
        d.item("home_search_rv_list", 0);
        screen = d.screen();
        assertTrue(screen, d.top() instanceof TakeOutGoodsDetail && screen.contains("¥28.16/份") && screen.contains("原价¥32.00/份"));
        // The main screen's home list is a second way in; its first row opens the group-buy
        // detail.
        d.start(com.nortafen.shop.common.MainActivity.class);
        d.item("home_order_rv_list", 0);
        screen = d.screen();
        assertTrue(screen, d.top() instanceof GroupGoodsDetailActivity && screen.contains("招牌双人套餐") && screen.contains("销量36"));
    }

    /** A new 5折 zone, filled with a dish of a category; removing the dish from it. */
    @Test
    public void discountZone() {
        d.start(FoodDisCountActivity.class);
        d.click("add");
        // The start picker is confirmed without a change; the zone that results is expected to be
        // the 5.0 one.
        d.click("discount_start");
        d.clickText("确定");
        d.click("complete");
        assertTrue(d.screen(), d.screen().contains("5.0折专区"));
        // The new zone opens empty.
        d.item("recycle", 0);
        assertTrue(d.top() instanceof FoodDiscountDetailActivity);
        assertTrue(d.screen(), d.screen().contains("暂无商品"));
        d.click("add_goods");
        // A category row is opened, and completing with nothing ticked is refused; ticking
        // select_img lets complete add the dish.
        d.item("me_shop_lv_rv", 0);
        d.click("complete");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        d.click("select_img");
        d.click("complete");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The zone list is started again, so the dish in its first zone comes from what the server
        // kept.
        d.start(FoodDisCountActivity.class);
        d.item("recycle", 0);
        String screen = d.screen();
        assertTrue(screen, screen.contains("麻婆豆腐") && screen.contains("11.00"));
    }

    /** Rename the shop and pause it. */
    @Test
    public void shopProfile() {
        d.start(ResturantManagerActivity.class);
        // Clearing the name first shows the name rule fires before anything is saved.
        d.type("edt_name", "");
        d.click("addShop_tv_push");
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        d.type("edt_name", "示例川菜馆");
        d.click("addShop_tv_push");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The status is changed on a second start of the screen; address_tv_push submits that
        // change.
        d.start(ResturantManagerActivity.class);
        reveal("status_txt");
        d.click("status_txt");
        d.click("zanting");
        d.click("address_tv_push");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A third start shows both the saved name and the paused status; the dump marks the
        // checked radio button with [x].
        d.start(ResturantManagerActivity.class);
        assertTrue(d.screen(), d.screen().contains("示例川菜馆"));
        reveal("status_txt");
        d.click("status_txt");
        assertTrue(d.screen(), d.screen().contains("@id/zanting AppCompatRadioButton \"暂停营业\" [x]"));
    }

    /** An activity and a 满减 coupon, then both among the running ones. */
    @Test
    public void promotions() {
        d.start(AdministerFoodActivity.class);
        d.click("tv_administer");
        d.click("new_administer_btn_push");
        // Publishing with no start time is refused before any other field is checked.
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        // Both time pickers are confirmed with their defaults.
        d.click("new_administer_tv_start");
        d.clickText("确定");
        d.click("new_administer_tv_end");
        d.clickText("确定");
        d.type("new_administer_et_content", "周末特惠");
        d.click("new_administer_btn_push");
        // Publishing opens a confirmation whose 确定 completes the add.
        d.clickText("确定");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        d.click("ll_manjian");
        d.click("new_minus_tv_start");
        d.clickText("确定");
        d.click("new_minus_tv_end");
        d.clickText("确定");
        // A threshold of 50 and a deduction of 10 are expected back in the running list as 满50减10.
        d.type("et_full_money", "50");
        d.type("et_sub_money", "10");
        d.click("new_minus_btn_push");
        d.clickText("确定");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof AdministerFoodActivity);

        // The running list's tab; clicking its start-time field shows both new promotions.
        d.clickText("已建活动");
        d.click("old_administer_tv_start");
        String screen = d.screen();
        assertTrue(screen, screen.contains("周末特惠") && screen.contains("满50减10"));
    }

    /** Category rules: a blank or taken name, a category with dishes; a dish in a deal stays. */
    @Test
    public void categoryAndDishRules() {
        d.start(FoodsManagerActivity.class);
        d.click("me_shop_lv_tv_add");
        // Confirming the dialog with no name is refused with a toast.
        d.clickText("确定");
        assertEquals("分类名称不能为空", ShadowToast.getTextOfLatestToast());
        d.click("me_shop_lv_tv_add");
        d.type("et_name", "凉菜");
        d.clickText("确定");
        // The refusal to delete a category that still has dishes is read from the server log, not
        // from a toast.
        d.click("item_shop_lv_btnDelete");
        assertTrue(String.join("\n", d.server.takeLog()).contains("该分类下还有菜品，不能删除"));
        String screen = d.screen();
        // Splitting the dump on the quoted name with limit -1 keeps trailing empty pieces, so
        // pieces minus one counts the occurrences: one match gives two pieces and a count of 1.
        assertEquals(screen, 1, screen.split("\"凉菜\"", -1).length - 1);
        assertTrue(screen, screen.contains("\"招牌菜\""));

        FoodsCategory staple = new FoodsCategory();
        staple.id = "3";
        staple.name = "主食";
        // FoodsActivity is opened directly with the extras it reads; the category's id decides
        // whose dishes load, and 3 is the category this check needs.
        d.start(new Intent(RuntimeEnvironment.getApplication(), FoodsActivity.class).putExtra("IntentType", "unSelect").putExtra("data", staple));
        assertTrue(d.screen(), d.screen().contains("葱油饼"));
        d.click("item_shop_detail_lv_btnDelete");
        // The dish stays on the list after the refused delete.
        assertEquals("该菜品已加入团购「水煮鱼四人餐」，不能删除", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("葱油饼"));

        // two dishes deleted in turn from the top: the row that moved up is the one that goes
        FoodsCategory signature = new FoodsCategory();
        signature.id = "1";
        signature.name = "招牌菜";
        d.start(new Intent(RuntimeEnvironment.getApplication(), FoodsActivity.class).putExtra("IntentType", "unSelect").putExtra("data", signature));
        // Each delete takes the top row, so the second click removes the dish that moved up into
        // the first slot.
        d.click("item_shop_detail_lv_btnDelete");
        d.click("item_shop_detail_lv_btnDelete");
        String dishes = d.screen();
        assertTrue(dishes, !dishes.contains("招牌烤鸭") && !dishes.contains("麻婆豆腐") && dishes.contains("红烧肉"));
    }

    /** Dishes picked for the 优选美食 promotion go to its payment screen. */
    @Test
    public void recommendedDishesGoToTheirPayment() {
        d.start(RecommentFoodsActivity.class);
        // Completing with nothing picked is refused; picking row 0 then moves on to the payment
        // screen.
        d.click("complete");
        assertEquals("请先选择推荐商品", ShadowToast.getTextOfLatestToast());
        d.item("recycle", 0);
        d.click("complete");
        assertTrue(d.top() instanceof FoodPaymentActivity);
        assertTrue(d.screen(), d.screen().contains("@id/title AppCompatTextView \"推广优选美食\""));
    }

    /** A deal's terms are edited; a deal on sale is taken down; an expired one cannot go on sale again. */
    @Test
    public void groupBuyEditAndOnOff() {
        d.start(GroupManagerActivity.class);
        // The first deal's edit screen opens with its current name and hours filled in.
        d.click("item_group_edit_info");
        assertTrue(d.screen(), d.screen().contains("招牌双人套餐") && d.screen().contains("10:00-21:00"));
        d.type("name_edt", "招牌双人超值套餐");
        reveal("save");
        d.click("save");
        // Switching to the off-sale tab and back shows the on-sale list with the new name.
        d.click("ll_down");
        d.click("ll_uper");
        assertTrue(d.screen(), d.screen().contains("招牌双人超值套餐"));

        // Taking the deal down removes it from the on-sale list, and it then shows in the off-sale
        // list.
        d.click("item_group_down");
        assertFalse(d.screen(), d.screen().contains("招牌双人超值套餐"));
        d.click("ll_down");
        String screen = d.screen();
        assertTrue(screen, screen.contains("招牌双人超值套餐") && screen.contains("水煮鱼四人餐"));
        // The button on the off-sale list's first row is expected to be refused as past its end
        // date.
        d.click("item_group_down");
        assertEquals("团购已过截止日期，请修改后再上架", ShadowToast.getTextOfLatestToast());
    }
}
