// Stands in for the shop app's backend: a customer's review of a general shop's goods item.
package shopstub;

/** A review: stars 1-5, text, comma-separated picture keys, the chosen spec. */
public class GoodsComment {
    public int id;
    public int goodsId;
    public int bussId;
    public String orderId = "";
    public String userId = "";
    public String nickName;
    public String headPic = "";
    public int starNum;
    public String content;
    public String images = "";
    public String specJson = "";
    public String created;
}
