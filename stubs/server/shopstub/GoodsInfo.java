// Stands in for the shop app's backend: what a general shop keeps about a goods item beyond Goods.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * A general shop's goods item's extra data (Goods.info): texts, pictures, service flags, video,
 * home-page promotion and its spec groups. A spec group with isPrice "1" holds the priced choices;
 * others are attributes.
 */
public class GoodsInfo {
    public String commercialActivities = "";
    /** Comma-separated picture keys. */
    public String bannerImages = "";
    public String images = "";
    public String isNoReasonReturn = "0";
    public String isBespeak = "0";
    public String isFree = "0";
    public String isHomeInstallation = "0";
    public String goodsVideo = "";
    public String goodsVideoImg = "";
    public String darenbi = "0";
    /** The now-price while promoted on the home page (Goods.isRecommend "1"). */
    public String recommendMoney = "";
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
}
