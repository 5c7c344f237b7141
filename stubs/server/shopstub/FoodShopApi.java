// Stands in for the shop app's backend: a restaurant's shop profile and its promotions.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant's profile paths (details, head picture, state, tags, hours, address)
 * and promotions. Paths the general shop's API names too are served here for the restaurant's
 * backend only.
 */
final class FoodShopApi {
    private final ShopServer server;
    private final Store store;

    FoodShopApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
        for (FoodShop f : store.foodShops) {
            for (Shop s : store.shops) if (s.id == f.shopId) s.food = f;
        }
    }

    void register() {
        server.route(1, "business/getBussDetails", this::details);
        server.route(1, "business/updateBussDetails", this::updateDetails);
        server.route(1, "business/updateBussHeadPic", this::headPic);
        server.route(1, "business/updateBussState", this::state);
        server.route(1, "busstag/findBussTagByBussId", this::tags);
        server.route(1, "business/updateBussTags", this::updateTags);
        server.route(1, "business/updateBussHours", this::hours);
        server.route(1, "business/updateBussAdress", this::address);
        server.route(1, "business/findPromotionByState", this::promotions);
        server.route(1, "business/addPromotion", this::addPromotion);
        server.route(1, "business/addCoupon", this::addCoupon);
    }

    private Shop shop(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (shop.loginType != 1) throw new ApiException("该账号不是餐饮商家");
        return shop;
    }

    private FoodShop.Tag tag(String id) {
        for (FoodShop.TagGroup g : store.shopTagGroups) {
            for (FoodShop.Tag t : g.tags) if (t.id.equals(id)) return t;
        }
        return null;
    }

    /** ResturantShopDetail. */
    private Object details(Req req) throws ApiException {
        Shop s = shop(req);
        FoodShop f = s.food;
        List<String> tagNames = new ArrayList<>();
        for (String id : f.tagIds) {
            FoodShop.Tag t = tag(id);
            if (t != null) tagNames.add(t.tagName);
        }
        // The categories RegisterApi's updateBussTypeRecord keeps in Shop.typeId.
        List<Object> types = new ArrayList<>();
        List<String> typeNames = new ArrayList<>();
        int n = 0;
        for (String id : s.typeId.split(",")) {
            for (BusinessType t : store.businessTypes) {
                if (!t.id.equals(id) || t.loginType != 1 || "0".equals(t.parentId)) continue;
                types.add(new Obj().with("bussId", String.valueOf(s.id)).with("deptPath", t.parentId + "/" + t.id)
                        .with("id", String.valueOf(++n)).with("parentId", t.parentId).with("status", "1")
                        .with("typeId", t.id).with("typeName", t.typeName));
                typeNames.add(t.typeName);
            }
        }
        return new Obj().with("address", s.address).with("area", f.area).with("bussLicnese", f.bussLicnese)
                .with("bussName", s.busName).with("bussPhone", s.servicePhone).with("handheldPhotos", f.handheldPhotos)
                .with("headPic", s.headPic).with("otherLicenses", f.otherLicenses).with("storePic", s.storePic)
                .with("serviceLince", f.serviceLince).with("otherLicensesTwo", f.otherLicensesTwo)
                .with("shopPic", s.shopPic).with("startTime", s.startTime).with("endTime", s.endTime)
                .with("bussTagNames", String.join(" ", tagNames)).with("bussType", types)
                .with("bussTypeName", String.join(" ", typeNames)).with("isOpen", Integer.parseInt(s.isOpen));
    }

    private Object updateDetails(Req req) throws ApiException {
        Shop s = shop(req);
        String name = req.need("bussName");
        if (name.length() > 20) throw new ApiException("店铺名称不能超过20个字");
        String phone = req.str("phone");
        if (!phone.isEmpty() && !phone.matches("[0-9-]{7,13}")) throw new ApiException("请输入正确的联系电话");
        if (req.str("shopPic").isEmpty()) throw new ApiException("请上传营业执照照片");
        s.busName = name;
        s.servicePhone = phone;
        s.shopPic = req.str("shopPic");
        s.storePic = req.str("storePic");
        s.food.otherLicenses = req.str("otherLicenses");
        s.food.otherLicensesTwo = req.str("otherLicensesTwo");
        s.food.bussLicnese = req.str("bussLicnese");
        s.food.serviceLince = req.str("serviceLince");
        return new Reply(1, "修改成功");
    }

    private Object headPic(Req req) throws ApiException {
        Shop s = shop(req);
        s.headPic = req.need("headPic");
        return new Reply(1, "修改成功");
    }

    /** isOpen 1 open, 2 paused, 3 closed. */
    private Object state(Req req) throws ApiException {
        Shop s = shop(req);
        String state = req.need("isOpen");
        if (!state.matches("[123]")) throw new ApiException("请选择营业状态");
        s.isOpen = state;
        return new Reply(1, "提交成功");
    }

    /** The tag catalogue with the shop's picks marked (List of ShopTag). */
    private Object tags(Req req) throws ApiException {
        Shop s = shop(req);
        List<Object> groups = new ArrayList<>();
        for (FoodShop.TagGroup g : store.shopTagGroups) {
            List<Object> tags = new ArrayList<>();
            for (FoodShop.Tag t : g.tags) {
                tags.add(new Obj().with("id", t.id).with("tagName", t.tagName).with("typeId", g.id)
                        .with("isSelect", s.food.tagIds.contains(t.id) ? "1" : "0").with("rank", t.rank));
            }
            groups.add(new Obj().with("id", g.id).with("name", g.name).with("bussTagList", tags).with("nums", g.nums));
        }
        return groups;
    }

    private Object updateTags(Req req) throws ApiException {
        Shop s = shop(req);
        List<String> ids = new ArrayList<>();
        for (String id : req.str("ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (tag(id.trim()) == null) throw new ApiException("标签不存在");
            ids.add(id.trim());
        }
        for (FoodShop.TagGroup g : store.shopTagGroups) {
            int n = 0;
            for (FoodShop.Tag t : g.tags) if (ids.contains(t.id)) n++;
            if (g.nums > 0 && n > g.nums) throw new ApiException(g.name + "最多选择" + g.nums + "个");
        }
        s.food.tagIds = ids;
        return new Reply(1, "提交成功");
    }

    /** startTime and endTime as "HH:mm". */
    private Object hours(Req req) throws ApiException {
        Shop s = shop(req);
        String start = req.need("startTime"), end = req.need("endTime");
        if (!start.matches("\\d{2}:\\d{2}") || !end.matches("\\d{2}:\\d{2}")) throw new ApiException("请选择营业时间");
        if (start.compareTo(end) >= 0) throw new ApiException("营业时间不得大于结束时间");
        s.startTime = start;
        s.endTime = end;
        return new Reply(1, "修改成功");
    }

    private Object address(Req req) throws ApiException {
        Shop s = shop(req);
        String adress = req.str("adress");
        if (adress.isEmpty()) throw new ApiException("请输入详细地址");
        s.food.area = req.str("area");
        s.address = adress;
        if (!req.str("provincesId").isEmpty()) s.provincesId = req.str("provincesId");
        if (!req.str("cityId").isEmpty()) s.cityId = req.str("cityId");
        if (!req.str("areaId").isEmpty()) s.areaId = req.str("areaId");
        if (!req.str("lat").isEmpty()) s.lat = req.str("lat");
        if (!req.str("lng").isEmpty()) s.lng = req.str("lng");
        return new Reply(1, "修改成功");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- promotions

    /** state 0 waiting to start, 1 running, 2 ended (List of OldFoodAdministerData), newest first. */
    private Object promotions(Req req) throws ApiException {
        Shop s = shop(req);
        String state = req.need("state");
        String now = Util.now();
        List<FoodShop.Promotion> all = new ArrayList<>(store.promotions);
        all.sort((a, b) -> b.id - a.id);
        List<Object> rows = new ArrayList<>();
        for (FoodShop.Promotion p : all) {
            if (p.bussId != s.id) continue;
            String st = now.compareTo(p.startTime) < 0 ? "0" : now.compareTo(p.endTime) <= 0 ? "1" : "2";
            if (!st.equals(state)) continue;
            String minMoney = "", subMoney = "";
            if ("1".equals(p.type)) {
                JsonArray rules = JsonParser.parseString(p.jsonData).getAsJsonArray();
                JsonObject first = rules.get(0).getAsJsonObject();
                minMoney = text(first, "minMoney");
                subMoney = text(first, "subMoney");
            }
            rows.add(new Obj().with("id", String.valueOf(p.id)).with("bussId", String.valueOf(p.bussId))
                    .with("type", p.type).with("name", "1".equals(p.type) ? "满" + minMoney + "减" + subMoney : p.name)
                    .with("startTime", p.startTime).with("endTime", p.endTime).with("created", p.created)
                    .with("validityDays", p.validityDays).with("state", st)
                    .with("minMoney", minMoney).with("subMoney", subMoney));
        }
        return rows;
    }

    private FoodShop.Promotion promotion(Shop s, String type, Req req) throws ApiException {
        String begin = req.need("beginTime"), end = req.need("endTime");
        if (begin.compareTo(end) > 0) throw new ApiException("结束时间不能早于开始时间");
        if (end.compareTo(Util.today()) < 0) throw new ApiException("结束时间不能早于今天");
        FoodShop.Promotion p = new FoodShop.Promotion();
        int max = 0;
        for (FoodShop.Promotion x : store.promotions) max = Math.max(max, x.id);
        p.id = max + 1;
        p.bussId = s.id;
        p.type = type;
        p.startTime = begin;
        p.endTime = end.replace(" 00:00:00", " 23:59:59");
        p.created = Util.now();
        return p;
    }

    private Object addPromotion(Req req) throws ApiException {
        Shop s = shop(req);
        String name = req.need("name");
        FoodShop.Promotion p = promotion(s, "2", req);
        p.name = name;
        store.promotions.add(p);
        return new Reply(1, "添加成功");
    }

    /** jsonData: [{minMoney, subMoney}, ...]; each reduction must be below its threshold. */
    private Object addCoupon(Req req) throws ApiException {
        Shop s = shop(req);
        JsonArray rules;
        try {
            rules = JsonParser.parseString(req.need("jsonData")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiException("请求格式错误");
        }
        if (rules.size() == 0) throw new ApiException("请添加满减规则");
        for (JsonElement e : rules) {
            JsonObject r = e.getAsJsonObject();
            double min, sub;
            try {
                min = Double.parseDouble(text(r, "minMoney"));
                sub = Double.parseDouble(text(r, "subMoney"));
            } catch (NumberFormatException ex) {
                throw new ApiException("请输入正确的满减金额");
            }
            if (sub <= 0 || sub >= min) throw new ApiException("减免金额须小于满足金额");
        }
        FoodShop.Promotion p = promotion(s, "1", req);
        p.name = "满减";
        p.jsonData = rules.toString();
        p.validityDays = req.str("days");
        store.promotions.add(p);
        return new Reply(1, "添加成功");
    }
}
