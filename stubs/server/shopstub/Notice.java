// Stands in for the shop app's backend: a notice waiting to be shown to a shop.
package shopstub;

/** A coupon notice for one shop, shown once: value1 is its text, value2 the amount in yuan. */
public class Notice {
    public int bussId;
    public String value1;
    public String value2;
    public boolean shown;
}
