// Stands in for the shop app's backend: a shop's "诚信商家" (trusted merchant) standing.
package shopstub;

/**
 * A shop's trusted-merchant application: auditingStatus "1" under review, "2" passed, "3" refused,
 * "4" not paid. Only a passed shop may promote goods to the home page.
 */
public class Recommend {
    public int id;
    public int busId;
    public String auditingStatus;
    public String money = "0";
    public String endTime = "";
    public String created;
}
