// Stands in for the shop app's backend: the shop's own page (store details, licences, address),
// its background picture and its promotions.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop profile paths. Both backends share them (the restaurant's updateBussDetails answers
 * BaseData, whose data is an int). Promotions are in effect from beginTime to endTime: state 0
 * waiting, 1 running, 2 ended.
 */
final class ShopApi {
    private final ShopServer server;
    private final Store store;

    ShopApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("business/getBussDetails", this::getBussDetails);
        server.route("business/updateBussDetails", this::updateBussDetails);
        server.route("backgroundImage/findBackGroundImageList", this::findBackgrounds);
        server.route("business/updateBussinessBackgroundPic", this::updateBackground);
        server.route("business/findPromotionByState", this::findPromotionByState);
        server.route("business/addPromotion", this::addPromotion);
        server.route("business/addCoupon", this::addCoupon);
    }

    /** The store page: MeAddressData. */
    private Object getBussDetails(Req req) throws ApiException {
        Shop s = store.shop(req.need("id"));
        return new Obj()
                .with("bussLicnese", s.bussLicnese)
                .with("serviceLince", s.serviceLince)
                .with("otherLicenses", s.otherLicenses)
                .with("otherLicensesTwo", s.otherLicensesTwo)
                .with("headPic", s.headPic)
                .with("storePic", s.storePic)
                .with("shopPic", s.shopPic)
                .with("provinceId", s.provincesId)
                .with("cityId", s.cityId)
                .with("areaId", s.areaId)
                .with("area", s.area)
                .with("address", s.address)
                .with("phone", s.servicePhone)
                .with("lat", s.lat)
                .with("lng", s.lng)
                .with("dispatchingFee", s.dispatchingFee)
                .with("isDispatching", s.isDispatching)
                .with("isInvoice", s.isInvoice)
                .with("startTime", s.startTime)
                .with("endTime", s.endTime)
                .with("startDeliveryMoney", s.startDeliveryMoney);
    }

    /** Saves the store page; the business licence and one store picture are required. */
    private Object updateBussDetails(Req req) throws ApiException {
        Shop s = store.shop(req.need("id"));
        String licence = req.str("bussLicnese");
        if (licence.isEmpty()) throw new ApiException("请上传营业执照");
        String storePic = req.str("storePic");
        if (storePic.isEmpty()) throw new ApiException("门店图和店内图至少传一张");
        String phone = req.str("phone");
        if (phone.isEmpty()) throw new ApiException("请填写联系人电话");
        String start = req.str("startTime");
        String end = req.str("endTime");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            throw new ApiException("营业时间不得大于结束时间");
        }
        boolean dispatching = req.str("isDispatching").equals("1");
        double fee = money(req, "dispatchFee", dispatching);
        double startMoney = money(req, "startDeliveryMoney", dispatching);
        s.bussLicnese = licence;
        s.serviceLince = req.str("serviceLince");
        s.otherLicenses = req.str("otherLicenses");
        s.otherLicensesTwo = req.str("otherLicensesTwo");
        s.storePic = storePic;
        s.shopPic = req.str("shopPic");
        s.servicePhone = phone;
        if (!start.isEmpty()) s.startTime = start;
        if (!end.isEmpty()) s.endTime = end;
        s.provincesId = req.str("provinceId");
        s.cityId = req.str("cityId");
        s.areaId = req.str("areaId");
        s.area = req.str("area");
        s.address = req.str("address");
        s.lat = req.str("lat");
        s.lng = req.str("lng");
        s.isInvoice = req.str("isInvoice").equals("1") ? "1" : "0";
        s.isDispatching = dispatching ? "1" : "0";
        if (dispatching) {
            s.dispatchingFee = fee;
            s.startDeliveryMoney = startMoney;
        }
        return req.backend() == 1 ? (Object) 1 : Boolean.TRUE;
    }

    /** A money field; required when the shop delivers itself. */
    private static double money(Req req, String key, boolean required) throws ApiException {
        String v = req.str(key);
        if (v.isEmpty()) {
            if (required) throw new ApiException("请填写配送费和起送金额");
            return 0;
        }
        try {
            double d = Double.parseDouble(v);
            if (d < 0) throw new NumberFormatException();
            return Util.cents(d);
        } catch (NumberFormatException e) {
            if (required) throw new ApiException("请填写正确的金额");
            return 0;
        }
    }

    /** The preset backgrounds, a page at a time: List of BackgroundData. */
    private Object findBackgrounds(Req req) throws ApiException {
        List<Object> rows = new ArrayList<>();
        for (Background b : Util.page(store.backgrounds, req.page(), req.pageSize())) {
            rows.add(new Obj().with("id", b.id).with("userId", "").with("image", b.image));
        }
        return rows;
    }

    /** Sets the shop's background to a preset or an uploaded picture. */
    private Object updateBackground(Req req) throws ApiException {
        Shop s = store.shop(req.need("bussId"));
        String pic = req.str("backgroundPic");
        if (pic.isEmpty()) throw new ApiException("请选择背景图片");
        s.backgroundImg = pic;
        return req.backend() == 1 ? (Object) 1 : Boolean.TRUE;
    }

    /** The shop's promotions in one state (0 waiting, 1 running, 2 ended), newest first. */
    private Object findPromotionByState(Req req) throws ApiException {
        Shop s = store.shop(req.need("bussId"));
        String state = req.need("state");
        String now = Util.now();
        List<Object> rows = new ArrayList<>();
        for (int i = store.promotions.size() - 1; i >= 0; i--) {
            FoodShop.Promotion p = store.promotions.get(i);
            if (p.bussId != s.id || !state(p, now).equals(state)) continue;
            rows.add(new Obj()
                    .with("id", String.valueOf(p.id))
                    .with("name", p.name)
                    .with("minMoney", p.minMoney)
                    .with("subMoney", p.subMoney)
                    .with("type", p.type)
                    .with("startTime", p.startTime)
                    .with("endTime", p.endTime)
                    .with("created", p.created)
                    .with("validity_days", p.validityDays)
                    .with("state", state)
                    .with("bussId", String.valueOf(p.bussId)));
        }
        return rows;
    }

    private static String state(FoodShop.Promotion p, String now) {
        if (now.compareTo(p.startTime) < 0) return "0";
        // endTime is midnight of the last day: the promotion runs through that day.
        String last = p.endTime.length() >= 10 ? p.endTime.substring(0, 10) + " 23:59:59" : p.endTime;
        return now.compareTo(last) <= 0 ? "1" : "2";
    }

    /** A named activity (type "2") from beginTime to endTime. */
    private Object addPromotion(Req req) throws ApiException {
        Shop s = store.shop(req.need("bussId"));
        String name = req.str("name");
        if (name.isEmpty()) throw new ApiException("活动名称不能为空");
        FoodShop.Promotion p = newPromotion(s, req, "2");
        p.name = name;
        store.promotions.add(p);
        return req.backend() == 1 ? (Object) 1 : Boolean.TRUE;
    }

    /**
     * Full-reduction rules (type "1"): jsonData is a list of {minMoney, subMoney}; each rule
     * becomes one promotion.
     */
    private Object addCoupon(Req req) throws ApiException {
        Shop s = store.shop(req.need("bussId"));
        JsonArray rules;
        try {
            JsonElement json = new Gson().fromJson(req.need("jsonData"), JsonElement.class);
            rules = json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        } catch (JsonParseException e) {
            throw new ApiException("参数错误: jsonData");
        }
        if (rules.size() == 0) throw new ApiException("请添加满减规则");
        List<FoodShop.Promotion> added = new ArrayList<>();
        for (JsonElement e : rules) {
            JsonObject o = e.getAsJsonObject();
            String min = o.has("minMoney") ? o.get("minMoney").getAsString().trim() : "";
            String sub = o.has("subMoney") ? o.get("subMoney").getAsString().trim() : "";
            double minValue, subValue;
            try {
                minValue = Double.parseDouble(min);
                subValue = Double.parseDouble(sub);
            } catch (NumberFormatException ex) {
                throw new ApiException("请填写满减金额");
            }
            if (subValue <= 0 || minValue < subValue) throw new ApiException("满减金额不得大于门槛金额");
            FoodShop.Promotion p = newPromotion(s, req, "1");
            p.minMoney = min;
            p.subMoney = sub;
            p.name = "满" + min + "减" + sub;
            added.add(p);
        }
        for (FoodShop.Promotion p : added) {
            p.id = nextPromotionId();
            store.promotions.add(p);
        }
        return req.backend() == 1 ? (Object) 1 : Boolean.TRUE;
    }

    private FoodShop.Promotion newPromotion(Shop s, Req req, String type) throws ApiException {
        String begin = req.need("beginTime");
        String end = req.need("endTime");
        if (begin.compareTo(end) > 0) throw new ApiException("请选择正确时间");
        FoodShop.Promotion p = new FoodShop.Promotion();
        p.id = nextPromotionId();
        p.bussId = s.id;
        p.type = type;
        p.startTime = begin;
        p.endTime = end;
        p.validityDays = req.str("days");
        p.created = Util.now();
        return p;
    }

    private int nextPromotionId() {
        int max = 0;
        for (FoodShop.Promotion p : store.promotions) max = Math.max(max, p.id);
        return max + 1;
    }
}
