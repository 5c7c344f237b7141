// Stands in for the shop app's backend: an order waiting to be paid through Alipay or WeChat Pay.
package shopstub;

/**
 * One payment the app asked for: what it pays for (kind "deposit", "service"), the amount, the
 * method (1 Alipay, 2 WeChat) and whether the pay channel reported it paid.
 */
public class PayOrder {
    public int id;
    public int bussId;
    public String outTradeNo;
    public String kind;
    /** For a service: its type (PaymentType.type) and the duration bought. */
    public String type = "";
    public String months = "";
    public double money;
    public String payMethod;
    public boolean paid;
    public String created;
}
