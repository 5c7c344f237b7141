// Stands in for the shop app's backend: order lists and order counts of both backends.
package shopstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order lists filter by the list code the app sends as orderState (see deliveryList and
 * bookingList), by startDate/endDate when given, and page 10 to a page; newest first.
 */
final class OrderApi {
    private final ShopServer server;
    private final Store store;

    OrderApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        // general shop
        server.route("businessorder/findBusinessHomeOrderByState", this::generalHome);
        server.route("businessorder/findBusinessOrderByStateNew", this::generalList);
        server.route("businessorder/findBusinessOrderByState", this::generalByDate);
        server.route("businessorder/findBusOrderCount", this::generalCount);
        server.route("newBusinessOrder/newGetReservationOrderList", this::reservations);
        server.route("businessorder/getTrendCountAndOrderCount", this::trendAndOrderCount);
        // restaurant
        server.route("bussOrder/findBusinessOrderByState", this::foodList);
        server.route("bussOrder/findBusinessTogetherbuyOrderByState", this::groupBuys);
        server.route("bussOrder/findBusOrderCount", this::foodCount);
        server.route("bussOrder/getUnusedOrderCount", this::unusedCount);
        server.route("bussOrder/getTrendCountAndOrderCount", this::trendAndOrderCount);
    }

    // ---------------------------------------------------------------- filters

    private static final Set<String> AFTER_SALE = Set.of("7", "9", "13", "14", "15", "16", "17", "18");
    private static final Set<String> AFTER_SALE_ASKED = Set.of("7", "13", "17");

    private static boolean in(Order o, String... states) {
        for (String s : states) {
            if (s.equals(o.orderState)) return true;
        }
        return false;
    }

    /**
     * List codes of delivery, express and take-out orders: 0 all, 1 waiting for the shop, 2 to
     * send, 3 unpaid, 4 refunds and after-sale, 5 in progress (unpaid where unpaidFive: the home
     * page and the restaurant's lists use 5 for 待支付), 6 done.
     */
    static boolean deliveryList(Order o, String code, boolean unpaidFive) {
        switch (code) {
            case "":
            case "0":
                return true;
            case "1":
                return in(o, "2");
            case "2":
                return in(o, "12", "3");
            case "3":
                return in(o, "1");
            case "4":
                return AFTER_SALE.contains(o.orderState) || "1".equals(o.backOrderState);
            case "5":
                return unpaidFive ? in(o, "1") : in(o, "12", "3", "4");
            case "6":
                return in(o, "5", "6", "10");
            default:
                return code.equals(o.orderState);
        }
    }

    /**
     * List codes of reservations and group buys: 0 all, 1 unpaid (waiting to be taken up),
     * 4 refunds. Reservations: 2 used, 3 to serve. Group buys: 3 and 6 done, 2 and 5 to serve.
     */
    static boolean bookingList(Order o, String code, boolean reservation) {
        switch (code) {
            case "":
            case "0":
                return true;
            case "1":
                return in(o, "1");
            case "2":
                return reservation ? in(o, "5", "6") : in(o, "2");
            case "3":
                return reservation ? in(o, "2") : in(o, "5", "6");
            case "4":
                return in(o, "7", "9", "10") || "1".equals(o.backOrderState);
            case "5":
                return in(o, "2");
            case "6":
                return in(o, "5", "6");
            default:
                return code.equals(o.orderState);
        }
    }

    private static boolean delivery(Order o) {
        return o.orderType != 2 && o.orderType != 12;
    }

    private List<Order> select(Req req, java.util.function.Predicate<Order> keep) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String start = req.str("startDate"), end = req.str("endDate");
        List<Order> list = new ArrayList<>();
        for (Order o : store.ordersOf(shop.id)) {
            if (keep.test(o) && Util.within(o.created, start, end)) list.add(o);
        }
        return list;
    }

    private static List<Object> rows(List<Order> orders, Req req, java.util.function.Function<Order, Obj> view) throws ApiException {
        List<Object> rows = new ArrayList<>();
        for (Order o : Util.page(orders, req.page(), req.pageSize())) rows.add(view.apply(o));
        return rows;
    }

    // ---------------------------------------------------------------- lists

    /** Home page of the general shop (no dates): List of HomeAllData. */
    private Object generalHome(Req req) throws ApiException {
        String code = req.str("orderState");
        return rows(select(req, o -> delivery(o) && deliveryList(o, code, true)), req, this::homeAllData);
    }

    /** Order tab of the general shop: List of HomeAllData. */
    private Object generalList(Req req) throws ApiException {
        String code = req.str("orderState");
        return rows(select(req, o -> delivery(o) && deliveryList(o, code, false)), req, this::homeAllData);
    }

    /** The same orders grouped by day: List of OrderData {date, orders}. */
    private Object generalByDate(Req req) throws ApiException {
        String code = req.str("orderState");
        List<Order> page = Util.page(select(req, o -> delivery(o) && deliveryList(o, code, false)), req.page(), req.pageSize());
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Order o : page) {
            days.computeIfAbsent(o.created.substring(0, 10), d -> new ArrayList<>()).add(homeAllData(o));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : days.entrySet()) {
            rows.add(new Obj().with("date", e.getKey()).with("orders", e.getValue()));
        }
        return rows;
    }

    /** Restaurant orders of one orderType (11 take-out when absent): List of HomeAllData. */
    private Object foodList(Req req) throws ApiException {
        String code = req.str("orderState");
        int type = req.integer("orderType", 11);
        return rows(select(req, o -> o.orderType == type && deliveryList(o, code, true)), req, this::homeAllData);
    }

    /** Reservations of the general shop: List of SubscribeAllData. */
    private Object reservations(Req req) throws ApiException {
        String code = req.str("orderState");
        return rows(select(req, o -> o.orderType == 2 && bookingList(o, code, true)), req, this::subscribeAllData);
    }

    /** Group-buy orders of the restaurant: List of TogetherOrder. */
    private Object groupBuys(Req req) throws ApiException {
        String code = req.str("orderState");
        return rows(select(req, o -> o.orderType == 12 && bookingList(o, code, false)), req, this::togetherOrder);
    }

    // ---------------------------------------------------------------- counts

    /** OrderCount {daijiedan, jinxingzhong, tuikuan} of delivery-like or booking orders. */
    private static Obj orderCount(List<Order> orders, boolean booking, boolean reservation) {
        int waiting = 0, going = 0, refunds = 0;
        for (Order o : orders) {
            if (booking) {
                if (bookingList(o, "1", reservation)) waiting++;
                if (in(o, "2")) going++;
                if (in(o, "7")) refunds++;
            } else {
                if (deliveryList(o, "1", false)) waiting++;
                if (deliveryList(o, "5", false)) going++;
                if (AFTER_SALE_ASKED.contains(o.orderState)) refunds++;
            }
        }
        return new Obj().with("daijiedan", String.valueOf(waiting))
                .with("jinxingzhong", String.valueOf(going))
                .with("tuikuan", String.valueOf(refunds));
    }

    /** type 1: the shop's orders; type 2: its reservations. */
    private Object generalCount(Req req) throws ApiException {
        boolean reservation = "2".equals(req.str("type"));
        List<Order> list = select(req, o -> reservation ? o.orderType == 2 : delivery(o));
        return orderCount(list, reservation, reservation);
    }

    /** orderType 11 take-out, 12 group buys. */
    private Object foodCount(Req req) throws ApiException {
        int type = req.integer("orderType", 11);
        return orderCount(select(req, o -> o.orderType == type), type == 12, false);
    }

    /** UnuseOrderCount: paid reservations (2) or group buys (12) not yet used. */
    private Object unusedCount(Req req) throws ApiException {
        int type = req.integer("orderType", 12);
        int count = select(req, o -> o.orderType == type && in(o, "2")).size();
        return new Obj().with("count", count).with("orderType", type);
    }

    /**
     * CountData: orderCount = orders waiting for the shop (userId is the shop id); trendCount =
     * circle posts of others newer than trendsId.
     */
    private Object trendAndOrderCount(Req req) throws ApiException {
        String userId = req.str("userId");
        long after = parseLong(req.str("trendsId"));
        int orders = 0;
        String own = "";
        if (!userId.isEmpty()) {
            Shop shop = store.shop(userId);
            own = shop.userId;
            for (Order o : store.ordersOf(shop.id)) {
                if (delivery(o) && in(o, "2")) orders++;
            }
        }
        int trends = 0;
        for (Post p : store.posts) {
            if (p.id > after && !p.userId.equals(own)) trends++;
        }
        return new Obj().with("orderCount", orders).with("trendCount", trends);
    }

    static long parseLong(String text) {
        try {
            return text.isEmpty() ? 0 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- views

    private User customer(Order o) {
        User u = o.userId == null ? null : store.userOrNull(o.userId);
        if (u == null) {
            u = new User();
            u.id = o.userId;
            u.nickName = o.receiverName;
            u.phone = o.receiverPhone;
        }
        return u;
    }

    /** HomeAllData, one row of the delivery/take-out lists. */
    Obj homeAllData(Order o) {
        User u = customer(o);
        List<Object> details = new ArrayList<>();
        for (Order.Line l : o.lines) {
            details.add(new Obj()
                    .with("orderDetailId", String.valueOf(l.id))
                    .with("orderNumber", o.orderNumber)
                    .with("goodsName", l.goodsName)
                    .with("headPic", l.headPic)
                    .with("goodsSpec", l.goodsSpec)
                    .with("params", l.goodsSpec)
                    .with("count", String.valueOf(l.count))
                    .with("unit", l.unit)
                    .with("univalent", Util.money(l.univalent))
                    .with("price", Util.money(l.univalent * l.count))
                    .with("status", l.status.isEmpty() ? o.orderState : l.status)
                    .with("isNoReasonReturn", "1"));
        }
        return new Obj()
                .with("id", String.valueOf(o.id))
                .with("orderNumber", o.orderNumber)
                .with("created", o.created)
                .with("orderState", o.orderState)
                .with("backOrderState", o.backOrderState)
                .with("orderType", o.orderType)
                .with("isDeleteStatus", "0")
                .with("nickName", u.nickName)
                .with("headPic", u.headPic)
                .with("phone", u.phone)
                .with("receiverPhone", o.receiverPhone)
                .with("goodsAddress", o.goodsAddress)
                .with("remark", o.remark)
                .with("rankNo", o.rankNo)
                .with("goodsAllMoney", Util.money(o.goodsAllMoney()))
                .with("allMoney", Util.money(o.allMoney()))
                .with("subMoney", Util.money(o.allMoney()))
                .with("bussGetMoney", o.bussGetMoney())
                .with("redPacketMoney", Util.money(o.redPacketMoney))
                .with("fee", Util.money(o.fee))
                .with("dispatching", o.dispatching)
                .with("deliveryName", o.deliveryName)
                .with("deliveryHeadPic", "")
                .with("deliveryAccount", o.deliveryAccount)
                .with("deliveryType", o.deliveryType)
                .with("extraction", o.extraction)
                .with("isFree", o.fee == 0 ? 1 : 0)
                .with("userNum", 1)
                .with("companyIsSure", in(o, "5", "6", "10") ? 1 : 0)
                .with("plannedDeliveryTime", o.plannedDeliveryTime)
                .with("isReminder", o.isRemind)
                .with("remindId", "")
                .with("distance", "")
                .with("invoiceHead", o.invoiceHead)
                .with("invoiceNumber", o.invoiceNumber)
                .with("reasonRefund", o.reasonRefund)
                .with("orderDetails", details);
    }

    /** The state of a reservation line: 0 unpaid, 1 usable, 2 used, 3 refunded. */
    private static String lineState(Order o, Order.Line l) {
        if (!l.status.isEmpty()) return l.status;
        if ("1".equals(o.backOrderState) || in(o, "9")) return "3";
        if (in(o, "1", "11")) return "0";
        if (in(o, "5", "6")) return "2";
        return "1";
    }

    /** SubscribeAllData, one reservation. */
    Obj subscribeAllData(Order o) {
        User u = customer(o);
        List<Object> goods = new ArrayList<>();
        int number = 0;
        for (Order.Line l : o.lines) {
            number += l.count;
            goods.add(new Obj()
                    .with("id", String.valueOf(l.id))
                    .with("orderNumber", o.orderNumber)
                    .with("goodsId", String.valueOf(l.goodsId))
                    .with("goodsName", l.goodsName)
                    .with("goodsSpec", l.goodsSpec)
                    .with("headPic", l.headPic)
                    .with("price", Util.money(l.univalent * l.count))
                    .with("count", String.valueOf(l.count))
                    .with("univalent", Util.money(l.univalent))
                    .with("goodsUnivalent", Util.money(l.univalent))
                    .with("orderState", lineState(o, l))
                    .with("isFree", "0")
                    .with("companyId", String.valueOf(o.bussId)));
        }
        return new Obj()
                .with("id", String.valueOf(o.id))
                .with("orderNumber", o.orderNumber)
                .with("orderName", o.lines.isEmpty() ? "" : o.lines.get(0).goodsName)
                .with("created", o.created)
                .with("orderState", o.orderState)
                .with("backOrderState", o.backOrderState)
                .with("buyerId", o.userId)
                .with("sellerId", String.valueOf(o.bussId))
                .with("userName", u.nickName)
                .with("phone", u.phone)
                .with("headPic", u.headPic)
                .with("userHeadPic", u.headPic)
                .with("goodsAddress", o.goodsAddress)
                .with("receiverPhone", o.receiverPhone)
                .with("remark", o.remark)
                .with("allMoney", Util.money(o.allMoney()))
                .with("redPacketMoney", Util.money(o.redPacketMoney))
                .with("bussGetMoney", Util.money(o.bussGetMoney()))
                .with("fee", Util.money(o.fee))
                .with("dispatching", String.valueOf((int) o.dispatching))
                .with("disId", "")
                .with("number", String.valueOf(number))
                .with("refunds", "1".equals(o.backOrderState) ? Util.money(o.allMoney()) : "0")
                .with("goods", goods);
    }

    /** TogetherOrder, one group-buy order. */
    Obj togetherOrder(Order o) {
        User u = customer(o);
        String month = o.created.substring(0, 7);
        int monthSales = 0;
        for (Order other : store.ordersOf(o.bussId)) {
            if (other.orderType == 12 && other.togetherbuyName.equals(o.togetherbuyName)
                    && other.earning() && other.created.startsWith(month)) {
                monthSales += other.togetherbuyCount;
            }
        }
        return new Obj()
                .with("id", o.id)
                .with("orderNumber", o.orderNumber)
                .with("togetherbuyName", o.togetherbuyName)
                .with("togetherbuyHeadPic", o.togetherbuyHeadPic)
                .with("togetherbuyCount", o.togetherbuyCount)
                .with("togetherbuyUnitPrice", Util.money(o.togetherbuyUnitPrice))
                .with("deadlineTime", o.deadlineTime)
                .with("monthSales", monthSales)
                .with("nickName", u.nickName)
                .with("headPic", u.headPic)
                .with("account", u.phone)
                .with("goodsAllMoney", Util.money(o.goodsAllMoney()))
                .with("bussGetMoney", Util.money(o.bussGetMoney()));
    }
}
