// Stands in for the shop app's backend: deposits (保证金) a shop pays, and what each kind costs.
package shopstub;

/**
 * A paid deposit: type "1" 假一赔三保证金, "2" 消费者保障金; status "1" paid (may be returned),
 * "2" a return was asked for and is under review.
 */
public class Deposit {
    public int id;
    public int bussId;
    public String type;
    public double money;
    public String status = "1";
    public String created;

    /** What a kind of deposit costs, and its name. */
    public static class Kind {
        public String type;
        public String name;
        public double money;
    }
}
