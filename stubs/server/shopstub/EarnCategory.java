// Stands in for the shop app's backend: cash-back (返现) categories and the goods placed in them.
package shopstub;

/** A platform-wide cash-back category. */
public class EarnCategory {
    public int id;
    public String name;
    public String miniName;
    public int orderNum;

    /** A shop's goods item placed in a category, returning cutProfitMoney to the buyer. */
    public static class Entry {
        public int id;
        public int bussId;
        public int goodsId;
        public int categoryId;
        public String cutProfitMoney;
        public String created;
    }
}
