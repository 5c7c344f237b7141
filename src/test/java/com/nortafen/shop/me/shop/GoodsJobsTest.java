package com.nortafen.shop.me.shop;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.stub.PickerActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.home.SearchActivity;
import com.nortafen.shop.home.shop.shopDetail.GoodsEvaluateActivity;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.administer.GoodsActivity;
import com.nortafen.shop.me.administer.GoodsCategoryActivity;
import com.nortafen.shop.me.cashBack.CashBackActivity;
import com.nortafen.shop.me.cashBack.CashBackGoodsEditActivity;
import com.nortafen.shop.me.shop.activity.MeShopDetailActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.me.shop.lv.MeShopLvActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import apphost.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The general shop's goods jobs, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
        d.cacheLogin("13800000001", "123456", 0);
    }

    /** The server's log lines since the last look, as one text. */
    private String log() {
        return String.join("\n", d.server.takeLog());
    }

    /** Scrolls the top screen until the view with this id is in sight, as a finger would. */
    private void show(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.nortafen.shop");
        View v = d.top().findViewById(id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        d.await();
    }

    private void type(String idName, String text) {
        show(idName);
        d.type(idName, text);
    }

    private void click(String idName) {
        show(idName);
        d.click(idName);
    }

    private void putPicture() throws Exception {
        File dir = PickerActivity.galleryDir(RuntimeEnvironment.getApplication());
        Files.copy(Path.of("stubs/server/images/goods/101.png"), new File(dir, "dumpling.png").toPath());
    }

    @Test
    public void searchOwnGoodsFromHome() {
        d.start(MainActivity.class);
        d.click("home_tv_search");
        assertTrue(d.top() instanceof SearchActivity);
        d.type("home_search_et_search", "苹果");
        d.click("tv_cancel");
        String screen = d.screen();
        assertTrue(screen, screen.contains("home_search_rv_list RecyclerView (1 rows)")
                && screen.contains("AppCompatTextView \"烟台苹果 5斤\"") && screen.contains("云店价¥32.00/箱"));

        d.click("item_shop_ll");
        assertTrue(d.top() instanceof HomeShopDetailActivity);
        assertTrue(d.screen().contains("烟台苹果 5斤"));
    }

    @Test
    public void goodsItemAndAllItsReviews() {
        d.start(HomeShopDetailActivity.class, "111");
        String screen = d.screen();
        assertTrue(screen, screen.contains("植物香皂") && screen.contains("¥4.50/块") && screen.contains("月售76单"));
        // 12 reviews: more than 10, so the entry to all of them is shown
        click("goods_detail_tv_evaluate");
        assertTrue(d.top() instanceof GoodsEvaluateActivity);
        screen = d.screen();
        assertTrue(screen, screen.contains("RecyclerView (10 rows)") && screen.contains("很好用，泡沫丰富"));
    }

    @Test
    public void addCategoryPromoteAndTakeDownGoods() {
        d.start(MeShopLvActivity.class);
        d.click("me_shop_lv_tv_add");
        d.type("et_name", "冷冻食品");
        d.clickText("确定");
        assertTrue(d.screen().contains("冷冻食品"));

        d.click("item_shop_lv_tv_down"); // 查看 the first category, 粮油调味
        assertTrue(d.top() instanceof MeShopDetailActivity);
        String screen = d.screen();
        assertTrue(screen, screen.contains("酿造酱油 500ml") && screen.contains("鸡蛋挂面 1kg"));

        d.click("item_shop_detail_lv_btn_extend");
        d.type("now_price", "10");
        d.click("ensure");
        assertEquals("推广成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("取消首页推广"));

        d.click("item_shop_detail_lv_btn_down");
        assertEquals("商品下架成功", ShadowToast.getTextOfLatestToast());
        screen = d.screen();
        // taken down, it leaves the home page too
        assertTrue(screen, screen.contains("产品上架") && !screen.contains("取消首页推广"));
    }

    @Test
    public void addGoodsWithPictures() throws Exception {
        putPicture();
        GoodsData data = new GoodsData();
        data.typeId = "2";
        d.start(AddShopActivity.class, data);
        click("AddShop_iv_headPic");
        d.item("list", 0);
        click("iv_photo"); // the banner row's add tile
        d.item("list", 0);
        // a video from the album: the fee notice, then the gallery, not the recorder
        click("AddShop_iv_videoPic");
        d.clickText("确定");
        d.clickText("相册");
        assertTrue(d.screen(), d.screen().contains("\"选择视频\""));
        d.back();
        type("AddShop_tv_name", "速冻水饺 1kg");
        type("AddShop_tv_price", "23.5");
        type("AddShop_tv_unit", "袋");
        type("et_shop_content", "三鲜馅");
        for (String no : new String[]{"AddShop_tv_no", "AddShop_tv_no_yu", "AddShop_tv_no_yun", "AddShop_tv_no_an"}) click(no);
        d.click("addShop_tv_push");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("addGoods"));

        // the new item is on sale under its category
        d.start(MainActivity.class);
        d.click("home_tv_search");
        d.type("home_search_et_search", "水饺");
        d.click("tv_cancel");
        d.click("item_shop_ll");
        String screen = d.screen();
        assertTrue(screen, screen.contains("商品详情") && screen.contains("速冻水饺 1kg") && screen.contains("¥23.50/袋"));
    }

    @Test
    public void discountZoneAndItsGoods() throws InterruptedException {
        d.start(MainActivity.class);
        d.clickText("我的折扣");
        assertTrue(d.screen().contains("DiscountFragment"));
        d.click("delete"); // the newest discounted item, 洗衣液, loses its discount
        assertTrue(log().contains("deleteGoodsDiscount {goodsId=107} -> success"));
        // the first row tapped twice and the second once, each before the answer before it is in:
        // each answer takes its own row off, the repeated delete is refused
        d.find("delete@0").performClick();
        for (long end = System.currentTimeMillis() + 5000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        d.find("delete@0").performClick();
        d.find("delete@1").performClick();
        d.await();
        String screen = d.screen();
        assertFalse(screen, screen.contains("纯牛奶") || screen.contains("鲜鸡蛋"));
        assertEquals("该商品没有折扣", ShadowToast.getTextOfLatestToast());
        d.click("add_goods");
        assertTrue(d.top() instanceof DisCountActivity);
        d.click("add");
        d.click("discount_start");
        d.clickText("确定"); // the picker opens on 5
        d.click("discount_end");
        d.clickText("确定");
        d.click("complete");
        assertTrue(d.screen().contains("5.5折专区"));

        d.clickText("5.5折专区");
        assertTrue(d.top() instanceof GoodsCategoryActivity);
        d.clickText("粮油调味");
        assertTrue(d.top() instanceof GoodsActivity);
        d.item("recycle", 0);
        d.click("complete");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // the zone now holds one item: deleting it asks first
        d.start(DisCountActivity.class);
        d.clickText("5.5折专区");
        d.back();
        d.click("item_discount_delete");
        assertTrue(d.screen().contains("该折扣下还有1件商品,是否删除该折扣?"));
    }

    @Test
    public void cashBackForOneGoodsItem() {
        d.start(CashBackActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("花生油 5L")); // already with cash-back
        d.click("ensure"); // the first goods item without cash-back is picked
        assertTrue(d.top() instanceof CashBackGoodsEditActivity);
        assertTrue(d.screen().contains("生活超市"));
        d.type("edit_money", "3");
        d.click("publish");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("addEarnCategoryGoods"));
        assertTrue(d.top() instanceof CashBackActivity);
        screen = d.screen();
        assertTrue(screen, screen.contains("植物香皂"));

        d.click("pushOff"); // takes the first one off cash-back, after asking
        d.clickText("确定");
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("deleteEarnCategoryGoods"));
    }

    @Test
    public void goneGoodsAndOtherRefusedItemsShowTheAppsMessages() {
        // a goods item that is gone
        d.start(HomeShopDetailActivity.class, "9999");
        assertEquals("该商品已被删除或下架", ShadowToast.getTextOfLatestToast());

        // the add form checks before anything is sent
        d.start(AddShopActivity.class, new GoodsData());
        type("AddShop_tv_name", "水饺");
        d.click("addShop_tv_push");
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(log().contains("addGoods"));

        // cash-back above the price is refused on the screen
        d.start(CashBackActivity.class);
        d.click("ensure");
        d.type("edit_money", "99");
        d.click("publish");
        assertEquals("返现金额不得大于商品价格", ShadowToast.getTextOfLatestToast());

        // a zero discount is refused
        d.start(DisCountActivity.class);
        d.click("add");
        d.click("complete");
        assertEquals("打折数必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRulesOfCategoriesShelfAndPromotion() {
        d.start(MeShopLvActivity.class);
        log();
        // a name already taken
        d.click("me_shop_lv_tv_add");
        d.type("et_name", "蛋奶");
        d.clickText("确定");
        assertTrue(log().contains("error: 分类名称已存在"));
        // a category with goods cannot go
        d.click("item_shop_lv_btnDelete");
        assertTrue(log().contains("error: 该分类下还有商品，无法删除"));
        assertTrue(d.screen().contains("粮油调味"));

        d.click("item_shop_lv_tv_down");
        log();
        // a now-price above the price is refused and the item stays unpromoted
        d.click("item_shop_detail_lv_btn_extend");
        d.type("now_price", "99");
        d.click("ensure");
        List<String> lines = d.server.takeLog();
        assertTrue(lines.toString(), lines.toString().contains("error: 商品现价不能高于原价"));
        assertEquals("商品现价不能高于原价", ShadowToast.getTextOfLatestToast());
        assertTrue(d.screen().contains("推广到首页"));
    }
}
