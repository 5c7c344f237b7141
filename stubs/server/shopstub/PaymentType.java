// Stands in for the shop app's backend: a paid option (a duration and its price).
package shopstub;

/** A duration on sale for one kind of paid service (type), e.g. 7 = hot red packets, 10 = the applet. */
public class PaymentType {
    public String id;
    public String type;
    /** The duration, counted in unit. */
    public String months;
    /** What months counts: "天" (red packets), "月" (applet plans). */
    public String unit;
    public String money;
    public String oldMoney;
}
