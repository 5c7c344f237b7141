// Stands in for the shop app's backend: a system message pushed to a shop.
package shopstub;

/** A system message of the platform to one shop (its 消息中心 list and its push). */
public class PushMessage {
    public int id;
    public int bussId;
    public String title;
    public String content;
    public String remark = "";
    public String picture = "";
    /** "yyyy-MM-dd HH:mm:ss" (the seed may write "today-2 10:00:00"). */
    public String createTime;
}
