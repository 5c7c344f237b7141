// Stands in for the shop app's backend: registering a merchant account and certifying its shop.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration in three steps: the account (phone, SMS code, password; registerNumber 1), the
 * shop's data (registerNumber 2) and the licence pictures (registerNumber 3, audit 3 "under
 * review"). The backend's base path decides the kind of account a registration makes. Also the
 * area tree, the shop categories and the merchant agreement the steps show.
 */
final class RegisterApi {
    /** Link id of the merchant agreement (linkurl/userAgreement). */
    static final String AGREEMENT_LINK = "agreement";

    private final ShopServer server;
    private final Store store;

    RegisterApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("businessmsg/getRegisterMsg", this::sendRegisterCode);
        server.route("business/registerFirstStep", this::registerFirstStep);
        server.route("business/registerSecondStep", this::registerSecondStep);
        server.route("business/registerThreeStep", this::registerThreeStep);
        server.route("business/findBusinessType", this::findBusinessType);
        server.route("business/updateBussTypeRecord", this::updateBussTypeRecord);
        server.route("city/getCityByParentId", this::getCityByParentId);
        server.route("linkurl/userAgreement", this::userAgreement);
    }

    /** mobile: sends a registration code to a phone no account uses yet. */
    private Object sendRegisterCode(Req req) throws ApiException {
        String mobile = req.need("mobile");
        if (!Util.isPhone(mobile)) throw new ApiException("请输入正确的手机号");
        if (store.shopByPhone(mobile) != null) throw new ApiException("该手机号已注册");
        server.log("SMS to " + mobile + ": " + store.newSmsCode(mobile));
        return AccountApi.ok(req);
    }

    /** account, code and pwd: a new account of the backend's kind, logged in (LoginData). */
    private Object registerFirstStep(Req req) throws ApiException {
        String account = req.need("account");
        String pwd = req.str("pwd");
        if (!Util.isPhone(account)) throw new ApiException("请输入正确的手机号");
        if (store.shopByPhone(account) != null) throw new ApiException("该手机号已注册");
        AccountApi.checkPwdRule(pwd);
        store.checkSmsCode(account, req.need("code"), true);
        Shop shop = new Shop();
        shop.id = nextShopId();
        shop.loginType = Math.max(req.backend(), 0);
        shop.phone = account;
        shop.pwd = pwd;
        shop.busName = "";
        shop.isOpen = "2";
        shop.registerNumber = 1;
        shop.audit = 0;
        shop.isAuthentication = 0;
        // The shop's own identity in chat and the circle.
        User user = new User();
        user.id = String.valueOf(nextUserId());
        user.nickName = account.substring(0, 3) + "****" + account.substring(7);
        user.phone = account;
        shop.userId = user.id;
        store.users.add(user);
        store.shops.add(shop);
        server.log("registered shop " + shop.id + " (" + (shop.loginType == 1 ? "餐饮" : "普通") + ") for " + account);
        return AccountApi.logIn(shop);
    }

    /**
     * companyId with the shop's name, legal person, service phone, category (general shop),
     * province/city/area ids and names, map address and emergency contact: LoginData.
     */
    private Object registerSecondStep(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        String name = req.str("name");
        String servicePhone = req.str("servicePhone");
        if (name.isEmpty()) throw new ApiException("店名不能为空");
        if (name.length() > 15) throw new ApiException("店名不能超过15个字");
        if (req.str("legalPeople").isEmpty()) throw new ApiException("法人姓名不能为空");
        if (!Util.isPhone(servicePhone)) throw new ApiException("业务电话格式错误");
        if (req.str("cityId").isEmpty() || req.str("areaId").isEmpty()) throw new ApiException("请选择地区");
        if (req.str("address").isEmpty() || req.str("lat").isEmpty() || req.str("lng").isEmpty()) {
            throw new ApiException("请在地图上选择店铺地址");
        }
        if (!Util.isPhone(req.str("emergencyContactTel"))) throw new ApiException("紧急联系人电话格式错误");
        String typeId = req.str("typeId");
        if (shop.loginType == 0) {
            if (typeId.isEmpty()) throw new ApiException("类别不能为空");
            BusinessType type = type(typeId);
            if (type == null || type.loginType != 0) throw new ApiException("类别不存在");
        } else if (shop.typeId.isEmpty()) {
            // The restaurant picks its categories on a screen of their own first.
            throw new ApiException("类别不能为空");
        }
        shop.busName = name;
        shop.legalPeople = req.str("legalPeople");
        shop.servicePhone = servicePhone;
        if (shop.loginType == 0) shop.typeId = typeId;
        shop.provincesId = req.str("provinceId");
        shop.cityId = req.str("cityId");
        shop.areaId = req.str("areaId");
        shop.area = req.str("area");
        shop.address = req.str("address");
        shop.lat = req.str("lat");
        shop.lng = req.str("lng");
        shop.emergencyContact = req.str("emergencyContact");
        shop.emergencyContactTel = req.str("emergencyContactTel");
        if (shop.registerNumber < 2) shop.registerNumber = 2;
        return AccountApi.loginData(shop);
    }

    /**
     * companyId with the uploaded pictures: store front, interior, licence, ID card (also the
     * hand-held photo), and the optional service licence and other licence; a restaurant needs one
     * of those two. The shop goes under review.
     */
    private Object registerThreeStep(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        if (shop.registerNumber < 2) throw new ApiException("请先填写店铺信息");
        if (shop.registerNumber == 3 && shop.audit == 3) throw new ApiException("认证审核中，请耐心等待");
        if (shop.registerNumber == 3 && shop.audit == 1) throw new ApiException("已完成认证");
        for (String key : new String[]{"storePic", "shopPic", "legalCardPic", "bussLicnese"}) {
            if (req.str(key).isEmpty()) throw new ApiException("请上传完整信息");
        }
        if (shop.loginType == 1 && req.str("serviceLince").isEmpty() && req.str("otherLicenses").isEmpty()) {
            throw new ApiException("请上传餐饮行业相关资质");
        }
        shop.storePic = req.str("storePic");
        shop.shopPic = req.str("shopPic");
        shop.legalCardPic = req.str("legalCardPic");
        shop.bussLicnese = req.str("bussLicnese");
        shop.serviceLince = req.str("serviceLince");
        shop.handheldPhotos = req.str("handheldPhotos");
        shop.otherLicenses = req.str("otherLicenses");
        shop.registerNumber = 3;
        shop.audit = 3;
        server.log("shop " + shop.id + " sent for certification review");
        return AccountApi.ok(req);
    }

    /**
     * The categories of the backend's kind: the general shop's (offered in cityId, when given) as a
     * flat list, the restaurant's main categories with their sub-categories.
     */
    private Object findBusinessType(Req req) throws ApiException {
        int kind = Math.max(req.backend(), 0);
        String cityId = req.str("cityId");
        List<BusinessType> mains = new ArrayList<>();
        for (BusinessType t : store.businessTypes) {
            if (t.loginType != kind || !t.parentId.equals("0")) continue;
            if (!cityId.isEmpty() && !t.cityIds.isEmpty() && !t.cityIds.contains(cityId)) continue;
            mains.add(t);
        }
        mains.sort((a, b) -> Integer.compare(a.rank, b.rank));
        List<Object> rows = new ArrayList<>();
        for (BusinessType t : mains) {
            List<Object> children = new ArrayList<>();
            for (BusinessType c : store.businessTypes) {
                if (!c.parentId.equals(t.id)) continue;
                children.add(new Obj()
                        .with("id", c.id)
                        .with("parentId", c.parentId)
                        .with("deptPath", t.id + "," + c.id)
                        .with("typePic", c.typePic)
                        .with("rank", String.valueOf(c.rank))
                        .with("typeName", c.typeName)
                        .with("bussNum", String.valueOf(shopsOfType(c.id)))
                        .with("isSelect", false));
            }
            rows.add(new Obj()
                    .with("id", t.id)
                    .with("typeName", t.typeName)
                    .with("isSelect", false)
                    .with("children", children));
        }
        return rows;
    }

    /** bussId and bussTypes (a JSON array of the picked sub-categories, at most 3): the restaurant's categories. */
    private Object updateBussTypeRecord(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        JsonArray picked;
        try {
            picked = JsonParser.parseString(req.need("bussTypes")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiException("参数错误: bussTypes");
        }
        if (picked.size() == 0) throw new ApiException("请选择类目");
        if (picked.size() > 3) throw new ApiException("最多添加3个类目");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : picked) {
            String id = e.isJsonObject() && e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsString() : "";
            BusinessType t = type(id);
            if (t == null || t.loginType != shop.loginType || t.parentId.equals("0")) throw new ApiException("类目不存在");
            if (!ids.contains(id)) ids.add(id);
        }
        shop.typeId = String.join(",", ids);
        return AccountApi.ok(req);
    }

    /** parentId: the places under it (AreaData), in the seed's order. */
    private Object getCityByParentId(Req req) throws ApiException {
        // the top level is "1" (registration asks so); the restaurant's address screen asks it with ""
        String parentId = req.str("parentId");
        if (parentId == null || parentId.isEmpty()) parentId = "1";
        List<Object> rows = new ArrayList<>();
        for (Area a : store.areas) {
            if (a.parentId.equals(parentId)) {
                rows.add(new Obj().with("id", a.id).with("name", a.name).with("deptPath", a.deptPath));
            }
        }
        return rows;
    }

    /** The merchant agreement's address: UserAgreementData. */
    private Object userAgreement(Req req) throws ApiException {
        for (Link l : store.links) {
            if (l.id.equals(AGREEMENT_LINK)) return new Obj().with("link", l.link);
        }
        throw new ApiException("页面不存在");
    }

    private BusinessType type(String id) {
        for (BusinessType t : store.businessTypes) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    private int shopsOfType(String typeId) {
        int n = 0;
        for (Shop s : store.shops) {
            if (java.util.Arrays.asList(s.typeId.split(",")).contains(typeId)) n++;
        }
        return n;
    }

    private int nextShopId() {
        int max = 0;
        for (Shop s : store.shops) max = Math.max(max, s.id);
        return max + 1;
    }

    private long nextUserId() {
        long max = 0;
        for (User u : store.users) max = Math.max(max, OrderApi.parseLong(u.id));
        for (Shop s : store.shops) max = Math.max(max, OrderApi.parseLong(s.userId));
        return max + 1;
    }
}
