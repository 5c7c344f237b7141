// Stands in for the shop app's backend: marketing paths of the general shop (advertising slots,
// honest-merchant status, red packets, hot-redirect red packets, together-buy goods, the WeChat
// mini-program and invitations) and the restaurant's advertising slots and honest-merchant status.
package shopstub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A paid service (red packet, applet, promotion) is created here waiting for payment: the reply
 * is the PayData the app hands to Alipay (payType 1) or WeChat Pay (2), kept as a PayOrder.
 */
final class MarketingApi {
    /** Uses of the hot-redirect red packets given when a shop opens them. */
    static final int HOT_REDIRECT_FREE_TIMES = 3;
    /** The plans (PaymentType.type) of the restaurant's slots, by linkType. */
    private static final Map<String, String> FOOD_SLOT_PLANS = Map.of("4", "1", "1", "24", "2", "25");

    private final ShopServer server;
    private final Store store;

    MarketingApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("carousel/queryBusCarouselDetails", this::queryBusCarouselDetails);
        server.route("redCarousel/queryAllHistory", this::queryAllHistory);
        server.route("recommend/queryRecommendBusDetails", this::queryRecommendBusDetails);
        server.route("carousel/queryBussCarouselDetails", this::queryBusCarouselDetails);
        server.route("carousel/queryAllHistory", this::queryAllHistory);
        server.route("business/queryRecommendBusDetails", this::queryRecommendBusDetails);
        server.route("carousel/addCarousel", this::addCarousel);
        server.route("carousel/payAddCarousel", this::payAddCarousel);
        server.route("business/payBussRecommend", this::payBussRecommend);
        server.route("redPacket/newAddRedPacket", this::newAddRedPacket);
        server.route("redPacket/findRedPacketHistory", this::findRedPacketHistory);
        server.route("redPacket/getRedPacketById", this::getRedPacketById);
        server.route("hotRedirect/firstOpenHotRedirect", this::firstOpenHotRedirect);
        server.route("newBusinessgoods/queryTogetherBuyGoodDetails", this::togetherDetails);
        server.route("businessgoods/queryTogetherBuyType", req -> kinds());
        server.route("businessgoods/queryTogetherBuyPeopleCount", req -> people());
        server.route("newBusinessgoods/newInsertTogetherBuy", this::newInsertTogetherBuy);
        server.route("business/mergeQrcodeImage", this::mergeQrcodeImage);
        server.route("business/openWxMiniProgram", this::openWxMiniProgram);
        server.route("company/getCompanyInfo", this::getCompanyInfo);
        server.route("company/getInviteNumRankList", this::getInviteNumRankList);
        server.route("company/findUsersByCompanyId", this::findUsersByCompanyId);
        server.route("company/findUsersRewardByCompanyId", this::findUsersRewardByCompanyId);
    }

    // ---------------------------------------------------------------- advertising slots

    /** The shop the request names: busId (general shop) or bussId (restaurant). */
    private Shop shop(Req req) throws ApiException {
        String id = req.str("busId");
        return store.shop(id.isEmpty() ? req.need("bussId") : id);
    }

    /**
     * The shop's newest slot of one type (the restaurant's: linkType): QueryPaymentTypeData, judge
     * false when it has none.
     */
    private Object queryBusCarouselDetails(Req req) throws ApiException {
        Shop shop = shop(req);
        String type = req.str("linkType");
        return slotData(latestSlot(shop.id, type.isEmpty() ? req.need("type") : type));
    }

    /**
     * The shop's honest-merchant (诚信商家) standing, kept as a Recommend: QueryPaymentTypeData,
     * judge false when it never applied. A passed standing past its end date shows as expired.
     */
    private Object queryRecommendBusDetails(Req req) throws ApiException {
        Shop shop = shop(req);
        Recommend r = latestRecommend(shop.id);
        if (r == null) return new Obj().with("judge", false).with("companyId", String.valueOf(shop.id));
        return new Obj().with("judge", true).with("id", String.valueOf(r.id)).with("companyId", String.valueOf(shop.id))
                .with("auditingStatus", status(r)).with("money", r.money).with("endTime", endTime(r))
                .with("created", r.created);
    }

    private Recommend latestRecommend(int busId) {
        Recommend r = null;
        for (Recommend o : store.recommends) {
            if (o.busId == busId) r = o;
        }
        return r;
    }

    private static String status(Recommend r) {
        String status = r.auditingStatus;
        if (status.equals("2") && !r.endTime.isEmpty() && r.endTime.compareTo(Util.now()) < 0) status = "5";
        return status;
    }

    private static String endTime(Recommend r) {
        return r.endTime.isEmpty() ? null : r.endTime.length() == 10 ? r.endTime + " 23:59:59" : r.endTime;
    }

    /** The shop's honest-merchant application waiting for payment (4), or a new one. */
    private Recommend waitingRecommend(Shop shop) {
        Recommend r = latestRecommend(shop.id);
        if (r != null && r.auditingStatus.equals("4")) return r;
        r = new Recommend();
        for (Recommend o : store.recommends) r.id = Math.max(r.id, o.id);
        r.id++;
        r.busId = shop.id;
        r.auditingStatus = "4";
        r.created = Util.now();
        store.recommends.add(r);
        return r;
    }

    /** The shop's application of one slot type waiting for payment (4), or a new one. */
    private AdSlot waitingSlot(Shop shop, String type) {
        AdSlot a = latestSlot(shop.id, type);
        if (a != null && a.pass.equals("4")) return a;
        a = new AdSlot();
        for (AdSlot o : store.adSlots) a.id = Math.max(a.id, o.id);
        a.id++;
        a.bussId = shop.id;
        a.type = type;
        a.pass = "4";
        a.created = Util.now();
        store.adSlots.add(a);
        return a;
    }

    private AdSlot latestSlot(int bussId, String type) {
        AdSlot latest = null;
        for (AdSlot a : store.adSlots) {
            if (a.bussId == bussId && a.type.equals(type) && (latest == null || a.id > latest.id)) latest = a;
        }
        if (latest != null && latest.pass.equals("2") && !latest.endTime.isEmpty()
                && latest.endTime.compareTo(Util.now()) < 0) {
            latest.pass = "5";
        }
        return latest;
    }

    private static Obj slotData(AdSlot a) {
        if (a == null) return new Obj().with("judge", false);
        return new Obj()
                .with("judge", true)
                .with("id", String.valueOf(a.id))
                .with("type", a.type)
                .with("pass", a.pass)
                .with("auditingStatus", a.pass)
                .with("picPath", a.picPath)
                .with("months", a.months)
                .with("money", a.money)
                .with("endTime", a.endTime.isEmpty() ? null : a.endTime)
                .with("created", a.created);
    }

    /** Every application of one type (3: the honest-merchant ones), newest first: List of OldApplyData. */
    private Object queryAllHistory(Req req) throws ApiException {
        Shop shop = shop(req);
        String type = req.need("type");
        List<Object> rows = new ArrayList<>();
        for (AdSlot a : store.adSlots) {
            if (a.bussId == shop.id && a.type.equals(type)) {
                rows.add(0, new Obj()
                        .with("status", a.type)
                        .with("auditingStatus", Integer.parseInt(a.pass))
                        .with("picPath", a.picPath)
                        .with("endTime", a.endTime.isEmpty() ? null : a.endTime));
            }
        }
        for (Recommend r : store.recommends) {
            if (r.busId == shop.id && type.equals("3")) {
                rows.add(0, new Obj().with("status", type).with("auditingStatus", Integer.parseInt(status(r)))
                        .with("picPath", "").with("endTime", endTime(r)));
            }
        }
        return Util.page(rows, req.page(), req.pageSize());
    }

    /**
     * The general shop's application for a slot (type 1 home carousel, 4 one-yuan zone, 5
     * nationwide together-buy) or, type 2, for the honest-merchant standing, waiting for payment;
     * carousel/paymentMoney then opens the payment: QueryPaymentTypeData with the application's id.
     */
    private Object addCarousel(Req req) throws ApiException {
        Shop shop = store.shop(req.need("busId"));
        String type = req.need("type");
        if (type.equals("2")) return new Obj().with("id", String.valueOf(waitingRecommend(shop).id));
        if (!type.equals("1") && !type.equals("4") && !type.equals("5")) throw new ApiException("参数错误: type");
        return slotData(waitingSlot(shop, type));
    }

    /**
     * The restaurant's order of a slot (linkType 4 home carousel, 1 take-out home, 2 group-buy
     * home) on a plan of its type: PayData with the application's id as redPacketId.
     */
    private Object payAddCarousel(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String linkType = req.need("linkType");
        String planType = FOOD_SLOT_PLANS.get(linkType);
        if (planType == null) throw new ApiException("参数错误: linkType");
        PaymentType plan = plan(planType, req);
        String payType = payType(req);
        AdSlot a = waitingSlot(shop, linkType);
        a.months = plan.months;
        a.money = plan.money;
        return payOrder(shop, "carousel", planType, plan.months, Double.parseDouble(plan.money), payType)
                .with("redPacketId", String.valueOf(a.id));
    }

    /** The restaurant's honest-merchant order on a plan of type 22: PayData. */
    private Object payBussRecommend(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        PaymentType plan = plan("22", req);
        String payType = payType(req);
        waitingRecommend(shop).money = plan.money;
        return payOrder(shop, "recommend", "22", plan.months, Double.parseDouble(plan.money), payType);
    }

    /** The plan of a type that months names, at the money the app showed for it. */
    private PaymentType plan(String type, Req req) throws ApiException {
        for (PaymentType p : store.paymentTypes) {
            if (!p.type.equals(type) || !p.months.equals(req.str("months"))) continue;
            if (!p.money.equals(req.str("money"))) throw new ApiException("价格已变动，请重新选择");
            return p;
        }
        throw new ApiException("请选择申请时间");
    }

    // ---------------------------------------------------------------- red packets

    /**
     * A red packet of money split into number parts (1-500, at least 0.01 each), with a message
     * of up to 30 characters; it waits for payment: PayData with its redPacketId.
     */
    private Object newAddRedPacket(Req req) throws ApiException {
        Shop shop = store.shop(req.need("busId"));
        double money;
        int number;
        try {
            money = Double.parseDouble(req.need("money"));
            number = Integer.parseInt(req.need("number"));
        } catch (NumberFormatException e) {
            throw new ApiException("请填写正确的红包金额和个数");
        }
        if (money <= 0) throw new ApiException("红包金额不能为0");
        if (number < 1) throw new ApiException("红包个数不能小于1个");
        if (number > 500) throw new ApiException("红包个数不得大于500");
        if (money / number < 0.01) throw new ApiException("单个红包金额低于0.01元");
        if (req.str("content").length() > 30) throw new ApiException("红包留言不能超过30个字");
        String payType = payType(req);
        RedPacket r = new RedPacket();
        for (RedPacket o : store.redPackets) r.id = Math.max(r.id, o.id);
        r.id++;
        r.bussId = shop.id;
        r.allMoney = Util.cents(money);
        r.allNumber = number;
        r.content = req.str("content");
        r.goodsId = req.str("goodsId");
        r.cityId = req.str("cityId");
        r.payType = payType;
        r.created = Util.now();
        store.redPackets.add(r);
        Obj pay = payOrder(shop, "redPacket", "8", "", r.allMoney, payType);
        pay.with("redPacketId", String.valueOf(r.id));
        return pay;
    }

    /** The shop's paid red packets, newest first: List of ReaPacketRecordAData. */
    private Object findRedPacketHistory(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        List<RedPacket> mine = new ArrayList<>();
        for (RedPacket r : store.redPackets) {
            if (r.bussId == shop.id && r.paid) mine.add(r);
        }
        mine.sort((a, b) -> b.created.compareTo(a.created));
        List<Object> rows = new ArrayList<>();
        for (RedPacket r : Util.page(mine, req.page(), req.pageSize())) {
            rows.add(new Obj().with("id", r.id).with("allMoney", Util.money(r.allMoney)).with("created", r.created));
        }
        return rows;
    }

    /** One red packet with its grabs: RedPacketDetailData. */
    private Object getRedPacketById(Req req) throws ApiException {
        String id = req.need("redPacketId");
        RedPacket r = null;
        for (RedPacket o : store.redPackets) {
            if (String.valueOf(o.id).equals(id)) r = o;
        }
        if (r == null) throw new ApiException("红包不存在");
        Shop shop = store.shop(String.valueOf(r.bussId));
        double got = 0, max = -1;
        for (RedPacket.Grab g : r.grabs) {
            got += g.money;
            max = Math.max(max, g.money);
        }
        List<Object> grabs = new ArrayList<>();
        boolean maxMarked = false;
        for (int i = 0; i < r.grabs.size(); i++) {
            RedPacket.Grab g = r.grabs.get(i);
            User u = store.userOrNull(g.userId);
            boolean isMax = !maxMarked && r.grabs.size() == r.allNumber && g.money == max;
            maxMarked |= isMax;
            grabs.add(new Obj()
                    .with("trendsUserId", g.userId)
                    .with("userName", u == null ? "" : u.nickName)
                    .with("userTime", g.time)
                    .with("userMoney", Util.money(g.money))
                    .with("userHeadPic", u == null ? "" : u.headPic)
                    .with("isMax", isMax ? "1" : "0")
                    .with("isFirst", i == 0 ? "1" : "0"));
        }
        String timeLength = "";
        if (!r.grabs.isEmpty() && r.grabs.size() == r.allNumber) {
            long minutes = java.time.Duration.between(
                    java.time.LocalDateTime.parse(r.created, Util.TIME),
                    java.time.LocalDateTime.parse(r.grabs.get(r.grabs.size() - 1).time, Util.TIME)).toMinutes();
            timeLength = String.valueOf(Math.max(minutes, 1));
        }
        return new Obj()
                .with("content", r.content)
                .with("companyHeadPic", shop.headPic)
                .with("bussName", shop.busName)
                .with("allMoney", Util.money(r.allMoney))
                .with("userGetMoney", Util.money(Util.cents(got)))
                .with("number", String.valueOf(r.grabs.size()))
                .with("allNumber", String.valueOf(r.allNumber))
                .with("timeLength", timeLength)
                .with("redPacketListHistory", grabs);
    }

    /** Opens the hot-redirect red packets with their free uses: HotRedRedirect. */
    private Object firstOpenHotRedirect(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (shop.hotRedirectOpened) {
            return new Obj().with("rs_code", "3").with("rs_msg", "已开通爆款赠送，请勿重复开通");
        }
        shop.hotRedirectOpened = true;
        shop.hotRedirectTimes = HOT_REDIRECT_FREE_TIMES;
        return new Obj().with("rs_code", "1").with("rs_msg", "开通成功，剩余" + shop.hotRedirectTimes + "次");
    }

    // ---------------------------------------------------------------- together-buy goods

    /**
     * Together-buy terms by their id (TogetherGoodsDetail); an id that names none is read as a
     * goods item's id, which answers the item with no terms set.
     */
    private Object togetherDetails(Req req) throws ApiException {
        String id = req.need("id");
        TogetherGoods t = null;
        for (TogetherGoods o : store.togetherGoods) {
            if (String.valueOf(o.id).equals(id)) t = o;
        }
        String goodsId = t != null ? String.valueOf(t.goodsId) : id;
        Goods goods = null;
        for (Goods g : store.goods) {
            if (String.valueOf(g.id).equals(goodsId)) goods = g;
        }
        if (goods == null) throw new ApiException("商品不存在");
        Obj o = new Obj().with("goodsId", String.valueOf(goods.id)).with("bussId", String.valueOf(goods.bussId))
                .with("price", Util.money(goods.price)).with("moneyOld", Util.money(goods.price))
                .with("isHot", "0").with("peopleCount", "0");
        if (t == null) return o;
        String typeName = "";
        for (TogetherGoods.Kind k : store.togetherKinds) {
            if (k.id.equals(t.typeId)) typeName = k.name;
        }
        return o.with("id", String.valueOf(t.id))
                .with("typeId", t.typeId)
                .with("typeName", typeName)
                .with("peopleCount", t.peopleCount)
                .with("moneyOld", t.moneyOld)
                .with("moneyNew", t.moneyNew)
                .with("bussExplain", t.bussExplain)
                .with("dispatching", t.dispatching)
                .with("created", t.created)
                .with("starttime", t.created)
                .with("endtime", t.endtime)
                .with("isHot", t.isHot);
    }

    private TogetherGoods together(int goodsId) {
        for (TogetherGoods t : store.togetherGoods) {
            if (t.goodsId == goodsId) return t;
        }
        return null;
    }

    private Object kinds() {
        List<Object> rows = new ArrayList<>();
        for (TogetherGoods.Kind k : store.togetherKinds) rows.add(new Obj().with("id", k.id).with("name", k.name));
        return rows;
    }

    private Object people() {
        List<Object> rows = new ArrayList<>();
        for (TogetherGoods.People p : store.togetherPeople) rows.add(new Obj().with("id", p.id).with("count", p.count));
        return rows;
    }

    /**
     * Publishes a goods item of the shop as together-buy, without a paid promotion: a category,
     * and for a group (peopleCount set) a price below the goods price and a number of days.
     */
    private Object newInsertTogetherBuy(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String goodsId = req.need("goodsId");
        Goods goods = null;
        for (Goods g : store.goodsOf(shop.id)) {
            if (String.valueOf(g.id).equals(goodsId)) goods = g;
        }
        if (goods == null) throw new ApiException("商品不存在");
        String typeId = req.str("typeId");
        boolean known = false;
        for (TogetherGoods.Kind k : store.togetherKinds) known |= k.id.equals(typeId);
        if (!known) throw new ApiException("请选择商品类别");
        String people = req.str("peopleCount");
        boolean group = !people.isEmpty() && !people.equals("0");
        double newPrice = 0;
        int days = 0;
        if (group) {
            try {
                newPrice = Double.parseDouble(req.need("moneyNew"));
            } catch (NumberFormatException e) {
                throw new ApiException("请设置拼团价格");
            }
            if (newPrice <= 0) throw new ApiException("请设置拼团价格");
            if (newPrice > goods.price) throw new ApiException("团购价格不能高于商品价格");
            days = req.integer("days", 0);
            if (days <= 0) throw new ApiException("请选择一起购时间");
        }
        TogetherGoods t = together(goods.id);
        if (t == null) {
            t = new TogetherGoods();
            for (TogetherGoods o : store.togetherGoods) t.id = Math.max(t.id, o.id);
            t.id++;
            t.bussId = shop.id;
            t.goodsId = goods.id;
            store.togetherGoods.add(t);
        }
        t.typeId = typeId;
        t.peopleCount = group ? people : "0";
        t.moneyOld = Util.money(goods.price);
        t.moneyNew = group ? Util.money(newPrice) : Util.money(goods.price);
        t.bussExplain = req.str("bussExplain");
        t.dispatching = req.str("dispatching");
        t.created = Util.today();
        t.endtime = LocalDate.now().plusDays(days).toString();
        return Boolean.TRUE;
    }

    // ---------------------------------------------------------------- WeChat mini-program

    /** The shop's mini-program posters (List of AppletCode); only once the applet is opened. */
    private Object mergeQrcodeImage(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        if (shop.isOpenApplet != 1 && shop.isOpenApplet != 2) throw new ApiException("请先开通小程序");
        List<Object> rows = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            rows.add(new Obj().with("bussId", shop.id).with("id", i).with("qrcodeImageId", i)
                    .with("imageUrl", "applet/" + shop.id + "/poster" + i + ".png").with("status", 1));
        }
        return rows;
    }

    /** Buys the mini-program for a plan of type 10 (months, price): PayData. */
    private Object openWxMiniProgram(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String months = req.need("months");
        PaymentType plan = null;
        for (PaymentType p : store.paymentTypes) {
            if (p.type.equals("10") && p.months.equals(months)) plan = p;
        }
        if (plan == null) throw new ApiException("请选择开通时长");
        if (!plan.money.equals(req.str("price"))) throw new ApiException("价格已变动，请重新选择");
        return payOrder(shop, "applet", "10", months, Double.parseDouble(plan.money), payType(req));
    }

    // ---------------------------------------------------------------- invitations

    /** The shop's invitation totals: CompanyInfo. */
    private Object getCompanyInfo(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        double bonus = 0, invite = 0, month = 0;
        String monthStart = LocalDate.now().withDayOfMonth(1).toString();
        for (Invite.Reward r : store.inviteRewards) {
            if (r.companyId != shop.id) continue;
            if (r.type == 1) bonus += r.reward; else invite += r.reward;
            if (r.created.compareTo(monthStart) >= 0) month += r.reward;
        }
        int users = 0;
        for (Invite i : store.invites) {
            if (i.companyId == shop.id) users++;
        }
        double all = Util.cents(bonus + invite);
        return new Obj()
                .with("cashMoney", all)
                .with("allMoney", Util.money(all))
                .with("monthMoney", Util.money(month))
                .with("fenHongMoney", Util.money(bonus))
                .with("yaoQingMoney", Util.money(invite))
                .with("userCount", users)
                .with("number", users)
                .with("isSavior", 0);
    }

    /** Shops ranked by users invited, then by rewards: InviteRank {total, rows}. */
    private Object getInviteNumRankList(Req req) throws ApiException {
        Map<Integer, Integer> counts = new HashMap<>();
        Map<Integer, Double> bonus = new HashMap<>();
        for (Invite i : store.invites) counts.merge(i.companyId, 1, Integer::sum);
        for (Invite.Reward r : store.inviteRewards) bonus.merge(r.companyId, r.reward, Double::sum);
        List<Shop> ranked = new ArrayList<>();
        for (Shop s : store.shops) {
            if (counts.containsKey(s.id)) ranked.add(s);
        }
        ranked.sort((a, b) -> {
            int c = Integer.compare(counts.get(b.id), counts.get(a.id));
            return c != 0 ? c : Double.compare(bonus.getOrDefault(b.id, 0.0), bonus.getOrDefault(a.id, 0.0));
        });
        List<Object> rows = new ArrayList<>();
        for (Shop s : Util.page(ranked, req.page(), req.pageSize())) {
            rows.add(new Obj().with("id", String.valueOf(s.id)).with("headPic", s.headPic).with("bussName", s.busName)
                    .with("inviteNumber", String.valueOf(counts.get(s.id)))
                    .with("totalBonus", Util.money(bonus.getOrDefault(s.id, 0.0))));
        }
        return new Obj().with("total", ranked.size()).with("rows", rows);
    }

    /** The users the shop invited, newest first: List of UserByCompany. */
    private Object findUsersByCompanyId(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        List<Invite> mine = new ArrayList<>();
        for (Invite i : store.invites) {
            if (i.companyId == shop.id) mine.add(i);
        }
        mine.sort((a, b) -> b.created.compareTo(a.created));
        List<Object> rows = new ArrayList<>();
        for (Invite i : Util.page(mine, req.page(), req.pageSize())) {
            User u = store.userOrNull(i.userId);
            rows.add(new Obj().with("userHeadPic", u == null ? "" : u.headPic).with("userName", u == null ? "" : u.nickName)
                    .with("type", i.type).with("trendUserId", i.userId));
        }
        return rows;
    }

    /**
     * The shop's rewards of the kind the app asks for (type 2 bonuses, which Reward.type names 1;
     * type 1 invitation rewards, Reward.type 2), newest first: List of UserReward.
     */
    private Object findUsersRewardByCompanyId(Req req) throws ApiException {
        Shop shop = store.shop(req.need("companyId"));
        int type = req.integer("type", 0);
        if (type != 1 && type != 2) throw new ApiException("参数错误: type");
        List<Invite.Reward> mine = new ArrayList<>();
        for (Invite.Reward r : store.inviteRewards) {
            if (r.companyId == shop.id && r.type == 3 - type) mine.add(r);
        }
        mine.sort((a, b) -> b.created.compareTo(a.created));
        List<Object> rows = new ArrayList<>();
        for (Invite.Reward r : Util.page(mine, req.page(), req.pageSize())) {
            User u = store.userOrNull(r.userId);
            rows.add(new Obj().with("userHeadPic", u == null ? "" : u.headPic).with("userName", u == null ? "" : u.nickName)
                    .with("reward", Util.money(r.reward)).with("type", r.type).with("userType", r.userType)
                    .with("trendUserId", r.userId));
        }
        return rows;
    }

    // ---------------------------------------------------------------- payment

    private static String payType(Req req) throws ApiException {
        String payType = req.str("payType");
        if (!payType.equals("1") && !payType.equals("2")) throw new ApiException("请选择支付方式");
        return payType;
    }

    /** Keeps a payment waiting for the pay channel and answers the PayData for it. */
    private Obj payOrder(Shop shop, String kind, String type, String months, double money, String payType) {
        PayOrder o = new PayOrder();
        for (PayOrder p : store.payOrders) o.id = Math.max(o.id, p.id);
        o.id++;
        o.bussId = shop.id;
        o.outTradeNo = "M" + System.currentTimeMillis() + o.id;
        o.kind = kind;
        o.type = type;
        o.months = months;
        o.money = Util.cents(money);
        o.payMethod = payType;
        o.created = Util.now();
        store.payOrders.add(o);
        Obj pay = new Obj().with("out_trade_no", o.outTradeNo).with("userRechargeId", String.valueOf(o.id));
        if (payType.equals("1")) {
            // The Alipay order string here is only the trade number, amount and subject, unsigned;
            // an order string that the Alipay app SDK accepts also carries the app id and a
            // signature, so this one cannot open a real payment.
            pay.with("pay", "out_trade_no=" + o.outTradeNo + "&total_amount=" + Util.money(o.money) + "&subject=" + kind);
        } else {
            // The appid and partnerid are fixed, the prepayid is built from the trade number, and
            // paySign is a random token, not a signature. A WeChat Pay app payment needs a prepay
            // id issued by WeChat and a paySign computed over these fields, so the client can show
            // these values but no payment completes.
            pay.with("appid", "wx-stand-in").with("partnerid", "stand-in").with("prepayid", "prepay-" + o.outTradeNo)
                    .with("noncestr", Util.token(8)).with("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .with("package", "Sign=WXPay").with("paySign", Util.token(16));
        }
        return pay;
    }
}
