// Stands in for the shop app's backend: goods lists of both backends, and a general shop's goods item.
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
        for (GoodsComment c : store.goodsComments) c.created = Util.resolveDate(c.created);
    }

    void register() {
        server.route("businessgoods/findAllGoodsList", this::generalOnline);
        server.route("businessgoods/queryPageDiscountGoods", this::generalDiscounted);
        server.route("businessgoods/getGoodsDetails", this::details);
        server.route("businessgoods/getCommentByBussId", this::comments);
        server.route("businessgoods/addGoods", this::addGoods);
        server.route("businessgoods/updateGoods", this::updateGoods);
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

    // ---------------------------------------------------------------- general shop: one item

    /** The goods item with this id, or null. */
    static Goods goodsOrNull(Store store, String id) {
        for (Goods g : store.goods) {
            if (String.valueOf(g.id).equals(id)) return g;
        }
        return null;
    }

    static Goods goods(Store store, String id) throws ApiException {
        Goods g = goodsOrNull(store, id);
        if (g == null) throw new ApiException("商品不存在");
        return g;
    }

    /** The general shop's extra data of an item, made on first use. */
    static GoodsInfo info(Goods g) {
        if (g.info == null) g.info = new GoodsInfo();
        return g.info;
    }

    /** GoodsDetailsData; an empty object for an item that is gone (the app says so). */
    private Object details(Req req) throws ApiException {
        Goods g = goodsOrNull(store, req.need("goodsId"));
        if (g == null) return new Obj();
        return detailsOf(g);
    }

    static Obj detailsOf(Goods g) {
        GoodsInfo info = info(g);
        List<Object> specs = new ArrayList<>();
        for (GoodsInfo.SpecGroup group : info.specs) {
            List<Object> values = new ArrayList<>();
            for (GoodsInfo.SpecValue v : group.values) {
                values.add(new Obj().with("id", String.valueOf(v.id)).with("specId", String.valueOf(v.specId))
                        .with("valueName", v.valueName).with("price", v.price).with("image", v.image).with("created", v.created));
            }
            specs.add(new Obj().with("id", String.valueOf(group.id)).with("goodsId", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId)).with("specName", group.specName)
                    .with("isPrice", group.isPrice).with("isImages", group.isImages).with("values", values));
        }
        return new Obj()
                .with("goodsId", String.valueOf(g.id))
                .with("name", g.name)
                .with("price", Util.money(g.price))
                .with("tsdPrice", g.tsdPrice > 0 ? Util.money(g.tsdPrice) : "0")
                .with("discount", g.discounted() ? (int) Math.round(g.discount * 100) : 0)
                .with("discountMoney", g.discounted() ? Util.money(g.discountMoney()) : "0")
                .with("unit", g.unit)
                .with("headPic", g.headPic)
                .with("goodsDetail", g.description)
                .with("commercialActivities", info.commercialActivities)
                .with("boxPrice", "0")
                .with("bannerImages", info.bannerImages)
                .with("images", info.images)
                .with("goodsVideo", info.goodsVideo)
                .with("goodsVideoImg", info.goodsVideoImg)
                .with("videoMoney", VIDEO_MONEY)
                .with("goodsMoney", VIDEO_MONEY)
                .with("isNoReasonReturn", info.isNoReasonReturn)
                .with("isBespeak", info.isBespeak)
                .with("isFree", info.isFree)
                .with("isHomeInstallation", info.isHomeInstallation)
                .with("monthSales", String.valueOf(g.monthSales))
                .with("saleNum", String.valueOf(g.monthSales))
                .with("darenbi", info.darenbi)
                .with("spec", specs);
    }

    /** The fee for showing a video with a goods item. */
    static final String VIDEO_MONEY = "10";

    /** EvaluateData: an item's reviews, newest first (a page when nowPage is given), and the average stars. */
    private Object comments(Req req) throws ApiException {
        String goodsId = req.need("goodsId");
        List<GoodsComment> all = new ArrayList<>();
        int stars = 0;
        for (GoodsComment c : store.goodsComments) {
            if (String.valueOf(c.goodsId).equals(goodsId)) {
                all.add(c);
                stars += c.starNum;
            }
        }
        all.sort((a, b) -> b.created.compareTo(a.created));
        List<GoodsComment> shown = req.str("nowPage").isEmpty() ? all : Util.page(all, req.page(), req.pageSize());
        List<Object> rows = new ArrayList<>();
        for (GoodsComment c : shown) {
            rows.add(commentRow(c));
        }
        String average = all.isEmpty() ? "0" : String.valueOf(Math.round((double) stars / all.size()));
        return new Obj().with("list", rows)
                .with("startNumber", new Obj().with("people", String.valueOf(all.size())).with("starNum", average));
    }

    /** A goods review as the review lists read it. */
    static Obj commentRow(GoodsComment c) {
        return new Obj()
                .with("id", String.valueOf(c.id))
                .with("goodsId", String.valueOf(c.goodsId))
                .with("bus_id", String.valueOf(c.bussId))
                .with("orderId", c.orderId)
                .with("userId", c.userId)
                .with("nickName", c.nickName)
                .with("headPic", c.headPic)
                .with("content", c.content)
                .with("images", c.images)
                .with("specJson", c.specJson)
                .with("starNum", String.valueOf(c.starNum))
                .with("created", c.created);
    }

    /** addGoods: a new item in one of the shop's categories, on sale at once; answers its details. */
    private Object addGoods(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        Goods g = new Goods();
        g.bussId = shop.id;
        fill(g, shop, req);
        int id = 0;
        for (Goods other : store.goods) id = Math.max(id, other.id);
        g.id = id + 1;
        g.created = Util.now();
        store.goods.add(g);
        return new Reply(detailsOf(g), "添加成功");
    }

    /** updateGoods: the shop's own item, all fields as the form sends them. */
    private Object updateGoods(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        Goods g = goods(store, req.need("id"));
        if (g.bussId != shop.id) throw new ApiException("无权编辑该商品");
        fill(g, shop, req);
        return new Reply(detailsOf(g), "编辑成功");
    }

    /** Checks and copies the goods form of addGoods/updateGoods. */
    private void fill(Goods g, Shop shop, Req req) throws ApiException {
        String name = req.str("name");
        if (name.isEmpty()) throw new ApiException("请输入商品名称");
        double price;
        try {
            price = Double.parseDouble(req.need("price"));
        } catch (NumberFormatException e) {
            throw new ApiException("商品价格格式错误");
        }
        if (price <= 0) throw new ApiException("商品价格必须大于0");
        if (req.str("unit").isEmpty()) throw new ApiException("请输入商品单位");
        if (req.str("headPic").isEmpty()) throw new ApiException("商品展示图不能为空");
        if (req.str("bannerImages").replace(",", "").isEmpty()) throw new ApiException("商品轮播图不能为空");
        String typeId = req.str("typeId");
        if (typeId.isEmpty() && g.typeId != null) typeId = g.typeId;
        if (GoodsAdminApi.typeOrNull(store, shop.id, typeId) == null) throw new ApiException("请选择商品分类");
        if ("1".equals(req.str("isNoReasonReturn")) && shop.isRecord != 1) {
            throw new ApiException("你尚未缴纳消费者保障金，暂不支持支持7天无理由退货");
        }
        List<GoodsInfo.SpecGroup> specs = specs(req.str("spec"));
        GoodsInfo info = info(g);
        g.name = name;
        g.price = Util.cents(price);
        g.unit = req.str("unit");
        g.headPic = req.str("headPic");
        g.typeId = typeId;
        g.description = req.str("goodsDetails");
        info.commercialActivities = req.str("commercialActivities");
        info.bannerImages = trimCommas(req.str("bannerImages"));
        info.images = trimCommas(req.str("images"));
        info.isNoReasonReturn = flag(req.str("isNoReasonReturn"));
        info.isBespeak = flag(req.str("isBespeak"));
        info.isFree = flag(req.str("isFree"));
        info.isHomeInstallation = flag(req.str("isHomeInstallation"));
        info.goodsVideo = req.str("goodsVideo");
        info.goodsVideoImg = req.str("goodsVideoImg");
        if (!req.str("darenbi").isEmpty()) info.darenbi = req.str("darenbi");
        info.specs = specs;
    }

    private static String flag(String v) {
        return "1".equals(v) ? "1" : "0";
    }

    /** "a.png,b.png," -> "a.png,b.png". */
    private static String trimCommas(String list) {
        List<String> keys = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) keys.add(s.trim());
        }
        return String.join(",", keys);
    }

    private int nextSpecId = 1;

    /**
     * The form's spec JSON: entries {isPrice, isImages, spec:[{specName, specValue:[{valueName,
     * price, image}]}]}. Every priced entry holds one choice; they make one group "规格". Each
     * attribute entry is a group of its own.
     */
    private List<GoodsInfo.SpecGroup> specs(String json) throws ApiException {
        List<GoodsInfo.SpecGroup> groups = new ArrayList<>();
        if (json.isEmpty()) return groups;
        com.google.gson.JsonArray entries;
        try {
            entries = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiException("规格格式错误");
        }
        GoodsInfo.SpecGroup priced = null;
        for (com.google.gson.JsonElement e : entries) {
            com.google.gson.JsonObject entry = e.getAsJsonObject();
            String isPrice = text(entry, "isPrice");
            for (com.google.gson.JsonElement s : entry.getAsJsonArray("spec")) {
                com.google.gson.JsonObject spec = s.getAsJsonObject();
                GoodsInfo.SpecGroup group;
                if ("1".equals(isPrice)) {
                    if (priced == null) {
                        priced = newGroup("规格", "1");
                        groups.add(0, priced);
                    }
                    group = priced;
                } else {
                    group = newGroup(text(spec, "specName"), "0");
                    groups.add(group);
                }
                if ("1".equals(text(entry, "isImages"))) group.isImages = "1";
                for (com.google.gson.JsonElement v : spec.getAsJsonArray("specValue")) {
                    com.google.gson.JsonObject value = v.getAsJsonObject();
                    GoodsInfo.SpecValue sv = new GoodsInfo.SpecValue();
                    sv.id = nextSpecId++;
                    sv.specId = group.id;
                    sv.valueName = text(value, "valueName");
                    sv.price = text(value, "price");
                    sv.image = text(value, "image");
                    sv.created = Util.now();
                    if (sv.valueName.isEmpty()) throw new ApiException("请输入规格名称");
                    if ("1".equals(isPrice)) {
                        try {
                            if (Double.parseDouble(sv.price) <= 0) throw new ApiException("规格价格必须大于0");
                        } catch (NumberFormatException ex) {
                            throw new ApiException("规格价格格式错误");
                        }
                    }
                    group.values.add(sv);
                }
            }
        }
        return groups;
    }

    private GoodsInfo.SpecGroup newGroup(String name, String isPrice) {
        GoodsInfo.SpecGroup group = new GoodsInfo.SpecGroup();
        group.id = nextSpecId++;
        group.specName = name;
        group.isPrice = isPrice;
        group.isImages = "0";
        return group;
    }

    private static String text(com.google.gson.JsonObject o, String key) {
        com.google.gson.JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A rate as 折: 0.85 -> "8.5", 0.8 -> "8". */
    static String zhe(double rate) {
        double z = Math.round(rate * 100) / 10.0;
        return z == Math.floor(z) ? String.valueOf((int) z) : String.valueOf(z);
    }
}
