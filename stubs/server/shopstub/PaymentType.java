// Stands in for the shop app's backend: a paid option (a duration and its price).
package shopstub;

/** A duration on sale for one kind of paid service (type), e.g. 7 = hot red packets. */
public class PaymentType {
    public String id;
    public String type;
    /** The duration, in days. */
    public String months;
    public String money;
    public String oldMoney;
}
