// Stands in for the shop app's backend: what a restaurant keeps about a dish beyond Goods.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * A dish's extra data (Goods.food): box fee, texts, pictures, flags, its take-out entry and its
 * spec groups. A spec group with isPrice "1" holds the priced choices; others are attributes.
 */
public class FoodInfo {
    /** The dish it belongs to (seed entries only; attached to Goods.food at start). */
    public int goodsId;
    public String boxPrice = "0";
    public String goodsDetail = "";
    public String commercialActivities = "";
    /** Comma-separated picture keys. */
    public String bannerImages = "";
    public String images = "";
    public String isBespeak = "0";
    public String isFree = "0";
    public String isNoReasonReturn = "0";
    public String goodsVideo = "";
    public String goodsVideoImg = "";
    /** On the take-out menu ("1") or not ("0"); takeawayStatus "1" on sale there, "0" paused. */
    public String isTakeawayGoods = "0";
    public int takeawayId;
    public String takeawayStatus = "1";
    /** A super-recommended take-out dish ("1"). */
    public String isSuper = "0";
    public List<SpecGroup> specs = new ArrayList<>();

    public static class SpecGroup {
        public int id;
        public String specName;
        public String isPrice;
        public String isImages;
        public List<SpecValue> values = new ArrayList<>();
    }

    public static class SpecValue {
        public int id;
        public int specId;
        public String valueName;
        public String price;
        public String image = "";
        public String created;
    }

    /** A customer's comment on a take-out dish. */
    public static class Comment {
        public int id;
        public int goodsId;
        public String userName;
        public String headPic = "";
        public int score;
        public String content;
        public String created;
    }
}
