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
        // one order, both backends (the restaurant's detail screens also call businessorder/*)
        server.route("businessorder/getOrderDetail", this::detail);
        server.route("bussOrder/getOrderDetail", this::detail);
        server.route("businessorder/businessTaking", req -> done(req, take(req)));
        server.route("bussOrder/businessTaking", req -> done(req, take(req)));
        server.route("businessorder/businessRefuseTaking", req -> done(req, refuse(req)));
        server.route("bussOrder/businessRefuseTaking", req -> done(req, refuse(req)));
        server.route("businessorder/businessAgreeBack", req -> done(req, agreeRefund(req)));
        server.route("businessorder/businessAgreeBack2", req -> done(req, agreeRefund(req)));
        server.route("bussOrder/businessAgreeBack", req -> done(req, agreeRefund(req)));
        server.route("businessorder/businessRefuseBack", req -> done(req, refuseRefund(req)));
        server.route("businessorder/deliveredOrder", req -> done(req, delivered(req)));
        server.route("businessorder/updateWuLiuNo", req -> done(req, ship(req)));
        server.route("businessorder/agreeBackGoodsOrder", req -> done(req, afterSale(req, "2", "3", "13", "14")));
        server.route("businessorder/refuseBackGoodsOrder", req -> done(req, afterSale(req, "2", "6", "13", "15")));
        server.route("businessorder/agreeBarter", req -> done(req, afterSale(req, "4", "5", "17", "18")));
        server.route("businessorder/refuseBarter", req -> done(req, afterSale(req, "4", "7", "17", "19")));
        server.route("businessorder/sureRetunGoods", req -> done(req, goodsBack(req)));
        server.route("businessorder/findReasonByDetailsId", this::backReasons);
        server.route("businessorder/updateOrderMoney", req -> done(req, changePrice(req)));
        server.route("bussOrder/updateOrderMoney", req -> done(req, changePrice(req)));
        server.route("businessorder/removeOrderCompanyStatus", req -> done(req, remove(req)));
        server.route("bussOrder/removeOrderCompanyStatus", req -> done(req, remove(req)));
        // reservations, group buys and their codes
        server.route("businessorder/getReservationOrderDetails", this::reservationDetail);
        server.route("businessorder/companyConsumeOrder", req -> done(req, consumeLine(req)));
        server.route("bussOrder/getTogetherbuyOrderDetail", this::groupBuyDetail);
        server.route("bussOrder/bussConfirmConsumeOrder", this::confirmCode);
        // bills
        server.route("businessbalance/findBussinessBills", this::bills);
        server.route("bussBanlance/findBussinessBills", this::bills);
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
                return in(o, "12", "3", "20");
            case "3":
                return in(o, "1");
            case "4":
                return AFTER_SALE.contains(o.orderState) || "1".equals(o.backOrderState);
            case "5":
                return unpaidFive ? in(o, "1") : in(o, "12", "3", "4", "20");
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
            if (!o.removed && keep.test(o) && Util.within(o.created, start, end)) list.add(o);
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

    // ---------------------------------------------------------------- one order

    /** The order with this orderNumber; where the request names the shop (bussId), one of its orders. */
    private Order order(Req req) throws ApiException {
        String number = req.need("orderNumber");
        String buss = req.str("bussId");
        for (Order o : store.orders) {
            if (o.orderNumber.equals(number) && (buss.isEmpty() || buss.equals(String.valueOf(o.bussId)))) return o;
        }
        throw new ApiException("订单不存在");
    }

    /** The order with this orderId. */
    private Order orderById(Req req) throws ApiException {
        String id = req.need("orderId");
        for (Order o : store.orders) {
            if (String.valueOf(o.id).equals(id)) return o;
        }
        throw new ApiException("订单不存在");
    }

    private static Order.Line line(Order o, String id) throws ApiException {
        for (Order.Line l : o.lines) {
            if (String.valueOf(l.id).equals(id)) return l;
        }
        throw new ApiException("订单商品不存在");
    }

    /** Refuses an action the order's state does not allow (another hand changed it). */
    private static void expect(Order o, String... states) throws ApiException {
        if (!in(o, states)) throw new ApiException("订单状态已改变，请刷新后重试");
    }

    /** The reply of an action: the restaurant's bussOrder/* calls are declared BaseData (data an int), the shop's Boolean. */
    private static Object done(Req req, String msg) {
        return new Reply(req.api.startsWith("bussOrder/") ? (Object) 1 : Boolean.TRUE, msg);
    }

    /**
     * The after-sale state of a goods line, as the order detail reads it: 1 none, 2 return asked,
     * 3 return agreed, 4 exchange asked, 5 exchange agreed, 6 return refused, 7 exchange refused.
     * A line without its own state takes the order's.
     */
    static String lineStatus(Order o, Order.Line l) {
        if (!l.status.isEmpty()) return l.status;
        switch (o.orderState) {
            case "13":
                return "2";
            case "14":
            case "16":
                return "3";
            case "15":
                return "6";
            case "17":
                return "4";
            case "18":
                return "5";
            case "19":
                return "7";
            default:
                return "1";
        }
    }

    /** OrderDetailData of a delivery, express or take-out order. */
    private Object detail(Req req) throws ApiException {
        return orderDetail(order(req));
    }

    /**
     * 接单: a paid order waiting for the shop goes to sending (express), to the customer's pick-up,
     * to a courier (dispatching) or to the shop's own delivery.
     */
    private String take(Req req) throws ApiException {
        Order o = order(req);
        expect(o, "2");
        if (!"1".equals(store.shop(String.valueOf(o.bussId)).isOpen)) throw new ApiException("店铺休息中，不能接单");
        if (o.orderType == 4) o.orderState = "3";
        else if (o.deliveryType == 2) o.orderState = "20";
        else if (o.dispatching > 0) o.orderState = "3";
        else o.orderState = "4";
        return "接单成功";
    }

    /** 拒单 with a reason: the order is closed and its money goes back to the customer. */
    private String refuse(Req req) throws ApiException {
        Order o = order(req);
        expect(o, "2");
        String reason = req.str("reason");
        if (reason.isEmpty()) throw new ApiException("请填写拒单原因");
        o.orderState = "8";
        o.refuseReason = reason;
        return "已拒单";
    }

    /** 同意退款: the customer gets the money back. */
    private String agreeRefund(Req req) throws ApiException {
        Order o = order(req);
        expect(o, "7");
        o.orderState = "9";
        o.backOrderState = "1";
        return "已同意退款";
    }

    /** 拒绝退款 with a reason: the order goes back to where it was before the request. */
    private String refuseRefund(Req req) throws ApiException {
        Order o = order(req);
        expect(o, "7");
        String reason = req.str("reason");
        if (reason.isEmpty()) throw new ApiException("请填写拒绝原因");
        o.orderState = o.stateBefore.isEmpty() ? "5" : o.stateBefore;
        o.refuseReason = reason;
        return "已拒绝退款";
    }

    /** 确认送达 of an order the shop delivers itself or sent by express. */
    private String delivered(Req req) throws ApiException {
        Order o = order(req);
        expect(o, "4");
        o.orderState = "5";
        return "订单已送达";
    }

    /** 发货: an express order not yet sent gets its company and number. */
    private String ship(Req req) throws ApiException {
        Order o = order(req);
        String name = req.str("wuliuName"), number = req.str("wuliuNo");
        if (name.isEmpty() || number.isEmpty()) throw new ApiException("请填写快递公司和快递单号");
        if (o.orderType != 4) throw new ApiException("该订单不是快递订单");
        expect(o, "3");
        o.wuliuname = name;
        o.wuliuno = number;
        o.orderState = "4";
        return "发货成功";
    }

    /** A return or exchange of one line: the line goes from lineFrom to lineTo, the order from orderFrom to orderTo. */
    private String afterSale(Req req, String lineFrom, String lineTo, String orderFrom, String orderTo) throws ApiException {
        Order o = orderById(req);
        Order.Line l = line(o, req.need("orderDetailId"));
        if (!lineFrom.equals(lineStatus(o, l))) throw new ApiException("订单状态已改变，请刷新后重试");
        l.status = lineTo;
        if (in(o, orderFrom)) o.orderState = orderTo;
        if ("6".equals(lineTo) || "7".equals(lineTo)) o.refuseReason = req.str("reason");
        return "操作成功";
    }

    /** 确认货物已归还: the returned goods are back, the customer gets the money. */
    private String goodsBack(Req req) throws ApiException {
        Order o = orderById(req);
        expect(o, "14");
        o.orderState = "16";
        o.backOrderState = "1";
        return "已确认收货";
    }

    /** The customer's return or exchange request of one line: List of OrderBackReasonData. */
    private Object backReasons(Req req) throws ApiException {
        String id = req.need("orderDetailId");
        List<Object> rows = new ArrayList<>();
        if (req.page() > 1) return rows;
        for (Order o : store.orders) {
            for (Order.Line l : o.lines) {
                if (!String.valueOf(l.id).equals(id)) continue;
                String s = lineStatus(o, l);
                if (s.equals("1")) continue;
                rows.add(new Obj().with("id", String.valueOf(l.id))
                        .with("type", in(s, "2", "3", "6") ? "1" : "2")
                        .with("reasonRefund", o.reasonRefund)
                        .with("reasonImg", "")
                        .with("created", o.created)
                        .with("orderDetailsId", String.valueOf(l.id)));
            }
        }
        return rows;
    }

    private static boolean in(String value, String... values) {
        for (String v : values) {
            if (v.equals(value)) return true;
        }
        return false;
    }

    /** 修改价格 of an unpaid order: what the customer is to pay. */
    private String changePrice(Req req) throws ApiException {
        Order o = order(req);
        double money;
        try {
            money = Double.parseDouble(req.need("money"));
        } catch (NumberFormatException e) {
            throw new ApiException("请输入正确的价格");
        }
        if (!(money > 0)) throw new ApiException("请输入正确的价格");
        if (!in(o, "1")) throw new ApiException("只能修改待付款订单的价格");
        o.changedMoney = Util.cents(money);
        return "修改价格成功";
    }

    /** Removes a closed order from the shop's lists. */
    private String remove(Req req) throws ApiException {
        Order o = order(req);
        if (!in(o, "5", "6", "8", "9", "10", "11", "16") && !"1".equals(o.backOrderState)) {
            throw new ApiException("订单未完成，不能删除");
        }
        o.removed = true;
        return "删除成功";
    }

    // ---------------------------------------------------------------- reservations, group buys, codes

    /** SubscribeOrderDetailData of a reservation. */
    private Object reservationDetail(Req req) throws ApiException {
        Order o = order(req);
        if (o.orderType != 2) throw new ApiException("订单不存在");
        Shop shop = store.shop(String.valueOf(o.bussId));
        User u = customer(o);
        List<Object> lines = new ArrayList<>();
        for (Order.Line l : o.lines) {
            lines.add(new Obj().with("id", String.valueOf(l.id))
                    .with("orderNumber", o.orderNumber)
                    .with("goodsId", String.valueOf(l.goodsId))
                    .with("goodsName", l.goodsName)
                    .with("goodsSpec", l.goodsSpec)
                    .with("goodsUnivalent", Util.money(l.univalent))
                    .with("headPic", l.headPic)
                    .with("orderState", lineState(o, l))
                    .with("companyConsumeTime", l.consumeTime)
                    .with("userConsumeTime", l.consumeTime));
        }
        return new Obj().with("orderId", String.valueOf(o.id))
                .with("orderNumber", o.orderNumber)
                .with("orderState", o.orderState)
                .with("backOrderState", o.backOrderState)
                .with("created", o.created)
                .with("companyId", String.valueOf(shop.id))
                .with("companyName", shop.busName)
                .with("address", shop.address)
                .with("goodsAddress", o.goodsAddress)
                .with("userId", o.userId)
                .with("userName", u.nickName)
                .with("userHeadPic", u.headPic)
                .with("phone", o.receiverPhone)
                .with("remark", o.remark)
                .with("allMoney", Util.money(o.allMoney()))
                .with("bussGetMoney", Util.money(o.bussGetMoney()))
                .with("redPacketMoney", Util.money(o.redPacketMoney))
                .with("subMoney", o.redPacketMoney > 0 ? Util.money(o.redPacketMoney) : "0")
                .with("orderDetailsList", lines);
    }

    /** 确认消费 of one reservation line; the order is used once every line is. */
    private String consumeLine(Req req) throws ApiException {
        Order o = order(req);
        Order.Line l = line(o, req.need("id"));
        if (o.orderType != 2) throw new ApiException("订单不存在");
        expect(o, "2");
        if (!"0".equals(o.backOrderState)) throw new ApiException("订单已退款");
        if (!"1".equals(lineState(o, l))) throw new ApiException("该项目已消费");
        use(o, l);
        return "确认消费成功";
    }

    private static void use(Order o, Order.Line l) {
        l.status = "2";
        l.consumeTime = Util.now();
        for (Order.Line other : o.lines) {
            if (!"2".equals(other.status)) return;
        }
        o.orderState = "5";
    }

    /** The code on the customer's voucher: the seed's, else the last six digits of the order number. */
    static String promoCode(Order o) {
        if (!o.promoCode.isEmpty()) return o.promoCode;
        String digits = o.orderNumber.replaceAll("\\D", "");
        return digits.length() > 6 ? digits.substring(digits.length() - 6) : digits;
    }

    /**
     * 核销: the shop's paid reservation or group buy with this code is used up (every usable line
     * of a reservation). ConfirmData {orderNumber, orderType}.
     */
    private Object confirmCode(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String code = req.need("promoCode");
        Order found = null;
        for (Order o : store.ordersOf(shop.id)) {
            if ((o.orderType == 2 || o.orderType == 12) && promoCode(o).equalsIgnoreCase(code)) found = o;
        }
        if (found == null) throw new ApiException("券码无效");
        Order o = found;
        if ("1".equals(o.backOrderState) || in(o, "9")) throw new ApiException("订单已退款，不能核销");
        if (in(o, "7")) throw new ApiException("订单正在退款，不能核销");
        if (in(o, "1", "11")) throw new ApiException("订单未支付");
        if (in(o, "5", "6")) throw new ApiException("券码已使用");
        if (!o.deadlineTime.isEmpty() && o.deadlineTime.compareTo(Util.now()) < 0) throw new ApiException("券码已过期");
        if (o.orderType == 2) {
            for (Order.Line l : o.lines) {
                if ("1".equals(lineState(o, l))) use(o, l);
            }
        }
        o.orderState = "5";
        return new Obj().with("orderNumber", o.orderNumber).with("orderType", o.orderType);
    }

    /** TogetherOrderDetailData of a group buy. */
    private Object groupBuyDetail(Req req) throws ApiException {
        Order o = order(req);
        if (o.orderType != 12) throw new ApiException("订单不存在");
        User u = customer(o);
        List<Object> goods = new ArrayList<>();
        for (Order.Line l : o.lines) {
            goods.add(new Obj().with("goodsId", l.goodsId)
                    .with("name", l.goodsName)
                    .with("goodsSpec", l.goodsSpec)
                    .with("headPic", l.headPic)
                    .with("price", Util.money(l.univalent))
                    .with("unit", l.unit)
                    .with("count", l.count)
                    .with("isType", 0)
                    .with("available", "1"));
        }
        return new Obj().with("orderId", o.id)
                .with("orderNumber", o.orderNumber)
                .with("created", o.created)
                .with("payTime", o.paid() ? o.created : "")
                .with("togetherbuyName", o.togetherbuyName)
                .with("togetherbuyHeadPic", o.togetherbuyHeadPic)
                .with("togetherbuyCount", String.valueOf(o.togetherbuyCount))
                .with("nickName", u.nickName)
                .with("headPic", u.headPic)
                .with("receiverPhone", o.receiverPhone)
                .with("remark", o.remark)
                .with("goodsAllMoney", Util.money(o.goodsAllMoney()))
                .with("allMoney", Util.money(o.allMoney()))
                .with("returnMoney", Util.money(o.allMoney()))
                .with("redPacketMoney", Util.money(o.redPacketMoney))
                .with("subMoney", Util.money(o.redPacketMoney))
                .with("bussGetMoney", Util.money(o.bussGetMoney()))
                .with("goodsList", goods);
    }

    // ---------------------------------------------------------------- bills

    /**
     * MeBillData: the shop's income, one row an order that earns, from the day of startDate to the
     * day of endDate (times are dropped), newest first, 10 to a page; totals over the whole range.
     */
    private Object bills(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        String start = req.str("startDate"), end = req.str("endDate");
        List<Order> earning = new ArrayList<>();
        double sum = 0;
        for (Order o : store.ordersOf(shop.id)) {
            if (o.earning() && Util.within(o.created, start, end)) {
                earning.add(o);
                sum += o.bussGetMoney();
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : Util.page(earning, req.page(), req.pageSize())) {
            rows.add(new Obj().with("id", String.valueOf(o.id))
                    .with("bussId", String.valueOf(o.bussId))
                    .with("orderNumber", o.orderNumber)
                    .with("orderType", String.valueOf(o.orderType))
                    .with("balance", o.bussGetMoney())
                    .with("balanceState", "+")
                    .with("sourceType", "1")
                    .with("currentAmount", Util.money(o.bussGetMoney()))
                    .with("created", o.created));
        }
        return new Obj().with("allCount", String.valueOf(earning.size()))
                .with("allOrderNumber", earning.size())
                .with("allMoney", Util.cents(sum))
                .with("billList", rows);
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
                .with("backOrderState", backState(o))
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

    /**
     * backOrderState of a delivery, express or take-out order as its screens read it: "3" once the
     * shop refused a refund, else "0" (a refund asked is state 7, a finished one 9 or 16).
     */
    private static String backState(Order o) {
        return !o.refuseReason.isEmpty() && !in(o, "8", "15", "19") ? "3" : "0";
    }

    /**
     * OrderDetailData of a delivery, express or take-out order. The stand-in keeps no customer
     * coordinates: the customer's point is the shop's.
     */
    Obj orderDetail(Order o) throws ApiException {
        User u = customer(o);
        Shop shop = store.shop(String.valueOf(o.bussId));
        List<Object> details = new ArrayList<>();
        for (Order.Line l : o.lines) {
            details.add(new Obj()
                    .with("orderDetailId", String.valueOf(l.id))
                    .with("goodsId", String.valueOf(l.goodsId))
                    .with("goodsName", l.goodsName)
                    .with("headPic", l.headPic)
                    .with("goodsSpec", l.goodsSpec)
                    .with("count", String.valueOf(l.count))
                    .with("unit", l.unit)
                    .with("univalent", Util.money(l.univalent))
                    .with("status", lineStatus(o, l))
                    .with("isNoReasonReturn", "1"));
        }
        return new Obj()
                .with("orderId", String.valueOf(o.id))
                .with("orderNumber", o.orderNumber)
                .with("created", o.created)
                .with("backOrderState", backState(o))
                .with("orderState", o.orderState)
                .with("orderType", o.orderType)
                .with("deliveryType", o.deliveryType)
                .with("isRemind", o.isRemind)
                .with("remark", o.remark)
                .with("bussGetMoney", Util.money(o.bussGetMoney()))
                .with("subMoney", o.redPacketMoney > 0 ? Util.money(o.redPacketMoney) : "0")
                .with("dispatching", String.valueOf((int) o.dispatching))
                .with("fee", Util.money(o.fee))
                .with("tableware", o.tableware)
                .with("nickName", u.nickName)
                .with("userName", o.receiverName)
                .with("headPic", u.headPic)
                .with("receiverPhone", o.receiverPhone)
                .with("address", o.goodsAddress)
                .with("uLat", shop.lat)
                .with("uLng", shop.lng)
                .with("disName", o.deliveryName)
                .with("disHeadPic", "")
                .with("disPhone", o.deliveryAccount)
                .with("dislat", "")
                .with("dislng", "")
                .with("wuliuname", o.wuliuname)
                .with("wuliuno", o.wuliuno)
                .with("invoiceHead", o.invoiceHead)
                .with("invoiceNumber", o.invoiceNumber)
                .with("singleReason", in(o, "8") ? o.refuseReason : "")
                .with("reason", "3".equals(backState(o)) ? o.refuseReason : "")
                .with("reasonRefund", o.reasonRefund)
                .with("reasonImg", "")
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
