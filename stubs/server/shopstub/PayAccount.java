// Stands in for the shop app's backend: an Alipay or WeChat account a shop withdraws to.
package shopstub;

/** type 1 Alipay (payAccount: the account), 2 WeChat (payAccount: the openid); one default per type. */
public class PayAccount {
    public int id;
    public int bussId;
    public int type;
    public String realName = "";
    public String payAccount;
    public boolean isDefault;
}
