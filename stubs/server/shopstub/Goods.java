// Stands in for the shop app's backend: goods of a shop (a dish for a restaurant).
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * One item a shop sells. state "1" is on sale (online), "0" taken down. discount is a rate
 * (0.85 = 8.5折, 0 = none); isSpecial "1" is a special offer that runs until expirationTime.
 */
public class Goods {
    public int id;
    public int bussId;
    public String name;
    public String headPic = "";
    public String pics = "";
    public String description = "";
    public double price;
    /** Cloud-shop price, 0 when none. */
    public double tsdPrice;
    public String unit = "份";
    public int stock;
    public int monthSales;
    public int allSaleNum;
    public String state = "1";
    public String isSpecial = "0";
    public String expirationTime = "";
    public String isHot = "0";
    public String isRecommend = "0";
    public double discount;
    /** Category (restaurant dishes) or goods type id. */
    public String typeId = "";
    public String goodsType = "";
    public List<Spec> spec = new ArrayList<>();
    /** A restaurant dish's own data (box fee, pictures, flags, take-out, spec groups); null until set. */
    public FoodInfo food;
    /** A general shop's goods item's own data (texts, pictures, flags, specs); null until set. */
    public GoodsInfo info;
    public String created;

    /** A choice of the item, e.g. a size, with its own price. */
    public static class Spec {
        public int id;
        public String name;
        public double price;
    }

    boolean online() {
        return "1".equals(state);
    }

    boolean discounted() {
        return discount > 0 && discount < 1;
    }

    /** The price after the discount. */
    double discountMoney() {
        return discounted() ? Util.cents(price * discount) : 0;
    }
}
