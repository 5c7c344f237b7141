// Stands in for the shop app's backend: a goods item published as together-buy (一起购 / 拼团).
package shopstub;

/**
 * A goods item's together-buy terms: category, group size and price, how many days it runs;
 * isHot 1 recommended, 2 ranked (paid promotion), 0 none.
 */
public class TogetherGoods {
    public int id;
    public int bussId;
    public int goodsId;
    public String typeId;
    public String peopleCount = "0";
    public String moneyOld;
    public String moneyNew;
    public String bussExplain = "";
    public String dispatching = "";
    public String created;
    public String endtime;
    public String isHot = "0";

    /** A together-buy category. */
    public static class Kind {
        public String id;
        public String name;
    }

    /** A group size on offer. */
    public static class People {
        public String id;
        public String count;
    }
}
