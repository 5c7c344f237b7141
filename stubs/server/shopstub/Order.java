// Stands in for the shop app's backend: an order placed with a shop.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * One order. orderType: 1 delivery and 4 express (general shop), 2 reservation (general shop),
 * 11 take-out and 12 group buy (restaurant).
 * <p>
 * orderState of delivery, express and take-out orders, as the order detail screen reads it:
 * 1 unpaid, 2 paid and waiting for the shop, 12 taken and waiting for the courier, 3 waiting for
 * a courier (express: not yet sent), 4 on the way, 5 and 6 done (6 reviewed), 7 refund asked,
 * 8 refused by the shop, 9 refund agreed, 10 done, 11 cancelled, 13 return asked, 14 return
 * agreed, 15 return refused, 16 goods back with the shop, 17 exchange asked, 18 exchange agreed,
 * 19 exchange refused, 20 taken and waiting for the customer's pick-up.
 * <p>
 * orderState of reservations and group buys: 1 unpaid, 2 paid and not yet used, 5 used (to
 * review), 6 reviewed, 7 refund asked, 9 refund agreed, 10 refund refused, 11 cancelled.
 * backOrderState "1" marks an order the user was refunded.
 */
public class Order {
    public int id;
    public String orderNumber;
    public int bussId;
    /** The customer (a User id). */
    public String userId;
    public int orderType;
    public String orderState;
    public String backOrderState = "0";
    public String created;
    public String remark = "";
    public String goodsAddress = "";
    public String receiverName = "";
    public String receiverPhone = "";
    /** 1 delivered by the shop or a courier, 2 picked up by the customer. */
    public int deliveryType = 1;
    public int extraction;
    /** Delivery by a courier (1) or by the shop itself (0). */
    public double dispatching;
    public String deliveryName = "";
    public String deliveryAccount = "";
    public double fee;
    public double redPacketMoney;
    public String isRemind = "0";
    public String rankNo = "";
    public String plannedDeliveryTime = "";
    public String invoiceHead = "";
    public String invoiceNumber = "";
    public String wuliuname = "";
    public String wuliuno = "";
    public String reasonRefund = "";
    /** Group buys: the deal bought, its unit price, how many, and until when it can be used. */
    public String togetherbuyName = "";
    public String togetherbuyHeadPic = "";
    public int togetherbuyCount;
    public double togetherbuyUnitPrice;
    public String deadlineTime = "";
    public List<Line> lines = new ArrayList<>();
    /** The code on the customer's voucher (reservations, group buys); see OrderApi.promoCode. */
    public String promoCode = "";
    /** Sets of tableware asked for (take-out). */
    public String tableware = "";
    /** The shop's reason for refusing the order or the refund. */
    public String refuseReason = "";
    /** The state a refund or after-sale request came from, to go back to when refused. */
    public String stateBefore = "";
    /** The price the shop set for an unpaid order, or null. */
    public Double changedMoney;
    /** Removed from the shop's lists. */
    public boolean removed;

    /** One goods line. status, for reservations: "1" usable, "2" used, "3" refunded. */
    public static class Line {
        public int id;
        public int goodsId;
        public String goodsName;
        public String headPic = "";
        public String goodsSpec = "";
        public int count = 1;
        public double univalent;
        public String unit = "份";
        public String status = "";
        /** When the shop confirmed the line used (reservations). */
        public String consumeTime = "";
    }

    double goodsAllMoney() {
        double sum = 0;
        for (Line l : lines) sum += l.count * l.univalent;
        if (orderType == 12 && lines.isEmpty()) sum = togetherbuyCount * togetherbuyUnitPrice;
        return Util.cents(sum);
    }

    /** What the customer pays. */
    double allMoney() {
        if (changedMoney != null) return changedMoney;
        return Util.cents(Math.max(0, goodsAllMoney() + fee - redPacketMoney));
    }

    /** What the shop gets: the goods; the platform carries delivery fee and red packets. */
    double bussGetMoney() {
        if (changedMoney != null) return changedMoney;
        return goodsAllMoney();
    }

    boolean paid() {
        return !"1".equals(orderState) && !"11".equals(orderState);
    }

    /** Paid and neither refunded nor refused, so it counts as income. */
    boolean earning() {
        return paid() && "0".equals(backOrderState)
                && !"8".equals(orderState) && !"9".equals(orderState);
    }
}
