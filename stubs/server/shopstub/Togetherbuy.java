// Stands in for the shop app's backend: a restaurant's group-buy deal (团购券).
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * A group-buy deal: step one sets its terms, step two the dishes it holds and its price. status 1
 * is on sale, 2 taken down. A deal goes on sale once step two saved its price.
 */
public class Togetherbuy {
    public int id;
    public int bussId;
    public String name;
    public String headPic = "";
    public String togetherbuyType = "";
    public String userNum = "";
    public String startNum = "1";
    public String endNum = "1";
    public String months = "";
    public String created;
    public String endTime;
    public String ableUseTime = "";
    public String useLimit = "0";
    public String weekLimit = "";
    public String holidayLimit = "";
    public String dateLimit = "";
    public String beapeakContent = "";
    public String isRecommend = "0";
    public int totalNum;
    public int buyNumLimit;
    public int isTakeAway, isBespeak, isSpeedRefund, isPrivateRoom, isFreePack, isWifi, isInvoice, isOtherActivity;
    /** Sum of the dishes' prices, and the deal's price. */
    public double realPrice;
    public double togetherbuyMoney;
    public int monthSales;
    public int status = 2;
    public List<Detail> details = new ArrayList<>();
    /** How many dishes of a category may be used ("全部可用" or "N选M"), by category id. */
    public List<Available> available = new ArrayList<>();

    /** One dish of the deal. */
    public static class Detail {
        public int id;
        public int goodsId;
        public String goodsSpecId = "";
        public String goodsTypeId;
        public int count;
        public String created;
    }

    public static class Available {
        public String typeId;
        public String available;
    }

    /** A category of deals (火锅, 自助餐 ...). */
    public static class Type {
        public int id;
        public String name;
    }

    /** A holiday a deal can be closed on. */
    public static class Holiday {
        public int id;
        public String name;
        public String startDate;
        public String endDate;
    }
}
