// Stands in for the shop app's backend: a shop's wallet.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** Money of one shop: what can be withdrawn, what is held back, and the bills so far. */
public class Wallet {
    public double balance;
    public double freezeMoney;
    /** Income in total. */
    public double allMoney;
    /** When withdrawals are paid out, as shown to the merchant. */
    public String cashTime = "";
    public List<Bill> bills = new ArrayList<>();

    /** One line of the bill history; money is positive for income, negative for withdrawals. */
    public static class Bill {
        public int id;
        public String created;
        public double money;
        public String type;
        public String remark;
    }
}
