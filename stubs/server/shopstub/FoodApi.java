// Stands in for the shop app's backend: a restaurant's dishes, categories, take-out menu, discount
// zones, group-buy deals and dish comments.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The restaurant's goods paths (bussgoods/, goodstype/, goodsTakeaway/, goodsTogetherbuy/,
 * goodsComment/). Dishes are the shop's Goods; their extra data is Goods.food.
 */
final class FoodApi {
    private final ShopServer server;
    private final Store store;

    FoodApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
        for (FoodInfo f : store.foodInfos) {
            for (Goods g : store.goods) if (g.id == f.goodsId) g.food = f;
        }
        // The seed's relative dates ("today-3 12:00:00") of this area's lists.
        for (FoodInfo.Comment c : store.foodComments) c.created = Util.resolveDate(c.created);
        for (Togetherbuy t : store.togetherbuys) {
            t.created = Util.resolveDate(t.created);
            t.endTime = Util.resolveDate(t.endTime);
        }
        for (Togetherbuy.Holiday h : store.holidays) {
            h.startDate = Util.resolveDate(h.startDate);
            h.endDate = Util.resolveDate(h.endDate);
        }
        for (FoodShop.Promotion p : store.promotions) {
            p.startTime = Util.resolveDate(p.startTime);
            p.endTime = Util.resolveDate(p.endTime);
            p.created = Util.resolveDate(p.created);
        }
    }

    void register() {
        // categories
        server.route("goodstype/findGoodsTypeByBussId", this::findTypes);
        server.route("goodstype/addGoodsType", this::addType);
        server.route("goodstype/updateGoodsType", this::updateType);
        server.route("goodstype/deleteGoodsType", this::deleteType);
        server.route("goodstype/updateGoodsTypeOrder", this::orderTypes);
        // dishes
        server.route("bussgoods/getGoodsByTypeId", this::goodsByType);
        server.route("bussgoods/getGoodsDetails", this::details);
        server.route("bussgoods/addGoods", this::addGoods);
        server.route("bussgoods/updateGoods", this::updateGoods);
        server.route("bussgoods/deleteGoods", this::deleteGoods);
        server.route("bussgoods/updateGoodsSpecValue", this::updateSpec);
        server.route("bussgoods/deleteGoodsSpecValue", this::deleteSpecValue);
        // discount zones
        server.route("bussgoods/queryBussDiscountType", this::zones);
        server.route("bussgoods/addBussDiscountType", this::addZone);
        server.route("bussgoods/deleteBussDiscountType", this::deleteZone);
        server.route("bussgoods/queryGoodsCountByDiscount", this::zoneCount);
        server.route("bussgoods/queryDiscountGoodsPageByDiscount", this::zoneGoods);
        server.route("bussgoods/queryGoodsPageByTypeId", this::typeGoodsPage);
        server.route("bussgoods/addGoodsDiscount", this::addDiscount);
        server.route("bussgoods/deleteGoodsDiscount", this::deleteDiscount);
        // take-out menu
        server.route("goodsTakeaway/getTypeList", this::takeawayTypes);
        server.route("goodsTakeaway/getGoodsListByTypeId", this::takeawayGoods);
        server.route("goodsTakeaway/addTakeAway", this::addTakeaway);
        server.route("goodsTakeaway/updateTakeawayStatus", this::toggleTakeaway);
        server.route("goodsTakeaway/deleteTakeaway", this::deleteTakeaway);
        server.route("goodsTakeaway/findGoodsIsSuperList", this::superCandidates);
        server.route("goodsTakeaway/querySuperGoodsPage", this::superGoods);
        server.route("goodsTakeaway/cancelSuperGoods", this::cancelSuper);
        // group-buy deals
        server.route("bussgoods/findAllGoodsList", this::onSale);
        server.route("goodsTogetherbuy/getByBussId", this::deals);
        server.route("goodsTogetherbuy/updateStatus", this::toggleDeal);
        server.route("goodsTogetherbuy/getTogetherBuyTypeList", this::dealTypes);
        server.route("goodsTogetherbuy/findListByCurrentDate", this::holidays);
        server.route("goodsTogetherbuy/getBaseInfoById", this::dealInfo);
        server.route("goodsTogetherbuy/addStepOne", this::addStepOne);
        server.route("goodsTogetherbuy/updateStepOne", this::updateStepOne);
        server.route("goodsTogetherbuy/getDetailsByTogetherbuyId", this::dealGoods);
        server.route("goodsTogetherbuy/insertSingleGoodsIntoDetails", this::addDealGoods);
        server.route("goodsTogetherbuy/updateDetailsCount", this::countDealGoods);
        server.route("goodsTogetherbuy/removeGoodsByDetailsId", this::removeDealGoods);
        server.route("goodsTogetherbuy/changeAllOrOne", this::dealAvailable);
        server.route("goodsTogetherbuy/saveTogetherbuyMoney", this::dealMoney);
        server.route("goodsTogetherbuy/getDetailsById", this::dealDetail);
        server.route("goodsTogetherbuy/deleteTogetherBuy", this::deleteDeal);
        // comments
        server.route("goodsComment/getTakeawayComments", this::comments);
    }

    // ---------------------------------------------------------------- look-ups

    private FoodType type(String id) throws ApiException {
        for (FoodType t : store.foodTypes) {
            if (String.valueOf(t.id).equals(id)) return t;
        }
        throw new ApiException("分类不存在");
    }

    private String typeName(Goods g) {
        for (FoodType t : store.foodTypes) {
            if (t.bussId == g.bussId && String.valueOf(t.id).equals(g.typeId)) return t.name;
        }
        return "";
    }

    /** The shop's categories in their order. */
    private List<FoodType> typesOf(int bussId) {
        List<FoodType> list = new ArrayList<>();
        for (FoodType t : store.foodTypes) {
            if (t.bussId == bussId) list.add(t);
        }
        list.sort(Comparator.comparingInt((FoodType t) -> t.orderNum).thenComparingInt(t -> t.id));
        return list;
    }

    private Goods dish(String id) throws ApiException {
        for (Goods g : store.goods) {
            if (String.valueOf(g.id).equals(id)) return g;
        }
        throw new ApiException("菜品不存在");
    }

    /** The dish's extra data, made with its defaults on first use. */
    private static FoodInfo food(Goods g) {
        if (g.food == null) {
            g.food = new FoodInfo();
            g.food.bannerImages = g.headPic;
        }
        return g.food;
    }

    private List<Goods> dishesOfType(int bussId, String typeId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : store.goodsOf(bussId)) {
            if (g.typeId.equals(typeId)) list.add(g);
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    private int nextGoodsId() {
        int max = 0;
        for (Goods g : store.goods) max = Math.max(max, g.id);
        return max + 1;
    }

    private static double number(String text, String msg) throws ApiException {
        try {
            double v = Double.parseDouble(text.trim());
            if (v < 0 || Double.isNaN(v)) throw new ApiException(msg);
            return v;
        } catch (NumberFormatException e) {
            throw new ApiException(msg);
        }
    }

    private static Obj page(List<?> rows, int total, int page, int size) {
        return new Obj().with("list", rows).with("nowPage", page).with("pageSize", size)
                .with("pages", Util.pages(total, size)).with("total", total);
    }

    // ---------------------------------------------------------------- categories

    private Object findTypes(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<Object> rows = new ArrayList<>();
        for (FoodType t : typesOf(shop.id)) {
            rows.add(new Obj().with("id", String.valueOf(t.id)).with("companyId", String.valueOf(t.bussId))
                    .with("name", t.name).with("orderNum", t.orderNum).with("videoMoney", "10"));
        }
        return rows;
    }

    private void checkTypeName(int bussId, String name, int self) throws ApiException {
        if (name.length() > 10) throw new ApiException("分类名称不能超过10个字");
        for (FoodType t : typesOf(bussId)) {
            if (t.id != self && t.name.equals(name)) throw new ApiException("分类名称已存在");
        }
    }

    private Object addType(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String name = req.need("name");
        checkTypeName(shop.id, name, -1);
        FoodType t = new FoodType();
        int max = 0;
        for (FoodType x : store.foodTypes) max = Math.max(max, x.id);
        t.id = max + 1;
        t.bussId = shop.id;
        t.name = name;
        t.orderNum = typesOf(shop.id).size();
        t.created = Util.now();
        store.foodTypes.add(t);
        return new Reply(1, "添加成功");
    }

    private Object updateType(Req req) throws ApiException {
        FoodType t = type(req.need("id"));
        String name = req.need("name");
        checkTypeName(t.bussId, name, t.id);
        t.name = name;
        return new Reply(1, "修改成功");
    }

    private Object deleteType(Req req) throws ApiException {
        FoodType t = type(req.need("id"));
        if (!dishesOfType(t.bussId, String.valueOf(t.id)).isEmpty()) throw new ApiException("该分类下还有菜品，不能删除");
        store.foodTypes.remove(t);
        return new Reply(1, "删除成功");
    }

    /** typeIds: the categories' ids in their new order. */
    private Object orderTypes(Req req) throws ApiException {
        String[] ids = req.need("typeIds").split(",");
        List<FoodType> types = new ArrayList<>();
        for (String id : ids) types.add(type(id.trim()));
        for (int i = 0; i < types.size(); i++) types.get(i).orderNum = i;
        return new Reply(1, "保存成功");
    }

    // ---------------------------------------------------------------- dishes

    /** A category's dishes (FoodsBean); isTakeAwayGoods "0" keeps those not on the take-out menu. */
    private Object goodsByType(Req req) throws ApiException {
        FoodType t = type(req.need("goodsTypeId"));
        String takeaway = req.str("isTakeAwayGoods");
        List<Goods> all = new ArrayList<>();
        for (Goods g : dishesOfType(t.bussId, String.valueOf(t.id))) {
            if (takeaway.isEmpty() || food(g).isTakeawayGoods.equals(takeaway)) all.add(g);
        }
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            rows.add(new Obj().with("id", String.valueOf(g.id)).with("name", g.name).with("headPic", g.headPic)
                    .with("price", Util.money(g.price)).with("unit", g.unit).with("monthSales", g.monthSales)
                    .with("isTakeawayGoods", food(g).isTakeawayGoods).with("typeId", g.typeId)
                    .with("typeName", t.name).with("spec", specs(g)).with("count", 0));
        }
        return page(rows, all.size(), page, size);
    }

    /** The dish's spec groups as GoodsDetailsData.Spec; seed dishes with plain specs get one priced group. */
    private List<Object> specs(Goods g) {
        FoodInfo f = food(g);
        if (f.specs.isEmpty() && !g.spec.isEmpty()) {
            FoodInfo.SpecGroup group = new FoodInfo.SpecGroup();
            group.id = g.id * 100;
            group.specName = "规格";
            group.isPrice = "1";
            group.isImages = "0";
            for (Goods.Spec s : g.spec) {
                FoodInfo.SpecValue v = new FoodInfo.SpecValue();
                v.id = s.id;
                v.specId = group.id;
                v.valueName = s.name;
                v.price = Util.money(s.price);
                v.created = g.created;
                group.values.add(v);
            }
            f.specs.add(group);
        }
        List<Object> list = new ArrayList<>();
        for (FoodInfo.SpecGroup s : f.specs) {
            List<Object> values = new ArrayList<>();
            for (FoodInfo.SpecValue v : s.values) {
                values.add(new Obj().with("id", String.valueOf(v.id)).with("specId", String.valueOf(v.specId))
                        .with("valueName", v.valueName).with("price", v.price).with("image", v.image)
                        .with("created", v.created));
            }
            list.add(new Obj().with("id", String.valueOf(s.id)).with("goodsId", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId)).with("specName", s.specName)
                    .with("isPrice", s.isPrice).with("isImages", s.isImages).with("values", values));
        }
        return list;
    }

    /** GoodsDetailsData; its discount is a whole number, which no rate fits, so the discounted price alone tells it. */
    private Object details(Req req) throws ApiException {
        Goods g = dish(req.need("goodsId"));
        FoodInfo f = food(g);
        return new Obj().with("goodsId", String.valueOf(g.id)).with("name", g.name)
                .with("goodsMoney", "0").with("price", Util.money(g.price))
                .with("goodsDetail", f.goodsDetail).with("commercialActivities", f.commercialActivities)
                .with("boxPrice", f.boxPrice).with("unit", g.unit).with("headPic", g.headPic)
                .with("videoMoney", "10").with("goodsVideoImg", f.goodsVideoImg).with("goodsVideo", f.goodsVideo)
                .with("isNoReasonReturn", f.isNoReasonReturn).with("isBespeak", f.isBespeak)
                .with("isFree", f.isFree).with("isHomeInstallation", "0")
                .with("bannerImages", f.bannerImages).with("images", f.images)
                .with("discountMoney", Util.money(g.discounted() ? g.discountMoney() : g.price))
                .with("tsdPrice", Util.money(g.price)).with("discount", 0)
                .with("monthSales", String.valueOf(g.monthSales)).with("saleNum", String.valueOf(g.allSaleNum))
                .with("darenbi", "0").with("spec", specs(g));
    }

    /** Fills a dish from the add/update form. */
    private void fill(Goods g, Req req) throws ApiException {
        String name = req.need("name");
        if (name.length() > 30) throw new ApiException("菜品名称不能超过30个字");
        g.name = name;
        g.price = Util.cents(number(req.need("price"), "请输入正确的价格"));
        if (g.price <= 0) throw new ApiException("价格必须大于0");
        g.unit = req.need("unit");
        if (!req.str("headPic").isEmpty()) g.headPic = req.str("headPic");
        String typeId = req.str("typeId");
        if (!typeId.isEmpty()) {
            FoodType t = type(typeId);
            if (t.bussId != g.bussId) throw new ApiException("分类不存在");
            g.typeId = String.valueOf(t.id);
        }
        FoodInfo f = food(g);
        String box = req.str("boxPrice");
        f.boxPrice = box.isEmpty() ? "0" : Util.money(number(box, "请输入正确的餐盒费"));
        f.goodsDetail = req.str("goodsDetails");
        f.commercialActivities = req.str("commercialActivities");
        f.bannerImages = trimCommas(req.str("bannerImages"));
        if (!req.str("images").isEmpty() || req.params.containsKey("images")) f.images = trimCommas(req.str("images"));
        f.isBespeak = flag(req, "isBespeak");
        f.isFree = flag(req, "isFree");
        f.isNoReasonReturn = flag(req, "isNoReasonReturn");
        if ("1".equals(f.isBespeak) && "1".equals(f.isNoReasonReturn)) throw new ApiException("预约进店消费不支持七天无理由退换货");
        f.goodsVideo = req.str("goodsVideo");
        f.goodsVideoImg = req.str("goodsVideoImg");
        if ("1".equals(req.str("isTakeawayGoods")) && !"1".equals(f.isTakeawayGoods)) putOnTakeaway(g);
        readSpecs(g, req.str("spec"), false);
    }

    private static String flag(Req req, String key) {
        return "1".equals(req.str(key)) ? "1" : "0";
    }

    private static String trimCommas(String text) {
        String s = text.trim();
        while (s.endsWith(",")) s = s.substring(0, s.length() - 1);
        while (s.startsWith(",")) s = s.substring(1);
        return s;
    }

    /**
     * Reads the app's spec JSON: [{id, isPrice, isImages, spec: [{specName, specValue: [...]}]}]
     * from the dish form, or [{id, specName, isPrice, isImages, specValue: [...]}] from the spec
     * screen. A group with an id replaces that group; one without is added. The dish form sends
     * each priced value as its own entry: those join one priced group.
     */
    private void readSpecs(Goods g, String json, boolean replaceOnly) throws ApiException {
        if (json.isEmpty()) return;
        JsonArray entries;
        try {
            entries = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiException("规格格式错误");
        }
        FoodInfo f = food(g);
        specs(g);
        List<FoodInfo.SpecGroup> attributes = new ArrayList<>();
        FoodInfo.SpecGroup priced = null;
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String isPrice = str(entry, "isPrice");
            String isImages = str(entry, "isImages");
            List<JsonObject> groups = new ArrayList<>();
            if (entry.has("spec")) {
                for (JsonElement s : entry.getAsJsonArray("spec")) groups.add(s.getAsJsonObject());
            } else {
                groups.add(entry);
            }
            for (JsonObject s : groups) {
                String groupId = str(entry, "id");
                FoodInfo.SpecGroup group = null;
                if (!groupId.isEmpty()) {
                    for (FoodInfo.SpecGroup x : f.specs) if (String.valueOf(x.id).equals(groupId)) group = x;
                }
                if (group == null && "1".equals(isPrice) && priced != null) group = priced;
                if (group == null) {
                    group = new FoodInfo.SpecGroup();
                    group.id = nextSpecId();
                    group.isPrice = "1".equals(isPrice) ? "1" : "0";
                    f.specs.add(group);
                } else if (group != priced) {
                    group.values.clear();
                }
                if (!str(s, "specName").isEmpty()) group.specName = str(s, "specName");
                group.isImages = "1".equals(isImages) ? "1" : "0";
                if ("1".equals(group.isPrice)) priced = group; else attributes.add(group);
                if (s.has("specValue")) {
                    for (JsonElement ve : s.getAsJsonArray("specValue")) {
                        JsonObject vo = ve.getAsJsonObject();
                        FoodInfo.SpecValue v = new FoodInfo.SpecValue();
                        String vid = str(vo, "id");
                        v.id = vid.isEmpty() ? nextSpecId() : Integer.parseInt(vid);
                        v.specId = group.id;
                        v.valueName = str(vo, "valueName");
                        if (v.valueName.isEmpty()) throw new ApiException("规格名称不能为空");
                        String price = str(vo, "price");
                        v.price = "1".equals(group.isPrice) ? Util.money(number(price.isEmpty() ? "x" : price, "请输入正确的规格价格")) : "0";
                        v.image = str(vo, "image");
                        v.created = Util.now();
                        group.values.add(v);
                    }
                }
            }
        }
        syncPlainSpecs(g);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private int specCounter;

    private int nextSpecId() {
        int max = specCounter;
        for (Goods g : store.goods) {
            if (g.food == null) continue;
            for (FoodInfo.SpecGroup s : g.food.specs) {
                max = Math.max(max, s.id);
                for (FoodInfo.SpecValue v : s.values) max = Math.max(max, v.id);
            }
        }
        specCounter = max + 1;
        return specCounter;
    }

    /** Keeps Goods.spec (the priced choices the lists show) in step with the spec groups. */
    private static void syncPlainSpecs(Goods g) {
        g.spec.clear();
        for (FoodInfo.SpecGroup s : g.food.specs) {
            if (!"1".equals(s.isPrice)) continue;
            for (FoodInfo.SpecValue v : s.values) {
                Goods.Spec plain = new Goods.Spec();
                plain.id = v.id;
                plain.name = v.valueName;
                plain.price = Double.parseDouble(v.price);
                g.spec.add(plain);
            }
        }
    }

    private Object addGoods(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (req.str("typeId").isEmpty()) throw new ApiException("请选择菜品分类");
        Goods g = new Goods();
        g.bussId = shop.id;
        g.id = nextGoodsId();
        g.stock = 999;
        g.created = Util.now();
        g.goodsType = "1";
        fill(g, req);
        if (g.headPic.isEmpty()) throw new ApiException("商品展示图不能为空");
        store.goods.add(g);
        return new Reply(1, "添加成功");
    }

    private Object updateGoods(Req req) throws ApiException {
        Goods g = dish(req.need("id"));
        fill(g, req);
        return new Reply(1, "修改成功");
    }

    private Object deleteGoods(Req req) throws ApiException {
        Goods g = dish(req.need("id"));
        for (Togetherbuy t : store.togetherbuys) {
            for (Togetherbuy.Detail d : t.details) {
                if (d.goodsId == g.id) throw new ApiException("该菜品已加入团购「" + t.name + "」，不能删除");
            }
        }
        store.goods.remove(g);
        return new Reply(1, "删除成功");
    }

    /** The spec screen's save: goodsId and the JSON of one priced group. */
    private Object updateSpec(Req req) throws ApiException {
        Goods g = dish(req.need("goodsId"));
        readSpecs(g, req.need("spec"), true);
        return new Reply(1, "编辑成功");
    }

    private Object deleteSpecValue(Req req) throws ApiException {
        String id = req.need("id"), specId = req.need("specId");
        for (Goods g : store.goods) {
            if (g.food == null) continue;
            for (FoodInfo.SpecGroup s : g.food.specs) {
                if (!String.valueOf(s.id).equals(specId)) continue;
                for (FoodInfo.SpecValue v : s.values) {
                    if (String.valueOf(v.id).equals(id)) {
                        s.values.remove(v);
                        if (s.values.isEmpty()) g.food.specs.remove(s);
                        syncPlainSpecs(g);
                        return new Reply(1, "删除成功");
                    }
                }
            }
        }
        throw new ApiException("规格不存在");
    }

    // ---------------------------------------------------------------- discount zones

    private DiscountZone zone(String id) throws ApiException {
        for (DiscountZone z : store.discountZones) {
            if (String.valueOf(z.id).equals(id)) return z;
        }
        throw new ApiException("折扣专区不存在");
    }

    private static double rate(String discount) throws ApiException {
        double r = number(discount, "请输入正确的折扣");
        if (r <= 0 || r >= 1) throw new ApiException("折扣须在0.1折到9.9折之间");
        return Util.cents(r);
    }

    private static boolean sameRate(Goods g, double rate) {
        return g.discounted() && Math.abs(g.discount - rate) < 0.001;
    }

    private Object zones(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<DiscountZone> list = new ArrayList<>();
        for (DiscountZone z : store.discountZones) if (z.bussId == shop.id) list.add(z);
        list.sort(Comparator.comparingDouble((DiscountZone z) -> Double.parseDouble(z.discount)));
        return list;
    }

    private Object addZone(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        double r = rate(req.need("discount"));
        for (DiscountZone z : store.discountZones) {
            if (z.bussId == shop.id && Math.abs(Double.parseDouble(z.discount) - r) < 0.001) throw new ApiException("该折扣专区已存在");
        }
        DiscountZone z = new DiscountZone();
        int max = 0;
        for (DiscountZone x : store.discountZones) max = Math.max(max, x.id);
        z.id = max + 1;
        z.bussId = shop.id;
        z.discount = String.valueOf(r);
        z.name = req.str("name").isEmpty() ? GoodsApi.zhe(r) + "折专区" : req.str("name");
        z.created = Util.now();
        store.discountZones.add(z);
        return new Reply(1, "添加成功");
    }

    /** Removing a zone takes its rate off its dishes. */
    private Object deleteZone(Req req) throws ApiException {
        DiscountZone z = zone(req.need("id"));
        double r = Double.parseDouble(z.discount);
        for (Goods g : store.goodsOf(z.bussId)) if (sameRate(g, r)) g.discount = 0;
        store.discountZones.remove(z);
        return new Reply(1, "删除成功");
    }

    private Object zoneCount(Req req) throws ApiException {
        DiscountZone z = zone(req.need("id"));
        double r = Double.parseDouble(z.discount);
        int n = 0;
        for (Goods g : store.goodsOf(z.bussId)) if (sameRate(g, r)) n++;
        return new Reply(n, "操作成功");
    }

    private static Obj discountRow(Goods g) {
        return new Obj().with("id", String.valueOf(g.id)).with("companyId", String.valueOf(g.bussId))
                .with("name", g.name).with("headPic", g.headPic).with("price", g.price)
                .with("tsdPrice", Util.money(g.price)).with("discount", g.discounted() ? g.discount : 0)
                .with("discountMoney", Util.money(g.discounted() ? g.discountMoney() : g.price))
                .with("unit", g.unit).with("monthSales", String.valueOf(g.monthSales)).with("isSelect", false);
    }

    private Object discountPage(List<Goods> all, Req req) throws ApiException {
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) rows.add(discountRow(g));
        return new Obj().with("pages", Util.pages(all.size(), size)).with("nowPage", page).with("list", rows);
    }

    private Object zoneGoods(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        double r = rate(req.need("discount"));
        String key = req.str("key");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (sameRate(g, r) && (key.isEmpty() || g.name.contains(key))) all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        return discountPage(all, req);
    }

    /** A category's dishes on sale that are in no discount zone yet, to pick for one. */
    private Object typeGoodsPage(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String typeId = req.str("typeId"), key = req.str("key");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (!g.online() || g.discounted()) continue;
            if (!typeId.isEmpty() && !g.typeId.equals(typeId)) continue;
            if (!key.isEmpty() && !g.name.contains(key)) continue;
            all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        return discountPage(all, req);
    }

    private Object addDiscount(Req req) throws ApiException {
        double r = rate(req.need("discount"));
        String ids = trimCommas(req.str("goodsIds"));
        if (ids.isEmpty()) throw new ApiException("请选择菜品");
        List<Goods> list = new ArrayList<>();
        for (String id : ids.split(",")) list.add(dish(id.trim()));
        for (Goods g : list) g.discount = r;
        return new Reply(1, "添加成功");
    }

    private Object deleteDiscount(Req req) throws ApiException {
        Goods g = dish(req.need("goodsId"));
        if (!g.discounted()) throw new ApiException("该菜品没有折扣");
        g.discount = 0;
        return new Reply(1, "移除成功");
    }

    // ---------------------------------------------------------------- take-out menu

    private void putOnTakeaway(Goods g) {
        FoodInfo f = food(g);
        int max = 0;
        for (Goods x : store.goods) if (x.food != null) max = Math.max(max, x.food.takeawayId);
        f.isTakeawayGoods = "1";
        f.takeawayId = max + 1;
        f.takeawayStatus = "1";
    }

    private Goods takeawayDish(String takeawayId) throws ApiException {
        for (Goods g : store.goods) {
            if (g.food != null && "1".equals(g.food.isTakeawayGoods) && String.valueOf(g.food.takeawayId).equals(takeawayId)) return g;
        }
        throw new ApiException("外卖菜品不存在");
    }

    private Object takeawayTypes(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<Object> rows = new ArrayList<>();
        for (FoodType t : typesOf(shop.id)) {
            rows.add(new Obj().with("goodsTypeId", String.valueOf(t.id)).with("name", t.name));
        }
        return new Obj().with("typeList", rows);
    }

    private Object takeawayGoods(Req req) throws ApiException {
        FoodType t = type(req.need("goodsTypeId"));
        List<Goods> all = new ArrayList<>();
        for (Goods g : dishesOfType(t.bussId, String.valueOf(t.id))) {
            if ("1".equals(food(g).isTakeawayGoods)) all.add(g);
        }
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, page, size)) {
            rows.add(new Obj().with("goodsId", String.valueOf(g.id)).with("goodsTakeawayId", String.valueOf(g.food.takeawayId))
                    .with("name", g.name).with("headPic", g.headPic).with("price", Util.money(g.price))
                    .with("discountMoney", Util.money(g.discounted() ? g.discountMoney() : g.price))
                    .with("monthSales", String.valueOf(g.monthSales)).with("status", g.food.takeawayStatus)
                    .with("unit", g.unit));
        }
        return page(rows, all.size(), page, size);
    }

    private Object addTakeaway(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String ids = trimCommas(req.str("goodsIds"));
        if (ids.isEmpty()) throw new ApiException("请选择菜品");
        List<Goods> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            Goods g = dish(id.trim());
            if (g.bussId != shop.id) throw new ApiException("菜品不存在");
            if ("1".equals(food(g).isTakeawayGoods)) throw new ApiException("「" + g.name + "」已在外卖菜单中");
            list.add(g);
        }
        for (Goods g : list) putOnTakeaway(g);
        return new Reply(1, "添加成功");
    }

    /** Pauses a take-out dish, or puts it back on sale. */
    private Object toggleTakeaway(Req req) throws ApiException {
        Goods g = takeawayDish(req.need("goodsTakeawayId"));
        g.food.takeawayStatus = "1".equals(g.food.takeawayStatus) ? "0" : "1";
        return new Reply(1, "1".equals(g.food.takeawayStatus) ? "已上架" : "已下架");
    }

    private Object deleteTakeaway(Req req) throws ApiException {
        Goods g = dish(req.need("goodsId"));
        if (!"1".equals(food(g).isTakeawayGoods)) throw new ApiException("该菜品不在外卖菜单中");
        g.food.isTakeawayGoods = "0";
        g.food.isSuper = "0";
        return new Reply(1, "删除成功");
    }

    private Obj superRow(Goods g) {
        FoodInfo f = food(g);
        return new Obj().with("id", String.valueOf(f.takeawayId)).with("goodsId", String.valueOf(g.id))
                .with("typeName", typeName(g)).with("goodsTypeId", g.typeId).with("status", f.takeawayStatus)
                .with("price", g.price).with("discount", g.discounted() ? g.discount : 0).with("unit", g.unit)
                .with("isRecommend", g.isRecommend).with("headPic", g.headPic).with("name", g.name)
                .with("tsdPrice", g.price).with("discountMoney", g.discounted() ? g.discountMoney() : g.price)
                .with("isSuper", f.isSuper).with("monthSales", g.monthSales).with("isSelect", false);
    }

    private Object superList(Req req, boolean onlySuper) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String key = req.str("searchKey");
        List<Goods> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (!"1".equals(food(g).isTakeawayGoods)) continue;
            if (onlySuper != "1".equals(g.food.isSuper)) continue;
            if (!key.isEmpty() && !g.name.contains(key)) continue;
            all.add(g);
        }
        all.sort((a, b) -> b.id - a.id);
        int size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Goods g : Util.page(all, req.page(), size)) rows.add(superRow(g));
        return new Obj().with("pages", Util.pages(all.size(), size)).with("total", all.size()).with("list", rows);
    }

    /** Take-out dishes not yet super-recommended, to pick from. */
    private Object superCandidates(Req req) throws ApiException {
        return superList(req, false);
    }

    private Object superGoods(Req req) throws ApiException {
        return superList(req, true);
    }

    private Object cancelSuper(Req req) throws ApiException {
        Goods g = takeawayDish(req.need("id"));
        if (!"1".equals(g.food.isSuper)) throw new ApiException("该菜品不是超级推荐");
        g.food.isSuper = "0";
        return new Reply(1, "已取消");
    }

    // ---------------------------------------------------------------- group-buy deals

    private Togetherbuy deal(String id) throws ApiException {
        for (Togetherbuy t : store.togetherbuys) {
            if (String.valueOf(t.id).equals(id)) return t;
        }
        throw new ApiException("团购不存在");
    }

    private String dealTypeName(String id) {
        for (Togetherbuy.Type t : store.togetherbuyTypes) {
            if (String.valueOf(t.id).equals(id)) return t.name;
        }
        return "";
    }

    /** A deal's dishes' total price. */
    private double origin(Togetherbuy t) {
        double sum = 0;
        for (Togetherbuy.Detail d : t.details) {
            Goods g = store.goods.stream().filter(x -> x.id == d.goodsId).findFirst().orElse(null);
            if (g != null) sum += specPrice(g, d.goodsSpecId) * d.count;
        }
        return Util.cents(sum);
    }

    private double specPrice(Goods g, String specId) {
        for (Goods.Spec s : g.spec) if (String.valueOf(s.id).equals(specId)) return s.price;
        return g.price;
    }

    private String specName(Goods g, String specId) {
        for (Goods.Spec s : g.spec) if (String.valueOf(s.id).equals(specId)) return s.name;
        return "";
    }

    private Object deals(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        int status = req.integer("status", 1);
        List<Togetherbuy> all = new ArrayList<>();
        for (Togetherbuy t : store.togetherbuys) {
            if (t.bussId == shop.id && t.status == status) all.add(t);
        }
        all.sort((a, b) -> b.id - a.id);
        int page = req.page(), size = req.pageSize();
        List<Object> rows = new ArrayList<>();
        for (Togetherbuy t : Util.page(all, page, size)) {
            rows.add(new Obj().with("id", String.valueOf(t.id)).with("headPic", t.headPic).with("name", t.name)
                    .with("realPrice", Util.money(origin(t))).with("togetherbuyMoney", Util.money(t.togetherbuyMoney))
                    .with("userNum", t.userNum).with("monthSales", String.valueOf(t.monthSales)).with("status", t.status));
        }
        return page(rows, all.size(), page, size);
    }

    /**
     * OnLineGoods {pages, total, list}: the shop's dishes (goodsType "1") and deals (goodsType "2",
     * id the deal's) on sale whose name holds key, newest first.
     */
    private Object onSale(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String key = req.str("key");
        List<Obj> all = new ArrayList<>();
        for (Goods g : store.goodsOf(shop.id)) {
            if (!g.online() || !g.name.contains(key)) continue;
            all.add(new Obj().with("id", String.valueOf(g.id)).with("goodsId", String.valueOf(g.id))
                    .with("companyId", String.valueOf(g.bussId)).with("name", g.name).with("headPic", g.headPic)
                    .with("typeId", g.typeId).with("goodsType", g.goodsType).with("created", g.created)
                    .with("spec", g.spec).with("price", g.price).with("tsdPrice", g.tsdPrice)
                    .with("discount", g.discounted() ? g.discount : 0).with("discountMoney", g.discountMoney())
                    .with("allSaleNum", g.allSaleNum).with("unit", g.unit));
        }
        for (Togetherbuy t : store.togetherbuys) {
            if (t.bussId != shop.id || t.status != 1 || !t.name.contains(key)) continue;
            all.add(new Obj().with("id", String.valueOf(t.id)).with("goodsId", "").with("companyId", String.valueOf(t.bussId))
                    .with("name", t.name).with("headPic", t.headPic).with("typeId", t.togetherbuyType)
                    .with("goodsType", "2").with("created", t.created).with("price", origin(t))
                    .with("tsdPrice", t.togetherbuyMoney).with("discount", 0).with("discountMoney", 0)
                    .with("allSaleNum", t.monthSales).with("unit", ""));
        }
        all.sort((a, b) -> String.valueOf(b.get("created")).compareTo(String.valueOf(a.get("created"))));
        int page = req.page(), size = req.pageSize();
        return page(Util.page(all, page, size), all.size(), page, size);
    }

    /** Takes a deal down, or puts it on sale once it holds dishes and a price. */
    private Object toggleDeal(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("goodsTogetherBuyId"));
        if (t.status == 1) {
            t.status = 2;
            return new Reply(1, "已下架");
        }
        if (t.details.isEmpty() || t.togetherbuyMoney <= 0) throw new ApiException("请先完善团购菜品和价格");
        if (t.endTime != null && t.endTime.compareTo(Util.now()) < 0) throw new ApiException("团购已过截止日期，请修改后再上架");
        t.status = 1;
        return new Reply(1, "已上架");
    }

    private Object dealTypes(Req req) {
        List<Object> rows = new ArrayList<>();
        for (Togetherbuy.Type t : store.togetherbuyTypes) {
            rows.add(new Obj().with("id", String.valueOf(t.id)).with("name", t.name).with("isSelect", false));
        }
        return new Obj().with("typeList", rows);
    }

    /** The holidays that have not ended yet. */
    private Object holidays(Req req) {
        String today = Util.today();
        List<Object> rows = new ArrayList<>();
        for (Togetherbuy.Holiday h : store.holidays) {
            if (h.endDate.compareTo(today) >= 0) {
                rows.add(new Obj().with("id", h.id).with("name", h.name).with("startDate", h.startDate)
                        .with("endDate", h.endDate).with("isSelect", false));
            }
        }
        return rows;
    }

    private String holidayNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (Togetherbuy.Holiday h : store.holidays) {
                if (String.valueOf(h.id).equals(id.trim())) names.add(h.name);
            }
        }
        return String.join(",", names);
    }

    /** TogetherInfo. */
    private Object dealInfo(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherBuyId"));
        return new Obj().with("id", String.valueOf(t.id)).with("bussId", String.valueOf(t.bussId))
                .with("created", t.created).with("endTime", t.endTime).with("startNum", t.startNum)
                .with("endNum", t.endNum).with("name", t.name).with("headPic", t.headPic)
                .with("realPrice", Util.money(origin(t))).with("monthSales", String.valueOf(t.monthSales))
                .with("stock", "999").with("togetherbuyType", t.togetherbuyType)
                .with("togetherbuyMoney", Util.money(t.togetherbuyMoney)).with("updateTime", t.created)
                .with("status", String.valueOf(t.status)).with("userNum", t.userNum)
                .with("isRecommend", t.isRecommend).with("isSuper", "0").with("useLimit", t.useLimit)
                .with("dateLimit", t.dateLimit).with("weekLimit", t.weekLimit).with("holidayLimit", t.holidayLimit)
                .with("typeName", dealTypeName(t.togetherbuyType)).with("boxPrice", "0").with("orderNum", "0")
                .with("ableUseTime", t.ableUseTime).with("beapeakContent", t.beapeakContent)
                .with("holidayStr", holidayNames(t.holidayLimit)).with("totalNum", t.totalNum)
                .with("buyNumLimit", t.buyNumLimit).with("isTakeAway", t.isTakeAway).with("isBespeak", t.isBespeak)
                .with("isSpeedRefund", t.isSpeedRefund).with("isPrivateRoom", t.isPrivateRoom)
                .with("isFreePack", t.isFreePack).with("isWifi", t.isWifi).with("isInvoice", t.isInvoice)
                .with("isOtherActivity", t.isOtherActivity);
    }

    /** Reads step one's form into the deal. */
    private void stepOne(Togetherbuy t, Req req) throws ApiException {
        if (req.str("headPic").isEmpty()) throw new ApiException("请上传主题图片");
        t.headPic = req.str("headPic");
        String type = req.str("togetherbuyType");
        if (type.isEmpty() || dealTypeName(type).isEmpty()) throw new ApiException("请选择团购品类");
        t.togetherbuyType = type;
        t.name = req.need("name");
        if (t.name.length() > 30) throw new ApiException("团购名称不能超过30个字");
        t.ableUseTime = req.str("ableUseTime");
        if (t.ableUseTime.isEmpty()) throw new ApiException("请选择消费时间");
        t.userNum = req.str("userNum");
        t.startNum = req.str("startNum").isEmpty() ? "1" : req.str("startNum");
        t.endNum = req.str("endNum").isEmpty() ? t.startNum : req.str("endNum");
        if (Integer.parseInt(t.endNum) < Integer.parseInt(t.startNum)) throw new ApiException("用餐人数范围有误");
        t.useLimit = "1".equals(req.str("useLimit")) ? "1" : "0";
        t.weekLimit = req.str("weekLimit");
        t.holidayLimit = req.str("holidayLimit");
        t.dateLimit = req.str("dateLimit");
        t.beapeakContent = req.str("beapeakContent");
        t.isRecommend = "1".equals(req.str("isRecommend")) ? "1" : "0";
        t.totalNum = req.integer("totalNum", 0);
        t.buyNumLimit = req.integer("buyNumLimit", 0);
        t.isTakeAway = req.integer("isTakeAway", 0);
        t.isBespeak = req.integer("isBespeak", 0);
        t.isSpeedRefund = req.integer("isSpeedRefund", 0);
        t.isPrivateRoom = req.integer("isPrivateRoom", 0);
        t.isFreePack = req.integer("isFreePack", 0);
        t.isWifi = req.integer("isWifi", 0);
        t.isInvoice = req.integer("isInvoice", 0);
        t.isOtherActivity = req.integer("isOtherActivity", 0);
        String months = req.str("months");
        if (!months.isEmpty()) {
            t.months = months;
            int m = req.integer("months", 1);
            if (m < 1 || m > 12) throw new ApiException("请选择截止日期");
            t.endTime = LocalDate.now().plusMonths(m) + " 23:59:59";
        } else if (!req.str("endTime").isEmpty()) {
            t.endTime = req.str("endTime");
        }
        if (t.endTime == null || t.endTime.isEmpty()) throw new ApiException("请选择截止日期");
    }

    private Object addStepOne(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        Togetherbuy t = new Togetherbuy();
        t.bussId = shop.id;
        stepOne(t, req);
        int max = 0;
        for (Togetherbuy x : store.togetherbuys) max = Math.max(max, x.id);
        t.id = max + 1;
        t.created = Util.now();
        store.togetherbuys.add(t);
        return new Obj().with("goodsTogetherbuyId", String.valueOf(t.id));
    }

    private Object updateStepOne(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        stepOne(t, req);
        return new Obj().with("goodsTogetherbuyId", String.valueOf(t.id));
    }

    private String available(Togetherbuy t, String typeId) {
        for (Togetherbuy.Available a : t.available) if (a.typeId.equals(typeId)) return a.available;
        return "全部可用";
    }

    /** SelectedGroupGoods: the deal's dishes by category. */
    private Object dealGoods(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("goodsTogetherBuyId"));
        List<Object> types = new ArrayList<>();
        int all = 0;
        for (FoodType type : typesOf(t.bussId)) {
            String typeId = String.valueOf(type.id);
            List<Object> goods = new ArrayList<>();
            int num = 0;
            for (Togetherbuy.Detail d : t.details) {
                if (!typeId.equals(d.goodsTypeId)) continue;
                Goods g = store.goods.stream().filter(x -> x.id == d.goodsId).findFirst().orElse(null);
                if (g == null) continue;
                String spec = specName(g, d.goodsSpecId);
                goods.add(new Obj().with("id", String.valueOf(d.id)).with("goodsId", String.valueOf(g.id))
                        .with("goodsName", spec.isEmpty() ? g.name : g.name + "(" + spec + ")")
                        .with("goodsSpecId", d.goodsSpecId).with("headPic", g.headPic)
                        .with("price", Util.money(specPrice(g, d.goodsSpecId))).with("unit", g.unit)
                        .with("created", d.created).with("count", d.count));
                num += d.count;
            }
            if (goods.isEmpty()) continue;
            all += num;
            types.add(new Obj().with("goodsTypeId", typeId).with("typeName", type.name)
                    .with("goodsNum", String.valueOf(num)).with("available", available(t, typeId)).with("goodsList", goods));
        }
        return new Obj().with("goodsAllNum", all).with("orignPrice", Util.money(origin(t))).with("typeList", types);
    }

    private Togetherbuy.Detail detail(Togetherbuy t, String goodsId, String specId) {
        for (Togetherbuy.Detail d : t.details) {
            if (String.valueOf(d.goodsId).equals(goodsId) && d.goodsSpecId.equals(specId)) return d;
        }
        return null;
    }

    private Object addDealGoods(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        Goods g = dish(req.need("goodsId"));
        if (g.bussId != t.bussId) throw new ApiException("菜品不存在");
        int count = req.integer("count", 1);
        if (count < 1) throw new ApiException("数量须大于0");
        String spec = req.str("goodsSpecId");
        if (!g.spec.isEmpty() && spec.isEmpty()) spec = String.valueOf(g.spec.get(0).id);
        Togetherbuy.Detail d = detail(t, String.valueOf(g.id), spec);
        if (d == null) {
            d = new Togetherbuy.Detail();
            int max = 0;
            for (Togetherbuy x : store.togetherbuys) for (Togetherbuy.Detail y : x.details) max = Math.max(max, y.id);
            d.id = max + 1;
            d.goodsId = g.id;
            d.goodsSpecId = spec;
            d.goodsTypeId = req.str("goodsTypeId").isEmpty() ? g.typeId : req.str("goodsTypeId");
            d.created = Util.now();
            t.details.add(d);
        }
        d.count += count;
        return new Reply(1, "添加成功");
    }

    /** count "1" or "-1": one more or one fewer; the last one goes with removeGoodsByDetailsId. */
    private Object countDealGoods(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        Togetherbuy.Detail d = detail(t, req.need("goodsId"), req.str("goodsSpecId"));
        if (d == null) throw new ApiException("该菜品不在团购中");
        int change = req.integer("count", 0);
        if (d.count + change < 1) throw new ApiException("数量不能少于1");
        d.count += change;
        return new Reply(d.count, "操作成功");
    }

    private Object removeDealGoods(Req req) throws ApiException {
        String id = req.need("id");
        for (Togetherbuy t : store.togetherbuys) {
            for (Togetherbuy.Detail d : t.details) {
                if (String.valueOf(d.id).equals(id)) {
                    t.details.remove(d);
                    if (t.details.isEmpty() && t.status == 1) t.status = 2;
                    return new Reply(1, "删除成功");
                }
            }
        }
        throw new ApiException("该菜品不在团购中");
    }

    private Object dealAvailable(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        String typeId = req.need("typeId");
        String value = req.need("available");
        Togetherbuy.Available a = null;
        for (Togetherbuy.Available x : t.available) if (x.typeId.equals(typeId)) a = x;
        if (a == null) {
            a = new Togetherbuy.Available();
            a.typeId = typeId;
            t.available.add(a);
        }
        a.available = value;
        return new Reply(1, "操作成功");
    }

    /** Step two's save: the deal's price, below its dishes' total; the deal goes on sale. */
    private Object dealMoney(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        if (t.details.isEmpty()) throw new ApiException("请添加团购菜品");
        String text = req.str("togetherbuyMoney");
        if (text.isEmpty()) throw new ApiException("请输入团购价");
        double money = Util.cents(number(text, "请输入正确的团购价"));
        if (money <= 0) throw new ApiException("团购价须大于0");
        double origin = origin(t);
        if (money >= origin) throw new ApiException("团购价须低于原价" + Util.money(origin) + "元");
        t.togetherbuyMoney = money;
        t.realPrice = origin;
        t.status = 1;
        return new Reply(1, "保存成功");
    }

    /** TogetherGoodsDetail: the deal as a customer sees it. */
    private Object dealDetail(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        Shop shop = store.shop(String.valueOf(t.bussId));
        List<Object> goods = new ArrayList<>();
        for (Togetherbuy.Detail d : t.details) {
            Goods g = store.goods.stream().filter(x -> x.id == d.goodsId).findFirst().orElse(null);
            if (g == null) continue;
            goods.add(new Obj().with("goodsSpec", specName(g, d.goodsSpecId)).with("name", g.name)
                    .with("price", Util.money(specPrice(g, d.goodsSpecId))).with("headPic", g.headPic)
                    .with("goodsId", g.id).with("isType", 0).with("unit", g.unit).with("count", d.count)
                    .with("available", available(t, d.goodsTypeId)));
        }
        List<Object> holidays = new ArrayList<>();
        for (String id : t.holidayLimit.split(",")) {
            for (Togetherbuy.Holiday h : store.holidays) {
                if (String.valueOf(h.id).equals(id.trim())) holidays.add(h);
            }
        }
        Obj buss = new Obj().with("bussPhone", shop.servicePhone).with("bussId", shop.id)
                .with("bussAddress", shop.address).with("bussHeadPic", shop.headPic).with("bussShopPic", shop.shopPic)
                .with("bussName", shop.busName).with("hasParkSpace", 0).with("hasParkSpaceFree", 0)
                .with("hasParkSpaceNotFree", 0).with("hasShopPic", shop.shopPic.isEmpty() ? 0 : 1);
        return new Obj().with("togetherbuyId", String.valueOf(t.id)).with("togetherbuyName", t.name)
                .with("togetherbuyHeadPic", t.headPic).with("togetherbuyMoney", Util.money(t.togetherbuyMoney))
                .with("realPrice", Util.money(origin(t))).with("sales", t.monthSales).with("startTime", t.created)
                .with("endTime", t.endTime).with("ableUseTime", t.ableUseTime).with("userNum", t.userNum)
                .with("beapeakContent", t.beapeakContent).with("dateLimit", t.dateLimit).with("weekLimit", t.weekLimit)
                .with("useLimit", Integer.parseInt(t.useLimit)).with("holidayLimit", holidays).with("boxPrice", "0")
                .with("buyNumLimit", t.buyNumLimit).with("isFreePack", t.isFreePack).with("isWifi", t.isWifi)
                .with("isInvoice", t.isInvoice).with("isSpeedRefund", t.isSpeedRefund).with("isTakeAway", t.isTakeAway)
                .with("isPrivateRoom", t.isPrivateRoom).with("isBespeak", t.isBespeak)
                .with("isOtherActivity", t.isOtherActivity).with("goodsList", goods).with("bussInfo", buss);
    }

    private Object deleteDeal(Req req) throws ApiException {
        Togetherbuy t = deal(req.need("togetherbuyId"));
        if (t.status == 1) throw new ApiException("请先下架该团购");
        store.togetherbuys.remove(t);
        return new Reply(1, "删除成功");
    }

    // ---------------------------------------------------------------- comments

    /** A take-out dish's comments, newest first, with the average score. */
    private Object comments(Req req) throws ApiException {
        Goods g = dish(req.need("goodsId"));
        List<FoodInfo.Comment> all = new ArrayList<>();
        int sum = 0;
        for (FoodInfo.Comment c : store.foodComments) {
            if (c.goodsId == g.id) {
                all.add(c);
                sum += c.score;
            }
        }
        all.sort((a, b) -> b.created.compareTo(a.created));
        int page = req.page(), size = req.pageSize();
        return page(Util.page(all, page, size), all.size(), page, size)
                .with("score", all.isEmpty() ? 0 : Util.cents((double) sum / all.size()));
    }
}
