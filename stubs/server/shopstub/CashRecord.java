// Stands in for the shop app's backend: one withdrawal of a shop.
package shopstub;

/**
 * A withdrawal: applyType 1 from the wallet balance, 2 from the invite money; payType 0 to a bank
 * card, 1 Alipay, 2 WeChat; status 0 in progress, 1 paid out, 2 refused.
 */
public class CashRecord {
    public int id;
    public int bussId;
    public int applyType = 1;
    public int payType;
    public double amount;
    public String bankCard = "";
    public String bankName = "";
    public String payeeAccount = "";
    public String payeeRealName = "";
    public int status;
    public String created;
    public String dealCreated = "";
    public String outBizNo;
    public String remark = "";
}
