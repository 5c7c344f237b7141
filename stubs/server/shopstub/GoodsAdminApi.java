// Stands in for the shop app's backend: a general shop managing its goods (categories, shelf,
// promotion, discounts, cash-back).
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * The general shop's goods management: categories (businessgoodstype/*), the goods of a category
 * with shelf, delete and home-page promotion, discount zones and their goods, and cash-back
 * (earnCategory/*, whose changes answer a number: the new entry's id, or 1 row changed).
 */
final class GoodsAdminApi {
    private final ShopServer server;
    private final Store store;

    GoodsAdminApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
        for (Recommend r : store.recommends) {
            r.created = Util.resolveDate(r.created);
            r.endTime = Util.resolveDate(r.endTime);
        }
        for (EarnCategory.Entry e : store.earnEntries) e.created = Util.resolveDate(e.created);
        for (DiscountZone z : store.discountZones) z.created = Util.resolveDate(z.created);
        // the seed names the goods of each category
        for (GoodsType t : store.goodsTypes) {
            for (Integer id : t.goodsIds) {
                Goods g = GoodsApi.goodsOrNull(store, String.valueOf(id));
                if (g != null && g.bussId == t.bussId) g.typeId = String.valueOf(t.id);
            }
        }
    }

    void register() {
        server.route("businessgoodstype/findGoodsTypeByBussinessId", this::types);
        server.route("businessgoodstype/addGoodsType", this::addType);
        server.route("businessgoodstype/updateGoodsType", this::renameType);
        server.route("businessgoodstype/deleteGoodsType", this::deleteType);
        server.route("businessgoodstype/updateGoodsTypeOrder", this::orderTypes);
        server.route("businessgoods/findGoodsList", this::goodsOfType);
        server.route("businessgoods/goodsUp", this::goodsUp);
        server.route("businessgoods/goodsDown", this::goodsDown);
        server.route("businessgoods/deleteGoods", this::deleteGoods);
        server.route("businessgoods/isRecommend", this::setRecommend);
        server.route("businessgoods/applySpecial", this::applySpecial);
        server.route("businessgoods/queryBussDiscountType", this::discountZones);
        server.route("businessgoods/addBussDiscountType", this::addDiscountZone);
        server.route("businessgoods/deleteBussDiscountType", this::deleteDiscountZone);
        server.route("businessgoods/queryGoodsCountByDiscount", this::countByDiscount);
        server.route("businessgoods/queryGoodsPageByTypeId", this::undiscountedOfType);
        server.route("businessgoods/addGoodsDiscount", this::addGoodsDiscount);
        server.route("businessgoods/deleteGoodsDiscount", this::deleteGoodsDiscount);
        server.route("earnCategory/queryEarnCategory", this::earnCategories);
        server.route("earnCategory/queryEarnCategoryGoodsByBussId", this::earnGoods);
        server.route("earnCategory/findGoodsNotBussId", this::goodsWithoutEarn);
        server.route("earnCategory/addEarnCategoryGoods", this::addEarn);
        server.route("earnCategory/editEarnCategoryGoods", this::editEarn);
        server.route("earnCategory/deleteEarnCategoryGoods", this::deleteEarn);
    }

    // ---------------------------------------------------------------- categories

    static GoodsType typeOrNull(Store store, int bussId, String id) {
        for (GoodsType t : store.goodsTypes) {
            if (t.bussId == bussId && String.valueOf(t.id).equals(id)) return t;
        }
        return null;
    }

    private GoodsType type(String id) throws ApiException {
        for (GoodsType t : store.goodsTypes) {
            if (String.valueOf(t.id).equals(id)) return t;
        }
        throw new ApiException("分类不存在");
    }

    private List<GoodsType> typesOf(int bussId) {
        List<GoodsType> list = new ArrayList<>();
        for (GoodsType t : store.goodsTypes) {
            if (t.bussId == bussId) list.add(t);
        }
        list.sort((a, b) -> a.orderNum != b.orderNum ? a.orderNum - b.orderNum : a.id - b.id);
        return list;
    }

    /** List of MeShopLvData, in the shop's order. */
    private Object types(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<Object> rows = new ArrayList<>();
        for (GoodsType t : typesOf(shop.id)) {
            rows.add(new Obj().with("id", String.valueOf(t.id)).with("typeName", t.typeName).with("state", "1")
                    .with("videoMoney", GoodsApi.VIDEO_MONEY).with("busId", String.valueOf(t.bussId)));
        }
        return rows;
    }

    private String typeName(Req req, int bussId, GoodsType self) throws ApiException {
        String name = req.str("name");
        if (name.isEmpty()) throw new ApiException("分类名称不能为空");
        if (name.length() > 10) throw new ApiException("分类名称不能超过10个字");
        for (GoodsType t : typesOf(bussId)) {
            if (t != self && t.typeName.equals(name)) throw new ApiException("分类名称已存在");
        }
        return name;
    }

    /** A new category, last in the order. */
    private Object addType(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        GoodsType t = new GoodsType();
        t.typeName = typeName(req, shop.id, null);
        t.bussId = shop.id;
        int id = 0, order = -1;
        for (GoodsType other : store.goodsTypes) {
            id = Math.max(id, other.id);
            if (other.bussId == shop.id) order = Math.max(order, other.orderNum);
        }
        t.id = id + 1;
        t.orderNum = order + 1;
        t.created = Util.now();
        store.goodsTypes.add(t);
        return true;
    }

    private Object renameType(Req req) throws ApiException {
        GoodsType t = type(req.need("id"));
        t.typeName = typeName(req, t.bussId, t);
        return true;
    }

    /** Only an empty category can go. */
    private Object deleteType(Req req) throws ApiException {
        GoodsType t = type(req.need("id"));
        for (Goods g : store.goodsOf(t.bussId)) {
            if (String.valueOf(t.id).equals(g.typeId)) throw new ApiException("该分类下还有商品，无法删除");
        }
        store.goodsTypes.remove(t);
        return true;
    }

    /** typeIds: every category id of one shop, comma-separated, in the new order. */
    private Object orderTypes(Req req) throws ApiException {
        List<GoodsType> order = new ArrayList<>();
        for (String id : req.need("typeIds").split(",")) {
            GoodsType t = type(id.trim());
            if (!order.isEmpty() && t.bussId != order.get(0).bussId) throw new ApiException("分类不存在");
            order.add(t);
        }
        for (int i = 0; i < order.size(); i++) order.get(i).orderNum = i;
        return true;
    }

    // ---------------------------------------------------------------- goods of a category

    /** List of MeShopDetailData: the category's goods on or off the shelf, newest first, paged. */
    private Object goodsOfType(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String typeId = req.need("goodsTypeId");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (typeId.equals(g.typeId)) all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, req.page(), req.pageSize())) {
            GoodsInfo info = GoodsApi.info(g);
            rows.add(new Obj()
                    .with("id", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId))
                    .with("goodsTypeId", g.typeId)
                    .with("name", g.name)
                    .with("headPic", g.headPic)
                    .with("price", Util.money(g.price))
                    .with("unit", g.unit)
                    .with("monthSales", String.valueOf(g.monthSales))
                    .with("allSaleNum", String.valueOf(g.allSaleNum))
                    .with("isUpper", g.online() ? "1" : "0")
                    .with("status", g.state)
                    .with("isSpecial", g.isSpecial)
                    .with("expirationTime", g.expirationTime)
                    .with("isRecommend", "1".equals(g.isRecommend) ? 1 : 0)
                    .with("goodsDetail", g.description)
                    .with("commercialActivities", info.commercialActivities)
                    .with("bannerImages", info.bannerImages)
                    .with("images", info.images)
                    .with("isBespeak", info.isBespeak)
                    .with("isFree", info.isFree)
                    .with("isHomeInstallation", info.isHomeInstallation)
                    .with("isNoReasonReturn", info.isNoReasonReturn)
                    .with("spec", new ArrayList<>()));
        }
        return rows;
    }

    private Goods ownGoods(String id) throws ApiException {
        return GoodsApi.goods(store, id);
    }

    /** Back on the shelf; not while the shop has asked for its deposit back. */
    private Object goodsUp(Req req) throws ApiException {
        Goods g = ownGoods(req.need("id"));
        if (g.online()) throw new ApiException("商品已上架");
        if ("1".equals(store.shop(String.valueOf(g.bussId)).isRecordReturn)) {
            throw new ApiException("已申请退还保证金，无法进行上架操作");
        }
        g.state = "1";
        return true;
    }

    /** Off the shelf: it leaves the home page and its discount. */
    private Object goodsDown(Req req) throws ApiException {
        Goods g = ownGoods(req.need("id"));
        if (!g.online()) throw new ApiException("商品已下架");
        g.state = "0";
        g.isRecommend = "0";
        return true;
    }

    /** Gone with its cash-back entry. */
    private Object deleteGoods(Req req) throws ApiException {
        Goods g = ownGoods(req.need("id"));
        store.goods.remove(g);
        store.earnEntries.removeIf(e -> e.goodsId == g.id);
        return true;
    }

    private Recommend recommendOf(int busId) {
        for (Recommend r : store.recommends) {
            if (r.busId == busId) return r;
        }
        return null;
    }

    /** isRecommend "1" with money (the now-price) puts an item on the home page; "0" takes it off. */
    private Object setRecommend(Req req) throws ApiException {
        Goods g = ownGoods(req.need("goodsId"));
        if ("1".equals(req.str("isRecommend"))) {
            Recommend r = recommendOf(g.bussId);
            if (r == null || !"2".equals(r.auditingStatus)
                    || !r.endTime.isEmpty() && r.endTime.compareTo(Util.today()) < 0) throw new ApiException("请先申请成为诚信商家");
            if (!g.online()) throw new ApiException("商品已下架，无法推广");
            double money;
            try {
                money = Double.parseDouble(req.need("money"));
            } catch (NumberFormatException e) {
                throw new ApiException("请输入正确的商品现价");
            }
            if (money <= 0) throw new ApiException("商品现价必须大于0");
            if (money > g.price) throw new ApiException("商品现价不能高于原价");
            g.isRecommend = "1";
            GoodsApi.info(g).recommendMoney = Util.money(money);
        } else {
            g.isRecommend = "0";
            GoodsApi.info(g).recommendMoney = "";
        }
        return true;
    }

    /** An application for a special offer (特价) of an item on sale. */
    private Object applySpecial(Req req) throws ApiException {
        Goods g = ownGoods(req.need("id"));
        if ("1".equals(g.isSpecial)) throw new ApiException("该商品已申请特价");
        if (!g.online()) throw new ApiException("商品已下架");
        g.isSpecial = "1";
        return true;
    }

    // ---------------------------------------------------------------- discount zones

    private List<DiscountZone> zonesOf(int bussId) {
        List<DiscountZone> list = new ArrayList<>();
        for (DiscountZone z : store.discountZones) {
            if (z.bussId == bussId) list.add(z);
        }
        return list;
    }

    private DiscountZone zone(String id) throws ApiException {
        for (DiscountZone z : store.discountZones) {
            if (String.valueOf(z.id).equals(id)) return z;
        }
        throw new ApiException("折扣不存在");
    }

    /** A rate the app sends ("0.85"); 0 < rate < 1. */
    private static double rate(String text) throws ApiException {
        double rate;
        try {
            rate = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ApiException("折扣格式错误");
        }
        if (rate <= 0) throw new ApiException("打折数必须大于0");
        if (rate >= 1) throw new ApiException("折扣必须小于10折");
        return Math.round(rate * 100) / 100.0;
    }

    /** The shop's goods at this zone's rate. */
    private List<Goods> goodsAt(DiscountZone z) throws ApiException {
        double rate = rate(z.discount);
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goodsOf(z.bussId)) {
            if (g.discounted() && Math.abs(g.discount - rate) < 0.001) list.add(g);
        }
        return list;
    }

    /** List of DiscountData, highest discount (lowest rate) first. */
    private Object discountZones(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<DiscountZone> zones = zonesOf(shop.id);
        zones.sort((a, b) -> Double.compare(Double.parseDouble(a.discount), Double.parseDouble(b.discount)));
        List<Object> rows = new ArrayList<>();
        for (DiscountZone z : zones) {
            rows.add(new Obj().with("id", z.id).with("bussId", String.valueOf(z.bussId)).with("name", z.name)
                    .with("discount", z.discount).with("created", z.created));
        }
        return rows;
    }

    private Object addDiscountZone(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        double rate = rate(req.need("discount"));
        for (DiscountZone z : zonesOf(shop.id)) {
            if (Math.abs(Double.parseDouble(z.discount) - rate) < 0.001) throw new ApiException("该折扣已存在");
        }
        DiscountZone z = new DiscountZone();
        int id = 0;
        for (DiscountZone other : store.discountZones) id = Math.max(id, other.id);
        z.id = id + 1;
        z.bussId = shop.id;
        z.name = req.str("name").isEmpty() ? GoodsApi.zhe(rate) + "折专区" : req.str("name");
        z.discount = String.valueOf(rate);
        z.created = Util.now();
        store.discountZones.add(z);
        return true;
    }

    /** The zone goes; its goods lose the discount. */
    private Object deleteDiscountZone(Req req) throws ApiException {
        DiscountZone z = zone(req.need("id"));
        for (Goods g : goodsAt(z)) g.discount = 0;
        store.discountZones.remove(z);
        return true;
    }

    private Object countByDiscount(Req req) throws ApiException {
        return goodsAt(zone(req.need("id"))).size();
    }

    /** DiscountGoods: a category's goods on sale without a discount, whose name holds key. */
    private Object undiscountedOfType(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String typeId = req.str("typeId"), key = req.str("key");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (g.online() && !g.discounted() && (typeId.isEmpty() || typeId.equals(g.typeId))
                    && (key.isEmpty() || g.name.contains(key))) all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            rows.add(new Obj().with("id", String.valueOf(g.id)).with("companyId", String.valueOf(g.bussId))
                    .with("name", g.name).with("headPic", g.headPic).with("price", g.price)
                    .with("tsdPrice", Util.money(g.price)).with("discount", "").with("discountMoney", "")
                    .with("monthSales", String.valueOf(g.monthSales)).with("unit", g.unit).with("isSelect", false));
        }
        return new Obj().with("nowPage", page).with("pageNumber", Util.pages(all.size(), size)).with("rows", rows);
    }

    /** goodsIds (comma-separated) get the rate discount. */
    private Object addGoodsDiscount(Req req) throws ApiException {
        double rate = rate(req.need("discount"));
        List<Goods> picked = new ArrayList<>();
        for (String id : req.need("goodsIds").split(",")) {
            Goods g = ownGoods(id.trim());
            if (!g.online()) throw new ApiException("商品已下架: " + g.name);
            picked.add(g);
        }
        for (Goods g : picked) g.discount = rate;
        return true;
    }

    private Object deleteGoodsDiscount(Req req) throws ApiException {
        Goods g = ownGoods(req.need("goodsId"));
        if (!g.discounted()) throw new ApiException("该商品没有折扣");
        g.discount = 0;
        return true;
    }

    // ---------------------------------------------------------------- cash-back

    private Object earnCategories(Req req) {
        List<EarnCategory> list = new ArrayList<>(store.earnCategories);
        list.sort((a, b) -> a.orderNum - b.orderNum);
        return list;
    }

    private EarnCategory earnCategory(String id) throws ApiException {
        for (EarnCategory c : store.earnCategories) {
            if (String.valueOf(c.id).equals(id)) return c;
        }
        throw new ApiException("请选择返现分类");
    }

    private EarnCategory.Entry entryOf(int goodsId) {
        for (EarnCategory.Entry e : store.earnEntries) {
            if (e.goodsId == goodsId) return e;
        }
        return null;
    }

    private EarnCategory.Entry entry(String pId) throws ApiException {
        for (EarnCategory.Entry e : store.earnEntries) {
            if (String.valueOf(e.id).equals(pId)) return e;
        }
        throw new ApiException("返现商品不存在");
    }

    /** A cash-back amount: more than 0 and not above the price. */
    private static String cutMoney(Req req, Goods g) throws ApiException {
        double money;
        try {
            money = Double.parseDouble(req.need("cutProfitMoney"));
        } catch (NumberFormatException e) {
            throw new ApiException("请输入正确的返现金额");
        }
        if (money <= 0) throw new ApiException("返现金额必须大于0");
        if (money > g.price) throw new ApiException("返现金额不得大于商品价格");
        return Util.money(money);
    }

    /** CashBackBean over the shop's goods on sale with (inCategory) or without cash-back, name holding key. */
    private Object cashBackPage(Req req, boolean inCategory) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String key = req.str("key");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (g.online() && (entryOf(g.id) != null) == inCategory && (key.isEmpty() || g.name.contains(key))) all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            Obj row = new Obj().with("id", String.valueOf(g.id)).with("name", g.name).with("headPic", g.headPic)
                    .with("price", g.price).with("unit", g.unit)
                    .with("tsdPrice", g.tsdPrice > 0 ? Util.money(g.tsdPrice) : "0");
            EarnCategory.Entry e = entryOf(g.id);
            if (e != null) {
                row.with("pId", String.valueOf(e.id)).with("categoryId", String.valueOf(e.categoryId))
                        .with("categoryName", earnCategory(String.valueOf(e.categoryId)).name)
                        .with("cutProfitMoney", e.cutProfitMoney);
            }
            rows.add(row);
        }
        return new Obj().with("nowPage", page).with("pageNumber", Util.pages(all.size(), size)).with("pageSize", size)
                .with("rows", rows);
    }

    private Object earnGoods(Req req) throws ApiException {
        return cashBackPage(req, true);
    }

    private Object goodsWithoutEarn(Req req) throws ApiException {
        return cashBackPage(req, false);
    }

    /** Answers the new entry's id (above 1). */
    private Object addEarn(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        Goods g = ownGoods(req.need("goodsId"));
        if (g.bussId != shop.id) throw new ApiException("商品不存在");
        EarnCategory c = earnCategory(req.str("categoryId"));
        if (entryOf(g.id) != null) throw new ApiException("该商品已设置返现");
        EarnCategory.Entry e = new EarnCategory.Entry();
        e.cutProfitMoney = cutMoney(req, g);
        int id = 100;
        for (EarnCategory.Entry other : store.earnEntries) id = Math.max(id, other.id);
        e.id = id + 1;
        e.bussId = shop.id;
        e.goodsId = g.id;
        e.categoryId = c.id;
        e.created = Util.now();
        store.earnEntries.add(e);
        return e.id;
    }

    /** Answers 1, the entry changed. */
    private Object editEarn(Req req) throws ApiException {
        EarnCategory.Entry e = entry(req.need("pId"));
        Goods g = ownGoods(String.valueOf(e.goodsId));
        EarnCategory c = req.str("categoryId").isEmpty() ? earnCategory(String.valueOf(e.categoryId)) : earnCategory(req.str("categoryId"));
        e.cutProfitMoney = cutMoney(req, g);
        e.categoryId = c.id;
        return 1;
    }

    /** Answers 1, the entry removed. */
    private Object deleteEarn(Req req) throws ApiException {
        store.earnEntries.remove(entry(req.need("pId")));
        return 1;
    }
}
