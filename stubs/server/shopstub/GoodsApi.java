// Stands in for the shop app's backend: goods lists of both backends.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** Goods on sale and discounted goods, paged 10 to a page unless pageSize says otherwise. */
final class GoodsApi {
    private final ShopServer server;
    private final Store store;

    GoodsApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("businessgoods/findAllGoodsList", this::generalOnline);
        server.route("businessgoods/queryPageDiscountGoods", this::generalDiscounted);
        server.route("bussgoods/findAllGoodsList", this::foodOnline);
        server.route("bussgoods/queryPageDiscountGoods", this::foodDiscounted);
    }

    /** The shop's goods on sale whose name holds key, newest first. */
    private List<Goods> online(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String key = req.str("key");
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (g.online() && (key.isEmpty() || g.name.contains(key))) list.add(g);
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** The shop's discounted goods on sale, newest first. */
    private List<Goods> discounted(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (g.online() && g.discounted()) list.add(g);
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** General shop: List of ShopFragmentData. */
    private Object generalOnline(Req req) throws ApiException {
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(online(req), req.page(), req.pageSize())) rows.add(shopFragmentData(g));
        return rows;
    }

    static Obj shopFragmentData(Goods g) {
        return new Obj()
                .with("id", String.valueOf(g.id))
                .with("goodsId", String.valueOf(g.id))
                .with("aid", "")
                .with("companyId", String.valueOf(g.bussId))
                .with("name", g.name)
                .with("goodName", g.name)
                .with("headPic", g.headPic)
                .with("price", g.price)
                .with("tsdPrice", g.tsdPrice > 0 ? Util.money(g.tsdPrice) : "0")
                .with("moneyNew", Util.money(g.discounted() ? g.discountMoney() : g.price))
                .with("discountMoney", g.discounted() ? Util.money(g.discountMoney()) : "0")
                .with("unit", g.unit)
                .with("monthSales", String.valueOf(g.monthSales))
                .with("counts", String.valueOf(g.stock))
                .with("isSpecial", g.isSpecial)
                .with("expirationTime", g.expirationTime)
                .with("isHot", g.isHot)
                .with("groups", "")
                .with("isEdit", false);
    }

    /** General shop: DiscountGoods, discount in 折 ("8.5"). */
    private Object generalDiscounted(Req req) throws ApiException {
        List<Goods> all = discounted(req);
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            rows.add(new Obj()
                    .with("id", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId))
                    .with("name", g.name)
                    .with("headPic", g.headPic)
                    .with("price", g.price)
                    .with("tsdPrice", Util.money(g.price))
                    .with("discount", zhe(g.discount))
                    .with("discountMoney", Util.money(g.discountMoney()))
                    .with("monthSales", String.valueOf(g.monthSales))
                    .with("unit", g.unit)
                    .with("isSelect", false));
        }
        return new Obj().with("nowPage", page).with("pageNumber", Util.pages(all.size(), size)).with("rows", rows);
    }

    /** Restaurant: OnLineGoods {pages, total, list}. */
    private Object foodOnline(Req req) throws ApiException {
        List<Goods> all = online(req);
        int size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, req.page(), size)) rows.add(food(g));
        return new Obj().with("pages", Util.pages(all.size(), size)).with("total", all.size()).with("list", rows);
    }

    static Obj food(Goods g) {
        return new Obj()
                .with("id", String.valueOf(g.id))
                .with("goodsId", String.valueOf(g.id))
                .with("companyId", String.valueOf(g.bussId))
                .with("name", g.name)
                .with("headPic", g.headPic)
                .with("typeId", g.typeId)
                .with("goodsType", g.goodsType)
                .with("created", g.created)
                .with("spec", g.spec)
                .with("price", g.price)
                .with("tsdPrice", g.tsdPrice)
                .with("discount", g.discounted() ? g.discount : 0)
                .with("discountMoney", g.discountMoney())
                .with("allSaleNum", g.allSaleNum)
                .with("monthSales", String.valueOf(g.monthSales))
                .with("unit", g.unit);
    }

    /** Restaurant: DiscountFoods {pages, nowPage, list}, discount as a rate (0.85). */
    private Object foodDiscounted(Req req) throws ApiException {
        List<Goods> all = discounted(req);
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            rows.add(new Obj()
                    .with("id", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId))
                    .with("name", g.name)
                    .with("headPic", g.headPic)
                    .with("price", g.price)
                    .with("tsdPrice", Util.money(g.price))
                    .with("discount", g.discount)
                    .with("discountMoney", Util.money(g.discountMoney()))
                    .with("unit", g.unit)
                    .with("monthSales", String.valueOf(g.monthSales))
                    .with("isSelect", false));
        }
        return new Obj().with("pages", Util.pages(all.size(), size)).with("nowPage", page).with("list", rows);
    }

    /** A rate as 折: 0.85 -> "8.5", 0.8 -> "8". */
    static String zhe(double rate) {
        double z = Math.round(rate * 100) / 10.0;
        return z == Math.floor(z) ? String.valueOf((int) z) : String.valueOf(z);
    }
}
